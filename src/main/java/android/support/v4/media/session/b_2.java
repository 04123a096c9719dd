package android.support.v4.media.session;

import java.util.ArrayList;

import app.model.Section;

/**
 * Outlined helper of SectionsFragment: adds one section to the list.
 */
public final class b_2 {
    public static void i(int ref, String title, int colorRes, ArrayList list) {
        list.add(new Section(ref, title, colorRes));
    }
}
