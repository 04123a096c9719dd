// Stand-in for CircleImageView: a plain ImageView.
package de.hdodenhof.circleimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircleImageView extends ImageView {

    public CircleImageView(Context c, AttributeSet a) {
        super(c, a);
    }
}
