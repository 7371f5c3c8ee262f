/*
 * Builds a horizontally paged calendar of folder document objects and keeps it in step with data
 * fetched by rule. getView inflates the layout, wires a day-tap handler into the day binder,
 * configures the calendar and then restores the last saved filter state. Each month scroll calls
 * reloadData, which queries objects for the visible date range and the selected tags, maps them to
 * date keys and colors, and passes those maps to the binder. A tap either sets the single filter
 * date and tells the listener, or toggles the date in a multi-select set. Filter dates and scope
 * are written to a file after taps and reloads and read back by the next getView, which must run
 * before any method that touches the calendar.
 */
package nl.wellenix.android.xlfinder.app.xlfolderdocumentobjectcontrol.xlfolderdocumentobjectviews;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kizitonwose.calendarview.CalendarView;
import com.kizitonwose.calendarview.model.CalendarDay;
import com.kizitonwose.calendarview.model.DayOwner;
import com.kizitonwose.calendarview.model.InDateStyle;
import com.kizitonwose.calendarview.model.OutDateStyle;
import com.kizitonwose.calendarview.model.ScrollMode;
import com.kizitonwose.calendarview.utils.Size;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;

import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.map.XlHelper;
import nl.wellenix.android.map.xldocumentobjects.XlDocumentObjectManager;
import nl.wellenix.android.map.xldocumentobjects.XlDocumentPropertyValue;
import nl.wellenix.android.map.xldocumentobjects.XlFolderDocumentObject;
import nl.wellenix.android.map.xldocuments.XlDocumentTag;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocumentManager;

import org.apache.commons.lang3.StringUtils;

/**
 * One instance drives one inflated view; its fields are shared by the tap handler, the month
 * scroll listener and the query callback.
 */
public class XlFolderDocumentObjectsCalendarView {

    public XlFolderDocumentObject folderDocumentObject;

    private Context context;
    private View view;

    private XlFolderDocumentManager folderDocumentManager;
    private XlDocumentObjectManager folderDocumentObjectManager;

    /**
     * Code of the property whose value decides the day an object is shown on; the color code is
     * fixed to "EventColor" in the constructor.
     */
    private String datePropertyCode;
    private String colorPropertyCode;

    private String documentTagsDocumentTypeCode;

    private String ruleCode;
    private ArrayList<XlDocumentPropertyValue> ruleProperties;

    /**
     * Keyed by XlString.fromDate, so two Date values that give the same key count as one
     * selection; only filled in MultipleSelect mode.
     */
    private HashMap<String, Date> selectedDates = new HashMap<>();

    private ArrayList<XlFolderDocumentObject> folderDocumentObjects;
    /**
     * Date key to object; when several objects give the same key, the later one in the query
     * result overwrites the earlier.
     */
    private HashMap<String, XlFolderDocumentObject> folderDocumentObjectDates;
    /**
     * Date key to parsed color, present only for keys whose object has a color value that parses.
     */
    private HashMap<String, Integer> folderDocumentObjectColors;

    private CalendarView calendarView;
    private TextView calendarMonthTextView;
    private TextView calendarPreviousMonthTextView;
    private TextView calendarNextMonthTextView;
    private XlFolderDocumentObjectsCalendarDayBinder calendarViewDayBinder;

    /**
     * Last tapped day, or the day restored from state; setCalendarViewScope scrolls back to it.
     */
    private CalendarDay selectedCalendarDay;

    private Date filterDate;
    /**
     * Bounds of the visible range, recomputed by getRuleProperties on every reload and saved with
     * the state.
     */
    private Date filterBeginDate;
    private Date filterEndDate;

    private LocalDate forcedScrollToDate;

    private XlFolderDocumentObjectsCalendarViewMode calendarViewMode;
    private XlFolderDocumentObjectsCalendarViewScope calendarViewScope;

    private XlFolderDocumentObjectsCalendarViewListener listener;

    /**
     * File name under which the state is serialized, shared by the instance and static state
     * methods.
     */
    private static final String FILE_NAME_FOLDER_DOCUMENT_OBJECTS_CALENDAR_VIEW_STATE = "XlLastScheduledCheckIn";

