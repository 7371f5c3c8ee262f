/*
 * Holds a serializable snapshot of the calendar's filter dates and scope, built by the calendar
 * view's persistState and read back by its getState through the XlHelper file helpers; fields are
 * set once in the constructor and only read after that.
 */
package nl.wellenix.android.xlfinder.app.xlfolderdocumentobjectcontrol.xlfolderdocumentobjectviews;

import java.io.Serializable;
import java.util.Date;

public class XlFolderDocumentObjectsCalendarViewState implements Serializable {

    /**
     * The single selected filter date, followed by the bounds of the visible range when the state
     * was saved.
     */
    private Date filterDate;
    private Date filterBeginDate;
    private Date filterEndDate;

    private XlFolderDocumentObjectsCalendarView.XlFolderDocumentObjectsCalendarViewScope viewScope;

    public XlFolderDocumentObjectsCalendarViewState(Date filterDate, Date filterBeginDate, Date filterEndDate, XlFolderDocumentObjectsCalendarView.XlFolderDocumentObjectsCalendarViewScope viewScope) {
        this.filterDate = filterDate;
        this.filterBeginDate = filterBeginDate;
        this.filterEndDate = filterEndDate;
        this.viewScope = viewScope;
    }

    public Date getFilterDate() {
        return filterDate;
    }

    public Date getFilterBeginDate() {
        return filterBeginDate;
    }

    public Date getFilterEndDate() {
        return filterEndDate;
    }

    public XlFolderDocumentObjectsCalendarView.XlFolderDocumentObjectsCalendarViewScope getViewScope() {
        return viewScope;
    }
}
