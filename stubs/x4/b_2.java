// Compile-exact stand-in for a library-internal type; no behaviour.
package x4;

public class b_2 {
}
