// Compile-exact stand-in for a Firebase components internal type; no behaviour.
package s8;

public interface b_2<T> {
    T get();
}
