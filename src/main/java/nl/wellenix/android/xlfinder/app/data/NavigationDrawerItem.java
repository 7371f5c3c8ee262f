/*
 * Plain holder for a drawer row with public mutable fields. The constructor sets the caption id,
 * icon and header flag, while strTitle starts empty and is assigned directly when a text caption
 * is used instead of a resource.
 */
package nl.wellenix.android.xlfinder.app.data;

/**
 * One row of the navigation drawer. A title of 0 with an empty strTitle is a blank spacer row.
 */
public class NavigationDrawerItem {

    // String resource id of the caption, or 0 when strTitle holds the caption.
    public Integer title;
    public String strTitle = "";
    // Drawable resource id of the icon.
    public int image;
    public boolean isHeader;

    public NavigationDrawerItem(Integer title, int image, boolean isHeader) {
        this.title = title;
        this.image = image;
        this.isHeader = isHeader;
    }
}
