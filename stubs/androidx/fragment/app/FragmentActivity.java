// Stand-in for AndroidX FragmentActivity: an Activity that hosts pager fragments and resumes them with itself.
package androidx.fragment.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class FragmentActivity extends Activity {
    final List<Fragment> fragments = new ArrayList<>();
    private FragmentManager manager;

    public FragmentManager getSupportFragmentManager() {
        if (manager == null) manager = new FragmentManager(this, null);
        return manager;
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (Fragment f : new ArrayList<>(fragments)) f.onResume();
    }
}
