// Stand-in for kizitonwose CalendarView 1.x (only the 2.x API is served): holds the view of one day cell.
package com.kizitonwose.calendarview.ui;

import android.view.View;

public class ViewContainer {
    /**
     * Unlike the library's class, nothing here reads this view back: there is no getView().
     */
    private final View view;

    public ViewContainer(View view) {
        this.view = view;
    }
}
