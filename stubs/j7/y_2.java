// Compile-exact stand-in for a library-internal type; no behaviour.
package j7;

public class y_2 {
}
