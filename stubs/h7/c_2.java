// Compile-exact stand-in for a Firebase Crashlytics internal type; no behaviour.
package h7;

public class c_2 {
    public c_2(g.q logger) {
    }
}
