// Stand-in for AppCompat's AlertDialog: a framework AlertDialog with a builder that sets title, message and buttons.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Unlike AppCompat, where AlertDialog extends AppCompatDialog and inflates its own layout, this is
 * the framework dialog, so the framework draws it.
 */
public class AlertDialog extends android.app.AlertDialog {

    protected AlertDialog(Context c) {
        super(c);
    }

    public static class P {
        public CharSequence d;
        public CharSequence f;
    }

    public static class Builder {
        public final P a = new P();
        private final Context context;
        private CharSequence positiveText, negativeText;
        private DialogInterface.OnClickListener positive, negative;

        public Builder(Context c) {
            context = c;
        }

        // A new dialog with the title, message and buttons set so far.
        public AlertDialog create() {
            AlertDialog d = new AlertDialog(context);
            if (a.d != null) d.setTitle(a.d);
            if (a.f != null) d.setMessage(a.f);
            if (positiveText != null) d.setButton(BUTTON_POSITIVE, positiveText, positive);
            if (negativeText != null) d.setButton(BUTTON_NEGATIVE, negativeText, negative);
            return d;
        }

        public Builder c(CharSequence t, DialogInterface.OnClickListener l) {
            positiveText = t;
            positive = l;
            return this;
        }

        public Builder b(DialogInterface.OnClickListener l) {
            negativeText = "إلغاء";
            negative = l;
            return this;
        }

        public AlertDialog d() {
            AlertDialog d = create();
            d.show();
            return d;
        }
    }
}