    /**
     * Only stores collaborators; no view exists until getView, and mode and scope start as Default
     * and Month.
     */
    public XlFolderDocumentObjectsCalendarView(XlFolderDocumentManager folderDocumentManager, XlDocumentObjectManager folderDocumentObjectManager, XlFolderDocumentObject folderDocumentObject, String datePropertyCode, String ruleCode, String documentTagsDocumentTypeCode, ArrayList<XlDocumentPropertyValue> ruleProperties, XlFolderDocumentObjectsCalendarViewListener listener) {
        this.folderDocumentManager = folderDocumentManager;
        this.folderDocumentObjectManager = folderDocumentObjectManager;
        this.folderDocumentObject = folderDocumentObject;
        this.datePropertyCode = datePropertyCode;
        this.colorPropertyCode = "EventColor";
        this.documentTagsDocumentTypeCode = documentTagsDocumentTypeCode;
        this.ruleCode = ruleCode;
        this.ruleProperties = ruleProperties;
        this.listener = listener;
        this.calendarViewMode = XlFolderDocumentObjectsCalendarViewMode.Default;
        this.calendarViewScope = XlFolderDocumentObjectsCalendarViewScope.Month;
    }

    public View getView(Context context) {
        this.context = context;

        this.filterDate = new Date();
        this.calendarViewScope = XlFolderDocumentObjectsCalendarViewScope.Month;

        // Inflate the calendar layout
        View view = LayoutInflater.from(context).inflate(R.layout.view_folder_document_objects_calendar_view, null);
        view.setId(View.generateViewId());

        this.calendarMonthTextView = view.findViewById(R.id.calendarMonthTextView);
        this.calendarPreviousMonthTextView = view.findViewById(R.id.calendarPreviousMonthTextView);
        this.calendarNextMonthTextView = view.findViewById(R.id.calendarNextMonthTextView);

        // Tap handler for a day cell; it runs in one of two ways depending on the current mode.
        this.calendarViewDayBinder = new XlFolderDocumentObjectsCalendarDayBinder(this.context, (day, dayView) -> {

            // Turns the tapped LocalDate into a Date at local midnight, the form used for
            // selection keys and filter dates.
            Date selectedDate = Date.from(day.getDate().atStartOfDay(ZoneId.systemDefault()).toInstant());

            if (calendarViewMode == XlFolderDocumentObjectsCalendarViewMode.MultipleSelect) {
                // The binder's highlight is toggled first, then membership in selectedDates is
                // flipped, and add or remove notifies the listener with the whole set.
                calendarViewDayBinder.toggleSelectedDate(day.getDate());

                if (isSelectedDate(selectedDate)) {
                    removeSelectedDate(selectedDate);
                } else {
                    addSelectedDate(selectedDate);
                }
            } else {
                filterDate = selectedDate;

                calendarViewDayBinder.setSelectedDate(day.getDate());

                if(listener != null) {
                    listener.onDidSelectDate(selectedDate);
                }
            }

            // Redraws the cells so the changed highlight shows.
            calendarView.notifyCalendarChanged();

            selectedCalendarDay = day;

            // Saved after every tap in both modes; the multi-select set itself is not part of the
            // saved state.
            persistState();
        });

        this.calendarView = view.findViewById(R.id.calendarView);

        this.view = view;

        // Order matters: the config sets up the month range and scrolls to the current month, then
        // loadState may scroll on to the saved range.
        setCalendarConfig();
        loadState();

        return this.view;
    }

    public void removeView() {
        if(this.view != null && this.view.getParent() != null) {
            ((ViewGroup) this.view.getParent()).removeView(this.view);
        }
    }

    public View getCalendarView() {
        return this.view;
    }

