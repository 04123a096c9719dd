// Compile-exact stand-in for a Firebase transport runtime internal type; no behaviour.
package b5;

public interface e_2 {
}
