// Stand-in for AndroidX CardView: a FrameLayout whose card colour is its background.
package androidx.cardview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {

    public CardView(Context c, AttributeSet a) {
        super(c, a);
    }

    public void setCardBackgroundColor(int c) {
        setBackgroundColor(c);
    }
}
