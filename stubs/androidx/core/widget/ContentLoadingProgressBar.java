// Stand-in for AndroidX ContentLoadingProgressBar: a plain ProgressBar.
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ContentLoadingProgressBar extends ProgressBar {

    public ContentLoadingProgressBar(Context c, AttributeSet a) {
        super(c, a);
    }
}
