// Compile-exact stand-in for a library-internal type; no behaviour.
package b5;

public interface e_2 {
}
