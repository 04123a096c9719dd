// Compile-exact stand-in for a library-internal type; no behaviour.
package b7;

public interface a_2 {
}
