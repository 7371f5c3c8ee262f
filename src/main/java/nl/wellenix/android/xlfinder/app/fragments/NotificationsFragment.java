/*
 * Shows a list of notifications, one row per XlNotification with its name and formatted creation
 * time, and opens a NotificationItemFragment for the tapped row. onCreateView inflates the layout,
 * binds an inner ArrayAdapter to the fragment's _notifications list and registers a click listener
 * on the ListView. The adapter and the click listener read the same list object, so a row position
 * picks the same element in both.
 */
package nl.wellenix.android.xlfinder.app.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.xlnotifications.XlNotification;

@Deprecated
public class NotificationsFragment extends Fragment {
    private ListView _notificationsListView;
    /**
     * The adapter is handed this same list object, so a row position in the ListView indexes
     * directly into it.
     */
    private ArrayList<XlNotification> _notifications = new ArrayList<XlNotification>();

    public NotificationsFragment(){
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_notifications, container, false);
        _notificationsListView = (ListView) rootView.findViewById(R.id.listview_notifications);

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.title_section2);

        // A new adapter is built each time the view is created, always over the fragment's own
        // list.
        EventNotificationsArrayAdapter notificationsListArrayAdapter = new EventNotificationsArrayAdapter(getActivity(), _notifications);
        _notificationsListView.setAdapter(notificationsListArrayAdapter);
        _notificationsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // Replaces whatever sits in R.id.container with the detail view for the tapped
                // element and records the transaction on the back stack under the name "stack", so
                // Back returns to this list.
                getFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).replace(R.id.container, new NotificationItemFragment(_notifications.get(position))).addToBackStack("stack").commit();
            }
        });
        return rootView;
    }

    /**
     * Declared as a non-static inner class so getView can call the enclosing fragment's
     * getActivity().
     */
    private class EventNotificationsArrayAdapter extends ArrayAdapter<XlNotification> {
        private ArrayList<XlNotification> _notifications;
        private Activity _activity;

        public EventNotificationsArrayAdapter(Activity activity, ArrayList<XlNotification> notifications) {
            super(activity, R.layout.listviewitem_notification_item, notifications);
            _notifications = notifications;
            _activity = activity;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is inflated only when the ListView offers no recycled view; otherwise the
            // recycled row is filled again.
            if (convertView == null) {
                convertView = getActivity().getLayoutInflater().inflate(R.layout.listviewitem_notification_item, parent, false);
            }

            LayoutInflater inflater = _activity.getLayoutInflater();
            // The pattern gives the day, the abbreviated month name in the default locale, a
            // four-digit year and a 24-hour time.
            SimpleDateFormat lvDateTimeFormat = new SimpleDateFormat("dd MMM yyyy HH:mm");

            TextView itemTitle = (TextView) convertView.findViewById(R.id.item_title);
            TextView itemDateTime = (TextView) convertView.findViewById(R.id.item_datetime);
            itemTitle.setText(_notifications.get(position).getNotificationName());

            // SimpleDateFormat.format accepts a Date, or a Number read as milliseconds.
            itemDateTime.setText(lvDateTimeFormat.format(_notifications.get(position).getNotificationCreationTime()));

            return convertView;
        }
    }
}
