/*
 * Shows each Section of a caller-supplied list as a colored card inflated from item_section, with
 * its title. Each row's item layout gets a SectionClickHandler of kind 0. Its SECTION branch casts
 * the owner back to this adapter, reads the public context and sections, and opens ViewAll with
 * extras built from the section's title and ref, so those fields must stay public.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.obvobex.alkawnlib.R;

import java.util.List;

import app.model.Section;

/**
 * Data to view adapter.
 * Uses the {@link View#setOnClickListener(View.OnClickListener)}
 * to get the click actions with the {@link
 * SectionClickHandler}*/
public final class SectionAdapter extends RecyclerView.Adapter {

    /**
     * Also supplies the Resources that turn each section's color id into a color value.
     */
    public final Context context;
    /**
     * Held by reference, and the click handler indexes it at tap time.
     */
    public final List<Section> sections;

    /**
     * Default constructor.
     * @param context The current context
     * @param sections The list to fetch data from it
     * */
    public SectionAdapter(Context context, List<Section> sections) {
        this.context = context;
        this.sections = sections;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // The row id equals its index.
        return position;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new ScrollListener());
        super.onAttachedToRecyclerView(recyclerView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_section, parent, false);
        return new SectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns SectionViewHolder.
        SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
        //set title and color
        sectionViewHolder.titleView.setText(sections.get(position)
                .getTitle());
        // getColor() must return a color resource id, not a color value. getResources().getColor
        // resolves the id and throws Resources.NotFoundException for an id that does not exist.
        sectionViewHolder.cardView.setCardBackgroundColor(context.getResources()
                .getColor(sections.get(position)
                        .getColor()));

        // Kind 0 takes SectionClickHandler's SECTION branch, which passes this section's title as
        // "booksCat", "name" and "eqto", its ref as "booksCatRef", and "Books/" as "path".
        sectionViewHolder.itemLayout
                .setOnClickListener(
                        new SectionClickHandler(
                                /*owner*/SectionAdapter.this, /*position*/position, /*kind*/0));
    }

    @Override
    public int getItemCount() {
        // One card per section, with no cap.
        return sections.size();
    }

    private final class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

        }

    }

    public static final class SectionViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public CardView cardView;
        public RelativeLayout itemLayout;

        public SectionViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.section_name_tv);
            cardView = itemView.findViewById(R.id.card_view);
            itemLayout = itemView.findViewById(R.id.item_layout);
        }
    }
}
