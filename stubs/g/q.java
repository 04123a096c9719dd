// Compile-exact stand-in for a Firebase Crashlytics internal type; no behaviour.
package g;

public class q {
    public q(y6.a_2 connector) {
    }
}
