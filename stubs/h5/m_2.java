// Compile-exact stand-in for a Firebase transport runtime internal type; no behaviour.
package h5;

import android.database.Cursor;

public class m_2 {
    public static y_2.a_2<Cursor, Boolean> b;
}
