// Compile-exact stand-in for a Firebase transport runtime internal type; no behaviour.
package x4;

public class b_2 {
}
