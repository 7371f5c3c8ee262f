/*
 * Feeds a RecyclerView with a list of news feed items, one card per item. onCreateViewHolder
 * inflates a row and the ViewHolder caches its subviews. onBindViewHolder fills the title, summary
 * and date, maps the item level to a label, color and icon, and tints the icon, label and left
 * border with that color. It also shows a read-more arrow when the item has more content and
 * reports taps to the listener. The adapter keeps the caller's list object itself, and its size
 * drives getItemCount.
 */
package nl.wellenix.android.xlfinder.app.dbqcontrols.dbqnewsfeed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.xlfinder.R;

/**
 * DbqNewsFeedItemOverviewAdapter class.
 *
 * The DbqNewsFeedItemOverviewAdapter shows a news feed
 */
public class DbqNewsFeedItemOverviewAdapter extends RecyclerView.Adapter<DbqNewsFeedItemOverviewAdapter.ViewHolder> {

    //----------------------------------------------private properties-----------------------------------------------

    /** The context */
    private Context context;

    /** The news feed items */
    private ArrayList<DbqNewsFeedItem> newsFeedItems = new ArrayList<DbqNewsFeedItem>();

    /** The inflater */
    private LayoutInflater inflater = null;

    /** Callback for listener */
    private DbqNewsFeedItemOverviewAdapterListener listener;

    //---------------------------------------------public constructors-----------------------------------------------

    /*
        Constructor
     */
    public DbqNewsFeedItemOverviewAdapter(Context context, ArrayList<DbqNewsFeedItem> newsFeedItems, DbqNewsFeedItemOverviewAdapterListener listener) {
        // The context is kept because every bind reads strings, colors and drawables from its
        // resources.
        this.context = context;
        // The caller's list is stored directly, so later changes to it show up here once the
        // adapter is notified of them.
        this.newsFeedItems = newsFeedItems;
        this.listener = listener;
        // One inflater is created up front and reused for every row.
        inflater = LayoutInflater.from(context);
    }

    //-----------------------------------------------------callbacks-------------------------------------------------

    //--Adapter base class callbacks--------------------------------------------------------------------------------

    /**
     * Implements Adapter::onCreateViewHolder.
     *
     * @param parent ViewGroup.
     * @param viewType int.
     * @return RecyclerView.ViewHolder.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = inflater.inflate(R.layout.recycler_view_item_news_feed, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Implements Adapter::onBindViewHolder.
     *
     * @param holder RecyclerView.ViewHolder.
     * @param position int.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The position indexes straight into newsFeedItems, so the list order is the display
        // order.
        DbqNewsFeedItem newsFeedItem = newsFeedItems.get(position);

        // Regular fields
        holder.itemTitleTextView.setText(newsFeedItem.getNewsFeedItemName());
        holder.itemDescriptionTextView.setText(newsFeedItem.getNewsFeedItemSummaryText());
        // The row date is the creation time, formatted by XlString.fromDateTime.
        holder.itemDateTextView.setText(XlString.fromDateTime(newsFeedItem.getNewsFeedItemCreateTime()));

        // Define the default values
        String levelTagName = "";
        // These defaults remain when the level matches no case below: an empty label, the outline
        // info icon, and color 0, which as an ARGB int is fully transparent.
        int iconResource = R.drawable.outline_info_black_24;
        int levelColor = 0;

        // Level tag
        switch (newsFeedItem.getNewsFeedItemLevel()) {

            // The level must not be null, because a switch on a null enum throws
            // NullPointerException before any case is reached.
            case MAINTENANCE:
                levelTagName = context.getResources().getString(R.string.nf_level_maintenance);
                levelColor = context.getResources().getColor(R.color.news_feed_item_level_maintenance_color);
                iconResource = R.drawable.icon_news_feed_item_level_maintenance;
                break;

            case INFORMATION:
                levelTagName = context.getResources().getString(R.string.nf_level_information);
                // Only INFORMATION takes the feed's own color, and only when that color is
                // nonzero. A feed color of 0 falls back to the information resource color, while
                // the other levels always use their fixed resource color.
                levelColor = newsFeedItem.getNewsFeedColor() != 0 ? newsFeedItem.getNewsFeedColor() : context.getResources().getColor(R.color.news_feed_item_level_information_color);
                iconResource = R.drawable.baseline_info_black_24;
                break;

            case WARNING:
                levelTagName = context.getResources().getString(R.string.nf_level_warning);
                levelColor = context.getResources().getColor(R.color.news_feed_item_level_warning_color);
                iconResource = R.drawable.baseline_error_black_24;
                break;

            case ALERT:
                levelTagName = context.getResources().getString(R.string.nf_level_alert);
                levelColor = context.getResources().getColor(R.color.news_feed_item_level_alert_color);
                iconResource = R.drawable.baseline_warning_black_24;
                break;

            case SUCCESS:
                levelTagName = context.getResources().getString(R.string.nf_level_success);
                levelColor = context.getResources().getColor(R.color.news_feed_item_level_success_color);
                iconResource = R.drawable.baseline_check_circle_black_24;
                break;
        }

        // Fill the level tag
        holder.itemLevelTagNameTextView.setText(levelTagName);
        // The icon is loaded in its original color here and tinted with the level color just
        // below.
        holder.itemLevelTagImageView.setImageDrawable(context.getResources().getDrawable(iconResource));
        holder.itemLevelBorderView.setBackgroundColor(levelColor);

        // Colorize the icon
        holder.itemLevelTagImageView.setColorFilter(levelColor, PorterDuff.Mode.SRC_IN);
        // The label text uses the same level color as the icon and the border, so all three match
        // per level.
        holder.itemLevelTagNameTextView.setTextColor(levelColor);

        // Read more available
        holder.itemReadMoreArrowIndicatorImageView.setColorFilter(context.getResources().getColor(R.color.news_feed_item_date_color), PorterDuff.Mode.SRC_IN);

        // Border
        GradientDrawable drawable = new GradientDrawable();
        // GradientDrawable reads the radii as x/y pairs for the top-left, top-right, bottom-right
        // and bottom-left corners. Here only the two left corners get a radius of 10 pixels,
        // leaving the right edge square.
        drawable.setCornerRadii(new float[] { 10, 10, 0, 0, 0, 0, 10, 10 });
        // The fill uses the level color chosen above, so a level that matched no case gives a
        // transparent border.
        drawable.setColor(levelColor);
        // A new drawable is built on each bind so recycled rows never share one background object
        // across different colors.
        holder.itemLevelBorderView.setBackground(drawable);

        // Display read more arrow when read more is available
        holder.itemReadMoreArrowIndicatorImageView.setVisibility(newsFeedItem.isReadMoreAvailable() ? View.VISIBLE : View.GONE);

        // Click handler
        holder.itemView.setOnClickListener(v -> {

            // Get the news feed item
            DbqNewsFeedItem newsFeedItem1 = newsFeedItems.get(position);

            // Invoke listener
            if (listener != null) listener.onDidSelectNewsFeedItem(newsFeedItem1);
        });
    }

    /**
     * Implements Adapter::getItemCount.
     *
     * @return int.
     */
    @Override
    public int getItemCount() {
        // The count always follows the current list size, so an empty list shows no rows.
        return newsFeedItems.size();
    }