    private void setCalendarConfig() {
        // The full density is used, so a 2.75 screen gives a row height of 123 px.
        float density = context.getResources().getDisplayMetrics().density;
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;

        // Each cell is one seventh of the screen width, using integer division, e.g. 1080 px gives
        // 154 px.
        int width = widthPixels / 7;
        int height = (int) (density * 45);

        this.calendarView.setDayBinder(this.calendarViewDayBinder);

        this.calendarView.setScrollMode(ScrollMode.PAGED);

        // Horizontal orientation
        this.calendarView.setOrientation(RecyclerView.HORIZONTAL);

        // Six rows with END_OF_GRID pad every month to a full six-week grid, matching the Month
        // branch of setCalendarViewScope.
        this.calendarView.setMaxRowCount(6);
        this.calendarView.setInDateStyle(InDateStyle.ALL_MONTHS);
        this.calendarView.setOutDateStyle(OutDateStyle.END_OF_GRID);
        this.calendarView.setHasBoundaries(true);

        this.calendarView.setDaySize(new Size(width, height));
        // On each month change the three titles are set, with month ± 1 passed out of range and
        // wrapped by getCalendarMonthTitle, then data is queried for the newly visible days.
        this.calendarView.setMonthScrollListener(calendarMonth -> {

            calendarPreviousMonthTextView.setText(getCalendarMonthTitle(calendarMonth.getMonth() - 1, calendarMonth.getYear()));
            calendarMonthTextView.setText(getCalendarMonthTitle(calendarMonth.getMonth(), calendarMonth.getYear()));
            calendarNextMonthTextView.setText(getCalendarMonthTitle(calendarMonth.getMonth() + 1, calendarMonth.getYear()));

            // Reloading our folder document objects
            reloadData();

            // The calendar library's listener is a Kotlin function, so the lambda must return
            // Unit.
            return Unit.INSTANCE;
        });

        // Making sure we have enough dates in range loaded, when scrolling we need data
        YearMonth currentMonth = YearMonth.now();
        // Scrolling is bounded to 18 months on each side of the current month, 37 months in all.
        YearMonth startMonth = currentMonth.minusMonths(18);
        YearMonth endMonth = currentMonth.plusMonths(18);

        // Week start follows the device locale, e.g. Monday for many European locales and Sunday
        // for the US.
        DayOfWeek firstDayOfWeek = WeekFields.of(Locale.getDefault()).getFirstDayOfWeek();

        calendarView.setup(startMonth, endMonth, firstDayOfWeek);

        calendarView.scrollToMonth(currentMonth);
    }

    /**
     * Returns quietly when no state is read; otherwise restores the filter range and filter date,
     * marks the filter date's day as owned by its month, and highlights it only when it is not
     * today.
     */
    private void loadState() {
        XlFolderDocumentObjectsCalendarViewState state = getState(this.context);

        if(state == null) {
            return;
        }

        filterBeginDate = state.getFilterBeginDate();
        filterEndDate = state.getFilterEndDate();

        filterDate = state.getFilterDate();

        selectedCalendarDay = new CalendarDay(getLocalDate(filterDate), DayOwner.THIS_MONTH);

        if (!DateUtils.isToday(this.filterDate.getTime())) {
            calendarViewDayBinder.setSelectedDate(getLocalDate(filterDate));
        }

        // Scrolls to the midpoint of the saved visible range so the main month shows, because the
        // range also holds in-dates and out-dates of neighbouring months; e.g. a range running
        // from midnight of day 0 to midnight of day 41 gives noon of day 20.
        Date middleDate = new Date((filterBeginDate.getTime() + filterEndDate.getTime()) / 2);
        LocalDate localDate = getLocalDate(middleDate);

        calendarView.scrollToDate(localDate);

    }

    /**
     * Returns null for a null date or when conversion throws, so callers get null instead of an
     * exception.
     */
    private LocalDate getLocalDate(Date date) {

        if(date == null) {
            return null;
        }

        LocalDate localDate = null;

        try {

            localDate = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();

        } catch (Exception exception) {

            exception.printStackTrace();

        }

        return localDate;
    }

