package tasks;

import android.preference.PreferenceManager;

import com.obvobex.alkawnlib.ReadActivity;

/**
 * ReadActivity's periodic save: stores the current page under the key the save button uses, on the
 * main thread, with no toast or ad.
 */
public final class PageSaveTask implements Runnable {
    public final Object target;
    public final int variant;

    public PageSaveTask(Object target, int variant) {
        this.target = target;
        this.variant = variant;
    }

    @Override
    public void run() {
        ReadActivity read = (ReadActivity) target;
        read.runOnUiThread(() -> PreferenceManager.getDefaultSharedPreferences(read).edit()
                .putInt("lastPage" + (read.isOnline ? read.onlineUrl : read.fileUri), read.pdfView.getCurrentPage())
                .apply());
    }
}
