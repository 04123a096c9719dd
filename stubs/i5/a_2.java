// Compile-exact stand-in for a Firebase transport runtime internal type; no behaviour.
package i5;

public class a_2 extends RuntimeException {
}
