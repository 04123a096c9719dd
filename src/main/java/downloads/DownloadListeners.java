package downloads;

/**
 * The downloader's cancel listener for BookView's requests. It holds no state, so one shared
 * instance serves every download.
 */
public final class DownloadListeners implements e4.b_2 {
    public static final DownloadListeners DEFAULT = new DownloadListeners();
}
