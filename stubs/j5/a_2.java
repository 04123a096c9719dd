// Compile-exact stand-in for a library-internal type; no behaviour.
package j5;

public interface a_2 {
    long a();
}
