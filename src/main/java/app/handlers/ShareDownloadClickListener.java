/*
 * Share and download actions on a book page. Type 0 shares a text with the title and a Play Store
 * link built from the package name. Any other type either reports that the title is already
 * downloaded or starts the download, then requests storage write permission if it is missing.
 */
package app.handlers;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.obvobex.alkawnlib.BookView;

import compat.PermissionUtils;

public final class ShareDownloadClickListener implements View.OnClickListener {
    public final BookView book;
    public final int type;

    public ShareDownloadClickListener(BookView book, int type) {
        this.type = type;
        this.book = book;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // book.book must already be loaded, because its title is read here and in the
                // download branch.
                shareIntent.putExtra(Intent.EXTRA_TEXT, "يمكنك قراءة " + book.book.getTitle() + " على تطبيق مكتبة النور"
                        + " https://play.google.com/store/apps/details?id=" + book.getPackageName());
                shareIntent.setType("text/plain");
                book.startActivity(shareIntent);
                break;
            default:
                // The downloaded check uses the title, so it matches what BookLoadCallback shows
                // on load.
                if (book.isBookDownloaded(book.book.getTitle())) {
                    book.downloadText.setText("تم تحميل الكتاب");
                    book.downloadCheck.setVisibility(View.VISIBLE);
                    Toast.makeText(book, "تم تحميل الكتاب مسبقا", Toast.LENGTH_SHORT).show();
                } else
                    book.downloadBook();
                // This check runs after either branch above, whether or not a download started.
                // The SDK test limits the request to API 23 and above, where
                // Activity.requestPermissions exists, and the result returns with request code
                // 1000.
                if (PermissionUtils.checkSelfPermission(book, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    book.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
                break;
        }
    }
}
