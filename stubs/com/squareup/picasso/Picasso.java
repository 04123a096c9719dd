// Stand-in for Picasso: fetches the image URL on a background thread and sets the bitmap on the ImageView, or the error drawable when that fails.
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Unlike Picasso, there is no cache and each load gets its own thread. A reused view's earlier
 * request is not cancelled, and an empty URL shows the error drawable instead of throwing.
 */
public class Picasso {
    private static final Picasso INSTANCE = new Picasso();

    public static Picasso get() {
        return INSTANCE;
    }

    public RC load(String p) {
        return new RC(p);
    }

    public static class RC {
        private final String url;
        private int error;

        RC(String url) {
            this.url = url;
        }

        public RC error(int r) {
            error = r;
            return this;
        }

        public void into(ImageView v) {
            if (url == null || url.isEmpty()) {
                show(v, null);
                return;
            }
            Handler main = new Handler(Looper.getMainLooper());
            Thread t = new Thread(() -> {
                Bitmap b = null;
                try (InputStream in = new URL(url).openStream()) {
                    b = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    // shown as the error drawable below
                }
                Bitmap result = b;
                main.post(() -> show(v, result));
            });
            t.setDaemon(true);
            t.start();
        }

        private void show(ImageView v, Bitmap b) {
            if (b != null) v.setImageBitmap(b);
            else if (error != 0) v.setImageResource(error);
        }
    }
}
