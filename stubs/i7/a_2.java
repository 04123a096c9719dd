// Compile-exact stand-in for a Firebase Crashlytics internal type; no behaviour.
package i7;

public interface a_2 {
}
