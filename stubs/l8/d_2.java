// Compile-exact stand-in for a library-internal type; no behaviour.
package l8;

public interface d_2<T> {
}
