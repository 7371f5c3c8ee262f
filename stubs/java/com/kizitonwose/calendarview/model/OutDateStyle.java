// Stand-in for kizitonwose CalendarView 1.x (only the 2.x API is served): how the last row or the grid is filled with days of the month after.
package com.kizitonwose.calendarview.model;

public enum OutDateStyle { END_OF_ROW, END_OF_GRID }
