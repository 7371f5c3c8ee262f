/*
 * Holds the settings the footer view reads: the close button title, and whether to show the week's
 * period info and which rule code to request it with.
 */
package nl.wellenix.android.xlfinder.app.xlfolderdocumentobjectcontrol.xlfolderdocumentobjectviews;

import nl.wellenix.android.map.xldocumentobjects.XlDocumentPropertyValue;

public class XlFolderDocumentObjectsFooterViewConfig {
    public boolean shouldPopParentViewControllerUponClosing;
    public String closeButtonTitle = "Close";
    public XlDocumentPropertyValue closeButtonDocumentPropertyValue;

    public boolean hasCalendarFilterPeriodInfo;
    public String calendarFilterPeriodInfoRuleCode = "";
}
