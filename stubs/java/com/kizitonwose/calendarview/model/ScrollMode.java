// Stand-in for kizitonwose CalendarView 1.x (only the 2.x API is served): whether scrolling snaps to whole months.
package com.kizitonwose.calendarview.model;

public enum ScrollMode { PAGED }
