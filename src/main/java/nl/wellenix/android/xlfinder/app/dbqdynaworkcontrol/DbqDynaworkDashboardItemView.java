/*
 * Adds the Dynawork tile type codes to the shared dashboard tile view. The constructor only passes
 * its arguments on, so the built view, tap handling and badge behave exactly as in
 * DbqDashboardItemView.
 */
package nl.wellenix.android.xlfinder.app.dbqdynaworkcontrol;

import nl.wellenix.android.xlfinder.app.dbqcontrols.dbqdashboards.DbqDashboardItem;
import nl.wellenix.android.xlfinder.app.dbqcontrols.dbqdashboards.DbqDashboardItemView;

/**
 * Dashboard tile of the Dynawork menus; the tile itself is the shared DbqDashboardItemView.
 */
public class DbqDynaworkDashboardItemView extends DbqDashboardItemView {

    /**
     * Each value equals its ordinal: the menu indexes values() with the stored int.
     */
    public enum DbqDynaworkDashboardItemType {
        /**
         * For example, a tile stored with type 14 is read back as values()[14], FILES. Inserting a
         * constant in the middle would shift every later mapping and mislabel tiles built with the
         * old numbers.
         */
        VACANCIES(0),
        GATHERINGS(1),
        GATHERINGS_FOR_PROFESSIONALS(2),
        TEAMS(3),
        SERVICES(4),
        MESSAGES(5),
        MESSAGES_FOR_PROFESSIONALS(6),
        PAYMENTS(7),
        APPLICATION_TIPS(8),
        TIPS(9),
        FAQ(10),
        CONTACT(11),
        CONTACT_PERSONS(12),
        KNOWLEDGE_BASE(13),
        FILES(14),
        CONSULTANT_ALL_VACANCY_RESPONSES(15),
        CONSULTANT_VACANCY_RESPONSES(16),
        SETTINGS(17),
        WORK_OBLIGATIONS(18),
        USEFUL_LINKS(19),
        VOLUNTEER_WORK(20);

        private final int value;

        DbqDynaworkDashboardItemType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public DbqDynaworkDashboardItemView(DbqDashboardItem dashboardItem, DbqDashboardItemListener dashboardItemListener) {
        super(dashboardItem, dashboardItemListener);
    }
}
