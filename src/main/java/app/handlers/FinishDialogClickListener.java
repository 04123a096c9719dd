/*
 * Closes the view-all screen when any button of its dialog is pressed.
 */
package app.handlers;

import android.content.DialogInterface;

import com.obvobex.alkawnlib.ViewAll;

public final class FinishDialogClickListener implements DialogInterface.OnClickListener {
    public final ViewAll activity;

    public FinishDialogClickListener(ViewAll activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is ignored, so every button this listener is attached to has the same effect.
        activity.finish();
    }
}
