import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvobex.alkawnlib.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import bookserver.BookServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: does the host's part for the app and no more. It starts the book server stand-in,
 * launches the launcher activity under Robolectric (App is the manifest's application), lets the
 * splash delay pass, follows each activity the app starts and prints what each screen shows.
 * It is no test and asserts nothing. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BookServer.start();
        Activity screen = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The update check answers from the server while the 5 s splash delay passes.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        print(screen);
        Intent next;
        while ((next = shadowOf(screen).getNextStartedActivity()) != null) {
            System.out.println("-> " + screen.getClass().getSimpleName() + " starts " + next.getComponent().getShortClassName());
            try {
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            } catch (NullPointerException e) {
                System.out.println("   " + next.getComponent().getShortClassName() + " stopped at its package check (" + e + ")");
                break;
            }
            shadowOf(Looper.getMainLooper()).idle();
            print(screen);
        }
        BookServer.stop();
    }

    static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finished)" : ""));
        texts(activity.getWindow().getDecorView(), "   ");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            texts(dialog.getWindow().getDecorView(), "   dialog ");
        }
    }

    static void texts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), indent);
        }
    }
}
