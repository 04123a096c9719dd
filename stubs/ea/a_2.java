// Compile-exact stand-in for a com.welvarix SDK internal type; no behaviour.
package ea;

public class a_2 {
    public static String b(byte[] bytes) {
        return null;
    }
}
