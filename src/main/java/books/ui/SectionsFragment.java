/*
 * Shows 31 fixed book categories in a three-column grid, each with a numeric id, an Arabic title
 * and a colour resource. onCreateView builds the list and configures the RecyclerView, then hands
 * off to setUserVisibleHint, which attaches a SectionAdapter over that list. The sections, loaded
 * and sectionsRecycler fields carry state between those two methods.
 */
package books.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvobex.alkawnlib.R;

import java.util.ArrayList;

import app.model.Section;
import app.ui.list.SectionAdapter;

/**
 * Grid of fixed book categories. The adapter is attached when the page is first visible with its
 * view: in setUserVisibleHint, or in onCreateView for a page that was already visible.
 */
public class SectionsFragment extends Fragment {
    /**
     * Category list handed to the adapter; it is rebuilt on every onCreateView.
     */
    public ArrayList sections;
    /**
     * True once the current view has its adapter; onCreateView resets it to false.
     */
    public boolean loaded;
    /**
     * Null until the first onCreateView, which is why setUserVisibleHint checks it before
     * attaching.
     */
    public RecyclerView sectionsRecycler;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_m_sections, container, false);
        // A new list for each view, so a recreated view does not carry over entries appended
        // earlier.
        sections = new ArrayList();
        // Ids and list positions diverge after the sixth entry, for example position 6 holds id
        // 32, and ids 24, 26 and 30 never appear. The colours repeat in a cycle of eleven
        // resources, so position 11 reuses the colour of position 0.
        sections.add(new Section(1, "تنمية بشرية", R.color.aaa));
        sections.add(new Section(2, "كتب دينية", R.color.deep_orange_400));
        sections.add(new Section(3, "روايات مترجمة", R.color.indigo_400));
        sections.add(new Section(4, "روايات عربية", R.color.blue_400));
        sections.add(new Section(5, "روايات رومانسية", R.color.aaaa));
        sections.add(new Section(6, "أدب عربي", R.color.orange_400));
        sections.add(new Section(32, "أدب مترجم", R.color.aa));
        sections.add(new Section(7, "روايات رعب", R.color.blue_grey_400));
        sections.add(new Section(8, "كتب فلسفة", R.color.a));
        sections.add(new Section(9, "كتب سياسية", R.color.red_400));
        sections.add(new Section(10, "علم الاجتماع", R.color.light_green_400));
        sections.add(new Section(11, "علم النفس", R.color.aaa));
        sections.add(new Section(12, "تاريخ وجغرافيا", R.color.deep_orange_400));
        sections.add(new Section(13, "كتب علمية", R.color.indigo_400));
        sections.add(new Section(14, "الإقتصاد والمال", R.color.blue_400));
        sections.add(new Section(15, "روايات بوليسية", R.color.aaaa));
        sections.add(new Section(16, "فن الطبخ", R.color.orange_400));
        sections.add(new Section(17, "تعلم اللغات", R.color.aa));
        sections.add(new Section(18, "بيوغرافيا ومذكرات", R.color.blue_grey_400));
        sections.add(new Section(19, "كتب أطفال", R.color.a));
        sections.add(new Section(20, "حاسوب وبرمجة", R.color.red_400));
        sections.add(new Section(21, "صحة وطب", R.color.light_green_400));
        sections.add(new Section(22, "صحافة واعلام", R.color.aaa));
        sections.add(new Section(23, "كتب ساخرة", R.color.deep_orange_400));
        sections.add(new Section(33, "شؤون المرأة", R.color.indigo_400));
        sections.add(new Section(25, "قصص قصيرة", R.color.blue_400));
        sections.add(new Section(27, "كتب الهندسة", R.color.aaaa));
        sections.add(new Section(28, "كتب قانون", R.color.orange_400));
        sections.add(new Section(29, "فنون", R.color.aa));
        sections.add(new Section(34, "روايات بلغة أجنبية", R.color.blue_grey_400));
        sections.add(new Section(31, "كتب أخرى", R.color.a));
        this.sectionsRecycler = root.findViewById(R.id.sections_rv);
        // With three columns, the 31 entries fill ten full rows and leave one item alone in an
        // eleventh row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        this.sectionsRecycler.setLayoutManager(gridLayoutManager);
        // Declares that adapter changes do not alter the RecyclerView's own size, so it can skip a
        // full relayout when items change.
        this.sectionsRecycler.setHasFixedSize(true);
        // The list does not pass scroll deltas to a nested-scrolling parent.
        this.sectionsRecycler.setNestedScrollingEnabled(false);
        // A new view has no adapter yet; it gets one now if the page is already visible.
        this.loaded = false;
        // Replays the current hint through the same method so the attach rule lives in one place;
        // if the hint is false, the adapter waits for a later call with true.
        setUserVisibleHint(getUserVisibleHint());
        return root;
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The loaded flag limits adapter creation to the first time the page is visible with this
        // view; later visibility changes keep the same adapter. Before its view exists, nothing
        // is attached.
        if (isVisibleToUser && !this.loaded && this.sectionsRecycler != null) {
            // The adapter receives the fragment's own list, not a copy made here.
            SectionAdapter sectionAdapter = new SectionAdapter(getActivity(), sections);
            this.sectionsRecycler.setAdapter(sectionAdapter);
            this.loaded = true;
        }
    }
}
