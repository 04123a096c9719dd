// Compile-exact stand-in for a Firebase Crashlytics internal type; no behaviour.
package h7;

public class d_2 {
    public d_2() {
    }

    public void b(i7.a_2 handler) {
    }
}
