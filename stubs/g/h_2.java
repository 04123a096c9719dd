// Compile-exact stand-in for a AppCompat internal type; no behaviour.
package g;

public class h_2 {
    public static void z() {
    }
}
