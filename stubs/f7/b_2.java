// Compile-exact stand-in for a Firebase Crashlytics internal type; no behaviour.
package f7;

public class b_2 {
    public h7.c_2 a;
    public h7.d_2 b;

    public b_2() {
    }
}
