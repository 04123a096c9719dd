// Compile-exact stand-in for a library-internal type; no behaviour.
package a5;

public abstract class s_2 {
}
