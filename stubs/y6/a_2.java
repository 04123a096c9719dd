// Compile-exact stand-in for a Firebase Analytics connector internal type; no behaviour.
package y6;

public interface a_2 {
    a_3 g(String origin, f7.b_2 listener);

    interface a_3 {
    }
}
