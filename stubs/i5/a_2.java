// Compile-exact stand-in for a library-internal type; no behaviour.
package i5;

public class a_2 extends RuntimeException {
}
