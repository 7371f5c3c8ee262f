/*
 * Shows a one-week date range with previous and next arrows and an optional row of seven weekday
 * buttons, and reports every change through PeriodFilterViewListener. The constructor fixes the
 * starting range, which defaults to the current week, and the weekday. getView then inflates the
 * layout, stores every widget in fields and wires the clicks, so it must run before any arrow,
 * weekday or setBackgroundResource call can work. Arrow taps move both ends by one calendar week
 * and then go through updatePeriodTextView, which redraws the label, hides the next arrow when the
 * future is not allowed, and calls the listener. Weekday taps recolor the buttons and call the
 * listener with the dates unchanged.
 */
package nl.wellenix.android.xlfinder.app.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import nl.wellenix.android.xlfinder.R;

public class DbqPeriodFilter {
    /**
     * Numbers run from 0 for Monday to 6 for Sunday; None carries 999 and is the state the
     * constructor sets when hasWeekDayFilter is false.
     */
    public enum PeriodFilterWeekDay {
        Monday(0),
        Tuesday(1),
        Wednesday(2),
        Thursday(3),
        Friday(4),
        Saturday(5),
        Sunday(6),
        None(999);

        private final int value;

        PeriodFilterWeekDay(int value) {
        this.value = value;
    }
        public int getValue() {
            return value;
        }
    }

    /**
     * Receives the full state on every change: both range ends, plus the weekday, which is None
     * when the weekday row is off.
     */
    public interface PeriodFilterViewListener {
        void onPeriodChanged(Date fromDate, Date toDate, PeriodFilterWeekDay weekDay);
    }

    /**
     * 86400 * 1000 * 7 = 604,800,000 fits in int, so the product does not overflow before widening
     * to long. A fixed length also ignores daylight-saving days, so a Sunday end computed from it
     * can be off by one hour.
     */
    private static long WEEK_IN_MILLISECONDS = 86400 * 1000 * 7;
    private Context context;
    private boolean hasWeekDayFilter, isFutureAllowed;
    private Date dateFrom, dateTo;
    private PeriodFilterWeekDay weekDay;
    private PeriodFilterViewListener listener;

    private View backgroundView, weekDaySelectorBackground;

    private ImageButton previousWeekImageButton, nextWeekImageButton;
    private TextView periodTextView;
    private Button weekDayMondayButton, weekDayTuesdayButton, weekDayWednesdayButton, weekDayThursdayButton, weekDayFridayButton, weekDaySaturdayButton, weekDaySundayButton;

    /**
     * Stays zero until getView runs. Each getView call replaces it with a newly generated id, and
     * the widget fields are likewise repointed to the newest view.
     */
    private int viewId;

    public DbqPeriodFilter(Context parentContext, boolean hasWeekDayFilter, boolean isFutureAllowed, Date filterDateFrom, Date filterDateTo, PeriodFilterViewListener listener)
    {
        context = parentContext;
        this.hasWeekDayFilter = hasWeekDayFilter;
        this.isFutureAllowed = isFutureAllowed;

        // Each end defaults on its own, so passing only filterDateFrom keeps that date and pairs
        // it with this week's Sunday end.
        dateFrom = filterDateFrom == null ? getThisWeeksMondayDate() : filterDateFrom;
        dateTo = filterDateTo == null ? getThisWeeksSundayDate() : filterDateTo;

        // Monday is preselected in state only; no button is highlighted until a day button is
        // tapped.
        weekDay = hasWeekDayFilter ? PeriodFilterWeekDay.Monday : PeriodFilterWeekDay.None;
        this.listener = listener;
    }

    private Date getThisWeeksMondayDate() {
        // The week start comes from getFirstDayOfWeek of a calendar built for Locale("NL"), not
        // from a fixed Monday, and setting DAY_OF_WEEK moves the date within the current week as
        // that calendar counts weeks.
        Calendar calendar = Calendar.getInstance(new Locale("NL"));

        // The time of day is zeroed so the result is midnight at the start of the chosen day.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.clear(Calendar.MINUTE);
        calendar.clear(Calendar.SECOND);
        calendar.clear(Calendar.MILLISECOND);
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());

