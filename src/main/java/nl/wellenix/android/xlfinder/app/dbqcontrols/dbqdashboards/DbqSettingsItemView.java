/*
 * Turns a DbqSettingsConfigItem into a settings row. getView inflates the row layout, picks one of
 * four backgrounds from the rounded-corner choice given at construction, and fills in the title
 * and detail. Whether the click listener is attached depends on the item's cell type, so a
 * listener passed for a plain detail row is never used.
 */
package nl.wellenix.android.xlfinder.app.dbqcontrols.dbqdashboards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.configs.DbqSettingsConfigItem;

/**
 * Builds the row view of one settings item. Rows of one section are stacked, so each row gets the
 * background with the rounded corners its position asks for.
 */
public class DbqSettingsItemView {

    /**
     * TOP uses the top background, BOTTOM the bottom one, NONE the middle one and ALL the fully
     * rounded one. A three-row section would therefore be TOP, NONE, BOTTOM, and a single row ALL.
     */
    public enum DbqSettingsItemViewRoundedCorners {
        NONE,
        TOP,
        BOTTOM,
        ALL
    }

    private DbqSettingsConfigItem configItem;
    private DbqSettingsItemViewRoundedCorners roundedCorners;
    private View.OnClickListener clickListener;

    public DbqSettingsItemView(DbqSettingsConfigItem configItem, DbqSettingsItemViewRoundedCorners roundedCorners, View.OnClickListener clickListener) {
        this.configItem = configItem;
        this.roundedCorners = roundedCorners;
        this.clickListener = clickListener;
    }

    public View getView(Context context) {
        // Inflated without a parent; the screen that adds the row also constrains it.
        View view = LayoutInflater.from(context).inflate(R.layout.view_settings_item, null);

        // A null roundedCorners throws NullPointerException here, because a switch on a null enum
        // does.
        switch (roundedCorners) {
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

        // The settings screen places the rows with a ConstraintSet, which needs an id per row.
        view.setId(View.generateViewId());

        TextView titleTextView = (TextView) view.findViewById(R.id.settingsItemTitleTextView);
        TextView detailTextView = (TextView) view.findViewById(R.id.settingsItemDetailTextView);

        titleTextView.setText(configItem.getConfigItemTitle());

        // A row with an action shows an arrow and reacts to taps; a detail row only shows its value.
        if (configItem.getConfigItemCellType() == DbqSettingsConfigItem.DbqSettingsConfigItemCellType.CellWithDisclosureIndicator) {
            detailTextView.setText("\u203A");
            view.setOnClickListener(clickListener);
        } else {
            detailTextView.setText(configItem.getConfigItemDetail());
        }

        return view;
    }
}
