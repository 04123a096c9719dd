// Compile-exact stand-in for a Firebase SDK internal type; no behaviour.
package t8;

public class d_2 {

    public void b(boolean flag) {
    }
}
