/*
 * Builds and drives the footer strip under the folder document objects table: a close button, a
 * clone panel for copying one calendar day onto selected dates, and a week summary panel with
 * hours, declarations, a submit button and an info button. getView must run first, since it stores
 * the context, binds every widget and applies the config. Picking a date with setSelectedDate
 * works out its Monday-to-Sunday week and asks the document object manager for period info. The
 * callback fills the labels and keeps the returned folder document ids, which the submit and info
 * buttons later hand to the listener, and getHeight sums fixed heights of whichever panels are
 * visible.
 */
package nl.wellenix.android.xlfinder.app.xlfolderdocumentobjectcontrol.xlfolderdocumentobjectviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.map.xldocumentobjects.XlDocumentObjectManager;
import nl.wellenix.android.map.xldocumentobjects.XlDocumentPropertyValue;
import nl.wellenix.android.xlfinder.R;

public class XlFolderDocumentObjectsFooterView {
    private Context context;
    /**
     * Stored as an int, so a fractional display density such as 2.625 is cut to 2; getHeight
     * reads the exact display density itself.
     */
    private int density;
    /**
     * May be null: loadFooterView then skips the close button and period info setup, but
     * updateFooterData and updateCalendarPeriodInfo read it without a check, so they need it set.
     */
    private XlFolderDocumentObjectsFooterViewConfig config;
    private XlDocumentObjectManager folderDocumentObjectManager;
    /**
     * Optional; every button handler checks it for null before calling it.
     */
    private XlFolderDocumentObjectsFooterViewListener listener;

    /**
     * The day picked in setSelectedDate, followed by the Monday and Sunday of its week; these are
     * the inputs of each period info request, and the day also supplies the title's date and week
     * number.
     */
    private Date currentDate;
    /**
     * Day whose entries are cloned, shown in the clone description; while null the description
     * uses the current time instead.
     */
    private Date dateToClone;
    private Date weekStartDate;
    private Date weekEndDate;

    /**
     * Filled from the latest period info response: null until one arrives, empty when the response
     * lacks the property. The submit and info buttons pass the two folder document ids to the
     * listener.
     */
    private String timeBookingWeekSubmitFolderDocumentId;
    private String timeBookingWeekSubmitRuleCode;
    private String timeBookingWeekOverviewFolderDocumentId;
    private String timeBookingWeekOverviewRuleCode;

    private TextView calendarPeriodInfoViewDateTextView;
    private TextView calendarPeriodInfoViewTotalHoursTextView;
    private TextView calendarPeriodInfoViewWeekTotalHoursTextView;
    private TextView calendarPeriodInfoViewWeekTotalDeclarationsTextView;

    private ImageButton calendarPeriodInfoSubmitButton;
    private ImageButton calendarPeriodInfoViewInfoButton;
    private LinearLayout calendarCloneLinearLayout;
    private TextView calendarCloneDescriptionTextView;
    private Button calendarCloneCloneButton;
    private RelativeLayout calendarPeriodInfoRelativeLayout;

    private LinearLayout closeButtonLinearLayout;
    private Button closeButton;

    public XlFolderDocumentObjectsFooterView(XlFolderDocumentObjectsFooterViewConfig config, XlDocumentObjectManager folderDocumentObjectManager, XlFolderDocumentObjectsFooterViewListener listener) {
        this.config = config;
        this.folderDocumentObjectManager = folderDocumentObjectManager;
        this.listener = listener;
    }