    /**
     * Wraps one step either way, e.g. (13, y) gives January of y + 1 and (0, y) December of y - 1,
     * matching the ± 1 from the scroll listener; the name comes from a string resource, followed
     * by a space and the year.
     */
    private String getCalendarMonthTitle(int month, int year) {
        if (month > 12) {
            year = year + 1;
            month = 1;
        } else if (month < 1) {
            year = year - 1;
            month = 12;
        }

        String monthName = "";

        int monthRes = -1;

        switch (month) {
            case 1:
                monthRes = R.string.month_january;
                break;
            case 2:
                monthRes = R.string.month_february;
                break;
            case 3:
                monthRes = R.string.month_march;
                break;
            case 4:
                monthRes = R.string.month_april;
                break;
            case 5:
                monthRes = R.string.month_may;
                break;
            case 6:
                monthRes = R.string.month_june;
                break;
            case 7:
                monthRes = R.string.month_july;
                break;
            case 8:
                monthRes = R.string.month_august;
                break;
            case 9:
                monthRes = R.string.month_september;
                break;
            case 10:
                monthRes = R.string.month_october;
                break;
            case 11:
                monthRes = R.string.month_november;
                break;
            case 12:
                monthRes = R.string.month_december;
                break;
        }

        monthName = context.getResources().getString(monthRes);

        return monthName + " " + String.valueOf(year);
    }

    /**
     * Gives 120 in Week scope and 335 otherwise, whether or not the view has been built.
     */
    public int getCalendarHeight() {
        int calendarHeight = 335;

        if(this.calendarViewScope == XlFolderDocumentObjectsCalendarViewScope.Week) {
            calendarHeight = 120;
        }

        return calendarHeight;
    }

    /**
     * A new list on every call, in HashMap order, which is unspecified.
     */
    public ArrayList<Date> getSelectedDates() {
        return new ArrayList<>(this.selectedDates.values());
    }

    /**
     * A null date is not stored, but the listener is still told; a date with an existing key
     * replaces the stored Date.
     */
    public void addSelectedDate(Date date) {
        if (date != null)
            this.selectedDates.put(XlString.fromDate(date), date);

        if(listener != null) {
            listener.onDidUpdateSelectedDates(getSelectedDates());
        }
    }

    /**
     * Removing a date that is not selected changes nothing, yet the listener is still told.
     */
    public void removeSelectedDate(Date date) {
        String key = XlString.fromDate(date);

        if (this.selectedDates.containsKey(key)) {
            this.selectedDates.remove(key);
        }

        if(listener != null) {
            listener.onDidUpdateSelectedDates(getSelectedDates());
        }
    }

    public boolean isSelectedDate(Date date) {
        return this.selectedDates.containsKey(XlString.fromDate(date));
    }

    public Date getFilterDate() {
        return this.filterDate;
    }

    /**
     * Asks for up to 999 objects from offset 0; getRuleProperties also refreshes filterBeginDate
     * and filterEndDate before the query, so the state saved in the callback holds the range just
     * queried.
     */
    public void reloadData() {

        folderDocumentObjectManager.queryDocumentObjectsByRule(this.ruleCode, 999, 0, false, getRuleProperties(), getDocumentTags(), (data, count, exception) -> {

            // The callback replaces the list, rebuilds the maps, redraws both the calendar and its
            // adapter, then saves state.
            folderDocumentObjects = data;

            setFolderDocumentObjectDates();

            calendarView.notifyCalendarChanged();
            calendarView.getAdapter().notifyDataSetChanged();

            persistState();

        });

    }

