/*
 * Data for one dashboard tile, set in the constructors and read by the tile view. There are no
 * setters, so a tile's caption, icon and type are fixed once it is built.
 */
package nl.wellenix.android.xlfinder.app.dbqcontrols.dbqdashboards;

/**
 * One tile of a dashboard menu: its caption, icon and type code. The menu that builds the tiles
 * decides what a type code opens.
 */
public class DbqDashboardItem {

    private String dashboardItemId;
    private String dashboardItemTitle;
    private int dashboardItemImageResourceId;
    /**
     * Kept as an int rather than an enum so that each menu can store its own type enum's value
     * here. For example, the Dynawork menu stores DbqDynaworkDashboardItemType values.
     */
    private int dashboardItemType;
    private boolean highlighted = false;
    // Tiles with an indicator get an unread count badge, refreshed by the menu.
    private boolean showUnreadItemIndicator = false;

    public DbqDashboardItem(String dashboardItemId, String dashboardItemTitle, int dashboardItemImageResourceId, int dashboardItemType) {
        this.dashboardItemId = dashboardItemId;
        this.dashboardItemTitle = dashboardItemTitle;
        this.dashboardItemImageResourceId = dashboardItemImageResourceId;
        this.dashboardItemType = dashboardItemType;
    }

    /**
     * Chains to the four-argument constructor first, then sets the two flags that otherwise stay
     * false.
     */
    public DbqDashboardItem(String dashboardItemId, String dashboardItemTitle, int dashboardItemImageResourceId, int dashboardItemType, boolean highlighted, boolean showUnreadItemIndicator) {
        this(dashboardItemId, dashboardItemTitle, dashboardItemImageResourceId, dashboardItemType);
        this.highlighted = highlighted;
        this.showUnreadItemIndicator = showUnreadItemIndicator;
    }

    public String getDashboardItemTitle() {
        return dashboardItemTitle;
    }

    public int getDashboardItemImageResourceId() {
        return dashboardItemImageResourceId;
    }

    public int getDashboardItemType() {
        return dashboardItemType;
    }

    public boolean isShowUnreadItemIndicator() {
        return showUnreadItemIndicator;
    }
}
