// Stand-in for a Realtime Database error (the in-memory database never reports one).
package u7;

public class b_2 {
}
