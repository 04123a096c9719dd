package app.model;

/**
 * A book section: the server's category ref, its title and a color resource id.
 */
public class Section {
    public final int ref, colorRes;
    public final String title;

    public Section(int ref, String title, int colorRes) {
        this.ref = ref;
        this.title = title;
        this.colorRes = colorRes;
    }

    public int getRef() { return ref; }
    public String getTitle() { return title; }
    public int getColor() { return colorRes; }
}
