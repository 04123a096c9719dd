// Compile-exact stand-in for a Firebase Messaging internal type; no behaviour.
package z8;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

public class d0_2 {
    public SharedPreferences a;
    public String b;
    public String c;
    public ArrayDeque<String> d;
}
