// Compile-exact stand-in for a Firebase transport runtime internal type; no behaviour.
package app.tasks;

public interface w_2 {
    void b(a5.s_2 context, int attempt);
}
