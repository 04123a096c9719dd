// Stand-in for the Realtime Database value listener: b gets the data, a an error.
package u7;

public interface p_2 {
    void b(a_2 snapshot);

    void a(b_2 error);
}
