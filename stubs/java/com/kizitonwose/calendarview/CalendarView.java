// Stand-in for kizitonwose CalendarView 1.x (only the 2.x API is served): a month grid on androidx RecyclerView.
package com.kizitonwose.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.kizitonwose.calendarview.model.CalendarDay;
import com.kizitonwose.calendarview.model.CalendarMonth;
import com.kizitonwose.calendarview.model.DayOwner;
import com.kizitonwose.calendarview.model.InDateStyle;
import com.kizitonwose.calendarview.model.OutDateStyle;
import com.kizitonwose.calendarview.model.ScrollMode;
import com.kizitonwose.calendarview.ui.DayBinder;
import com.kizitonwose.calendarview.ui.ViewContainer;
import com.kizitonwose.calendarview.utils.Size;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One page per month (or per group of maxRowCount weeks of it), each a grid of 7 columns whose
 * cells are inflated from the layout named by the XML attribute cv_dayViewResource and go through
 * the caller's DayBinder. Every month starts its first row with the days of the month before
 * (in-dates); the last row, or with END_OF_GRID the whole grid, is filled with the days after.
 * When scrolling settles on another page, the month scroll listener hears it.
 */
public class CalendarView extends RecyclerView {
    private final int dayViewResource;
    @SuppressWarnings("rawtypes")
    private DayBinder dayBinder;
    private ScrollMode scrollMode;
    private int orientation = RecyclerView.VERTICAL;
    private int maxRowCount = 6;
    private InDateStyle inDateStyle = InDateStyle.ALL_MONTHS;
    private OutDateStyle outDateStyle = OutDateStyle.END_OF_ROW;
    private boolean hasBoundaries = true;
    private Size daySize;
    private Function1<? super CalendarMonth, Unit> monthScrollListener;
    private YearMonth startMonth, endMonth;
    private DayOfWeek firstDayOfWeek;
    private final List<CalendarMonth> months = new ArrayList<>();
    private CalendarMonth reportedMonth;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        int resource = 0;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("cv_dayViewResource".equals(attrs.getAttributeName(i))) {
                resource = attrs.getAttributeResourceValue(i, 0);
            }
        }
        dayViewResource = resource;
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    reportMonth();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (getScrollState() == SCROLL_STATE_IDLE) {
                    reportMonth();
                }
            }
        });
    }

    public void setDayBinder(DayBinder<?> dayBinder) { this.dayBinder = dayBinder; }
    /**
     * These setters only store the value: orientation takes effect at the next setup and the
     * others at setup or updateMonthConfiguration, whereas the library's setters rebuild a
     * calendar that is already set up.
     */
    public void setOrientation(int orientation) { this.orientation = orientation; }
    /**
     * No range check here, whereas the library requires maxRowCount to be from 1 to 6.
     */
    public void setMaxRowCount(int maxRowCount) { this.maxRowCount = maxRowCount; }
    public void setInDateStyle(InDateStyle inDateStyle) { this.inDateStyle = inDateStyle; }
    public void setOutDateStyle(OutDateStyle outDateStyle) { this.outDateStyle = outDateStyle; }
    /**
     * Stored but never read, so months always break at month boundaries, whereas the library with
     * false runs the weeks on across months.
     */
    public void setHasBoundaries(boolean hasBoundaries) { this.hasBoundaries = hasBoundaries; }
    public void setDaySize(Size daySize) { this.daySize = daySize; }
    public void setMonthScrollListener(Function1<? super CalendarMonth, Unit> listener) { this.monthScrollListener = listener; }

    public void setScrollMode(ScrollMode scrollMode) {
        // Switching away from PAGED leaves the snap helper attached, so paging stays on, whereas
        // the library detaches it.
        if (scrollMode == ScrollMode.PAGED && this.scrollMode != ScrollMode.PAGED) {
            new PagerSnapHelper().attachToRecyclerView(this);
        }
        this.scrollMode = scrollMode;
    }

    public void setup(YearMonth startMonth, YearMonth endMonth, DayOfWeek firstDayOfWeek) {
        this.startMonth = startMonth;
        this.endMonth = endMonth;
        this.firstDayOfWeek = firstDayOfWeek;
        setLayoutManager(new LinearLayoutManager(getContext(), orientation, false));
        buildMonths();
        setAdapter(new MonthAdapter());
    }

    public void updateMonthConfiguration(InDateStyle inDateStyle, OutDateStyle outDateStyle, int maxRowCount, boolean hasBoundaries) {
        this.inDateStyle = inDateStyle;
        this.outDateStyle = outDateStyle;
        this.maxRowCount = maxRowCount;
        this.hasBoundaries = hasBoundaries;
        if (startMonth != null) {
            buildMonths();
            notifyCalendarChanged();
        }
    }

    public void notifyCalendarChanged() {
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    public void scrollToMonth(YearMonth month) {
        for (int i = 0; i < months.size(); i++) {
            if (months.get(i).getYearMonth().equals(month)) {
                scrollToPosition(i);
                return;
            }
        }
    }

    public void scrollToDate(LocalDate date) {
        for (int i = 0; i < months.size(); i++) {
            for (List<CalendarDay> week : months.get(i).getWeekDays()) {
                for (CalendarDay day : week) {
                    if (day.getOwner() == DayOwner.THIS_MONTH && day.getDate().equals(date)) {
                        scrollToPosition(i);
                        return;
                    }
                }
            }
        }
    }

    /** The first day of the first page in view (it may be an in-date), or null before layout. */
    public CalendarDay findFirstVisibleDay() {
        int position = getLayoutManager() == null ? NO_POSITION : ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
        return position == NO_POSITION ? null : months.get(position).getWeekDays().get(0).get(0);
    }

    /** The last day of the last page in view (it may be an out-date), or null before layout. */
    public CalendarDay findLastVisibleDay() {
        int position = getLayoutManager() == null ? NO_POSITION : ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        if (position == NO_POSITION) {
            return null;
        }
        List<List<CalendarDay>> weeks = months.get(position).getWeekDays();
        return weeks.get(weeks.size() - 1).get(6);
    }

    private void reportMonth() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int position = layoutManager.findFirstCompletelyVisibleItemPosition();
        if (position == NO_POSITION) {
            position = layoutManager.findFirstVisibleItemPosition();
        }
        if (position == NO_POSITION || months.get(position) == reportedMonth) {
            return;
        }
        CalendarMonth month = months.get(position);
        reportedMonth = month;
        if (monthScrollListener != null) {
            // posted: the listener may change the adapter, which is not allowed during layout
            post(() -> monthScrollListener.invoke(month));
        }
    }

    private void buildMonths() {
        months.clear();
        for (YearMonth month = startMonth; !month.isAfter(endMonth); month = month.plusMonths(1)) {
            LocalDate last = month.atEndOfMonth();
            LocalDate date = month.atDay(1);
            // In-dates are added to every month whatever inDateStyle says, whereas the library
            // adds them only to the first month with FIRST_MONTH and to no month with NONE.
            date = date.minusDays((date.getDayOfWeek().getValue() - firstDayOfWeek.getValue() + 7) % 7);
            List<CalendarDay> days = new ArrayList<>();
            // The last row is always filled out to 7 days, even with OutDateStyle.NONE, for which
            // the library adds no out-dates.
            while (!date.isAfter(last) || days.size() % 7 != 0) {
                days.add(new CalendarDay(date, owner(date, month)));
                date = date.plusDays(1);
            }
            int rows = days.size() / 7;
            if (outDateStyle == OutDateStyle.END_OF_GRID) {
                rows = (rows + maxRowCount - 1) / maxRowCount * maxRowCount;
                while (days.size() < rows * 7) {
                    days.add(new CalendarDay(date, owner(date, month)));
                    date = date.plusDays(1);
                }
            }
            List<List<CalendarDay>> weeks = new ArrayList<>();
            for (int row = 0; row < rows; row++) {
                weeks.add(days.subList(row * 7, row * 7 + 7));
            }
            for (int row = 0; row < rows; row += maxRowCount) {
                months.add(new CalendarMonth(month, weeks.subList(row, Math.min(row + maxRowCount, rows))));
            }
        }
    }

    private static DayOwner owner(LocalDate date, YearMonth month) {
        int compare = YearMonth.from(date).compareTo(month);
        return compare < 0 ? DayOwner.PREVIOUS_MONTH : compare > 0 ? DayOwner.NEXT_MONTH : DayOwner.THIS_MONTH;
    }

    private class MonthAdapter extends Adapter<MonthHolder> {
        @NonNull
        @Override
        public MonthHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout page = new LinearLayout(parent.getContext());
            page.setOrientation(LinearLayout.VERTICAL);
            page.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            return new MonthHolder(page);
        }

        @Override
        public void onBindViewHolder(@NonNull MonthHolder holder, int position) {
            holder.bind(months.get(position));
        }

        @Override
        public int getItemCount() {
            return months.size();
        }
    }

    private class MonthHolder extends ViewHolder {
        private final LinearLayout page;
        private final List<ViewContainer> cells = new ArrayList<>();

        MonthHolder(LinearLayout page) {
            super(page);
            this.page = page;
        }

        @SuppressWarnings("unchecked")
        void bind(CalendarMonth month) {
            List<List<CalendarDay>> weeks = month.getWeekDays();
            if (page.getChildCount() != weeks.size()) {
                if (dayViewResource == 0) {
                    throw new IllegalStateException("CalendarView needs the attribute cv_dayViewResource");
                }
                page.removeAllViews();
                cells.clear();
                for (int row = 0; row < weeks.size(); row++) {
                    LinearLayout week = new LinearLayout(page.getContext());
                    for (int column = 0; column < 7; column++) {
                        View cell = LayoutInflater.from(page.getContext()).inflate(dayViewResource, week, false);
                        cell.setLayoutParams(daySize != null ? new LinearLayout.LayoutParams(daySize.getWidth(), daySize.getHeight())
                                : new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
                        week.addView(cell);
                        cells.add(dayBinder.create(cell));
                    }
                    page.addView(week);
                }
            }
            for (int i = 0; i < cells.size(); i++) {
                dayBinder.bind(cells.get(i), weeks.get(i / 7).get(i % 7));
            }
        }
    }
}
