/*
 * Shows one notification: its name, creation time and text in a single inflated layout. The
 * notification travels in the arguments bundle and is read back in onCreateView, so the field set
 * by the constructor is replaced there.
 */
package nl.wellenix.android.xlfinder.app.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;

import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.xlnotifications.XlNotification;

@Deprecated
public class NotificationItemFragment extends Fragment {

    private TextView _itemTitle;
    private TextView _itemDescription;
    private TextView _itemDatetime;
    private XlNotification _notification;

    public NotificationItemFragment()
    {
    }

    /**
     * The notification is kept in the arguments too, so a fragment recreated by the system with
     * the empty constructor reads it back in onCreateView.
     */
    public NotificationItemFragment(XlNotification notification)
    {
        this._notification = notification;

        Bundle arguments = new Bundle();
        arguments.putSerializable("Notification", notification);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The pattern uses the default locale. It gives a two-digit day, the abbreviated month
        // name, a four-digit year, and 24-hour hours and minutes.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy HH:mm");

        View v = inflater.inflate(R.layout.fragment_notification_item, container, false);
        _itemTitle = (TextView) v.findViewById(R.id.item_title);
        _itemDatetime = (TextView) v.findViewById(R.id.item_datetime);
        _itemDescription = (TextView) v.findViewById(R.id.item_description);

        // Needs the arguments set by the one-argument constructor. The value read here overwrites
        // the field set at construction.
        _notification = (XlNotification) getArguments().getSerializable("Notification");
        _itemTitle.setText(_notification.getNotificationName());
        _itemDatetime.setText(sdf.format(_notification.getNotificationCreationTime()));
        _itemDescription.setText(_notification.getNotificationtext());

        return v;
    }
}
