// Compile-exact stand-in for a library-internal type; no behaviour.
package ec;

public interface a_2<T> {
    T get();
}
