// Compile-exact stand-in for a Firebase transport runtime internal type; no behaviour.
package i5;

public interface b_2 {
    <T> T b(a_2<T> work);

    interface a_2<T> {
        T d();
    }
}
