// Stand-in for AppCompat's AlertDialog under its shortened name: the same dialog, e() sets a button.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class b_2 extends AlertDialog {

    protected b_2(Context c) {
        super(c);
    }

    public void e(int w, CharSequence t, DialogInterface.OnClickListener l) {
        setButton(w, t, l);
    }

    public static class a_2 extends AlertDialog.Builder {

        public a_2(Context c) {
            super(c);
        }

        public b_2 a() {
            return fill(new b_2(context));
        }
    }
}
