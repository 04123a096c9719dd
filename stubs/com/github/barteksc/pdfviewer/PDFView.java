// Stand-in for the PDF viewer widget: renders nothing; keeps the loaded source, current page and night mode.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.io.InputStream;

public class PDFView extends RelativeLayout {
    private Object source;
    private int page;
    private boolean night;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(uri);
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    public void setNightMode(boolean nightMode) {
        night = nightMode;
    }

    public void q() {
    }

    public int getCurrentPage() {
        return page;
    }

    // b pages, c, e password, f default page, g scroll handle, h swipe flag, j night mode.
    public class Configurator {
        private final Object from;
        public int[] b;
        public boolean c;
        public Object e;
        public int f;
        public reader.ReaderHandle g;
        public boolean h;
        public boolean j;

        Configurator(Object from) {
            this.from = from;
        }

        public void load() {
            source = from;
            page = f;
            night = j;
        }
    }
}