    /**
     * Two passes: the first keys each object by its first property matching datePropertyCode,
     * leaving out objects without one, and the second looks up a color for each kept object.
     * Sending the value through toDate and back through fromDate gives keys in the same form as
     * the selection keys.
     */
    private void setFolderDocumentObjectDates() {
        HashMap<String, XlFolderDocumentObject> folderDocumentObjectDates = new HashMap<>();
        HashMap<String, Integer> folderDocumentObjectColors = new HashMap<>();

        for (XlFolderDocumentObject folderDocumentObject : this.folderDocumentObjects) {

            for (XlDocumentPropertyValue documentPropertyValue : folderDocumentObject.getDocumentPropertyValues()) {

                if (documentPropertyValue.getDocumentPropertyCode().equals(this.datePropertyCode)) {

                    String key = XlString.fromDate(
                            XlString.toDate(documentPropertyValue.getDocumentPropertyValue())
                    );

                    folderDocumentObjectDates.put(key, folderDocumentObject);

                    break;

                }

            }

        }

        for (Map.Entry<String, XlFolderDocumentObject> folderDocumentObjectDate : folderDocumentObjectDates.entrySet()) {

            String folderDocumentObjectDateKey = folderDocumentObjectDate.getKey();

            for (XlDocumentPropertyValue documentPropertyValue : folderDocumentObjectDate.getValue().getDocumentPropertyValues()) {

                if (documentPropertyValue.getDocumentPropertyCode().equals(this.colorPropertyCode) && !XlString.isNullOrEmpty(documentPropertyValue.getDocumentPropertyValue())) {

                    int color = 0;

                    try {

                        // The value is read as a decimal integer and turned into hex padded to six
                        // digits, e.g. "255" gives "#0000ff" and "16711680" gives "#ff0000"; a
                        // value that fails parsing is logged and its key gets no color.
                        color = Color.parseColor("#" + StringUtils.leftPad(Long.toHexString(Integer.parseInt(documentPropertyValue.getDocumentPropertyValue())), 6, "0"));
                        folderDocumentObjectColors.put(folderDocumentObjectDateKey, color);

                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }

                }

            }

        }

        // Both maps are built locally and swapped in whole, then handed to the binder for drawing.
        this.folderDocumentObjectDates = folderDocumentObjectDates;
        this.folderDocumentObjectColors = folderDocumentObjectColors;

        this.calendarViewDayBinder.setFolderDocumentObjectDates(this.folderDocumentObjectDates);
        this.calendarViewDayBinder.setFolderDocumentObjectColors(this.folderDocumentObjectColors);

    }

    public XlFolderDocumentObjectsCalendarViewScope getCalendarViewScope() {
        return this.calendarViewScope;
    }

    public XlFolderDocumentObjectsCalendarViewMode getCalendarViewMode() {
        return this.calendarViewMode;
    }

    /**
     * Week shows a single row with END_OF_ROW, Month six rows with END_OF_GRID; afterwards the
     * calendar scrolls to the selected day, or to today when none is set, so the row or month
     * holding it stays in view. The new scope is saved the next time persistState runs.
     */
    public void setCalendarViewScope(XlFolderDocumentObjectsCalendarViewScope calendarViewScope) {
        Log.d("XL-INFO", "setCalendarViewScope");
        this.calendarViewScope = calendarViewScope;

        if(calendarViewScope == XlFolderDocumentObjectsCalendarViewScope.Week) {
            this.calendarView.updateMonthConfiguration(InDateStyle.ALL_MONTHS, OutDateStyle.END_OF_ROW, 1, true);
        } else if(calendarViewScope == XlFolderDocumentObjectsCalendarViewScope.Month) {
            this.calendarView.updateMonthConfiguration(InDateStyle.ALL_MONTHS, OutDateStyle.END_OF_GRID, 6, true);
        }

        LocalDate localDate = (this.selectedCalendarDay != null) ? this.selectedCalendarDay.getDate() : LocalDate.now();

        this.calendarView.scrollToDate(localDate);
    }

    /**
     * Both modes start from an empty selection set, and the listener is not told of the clearing;
     * going back to Default highlights filterDate again in the binder.
     */
    public void setCalendarViewMode(XlFolderDocumentObjectsCalendarViewMode calendarViewMode) {
        this.calendarViewMode = calendarViewMode;

        boolean multipleSelectMode = this.calendarViewMode == XlFolderDocumentObjectsCalendarViewMode.MultipleSelect;

        if(multipleSelectMode) {
            this.selectedDates = new HashMap<>();
        } else {
            this.selectedDates = new HashMap<>();

            calendarViewDayBinder.setSelectedDate(
                getLocalDate(filterDate)
            );
        }

        calendarView.notifyCalendarChanged();
    }

    /**
     * As a side effect sets filterBeginDate and filterEndDate to the first and last visible day at
     * local midnight; if that lookup throws, both stay at the current time. The base rule
     * properties are copied into a new list before FilterBeginDate and FilterEndDate are appended.
     */
    private ArrayList<XlDocumentPropertyValue> getRuleProperties() {

        filterBeginDate = new Date();
        filterEndDate = new Date();

        try {

            filterBeginDate = Date.from(calendarView.findFirstVisibleDay().getDate().atStartOfDay(ZoneId.systemDefault()).toInstant());
            filterEndDate = Date.from(calendarView.findLastVisibleDay().getDate().atStartOfDay(ZoneId.systemDefault()).toInstant());

        } catch (Exception exception) {

            exception.printStackTrace();

        }

        ArrayList<XlDocumentPropertyValue> ruleProperties = new ArrayList<>(this.ruleProperties);
        ruleProperties.add(
                new XlDocumentPropertyValue("FilterBeginDate", XlString.getServerDateFromDate(filterBeginDate))
        );

        ruleProperties.add(
                new XlDocumentPropertyValue("FilterEndDate", XlString.getServerDateFromDate(filterEndDate))
        );

        return ruleProperties;
    }

