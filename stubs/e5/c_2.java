// Compile-exact stand-in for a Firebase transport runtime internal type; no behaviour.
package e5;

public class c_2 {
    public enum a_2 { INVALID_PAYLOD, MESSAGE_TOO_OLD }
}
