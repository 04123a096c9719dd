package android.support.v4.media;

/**
 * Outlined helper: a StringBuilder that starts with s.
 */
public final class c_2 {
    public static StringBuilder d(String s) {
        return new StringBuilder().append(s);
    }
}
