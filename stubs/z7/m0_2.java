// Compile-exact stand-in for a Firebase Realtime Database internal type; no behaviour.
package z7;

public class m0_2 {
    public static class b_2 {
    }
}