    /**
     * Tags currently selected under the tag categories of documentTagsDocumentTypeCode, passed to
     * the query as a filter.
     */
    private ArrayList<XlDocumentTag> getDocumentTags() {
        ArrayList<XlDocumentTag> documentTags = this.folderDocumentManager.getSelectedDocumentTags(this.folderDocumentManager.getDocumentTagCategories(this.documentTagsDocumentTypeCode, null));

        return documentTags;
    }

    /**
     * Static so state can be read without a view; loadState treats a null result as no saved
     * state.
     */
    public static XlFolderDocumentObjectsCalendarViewState getState(Context context) {
        return (XlFolderDocumentObjectsCalendarViewState) XlHelper.readFromFile(FILE_NAME_FOLDER_DOCUMENT_OBJECTS_CALENDAR_VIEW_STATE, context);
    }

    private void persistState() {
        XlFolderDocumentObjectsCalendarView.persistState(
                filterDate,
                filterBeginDate,
                filterEndDate,
                calendarViewScope,
                context
        );
    }

    /**
     * Builds a new snapshot and hands it to XlHelper.writeToFile under the shared file name; the
     * instance overload passes its current fields.
     */
    public static void persistState(Date filterDate, Date filterBeginDate, Date filterEndDate, XlFolderDocumentObjectsCalendarViewScope viewCalendarViewScope, Context context) {
        XlFolderDocumentObjectsCalendarViewState state = new XlFolderDocumentObjectsCalendarViewState(filterDate, filterBeginDate, filterEndDate, viewCalendarViewScope);
        XlHelper.writeToFile(FILE_NAME_FOLDER_DOCUMENT_OBJECTS_CALENDAR_VIEW_STATE, state, context);
    }

    public static void resetState(Context context) {
        XlHelper.deleteFile(FILE_NAME_FOLDER_DOCUMENT_OBJECTS_CALENDAR_VIEW_STATE, context);
    }

    /**
     * Each mode carries a number; fromString matches its decimal text, e.g. "1" gives
     * MultipleSelect and "2" gives null.
     */
    public enum XlFolderDocumentObjectsCalendarViewMode {
        Default(0),
        MultipleSelect(1);

        private long m_Value;

        XlFolderDocumentObjectsCalendarViewMode(long value) {
            this.m_Value = value;
        }

        public Long getValue() {
            return this.m_Value;
        }

        public static XlFolderDocumentObjectsCalendarViewMode fromString(String text) {
            if (text.equals(Default.getValue().toString())) {
                return Default;
            } else if (text.equals(MultipleSelect.getValue().toString())) {
                return MultipleSelect;
            } else {
                return null;
            }

        }
    }

    /**
     * Same scheme as the mode enum: "0" gives Week, "1" gives Month, anything else null.
     */
    public enum XlFolderDocumentObjectsCalendarViewScope {
        Week(0),
        Month(1);

        private long m_Value;

        XlFolderDocumentObjectsCalendarViewScope(long value) {
            this.m_Value = value;
        }

        public Long getValue() {
            return this.m_Value;
        }

        public static XlFolderDocumentObjectsCalendarViewScope fromString(String text) {
            if (text.equals(Week.getValue().toString())) {
                return Week;
            } else if (text.equals(Month.getValue().toString())) {
                return Month;
            } else {
                return null;
            }

        }
    }

    /**
     * onDidSelectDate fires only for taps in Default mode; onDidUpdateSelectedDates fires after
     * every add or remove with the full current set.
     */
    public interface XlFolderDocumentObjectsCalendarViewListener {
        void onDidSelectDate(Date date);
        void onDidUpdateSelectedDates(ArrayList<Date> date);
    }

}
