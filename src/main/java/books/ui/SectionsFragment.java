package books.ui;

import android.os.Bundle;
import android.support.v4.media.session.b_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvobex.alkawnlib.R;

import java.util.ArrayList;

import app.ui.list.SectionAdapter;

/**
 * Grid of fixed book categories. The adapter is attached when the page is first visible with its
 * view: in setUserVisibleHint, or in onCreateView for a page that was already visible.
 */
public class SectionsFragment extends Fragment {
    public ArrayList sections;
    public boolean loaded;
    public RecyclerView sectionsRecycler;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_m_sections, container, false);
        ArrayList localArrayList = new ArrayList();
        sections = localArrayList;
        // Ids are not in call order: 32 comes after 6, 33 and 34 sit near the end, and 24, 26 and
        // 30 are absent. Colours repeat in a cycle of eleven.
        b_2.i(1, "تنمية بشرية", R.color.aaa, localArrayList);
        b_2.i(2, "كتب دينية", R.color.deep_orange_400, sections);
        b_2.i(3, "روايات مترجمة", R.color.indigo_400, sections);
        b_2.i(4, "روايات عربية", R.color.blue_400, sections);
        b_2.i(5, "روايات رومانسية", R.color.aaaa, sections);
        b_2.i(6, "أدب عربي", R.color.orange_400, sections);
        b_2.i(32, "أدب مترجم", R.color.aa, sections);
        b_2.i(7, "روايات رعب", R.color.blue_grey_400, sections);
        b_2.i(8, "كتب فلسفة", R.color.a, sections);
        b_2.i(9, "كتب سياسية", R.color.red_400, sections);
        b_2.i(10, "علم الاجتماع", R.color.light_green_400, sections);
        b_2.i(11, "علم النفس", R.color.aaa, sections);
        b_2.i(12, "تاريخ وجغرافيا", R.color.deep_orange_400, sections);
        b_2.i(13, "كتب علمية", R.color.indigo_400, sections);
        b_2.i(14, "الإقتصاد والمال", R.color.blue_400, sections);
        b_2.i(15, "روايات بوليسية", R.color.aaaa, sections);
        b_2.i(16, "فن الطبخ", R.color.orange_400, sections);
        b_2.i(17, "تعلم اللغات", R.color.aa, sections);
        b_2.i(18, "بيوغرافيا ومذكرات", R.color.blue_grey_400, sections);
        b_2.i(19, "كتب أطفال", R.color.a, sections);
        b_2.i(20, "حاسوب وبرمجة", R.color.red_400, sections);
        b_2.i(21, "صحة وطب", R.color.light_green_400, sections);
        b_2.i(22, "صحافة واعلام", R.color.aaa, sections);
        b_2.i(23, "كتب ساخرة", R.color.deep_orange_400, sections);
        b_2.i(33, "شؤون المرأة", R.color.indigo_400, sections);
        b_2.i(25, "قصص قصيرة", R.color.blue_400, sections);
        b_2.i(27, "كتب الهندسة", R.color.aaaa, sections);
        b_2.i(28, "كتب قانون", R.color.orange_400, sections);
        b_2.i(29, "فنون", R.color.aa, sections);
        b_2.i(34, "روايات بلغة أجنبية", R.color.blue_grey_400, sections);
        b_2.i(31, "كتب أخرى", R.color.a, sections);
        this.sectionsRecycler = (RecyclerView) root.findViewById(R.id.sections_rv);
        // Three columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        this.sectionsRecycler.setLayoutManager(gridLayoutManager);
        this.sectionsRecycler.setHasFixedSize(true);
        this.sectionsRecycler.setNestedScrollingEnabled(false);
        // A new view has no adapter yet; it gets one now if the page is already visible.
        this.loaded = false;
        setUserVisibleHint(getUserVisibleHint());
        return root;
    }

    @Override // androidx.fragment.app.Fragment
    public final void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        // The loaded flag limits adapter creation to the first time the page is visible with this
        // view; later visibility changes keep the same adapter. Before its view exists, nothing
        // is attached.
        if (z && !this.loaded && this.sectionsRecycler != null) {
            SectionAdapter sectionAdapter = new SectionAdapter(getActivity(), sections);
            this.sectionsRecycler.setAdapter(sectionAdapter);
            this.loaded = true;
        }
    }
}
