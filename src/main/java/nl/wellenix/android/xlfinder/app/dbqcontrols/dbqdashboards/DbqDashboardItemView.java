/*
 * Inflates the shared dashboard tile layout, fills it from a DbqDashboardItem and forwards button
 * taps to a listener. getView must run before updateUnreadCount, because getView stores the badge
 * view that the update writes to. Each getView call replaces that stored view, so after several
 * calls only the most recently inflated tile receives counts.
 */
package nl.wellenix.android.xlfinder.app.dbqcontrols.dbqdashboards;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import nl.wellenix.android.xlfinder.R;

/**
 * Builds the tile view of one dashboard item, with an unread count badge for items that show one.
 */
public class DbqDashboardItemView {

    public interface DbqDashboardItemListener {
        void onDidSelect(DbqDashboardItem dashboardItem);
    }

    public DbqDashboardItem dashboardItem;
    private DbqDashboardItemListener dashboardItemListener;

    private TextView unreadCountTextView;

    /**
     * A null listener gives a tile that ignores taps.
     */
    public DbqDashboardItemView(DbqDashboardItem dashboardItem, DbqDashboardItemListener dashboardItemListener) {
        this.dashboardItem = dashboardItem;
        this.dashboardItemListener = dashboardItemListener;
    }

    public View getView(Context context) {
        // Inflated without a parent, so layout params from the XML root are dropped and the caller
        // sizes the tile when it adds it.
        View view = LayoutInflater.from(context).inflate(R.layout.view_dashboard_item, null);
        view.setBackgroundResource(R.drawable.background_hqware_dashboard_item);
        // Each call gets a newly generated id, so two tiles never share one.
        view.setId(View.generateViewId());

        TextView titleTextView = (TextView) view.findViewById(R.id.titleLabel);
        ImageView iconImageView = (ImageView) view.findViewById(R.id.iconImageView);
        Button dashboardItemButton = (Button) view.findViewById(R.id.dashboardItemButton);
        unreadCountTextView = (TextView) view.findViewById(R.id.unreadCountTextView);

        titleTextView.setText(dashboardItem.getDashboardItemTitle());
        iconImageView.setImageResource(dashboardItem.getDashboardItemImageResourceId());
        // Tinted gray with SRC_ATOP, so the icon drawable's own colours are replaced by gray
        // wherever it is opaque.
        iconImageView.setColorFilter(context.getResources().getColor(R.color.default_gray), PorterDuff.Mode.SRC_ATOP);

        // The listener is checked when the tap happens, not when the view is built.
        dashboardItemButton.setOnClickListener(v -> {
            if (dashboardItemListener != null) {
                dashboardItemListener.onDidSelect(dashboardItem);
            }
        });

        return view;
    }

    /**
     * Shows the count on the badge, capped at "99+"; 0 hides the badge. Safe to call from any
     * thread once getView has run.
     */
    public void updateUnreadCount(int unreadCount) {
        // Before getView there is no badge to update, so the call does nothing.
        if (unreadCountTextView == null) {
            return;
        }

        // post runs the change on the badge view's UI thread, which is why a background caller is
        // fine.
        unreadCountTextView.post(() -> {
            // For example, 7 shows "7", 150 shows "99+", and 0 or a negative count hides the
            // badge.
            unreadCountTextView.setText(unreadCount < 100 ? String.valueOf(unreadCount) : "99+");
            unreadCountTextView.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
        });
    }
}
