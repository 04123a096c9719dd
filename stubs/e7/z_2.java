// Compile-exact stand-in for a Firebase SDK internal type; no behaviour.
package e7;

public class z_2 {
    public static int c;
}
