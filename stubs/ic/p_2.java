// Compile-exact stand-in for a Firebase SDK internal type; no behaviour.
package ic;

public class p_2 {
    public interface b_2 {
    }
}
