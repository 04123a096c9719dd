// Compile-exact stand-in for a Firebase components internal type; no behaviour.
package s8;

public interface a_2<T> {
    interface a_3<T> {
        void c(b_2<T> provider);
    }
}
