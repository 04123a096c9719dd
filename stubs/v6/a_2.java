// Stand-in for the A/B testing exception.
package v6;

public class a_2 extends Exception {
}
