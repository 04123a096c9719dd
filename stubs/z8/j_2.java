// Compile-exact stand-in for a Firebase Messaging internal type; no behaviour.
package z8;

import android.content.Intent;

public class j_2 {
    public static int f;

    public void a(Intent intent) {
    }
}
