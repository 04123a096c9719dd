// Compile-exact stand-in for a Firebase transport runtime internal type; no behaviour.
package j5;

public interface a_2 {
    long a();
}
