// Compile-exact stand-in for a Firebase SDK internal type; no behaviour.
package p7;

public class a_2 {
    public static m7.a_2 b;
}
