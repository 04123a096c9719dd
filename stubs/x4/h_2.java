// Compile-exact stand-in for a Firebase transport runtime internal type; no behaviour.
package x4;

public interface h_2 {
    void e(Exception e);
}
