// Stand-in for kizitonwose CalendarView 1.x (only the 2.x API is served): one page of the calendar: a month, or the part of it that fits in the row count.
package com.kizitonwose.calendarview.model;

import java.time.YearMonth;
import java.util.List;

public class CalendarMonth {
    private final YearMonth yearMonth;
    private final List<List<CalendarDay>> weekDays;

    public CalendarMonth(YearMonth yearMonth, List<List<CalendarDay>> weekDays) {
        this.yearMonth = yearMonth;
        this.weekDays = weekDays;
    }

    public YearMonth getYearMonth() { return yearMonth; }
    public int getYear() { return yearMonth.getYear(); }
    public int getMonth() { return yearMonth.getMonthValue(); }
    public List<List<CalendarDay>> getWeekDays() { return weekDays; }
}
