// Compile-exact stand-in for a data-binding library internal type; no behaviour.
package l8;

public interface d_2<T> {
}