        return calendar.getTime();
    }

    private Date getThisWeeksSundayDate() {
        // Next Monday 00:00 minus 1 ms gives Sunday 23:59:59.999, so the range is inclusive at
        // both ends, also in a week with a daylight-saving change.
        return new Date(shiftByWeeks(getThisWeeksMondayDate(), 1).getTime() - 1);
    }

    public int getViewId() {
        return viewId;
    }

    public View getView() {

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View returnView = layoutInflater.inflate(R.layout.view_period_filter, null);

        // Generate a unique view id
        viewId = View.generateViewId();
        returnView.setId(viewId);

        // Get controls
        backgroundView = returnView.findViewById(R.id.backgroundView);
        weekDaySelectorBackground = returnView.findViewById(R.id.weekDaySelectorBackground);

        previousWeekImageButton = (ImageButton)returnView.findViewById(R.id.previousWeekImageButton);
        nextWeekImageButton = (ImageButton)returnView.findViewById(R.id.nextWeekImageButton);
        periodTextView = (TextView)returnView.findViewById(R.id.periodTextView);

        weekDayMondayButton = (Button)returnView.findViewById(R.id.weekDayMondayButton);
        weekDayTuesdayButton = (Button)returnView.findViewById(R.id.weekDayTuesdayButton);
        weekDayWednesdayButton = (Button)returnView.findViewById(R.id.weekDayWednesdayButton);
        weekDayThursdayButton = (Button)returnView.findViewById(R.id.weekDayThursdayButton);
        weekDayFridayButton = (Button)returnView.findViewById(R.id.weekDayFridayButton);
        weekDaySaturdayButton = (Button)returnView.findViewById(R.id.weekDaySaturdayButton);
        weekDaySundayButton = (Button)returnView.findViewById(R.id.weekDaySundayButton);

        if (!hasWeekDayFilter) {
            // Adjust height
            float heightInDp = 65.0f;
            // Converts 65dp to pixels with the screen density and truncates the result: at density
            // 2.75 this gives 178.75, which is stored as 178.
            int heightInPixels = (int)(heightInDp * context.getResources().getDisplayMetrics().density);
            // The new params carry only a width and a height, so any constraints the layout gave
            // backgroundView are replaced.
            backgroundView.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightInPixels));

            // Without a weekday filter the selector background and all seven buttons are removed
            // from layout, which leaves only the arrows and the label.
            weekDaySelectorBackground.setVisibility(View.GONE);

            weekDayMondayButton.setVisibility(View.GONE);
            weekDayTuesdayButton.setVisibility(View.GONE);
            weekDayWednesdayButton.setVisibility(View.GONE);
            weekDayThursdayButton.setVisibility(View.GONE);
            weekDayFridayButton.setVisibility(View.GONE);
            weekDaySaturdayButton.setVisibility(View.GONE);
            weekDaySundayButton.setVisibility(View.GONE);
        }

        // Attach listeners
        previousWeekImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPreviousWeek();
            }
        });

        nextWeekImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNextWeek();
            }
        });

        // Weekday selection
        weekDayMondayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedWeekDay(PeriodFilterWeekDay.Monday);
            }
        });

        weekDayTuesdayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedWeekDay(PeriodFilterWeekDay.Tuesday);
            }
        });

        weekDayWednesdayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedWeekDay(PeriodFilterWeekDay.Wednesday);
            }
        });

        weekDayThursdayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedWeekDay(PeriodFilterWeekDay.Thursday);
            }
        });

        weekDayFridayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedWeekDay(PeriodFilterWeekDay.Friday);
            }
        });

        weekDaySaturdayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedWeekDay(PeriodFilterWeekDay.Saturday);
            }
        });

        weekDaySundayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedWeekDay(PeriodFilterWeekDay.Sunday);
            }
        });

        // Configure control values
        updatePeriodTextView();

        // The updatePeriodTextView call above also calls the listener, so building the view
        // reports the starting range once.
        return returnView;
    }

    private void showPreviousWeek() {
        // Both ends move by the same calendar step, which keeps the range length; there is no
        // lower limit on going back.
        dateFrom = shiftByWeeks(dateFrom, -1);
        dateTo = shiftByWeeks(dateTo, -1);
        updatePeriodTextView();
    }

    private void showNextWeek() {
        dateFrom = shiftByWeeks(dateFrom, 1);
        dateTo = shiftByWeeks(dateTo, 1);
        updatePeriodTextView();
    }

    /**
     * Adding WEEK_OF_YEAR through Calendar moves the date seven calendar days and keeps the local
     * time of day, so Monday 00:00 stays Monday 00:00 across a daylight-saving change, which a
     * fixed millisecond count would not do.
     */
    private Date shiftByWeeks(Date date, int weeks) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.WEEK_OF_YEAR, weeks);
        return calendar.getTime();
    }

    private void updatePeriodTextView() {
        // When the future is allowed, this method never touches the next arrow, so it keeps the
        // visibility the layout gave it.
        if (!isFutureAllowed) {
            Date today = new Date();
            // The arrow hides once dateFrom plus a week lies after now. With dateFrom at this
            // week's Monday 00:00, the following Monday is still ahead, so the arrow hides. After
            // one step back, dateFrom plus a week is this Monday, which has already passed, so the
            // arrow shows again.
            boolean reachedNextLimit = (new Date(dateFrom.getTime() + WEEK_IN_MILLISECONDS)).after(today);
            nextWeekImageButton.setVisibility(reachedNextLimit ? View.GONE : View.VISIBLE);
        }

        // Formats each end as the day and the full Dutch month name with no year, so the label
        // does not show which year either end falls in.
        SimpleDateFormat formatter = new SimpleDateFormat("dd MMMM", new Locale("nl", "NL"));
        String fromDateString = formatter.format(dateFrom);
        String toDateString = formatter.format(dateTo);
        String periodText =  fromDateString + " - " + toDateString;
        periodTextView.setText(periodText);

        // Called on every redraw, including the first one from getView, together with the current
        // weekday.
        if (listener != null) {
            listener.onPeriodChanged(dateFrom, dateTo, weekDay);
        }
    }

    /**
     * Resets all seven buttons to the dark circle, then paints only the chosen one with the
     * primary circle; None matches no case and leaves every button dark. The dates reach the
     * listener unchanged, and the label is not redrawn.
     */
    private void setSelectedWeekDay(PeriodFilterWeekDay nextWeekDay) {

        // Get stuff
        Drawable dark = context.getResources().getDrawable(R.drawable.background_weekday_circle_dark, null);
        Drawable primary = context.getResources().getDrawable(R.drawable.background_weekday_circle_primary, null);

        // Reset all buttons
        weekDayMondayButton.setBackground(dark);
        weekDayTuesdayButton.setBackground(dark);
        weekDayWednesdayButton.setBackground(dark);
        weekDayThursdayButton.setBackground(dark);
        weekDayFridayButton.setBackground(dark);
        weekDaySaturdayButton.setBackground(dark);
        weekDaySundayButton.setBackground(dark);

        // Set new background
        switch (nextWeekDay) {
            case Monday:
                weekDayMondayButton.setBackground(primary);
                break;
            case Tuesday:
                weekDayTuesdayButton.setBackground(primary);
                break;
            case Wednesday:
                weekDayWednesdayButton.setBackground(primary);
                break;
            case Thursday:
                weekDayThursdayButton.setBackground(primary);
                break;
            case Friday:
                weekDayFridayButton.setBackground(primary);
                break;
            case Saturday:
                weekDaySaturdayButton.setBackground(primary);
                break;
            case Sunday:
                weekDaySundayButton.setBackground(primary);
                break;
        }

        // Remember selection
        weekDay = nextWeekDay;

        // Call listener
        if (listener != null) {
            listener.onPeriodChanged(dateFrom, dateTo, weekDay);
        }
    }

    /**
     * Requires getView to have run, since backgroundView is only assigned there.
     */
    public void setBackgroundResource(int resourceId) {
        backgroundView.setBackgroundResource(resourceId);
    }

    /**
     * Returns fixed values, 99 with the weekday row and 64 without, rather than measuring the
     * inflated view.
     */
    public int getHeight() {
        return hasWeekDayFilter ? 99 : 64;
    }

    /**
     * Returns the stored Date object itself; the arrows replace this field with a new object
     * instead of modifying it.
     */
    public Date getDateFrom() {
        return dateFrom;
    }

    public Date getDateTo() {
        return dateTo;
    }
}
