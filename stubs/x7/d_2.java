// Compile-exact stand-in for a Firebase SDK internal type; no behaviour.
package x7;

public interface d_2 {
}
