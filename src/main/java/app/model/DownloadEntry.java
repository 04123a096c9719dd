package app.model;

import android.net.Uri;

/**
 * A downloaded PDF: its file name (with ".pdf") and its file Uri.
 */
public class DownloadEntry {
    public final String name;
    public final Uri uri;

    public DownloadEntry(String name, Uri uri) {
        this.name = name;
        this.uri = uri;
    }

    public String getTitle() { return name; }
    public Uri getUri() { return uri; }
}
