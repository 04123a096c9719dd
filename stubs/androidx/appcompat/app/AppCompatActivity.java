// Stand-in for AppCompat's AppCompatActivity: a FragmentActivity; the framework theme is enough.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