    /**
     * Must be called before any other public method, because the setters and getHeight use the
     * context and the widget fields set here. Each call inflates a fresh view and rebinds all the
     * fields to it.
     */
    public View getView(Context context) {
        this.context = context;
        // Whole-number density; getHeight uses the exact display density instead.
        this.density = (int) context.getResources().getDisplayMetrics().density;

        // Inflated with no parent, so the caller attaches it; the generated id lets other code
        // refer to this view by id.
        View view = LayoutInflater.from(context).inflate(R.layout.view_folder_document_objects_table_view_footer, null);
        view.setId(View.generateViewId());

        this.calendarPeriodInfoViewDateTextView = view.findViewById(R.id.calendarPeriodInfoViewDateTextView);
        this.calendarPeriodInfoViewTotalHoursTextView = view.findViewById(R.id.calendarPeriodInfoViewTotalHoursTextView);
        this.calendarPeriodInfoViewWeekTotalHoursTextView = view.findViewById(R.id.calendarPeriodInfoViewWeekTotalHoursTextView);
        this.calendarPeriodInfoViewWeekTotalDeclarationsTextView = view.findViewById(R.id.calendarPeriodInfoViewWeekTotalDeclarationsTextView);

        this.calendarCloneLinearLayout = view.findViewById(R.id.calendarCloneLinearLayout);
        this.calendarCloneDescriptionTextView = view.findViewById(R.id.calendarCloneDescriptionTextView);

        this.calendarCloneCloneButton = view.findViewById(R.id.calendarCloneCloneButton);
        this.calendarCloneCloneButton.setOnClickListener(v -> {
            onDidPressCloneButton();
        });

        this.calendarPeriodInfoRelativeLayout = view.findViewById(R.id.calendarPeriodInfoRelativeLayout);

        this.calendarPeriodInfoViewInfoButton = view.findViewById(R.id.calendarPeriodInfoViewInfoButton);
        this.calendarPeriodInfoSubmitButton = view.findViewById(R.id.calendarPeriodInfoSubmitButton);
        this.calendarPeriodInfoSubmitButton.setOnClickListener(v -> {
            onDidPressCalendarPeriodInfoSubmitButton();
        });
        this.calendarPeriodInfoViewInfoButton.setOnClickListener(v -> {
            onDidPressCalendarPeriodInfoButton();
        });

        this.closeButtonLinearLayout = view.findViewById(R.id.closeButtonLinearLayout);
        this.closeButton = view.findViewById(R.id.closeButton);
        this.closeButton.setOnClickListener(v -> {
            onDidSelectCloseButton();
        });
        // Runs last because the config steps write to the widgets bound above and may start a
        // period info request.
        this.loadFooterView();
        return view;
    }

    /**
     * Close button setup needs a config, and period info is set up only when the config asks for
     * it; that branch is the only path here that calls setSelectedDate.
     */
    private void loadFooterView() {
        if (this.config != null) {
            this.setCloseButtonConfig();

            if (this.config.hasCalendarFilterPeriodInfo) {
                this.setCalendarPeriodInfoViewConfig();
            }
        }
        this.setCalendarCloneOverviewConfig();
    }

    /**
     * The button itself is always hidden here while its title still follows the config; the
     * visibility of its container is a separate setting, and that is what getHeight reads.
     */
    private void setCloseButtonConfig() {
        this.closeButton.setVisibility(View.GONE);
        this.closeButton.setText(this.config.closeButtonTitle);
    }

    private void onDidSelectCloseButton() {
        if (this.listener != null) {
            this.listener.onDidPressCloseButton();
        }
    }

