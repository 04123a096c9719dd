// Compile-exact stand-in for a library-internal type; no behaviour.
package x7;

public interface d_2 {
}
