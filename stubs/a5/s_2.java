// Compile-exact stand-in for a Firebase transport runtime internal type; no behaviour.
package a5;

public abstract class s_2 {
}
