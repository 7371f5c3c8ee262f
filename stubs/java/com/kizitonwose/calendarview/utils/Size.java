// Stand-in for kizitonwose CalendarView 1.x (only the 2.x API is served): the size of a day cell in pixels.
package com.kizitonwose.calendarview.utils;

public class Size {
    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
}
