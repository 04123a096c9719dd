// Compile-exact stand-in for a Firebase App Check interop internal type; no behaviour.
package b7;

public interface a_2 {
}
