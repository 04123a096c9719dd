// Compile-exact stand-in for a Firebase transport runtime internal type; no behaviour.
package ec;

public interface a_2<T> {
    T get();
}
