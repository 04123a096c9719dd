package handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.obvobex.alkawnlib.MainScreen;

/**
 * The update dialog's button opens the store page of the installed app; the dialog stays up.
 */
public final class OkClickListener implements View.OnClickListener {
    public final MainScreen mainScreen;

    public OkClickListener(MainScreen mainScreen) {
        this.mainScreen = mainScreen;
    }

    @Override
    public void onClick(View v) {
        mainScreen.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://play.google.com/store/apps/details?id=" + mainScreen.getPackageName())));
    }
}
