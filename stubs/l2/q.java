// Compile-exact stand-in for a Firebase Crashlytics logger internal type; no behaviour.
package l2;

public class q {
    public static final q a = new q();

    public static void d(int millis) {
    }

    public void r(String message) {
    }

    public void D(String message, Throwable error) {
    }
}
