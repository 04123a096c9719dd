// Stand-in for AndroidX RecyclerView: a plain LinearLayout that creates and binds one row per item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
    private Adapter adapter;

    public RecyclerView(Context c, AttributeSet a) {
        super(c, a);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LayoutManager m) {
        setOrientation(m.orientation);
    }

    /**
     * Ignored here.
     */
    public void setHasFixedSize(boolean b) {
    }

    public void setAdapter(Adapter a) {
        if (adapter != null) adapter.recyclerView = null;
        adapter = a;
        removeAllViews();
        if (a != null) {
            a.recyclerView = this;
            a.onAttachedToRecyclerView(this);
            rebuild();
        }
    }

    // Nothing scrolls here, so scroll listeners are never called.
    public void addOnScrollListener(OnScrollListener l) {
    }

    @SuppressWarnings("unchecked")
    private void rebuild() {
        // Every item gets a fresh holder on each rebuild, and all rows are laid out at once;
        // AndroidX creates holders only for rows on screen and recycles them.
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewHolder h = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
            adapter.onBindViewHolder(h, i);
            addView(h.itemView);
        }
    }

    public abstract static class LayoutManager {
        int orientation = VERTICAL;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup p, int t);

        public abstract void onBindViewHolder(VH h, int pos);

        public abstract int getItemCount();

        public int getItemViewType(int p) {
            return 0;
        }

        public long getItemId(int p) {
            return -1;
        }

        public void onAttachedToRecyclerView(RecyclerView r) {
        }

        public final void notifyDataSetChanged() {
            if (recyclerView != null) recyclerView.rebuild();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View v) {
            itemView = v;
        }

        public final void setIsRecyclable(boolean b) {
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView r, int s) {
        }
    }
}