    private void setCloseButtonVisibility(boolean visible) {
        this.closeButtonLinearLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setCalendarDateToClone(Date date) {
        this.dateToClone = date;
    }

    /**
     * Builds the clone description from a singular or plural string resource by replacing the
     * {DateToClone} and {DateCount} placeholders. Example: three selected dates take the plural
     * text with {DateCount} replaced by 3 and enable the clone button; an empty list takes the
     * plural text with 0 and disables it. selectedDates must not be null and getView must have
     * run.
     */
    public void setCalendarCloneDates(ArrayList<Date> selectedDates) {
        Date dateToClone = this.dateToClone;
        if(dateToClone == null) {
            dateToClone = new Date();
        }
        int count = selectedDates.size();
        String countFormat;
        if(count == 1) {
            countFormat = this.context.getResources().getString(R.string.fdoc_footer_view_selected_date);
        }else {
            countFormat = this.context.getResources().getString(R.string.fdoc_footer_view_selected_dates);
        }
        String description = countFormat.replace("{DateToClone}", XlString.fromDate(dateToClone)).replace("{DateCount}", String.valueOf(count));
        this.calendarCloneDescriptionTextView.setText(description);
        this.setCalendarCloneButtonEnabled(count > 0);
    }

    /**
     * The clone panel and the period info panel are shown one at a time: showing either one hides
     * the other.
     */
    public void setCalendarCloneOverviewVisibility(boolean visible) {
        this.calendarCloneLinearLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        this.calendarPeriodInfoRelativeLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    private void setCalendarCloneOverviewConfig() {

    }

    /**
     * With no listener nothing happens and the button stays enabled. Otherwise it is greyed out
     * before the listener is told, so further taps do nothing until
     * setCalendarCloneButtonEnabled(true), or setCalendarCloneDates with a non-empty list, turns
     * it back on.
     */
    private void onDidPressCloneButton() {
        if(this.listener == null) return;
        this.setCalendarCloneButtonEnabled(false);
        this.listener.onDidPressCloneButton();
    }

    /**
     * Half alpha gives the disabled look; the submit button uses the same pattern.
     */
    public void setCalendarCloneButtonEnabled(boolean value) {
        this.calendarCloneCloneButton.setEnabled(value);
        this.calendarCloneCloneButton.setAlpha(value ? 1.0f: 0.5f);
    }

    /**
     * Starts from the filter date saved in the calendar view's state for this context, and falls
     * back to the current time when there is no state or no filter date.
     */
    private void setCalendarPeriodInfoViewConfig() {
        XlFolderDocumentObjectsCalendarViewState state = XlFolderDocumentObjectsCalendarView.getState(this.context);
        Date date = state != null ? state.getFilterDate() != null ? state.getFilterDate() : new Date() : new Date();
        this.setSelectedDate(date);
    }

    /**
     * Works out the Monday-to-Sunday week around date, stores it and requests period info.
     * Example: a Wednesday gives the Monday two days earlier as start and the Sunday four days
     * later as end, while a Sunday gives the Monday six days earlier. Time-of-day fields stay as
     * in date, so both bounds carry its hour and minute. Needs a non-null config because the
     * request reads its rule code.
     */
    public void setSelectedDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int firstDayOfWeek = Calendar.MONDAY; // the week is taken to start on Monday
        // Setting DAY_OF_WEEK moves within the Calendar's own week, so that week is made to
        // start on Monday whatever the default locale says.
        calendar.setFirstDayOfWeek(firstDayOfWeek);
        calendar.set(Calendar.DAY_OF_WEEK, firstDayOfWeek);
        Date startDate = calendar.getTime();
        calendar.add(Calendar.DATE, 6); // number of days to add
        Date endDate = calendar.getTime();

        this.currentDate = date;
        this.weekStartDate = startDate;
        this.weekEndDate = endDate;
        this.updateCalendarPeriodInfo();
    }

    private String getPeriodInfoTitle() {
        return this.getPeriodInfoTitle(-1, "");
    }

    /**
     * The title is the holiday name when one is given, otherwise the formatted current date,
     * followed by the localized week label and the week-of-year number counted with Monday as the
     * first day. States 0, 1 and 2 append the draft, submitted or locked label; any other value,
     * such as the -1 from the overload without arguments, appends nothing. Example: state 0 with
     * no holiday in week 23 gives the date, " | ", the week label, " 23", then " | " and the draft
     * label.
     */
    private String getPeriodInfoTitle(int state, String defaultTitle) {
        Date date = this.currentDate;
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setTime(date);

        String weekNumber = Integer.toString(calendar.get(Calendar.WEEK_OF_YEAR));
        String formattedDate = XlString.fromDate(date);
        String title = XlString.isNullOrEmpty(defaultTitle) ? formattedDate : defaultTitle;
        String weekTitle = "";

        switch(state) {
            case 0:
                weekTitle = this.context.getResources().getString(R.string.fdoc_footer_view_week_state_draft);
                break;
            case 1:
                weekTitle = this.context.getResources().getString(R.string.fdoc_footer_view_week_state_submitted);
                break;
            case 2:
                weekTitle = this.context.getResources().getString(R.string.fdoc_footer_view_week_state_locked);
                break;
        }

        if(!XlString.isNullOrEmpty(weekTitle)) {
            weekTitle = " | " + weekTitle;
        }

        return title + " | " + this.context.getResources().getString(R.string.fdoc_footer_view_week) + " " + weekNumber + weekTitle;
    }

    public void setCalendarPeriodInfoViewVisibility(boolean visible) {
        this.calendarPeriodInfoRelativeLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void onDidPressCalendarPeriodInfoButton() {
        if (this.listener != null) {
            this.listener.onDidPressPeriodInfoButton(this.timeBookingWeekOverviewFolderDocumentId);
        }
    }

    private void onDidPressCalendarPeriodInfoSubmitButton() {
        if (this.listener != null) {
            this.listener.onDidPressPeriodSubmitButton(this.timeBookingWeekSubmitFolderDocumentId);
        }
    }

    private void setCalendarPeriodInfoSubmitButtonEnabled(boolean value) {
        this.calendarPeriodInfoSubmitButton.setEnabled(value);
        this.calendarPeriodInfoSubmitButton.setAlpha(value ? 1.0f:0.5f);
    }

    /**
     * Asks again for period info on the day and week already stored, without recomputing them, so
     * setSelectedDate has to have run and config must not be null.
     */
    public void updateFooterData() {
        if (this.config.hasCalendarFilterPeriodInfo) {
            this.updateCalendarPeriodInfo();
        }
    }

    /**
     * Sends the rule code, the day and the week bounds to the document object manager; every
     * change to the panel is made in the callback rather than here.
     */
    private void updateCalendarPeriodInfo() {
        this.folderDocumentObjectManager.obtainTimelinePeriodInfo(
                this.config.calendarFilterPeriodInfoRuleCode,
                this.currentDate,
                this.weekStartDate,
                this.weekEndDate,
                (list, throwable) -> {
                    // Defaults for properties the response lacks: zero totals, empty ids and
                    // holiday name, and week state 2, which labels the week locked and keeps the
                    // submit button disabled.
                    float totalHours = 0;
                    float weekTotalHours = 0;
                    float weekDeclarationAmount = 0;
                    String weekSubmitFolderDocumentId = "";
                    String weekSubmitRuleCode = "";
                    String weekOverviewFolderDocumentId = "";
                    String weekOverviewRuleCode = "";
                    String holidayName = "";
                    int weekState = 2;
                    // Each property is matched by its code. Unknown codes are ignored, and when a
                    // code appears more than once its last value wins. Numeric values go through
                    // parseFloat or parseInt, which throw NumberFormatException on text that is
                    // not a number.
                    for (XlDocumentPropertyValue xlDocumentPropertyValue : list) {
                        if (xlDocumentPropertyValue.getDocumentPropertyCode().equals("TimeBookingTotalHours")) {
                            totalHours = Float.parseFloat(xlDocumentPropertyValue.getDocumentPropertyValue());
                        }
                        else if (xlDocumentPropertyValue.getDocumentPropertyCode().equals("TimeBookingWeekTotalHours")) {
                            weekTotalHours = Float.parseFloat(xlDocumentPropertyValue.getDocumentPropertyValue());
                        }
                        else if (xlDocumentPropertyValue.getDocumentPropertyCode().equals("TimeBookingWeekDeclarationAmount")) {
                            weekDeclarationAmount = Float.parseFloat(xlDocumentPropertyValue.getDocumentPropertyValue());
                        }
                        else if (xlDocumentPropertyValue.getDocumentPropertyCode().equals("HolidayName")) {
                            holidayName = xlDocumentPropertyValue.getDocumentPropertyValue();
                        }
                        else if (xlDocumentPropertyValue.getDocumentPropertyCode().equals("TimeBookingWeekSubmitFolderDocumentId")) {
                            weekSubmitFolderDocumentId = xlDocumentPropertyValue.getDocumentPropertyValue();
                        }
                        else if (xlDocumentPropertyValue.getDocumentPropertyCode().equals("TimeBookingWeekSubmitRuleCode")) {
                            weekSubmitRuleCode = xlDocumentPropertyValue.getDocumentPropertyValue();
                        }
                        else if (xlDocumentPropertyValue.getDocumentPropertyCode().equals("TimeBookingWeekOverviewFolderDocumentId")) {
                            weekOverviewFolderDocumentId = xlDocumentPropertyValue.getDocumentPropertyValue();
                        }
                        else if (xlDocumentPropertyValue.getDocumentPropertyCode().equals("TimeBookingWeekOverviewRuleCode")) {
                            weekOverviewRuleCode = xlDocumentPropertyValue.getDocumentPropertyValue();
                        }
                        else if (xlDocumentPropertyValue.getDocumentPropertyCode().equals("ResourceBookingWeekState")) {
                            weekState = Integer.parseInt(xlDocumentPropertyValue.getDocumentPropertyValue());
                        }
                    }

                    // Kept in fields so the submit and info button handlers can pass them to the
                    // listener later.
                    this.timeBookingWeekSubmitFolderDocumentId = weekSubmitFolderDocumentId;
                    this.timeBookingWeekSubmitRuleCode = weekSubmitRuleCode;
                    this.timeBookingWeekOverviewFolderDocumentId = weekOverviewFolderDocumentId;
                    this.timeBookingWeekOverviewRuleCode = weekOverviewRuleCode;

                    String periodTitle = this.getPeriodInfoTitle(weekState, holidayName);

                    this.calendarPeriodInfoViewDateTextView.setText(periodTitle);
                    // Two decimals in the default locale, so 7.5 shows as 7.50, or as 7,50 where
                    // the comma is the decimal separator.
                    this.calendarPeriodInfoViewTotalHoursTextView.setText(String.format("%.2f", totalHours));
                    this.calendarPeriodInfoViewWeekTotalHoursTextView.setText(String.format("%.2f", weekTotalHours));
                    this.calendarPeriodInfoViewWeekTotalDeclarationsTextView.setText(String.format("%.2f", weekDeclarationAmount));
                    // Submit is usable only for a draft week (state 0) that came with a submit
                    // folder document id; the info button is hidden when no overview id came back.
                    this.setCalendarPeriodInfoSubmitButtonEnabled(!XlString.isNullOrEmpty(weekSubmitFolderDocumentId) && weekState == 0);
                    this.calendarPeriodInfoViewInfoButton.setVisibility(XlString.isNullOrEmpty(weekOverviewFolderDocumentId) ? View.GONE : View.VISIBLE);
                }
        );
    }

    /**
     * Returns the footer height in pixels by adding fixed dp heights for the visible parts, scaled
     * by the exact display density rather than the truncated density field. Example at density 2.0
     * with only the clone panel visible: 103 × 2 = 206. The close button container counts as 80
     * dp, and the final close button term is always 0.
     */
    public float getHeight() {
        float h = 0;

        float density = this.context.getResources().getDisplayMetrics().density;
        float closeButton = 0 * density;
        float headerHeight = 80 * density;
        float calendarCloneHeight = 103 * density;
        float calendarPeriodInfoHeight = 106 * density;

        if(this.closeButtonLinearLayout.getVisibility() == View.VISIBLE) {
            h += headerHeight;
        }
        if(this.calendarCloneLinearLayout.getVisibility() == View.VISIBLE) {
            h += calendarCloneHeight;
        }
        if(this.calendarPeriodInfoRelativeLayout.getVisibility() == View.VISIBLE) {
            h += calendarPeriodInfoHeight;
        }

        return h + closeButton;
    }

    /**
     * Callbacks for the footer's buttons; the id arguments are the folder document ids stored from
     * the latest period info response.
     */
    public interface XlFolderDocumentObjectsFooterViewListener {
        void onDidPressCloneButton();
        void onDidPressCloseButton();
        void onDidPressPeriodSubmitButton(String folderDocumentId);
        void onDidPressPeriodInfoButton(String folderDocumentId);
    }
}
