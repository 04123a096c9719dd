// Compile-exact stand-in for a Firebase transport runtime internal type; no behaviour.
package h5;

public interface c_2 {
    void h(long count, e5.c_2.a_2 reason, String name);

    void d();

    Object g();
}
