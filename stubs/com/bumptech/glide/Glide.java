// Stand-in for Glide: fetches the image URL on a background thread and sets the bitmap on the ImageView; a failure leaves the view as it is.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class Glide {

    public static RM with(Context c) {
        return new RM();
    }

    public static class RM {
        public RB load(String s) {
            return new RB(s);
        }
    }

    public static class RB {
        private final String url;

        RB(String url) {
            this.url = url;
        }

        public Object into(ImageView v) {
            if (url == null || url.isEmpty()) return v;
            Handler main = new Handler(Looper.getMainLooper());
            Thread t = new Thread(() -> {
                try (InputStream in = new URL(url).openStream()) {
                    Bitmap b = BitmapFactory.decodeStream(in);
                    if (b != null) main.post(() -> v.setImageBitmap(b));
                } catch (Exception e) {
                    // a failed load leaves the view as it is
                }
            });
            t.setDaemon(true);
            t.start();
            return v;
        }
    }
}
