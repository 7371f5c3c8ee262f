/*
 * Binds each calendar day cell: it sets the day number, greys out days outside the current month,
 * highlights selected days or else today, and shows a coloured dot for days that have a document
 * object. The document object map and the colour map come in through the setters and are looked up
 * by a date string from XlString.fromDate. Selection is kept in its own map, keyed by year, month
 * name and day. Taps travel from the day view, through the listener made in create, to the
 * listener given to the constructor; changing the selection only changes state, so the calendar
 * must rebind days to show it.
 */
package nl.wellenix.android.xlfinder.app.xlfolderdocumentobjectcontrol.xlfolderdocumentobjectviews;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.kizitonwose.calendarview.model.CalendarDay;
import com.kizitonwose.calendarview.model.DayOwner;
import com.kizitonwose.calendarview.ui.DayBinder;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.HashMap;

import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.map.xldocumentobjects.XlFolderDocumentObject;
import nl.wellenix.android.xlfinder.R;

public class XlFolderDocumentObjectsCalendarDayBinder implements DayBinder<XlFolderDocumentObjectsCalendarDayView>
{
    private Context context;
    /**
     * Keys are the XlString.fromDate text of a day's start; while this is null, no day shows an
     * event.
     */
    private HashMap<String, XlFolderDocumentObject> folderDocumentObjectDates;
    /**
     * Uses the same keys as the dates map; an unset map or a missing entry gives a null colour,
     * which the day view replaces with the default secondary colour.
     */
    private HashMap<String, Integer> folderDocumentObjectColors;
    /**
     * Keyed by getUniqueIdentifier, a scheme that differs from the keys of the two maps above.
     */
    private HashMap<String, LocalDate>  selectedDates = new HashMap<String, LocalDate>();
    private XlFolderDocumentObjectsCalendarDayBinderListener listener;

    interface XlFolderDocumentObjectsCalendarDayBinderListener
    {
        void onDidSelectDay(CalendarDay calendarDay, TextView textView);
    }

    public void setFolderDocumentObjectDates(HashMap<String, XlFolderDocumentObject> folderDocumentObjectDates) { this.folderDocumentObjectDates = folderDocumentObjectDates; }
    public void setFolderDocumentObjectColors(HashMap<String, Integer> folderDocumentObjectColors) { this.folderDocumentObjectColors = folderDocumentObjectColors; }

    public XlFolderDocumentObjectsCalendarDayBinder(Context context, XlFolderDocumentObjectsCalendarDayBinderListener listener)
    {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void bind(XlFolderDocumentObjectsCalendarDayView container, CalendarDay day)
    {
        container.setCalendarDay(day);

        container.getTextView().setText(String.valueOf(day.getDate().getDayOfMonth()));

        if (day.getOwner() == DayOwner.THIS_MONTH)
        {
            container.getTextView().setTextColor(this.context.getResources().getColor(R.color.app_calendar_secondary_color));
        }
        else
        {
            container.getTextView().setTextColor(Color.GRAY);
        }

        // Selection wins over today, so a selected today gets the selected background and not the
        // current-day one. In both highlighted cases the text turns white, overriding the colour
        // set just above.
        if (isSelectedDate(day.getDate()))
        {
            container.getTextView().setBackground(this.context.getResources().getDrawable(R.drawable.background_fdoc_calendar_view_day_selected_day, null));

            container.getTextView().setTextColor(Color.WHITE);
        }
        else
        {
            if (day.getDate().atStartOfDay().equals(LocalDate.now().atStartOfDay()))
            {
                container.getTextView().setBackground(this.context.getResources().getDrawable(R.drawable.background_fdoc_calendar_view_day_current_day, null));

                container.getTextView().setTextColor(Color.WHITE);
            }
            else
            {
                // Make sure the background is unset
                container.getTextView().setBackground(null);
            }
        }

        // INVISIBLE rather than GONE keeps the space of the indicator in the layout.
        int visibility = hasEvent(day) ? View.VISIBLE : View.INVISIBLE;
        container.getEventIndicatorView().setVisibility(visibility);

        container.setEventIndicatorViewColor(this.context, getEventColor(day));
    }

    private boolean hasEvent(CalendarDay day)
    {
        if (this.folderDocumentObjectDates == null)
            return false;

        // The key is the XlString.fromDate text of the day's start in the system default time
        // zone; the map keys must be built the same way to match.
        String uniqueIdentifier = XlString.fromDate(Date.from(day.getDate().atStartOfDay(ZoneId.systemDefault()).toInstant()));

        return this.folderDocumentObjectDates.containsKey(uniqueIdentifier);
    }

    private Integer getEventColor(CalendarDay day)
    {
        if (this.folderDocumentObjectColors == null)
            return null;

        String uniqueIdentifier = XlString.fromDate(Date.from(day.getDate().atStartOfDay(ZoneId.systemDefault()).toInstant()));

        return this.folderDocumentObjectColors.get(uniqueIdentifier);
    }

    @Override
    public XlFolderDocumentObjectsCalendarDayView create(View view)
    {
        return new XlFolderDocumentObjectsCalendarDayView(view, new XlFolderDocumentObjectsCalendarDayView.XlFolderDocumentObjectsCalendarDayViewListener() {
            @Override
            public void onDidSelectDay(CalendarDay calendarDay, TextView textView) {

                // The outer listener is optional; without one, taps are ignored.
                if (listener != null)
                    listener.onDidSelectDay(calendarDay, textView);
            }
        });
    }

    /**
     * Adds the date if it is absent and removes it if it is present, so several days can be
     * selected at once.
     */
    public void toggleSelectedDate(LocalDate date)
    {
        String uniqueIdentifier = getUniqueIdentifier(date);

        if (selectedDates.containsKey(uniqueIdentifier))
        {
            this.selectedDates.remove(uniqueIdentifier);
        }
        else
        {
            this.selectedDates.put(uniqueIdentifier, date);
        }
    }

    /**
     * Leaves exactly one selected day, unlike toggleSelectedDate.
     */
    public void setSelectedDate(LocalDate date)
    {
        String uniqueIdentifier = getUniqueIdentifier(date);

        // Remove all previous selected dates
        this.selectedDates.clear();

        // Add the new selected date
        this.selectedDates.put(uniqueIdentifier, date);
    }

    private String getUniqueIdentifier(LocalDate date)
    {
        String uniqueIdentifier = "";
        if (date != null)
        {
            // The month part is the Month enum name, such as MARCH, and the day is unpadded, so
            // the fifth of March becomes year_MARCH_5. A null date yields the empty key.
            uniqueIdentifier = date.getYear() + "_" + date.getMonth() + "_" + date.getDayOfMonth();
        }

        return uniqueIdentifier;
    }

    private boolean isSelectedDate(LocalDate date)
    {
        String uniqueIdentifier = getUniqueIdentifier(date);
        return selectedDates.containsKey(uniqueIdentifier);
    }
}
