// Compile-exact stand-in for a Firebase Auth interop internal type; no behaviour.
package d7;

public interface b_2 {
    void a(v7.d_2 c);
}
