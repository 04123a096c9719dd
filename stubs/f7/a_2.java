// Compile-exact stand-in for a Firebase Crashlytics internal type; no behaviour.
package f7;

import java.util.List;

public class a_2 {
    public h7.c_2 a;
    public h7.d_2 b;
    public List<i7.a_2> c;
}
