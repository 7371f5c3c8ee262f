// Stand-in for kizitonwose CalendarView 1.x (only the 2.x API is served): one day cell of the grid.
package com.kizitonwose.calendarview.model;

import java.time.LocalDate;

public class CalendarDay {
    private final LocalDate date;
    private final DayOwner owner;

    public CalendarDay(LocalDate date, DayOwner owner) {
        this.date = date;
        this.owner = owner;
    }

    public LocalDate getDate() { return date; }
    public DayOwner getOwner() { return owner; }
}
