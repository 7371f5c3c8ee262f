// Stand-in for kizitonwose CalendarView 1.x (only the 2.x API is served): whether the first row starts with days of the month before.
package com.kizitonwose.calendarview.model;

public enum InDateStyle { ALL_MONTHS }
