/*
 * Builds one dashboard row from a DbqDashboardItem. The constructor captures the item, its title,
 * its image resource id, the corner style and the click listener, and each getView call inflates a
 * new row from those captured values. The corner style picks one of four background drawables, and
 * the row's button reports a tap by passing the captured item to the listener.
 */
package nl.wellenix.android.xlfinder.app.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.dbqcontrols.dbqdashboards.DbqDashboardItem;

public class DbqHQWareDashboardItemView {

    public interface DbqHQWareDashboardItemViewClickListener {
        void onSelected(DbqDashboardItem item);
    }

    /**
     * Each constant stores an explicit number, 0 to 4 in declaration order, read through getValue;
     * here the numbers equal the ordinals but are kept separately.
     */
    public enum DashboardItemType {
        TIME(0),
        COST(1),
        BOOKING_OVERVIEW(2),
        FAQ(3),
        SETTINGS(4);

        private final int value;

        DashboardItemType(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
    }

    /**
     * getView maps NONE to the middle drawable, TOP and BOTTOM to their own drawables, and ALL to
     * the fully rounded one.
     */
    public enum DashboardItemViewRoundedCorners {
        NONE,
        TOP,
        BOTTOM,
        ALL
    }

    DbqDashboardItem dashboardItem;
    DashboardItemViewRoundedCorners dashboardItemViewRoundedCorners;
    DbqHQWareDashboardItemViewClickListener dashboardItemViewClickListener;

    String title;
    int imageResourceId;

    public DbqHQWareDashboardItemView(DbqDashboardItem dashboardItem, DashboardItemViewRoundedCorners dashboardItemViewRoundedCorners, DbqHQWareDashboardItemViewClickListener dashboardItemViewClickListener) {
        this.dashboardItem = dashboardItem;

        this.dashboardItemViewRoundedCorners = dashboardItemViewRoundedCorners;
        this.dashboardItemViewClickListener = dashboardItemViewClickListener;

        // Title and image id are read only once here, so a later change to the item does not reach
        // views built afterwards, while the click listener still receives the item itself.
        title = dashboardItem.getDashboardItemTitle();
        imageResourceId = dashboardItem.getDashboardItemImageResourceId();
    }

    public View getView(Context context)
    {
        LayoutInflater inflator = LayoutInflater.from(context);
        // With a null root the layout_ attributes of the XML root are ignored, so the caller sizes
        // the view when adding it; each call returns a new, unattached view.
        View view = inflator.inflate(R.layout.view_hqware_dashboard_item, null);

        // Set correct background resource
        switch (dashboardItemViewRoundedCorners)
        {
            // dashboardItemViewRoundedCorners must not be null, since switching on a null enum
            // throws NullPointerException.
            case NONE:
                view.setBackgroundResource(R.drawable.background_hqware_dashboard_item_middle);
                break;
            case TOP:
                view.setBackgroundResource(R.drawable.background_hqware_dashboard_item_top);
                break;
            case BOTTOM:
                view.setBackgroundResource(R.drawable.background_hqware_dashboard_item_bottom);
                break;
            case ALL:
                view.setBackgroundResource(R.drawable.background_hqware_dashboard_item);
                break;
        }

        // Generate a unique view id
        int viewId = View.generateViewId();
        // A fresh id is generated on every call, so two views built from the same item get
        // different ids.
        view.setId(viewId);

        // Setup views
        final TextView titleTextView = (TextView)view.findViewById(R.id.titleLabel);
        ImageView iconsImageView = (ImageView)view.findViewById(R.id.iconImageView);
        Button dashboardItemButton = (Button)view.findViewById(R.id.dashboardItemButton);

        // Add the view click listener
        dashboardItemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null listener makes taps do nothing.
                if (dashboardItemViewClickListener != null) {
                    dashboardItemViewClickListener.onSelected(dashboardItem);
                }
            }
        });

        // Apply values
        titleTextView.setText(title);
        // The icon is set from the captured id and then tinted default_gray with SRC_ATOP, which
        // keeps the image's transparent areas and recolors only its visible pixels.
        iconsImageView.setImageResource(imageResourceId);

        // Set color
        iconsImageView.setColorFilter(context.getResources().getColor(R.color.default_gray), PorterDuff.Mode.SRC_ATOP);

        return view;
    }
}
