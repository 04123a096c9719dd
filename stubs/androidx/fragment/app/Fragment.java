// Stand-in for AndroidX Fragment: lifecycle hooks that the pager adapter calls, and access to the host activity.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    FragmentActivity activity;
    private FragmentManager childManager;
    private boolean userVisibleHint = true;

    public Fragment() {
    }

    public void onCreate(Bundle b) {
    }

    public View onCreateView(LayoutInflater i, ViewGroup c, Bundle b) {
        return null;
    }

    public void onResume() {
    }

    public void setUserVisibleHint(boolean z) {
        userVisibleHint = z;
    }

    public boolean getUserVisibleHint() {
        return userVisibleHint;
    }

    public final FragmentActivity getActivity() {
        return activity;
    }

    public final FragmentActivity requireActivity() {
        if (activity == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return activity;
    }

    public Context getContext() {
        return activity;
    }

    public final String getString(int id) {
        return requireActivity().getString(id);
    }

    public void startActivity(Intent i) {
        requireActivity().startActivity(i);
    }

    public void startActivity(Intent i, Bundle b) {
        requireActivity().startActivity(i, b);
    }

    public final FragmentManager getChildFragmentManager() {
        // A manager is made even before the fragment has an activity; AndroidX throws
        // IllegalStateException there instead.
        if (childManager == null) childManager = new FragmentManager(null, this);
        return childManager;
    }
}
