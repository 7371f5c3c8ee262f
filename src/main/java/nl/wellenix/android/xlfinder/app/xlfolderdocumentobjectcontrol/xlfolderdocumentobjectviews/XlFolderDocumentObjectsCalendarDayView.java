/*
 * Holds the views of one calendar day cell, the day number text and the event indicator, and
 * passes taps on the whole cell to a listener together with the day that the binder last assigned.
 */
package nl.wellenix.android.xlfinder.app.xlfolderdocumentobjectcontrol.xlfolderdocumentobjectviews;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.kizitonwose.calendarview.model.CalendarDay;
import com.kizitonwose.calendarview.ui.ViewContainer;

import nl.wellenix.android.xlfinder.R;

public class XlFolderDocumentObjectsCalendarDayView extends ViewContainer
{
    interface XlFolderDocumentObjectsCalendarDayViewListener
    {
        void onDidSelectDay(CalendarDay calendarDay, TextView textView);
    }

    private TextView textView;
    public TextView getTextView() { return this.textView; }

    private View eventIndicatorView;
    public View getEventIndicatorView() { return eventIndicatorView; }

    /**
     * A null colour falls back to the app's secondary calendar colour. The has-event drawable is
     * tinted with SRC_IN, so its shape stays and only its colour changes.
     */
    public void setEventIndicatorViewColor(Context context, Integer eventColor)
    {
        if (eventColor == null)
                eventColor = context.getResources().getColor(R.color.app_calendar_secondary_color);

        Drawable drawable = context.getResources().getDrawable(R.drawable.background_fdoc_calendar_view_has_event_day);
        drawable.setColorFilter(eventColor, PorterDuff.Mode.SRC_IN);

        this.eventIndicatorView.setBackground(drawable);
    }

    private CalendarDay calendarDay;
    public CalendarDay getCalendarDay() { return this.calendarDay; }
    public void setCalendarDay(CalendarDay calendarDay) { this.calendarDay = calendarDay; }

    private XlFolderDocumentObjectsCalendarDayViewListener listener;

    public XlFolderDocumentObjectsCalendarDayView(View view, XlFolderDocumentObjectsCalendarDayViewListener listener)
    {
        super(view);

        this.textView = view.findViewById(R.id.calendarDayTextView);
        this.eventIndicatorView = view.findViewById(R.id.eventIndicatorView);

        this.listener = listener;

        // The lambda reads calendarDay at tap time, so it reports the day that bind set most
        // recently; before any bind it passes null.
        view.setOnClickListener(v ->
                {
                    if (this.listener != null)
                        this.listener.onDidSelectDay(getCalendarDay(), this.textView);
                }
        );
    }
}