    /**
     * Indexer.
     *
     * @param index Index of the item.
     * @return Reference to indexed element.
     */
    DbqNewsFeedItem getItem(int index) {
        // The index is passed straight to ArrayList.get, so an out-of-range index throws
        // IndexOutOfBoundsException.
        return newsFeedItems.get(index);
    }

    //--------------------------------------------------------------------------------------------------------------

    //---Holder class for recycler adapter---------------------------------------------------------------------------

    /**
     * ViewHolder class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder  {

        //----------------------------------private properties-------------------------------------------------------

        /** The background view */
        private View itemBackgroundView;

        /** The level border of the item */
        private View itemLevelBorderView;

        /** The level tag image */
        private ImageView itemLevelTagImageView;

        /** The level tag name */
        private TextView itemLevelTagNameTextView;

        /** Title text view */
        private TextView itemTitleTextView;

        /** Description text view */
        private TextView itemDescriptionTextView;

        /** Date text view */
        private TextView itemDateTextView;

        /** The Read more arrow indicator */
        private ImageView itemReadMoreArrowIndicatorImageView;

        //----------------------------------constructors-------------------------------------------------------------

        /**
         * Constructor.
         *
         * @param view The adapter view.
         */
        ViewHolder(View view) {
            // The subviews are found once per holder and reused on every bind of that recycled
            // row.
            super(view);
            itemBackgroundView = view.findViewById(R.id.itemBackgroundView);
            itemLevelBorderView = view.findViewById(R.id.itemLevelBorderView);
            itemLevelTagImageView = (ImageView)view.findViewById(R.id.itemLevelTagImageView);
            itemLevelTagNameTextView = (TextView) view.findViewById(R.id.itemLevelTagNameTextView);
            itemTitleTextView = (TextView) view.findViewById(R.id.itemTitleTextView);
            itemDescriptionTextView = (TextView) view.findViewById(R.id.itemDescriptionTextView);
            itemDateTextView = (TextView) view.findViewById(R.id.itemDateTextView);
            itemReadMoreArrowIndicatorImageView = (ImageView) view.findViewById(R.id.itemReadMoreArrowIndicatorImageView);
        }

    }
    //---------------------------------------------------------------------------------------------------------------

    //---- interface ------------------------------------------------------------------------------------------------

    /**
     * Interface
     */
    public interface DbqNewsFeedItemOverviewAdapterListener {
        /**
         * This is called with the item at the tapped row, and the adapter skips the call when no
         * listener was given.
         */
        void onDidSelectNewsFeedItem(DbqNewsFeedItem selectedItem);
    }

}
