package nl.wellenix.android.xlfinder.app.xldocuments;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerFragment extends DialogFragment
        implements TimePickerDialog.OnTimeSetListener {

    /**
     * Null when built by the no-argument constructor, as the system does when recreating the
     * fragment; onTimeSet then does nothing.
     */
    private TimeSetListener _timeSetListener;

    public TimePickerFragment() {
    }

    public TimePickerFragment(TimeSetListener timeSetListener) {
        this._timeSetListener = timeSetListener;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        final Calendar c = Calendar.getInstance();
        // Only hour and minute matter; year, month and day are set to 0, which the lenient
        // Calendar rolls back to a date before year 1, and seconds and milliseconds keep the
        // current time.
        c.set(0, 0, 0, hourOfDay, minute);
        Date d = c.getTime();

        if (_timeSetListener != null) {
            _timeSetListener.ontTimeSet(d);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current time as the default values for the picker
        final Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);

        // Create a new instance of TimePickerDialog and return it
        return new TimePickerDialog(getActivity(), this, hour, minute,
                DateFormat.is24HourFormat(getActivity()));
    }

    public interface TimeSetListener {
        void ontTimeSet(Date date);
    }
}
