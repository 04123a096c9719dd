// Compile-exact stand-in for a Firebase transport runtime internal type; no behaviour.
package h5;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class y_2 {
    public j5.a_2 b;

    public Long o(SQLiteDatabase db, a5.s_2 context) {
        return null;
    }

    public SQLiteDatabase n() {
        return null;
    }

    public void h(long count, e5.c_2.a_2 reason, String name) {
    }

    public static <T> T r(Cursor cursor, a_2<Cursor, T> function) {
        return null;
    }

    public interface a_2<T, U> {
        U apply(T t);
    }
}
