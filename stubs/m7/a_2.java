// Compile-exact stand-in for a library-internal type; no behaviour.
package m7;

public class a_2 {
}
