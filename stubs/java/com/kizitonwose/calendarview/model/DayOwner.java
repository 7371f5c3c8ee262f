// Stand-in for kizitonwose CalendarView 1.x (only the 2.x API is served): which month of the grid a day belongs to.
package com.kizitonwose.calendarview.model;

public enum DayOwner { PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH }
