// Compile-exact stand-in for a Firebase transport runtime internal type; no behaviour.
package app.tasks;

public class u_2 {
    public h5.d_2 b;
    public w_2 c;
    public i5.b_2 d;
}
