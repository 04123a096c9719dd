// Compile-exact stand-in for a library-internal type; no behaviour.
package g;

public class h_2 {
    public static void z() {
    }
}
