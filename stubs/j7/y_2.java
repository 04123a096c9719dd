// Compile-exact stand-in for a Firebase SDK internal type; no behaviour.
package j7;

public class y_2 {
}
