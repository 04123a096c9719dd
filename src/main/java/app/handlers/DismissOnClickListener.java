package app.handlers;

import android.content.DialogInterface;

/**
 * Dialog listener with two shared variants: type 0 dismisses the dialog, and any other type does
 * nothing when clicked.
 */
public final class DismissOnClickListener implements DialogInterface.OnClickListener {
    public static final DismissOnClickListener DISMISS_ON_CLICK = new DismissOnClickListener(0);
    public static final DismissOnClickListener NO_OP = new DismissOnClickListener(1);
    public final int type;

    public DismissOnClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Only type 0 acts. Any other value, including the one NO_OP uses, falls through to the
        // empty default.
        switch (type) {
            case 0:
                dialogInterface.dismiss();
                break;
            default:
                break;
        }
    }
}
