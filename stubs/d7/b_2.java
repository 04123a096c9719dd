// Compile-exact stand-in for a library-internal type; no behaviour.
package d7;

public interface b_2 {
    void a(v7.d_2 c);
}
