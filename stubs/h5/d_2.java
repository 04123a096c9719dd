// Compile-exact stand-in for a Firebase transport runtime internal type; no behaviour.
package h5;

public interface d_2 {
    void y(Iterable events);

    Object W(a5.s_2 context);

    int x();

    Iterable<a5.s_2> F();
}
