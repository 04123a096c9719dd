// Stand-in for Material's FloatingActionButton: a plain ImageButton.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {

    public FloatingActionButton(Context c, AttributeSet a) {
        super(c, a);
    }
}
