// Compile-exact stand-in for a library-internal type; no behaviour.
package g;

public class q {
    public q(y6.a_2 connector) {
    }
}
