// Compile-exact stand-in for a library-internal type; no behaviour.
package i7;

public interface a_2 {
}
