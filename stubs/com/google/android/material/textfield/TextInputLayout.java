// Stand-in for Material's TextInputLayout: a vertical LinearLayout holding the EditText, with an error text below it.
package com.google.android.material.textfield;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Unlike Material's, there is no floating hint, just a red error text added under the field.
 */
public class TextInputLayout extends LinearLayout {
    private TextView error;

    public TextInputLayout(Context c, AttributeSet a) {
        super(c, a);
        setOrientation(VERTICAL);
    }

    public void setError(CharSequence e) {
        if (error == null) {
            error = new TextView(getContext());
            error.setTextColor(Color.RED);
            addView(error);
        }
        error.setText(e);
        error.setVisibility(e == null ? GONE : VISIBLE);
    }

    public void setErrorEnabled(boolean b) {
        if (!b && error != null) error.setVisibility(GONE);
    }
}
