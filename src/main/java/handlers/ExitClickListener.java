package handlers;

import android.content.DialogInterface;

import com.obvobex.alkawnlib.MainScreen;

/**
 * The exit dialog's button: the only way out of MainScreen, whose Back only asks.
 */
public final class ExitClickListener implements DialogInterface.OnClickListener {
    public final MainScreen mainScreen;
    public final int action;

    public ExitClickListener(MainScreen mainScreen, int action) {
        this.mainScreen = mainScreen;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        mainScreen.finish();
    }
}
