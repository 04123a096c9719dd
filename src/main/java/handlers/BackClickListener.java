package handlers;

import android.view.View;

import com.obvobex.alkawnlib.LogIn;

/**
 * The back arrow of a screen: action 0 finishes LogIn, any other value the app's View screen.
 */
public final class BackClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    public BackClickListener(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                ((LogIn) target).finish();
                break;
            default:
                ((com.obvobex.alkawnlib.View) target).finish();
        }
    }
}
