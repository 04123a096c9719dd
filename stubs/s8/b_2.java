// Compile-exact stand-in for a library-internal type; no behaviour.
package s8;

public interface b_2<T> {
    T get();
}
