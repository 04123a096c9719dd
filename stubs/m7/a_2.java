// Compile-exact stand-in for a Firebase SDK internal type; no behaviour.
package m7;

public class a_2 {
}
