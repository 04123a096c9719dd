// Compile-exact stand-in for a Material animation internal type; no behaviour.
package m5;

public class a_2 {
    public static int b(int start, int end, float fraction) {
        return 0;
    }
}
