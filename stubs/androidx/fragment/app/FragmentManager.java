// Stand-in for AndroidX FragmentManager: knows the activity that hosts its fragments (directly or through a parent fragment).
package androidx.fragment.app;

public class FragmentManager {
    private final FragmentActivity activity;
    private final Fragment parent;

    FragmentManager(FragmentActivity activity, Fragment parent) {
        this.activity = activity;
        this.parent = parent;
    }

    FragmentActivity host() {
        return parent != null ? parent.getActivity() : activity;
    }
}
