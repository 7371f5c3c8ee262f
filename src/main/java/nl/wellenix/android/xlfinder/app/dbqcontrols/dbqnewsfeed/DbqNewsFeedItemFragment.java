/*
 * Shows a single news feed item in full, inside an AppCompatActivity that has a support action
 * bar. onCreateView inflates the layout, caches the child views, creates the markdown renderer,
 * and reads the item from the arguments Bundle. Only then does it call showNewsFeedItem, which
 * sets the action bar title and up button, hides both content containers and picks a display path
 * by item type. That order matters, because showNewsFeedItem uses the cached views, the renderer
 * and the item, so all three must be set before it runs.
 */
package nl.wellenix.android.xlfinder.app.dbqcontrols.dbqnewsfeed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import io.noties.markwon.Markwon;

import nl.wellenix.TravelAlert.NewsFeedItemType;
import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;

/**
 * DbqNewsFeedItemFragment class.
 *
 * Summary:
 * News feed item fragment
 */
public class DbqNewsFeedItemFragment extends Fragment  {

    //-----------------------------------------------public constants-----------------------------------------------

    /** The NewsFeedItem argument key */
    public static final String KEY_NEWS_FEED_ITEM = "NewsFeedItem";

    //----------------------------------------------private properties-----------------------------------------------

    /** The news feed item */
    private DbqNewsFeedItem newsFeedItem;

    /** The document view */
    private View documentView;

    /** The plain scroll view */
    private ScrollView plainScrollView;

    /** The news feed item picture image view */
    private ImageView newsFeedItemPictureImageView;

    /** The news feed item title text view */
    private TextView newsFeedItemTitleTextView;

    /** The news feed item text text view */
    private TextView newsFeedItemTextTextView;

    /** The plain markdown viewer */
    private Markwon markwon = null;

    //-----------------------------------------------------callbacks-------------------------------------------------

    @Override
    public void onResume() {
        // Only defers to the base class, and nothing is refreshed on resume.
        super.onResume();
    }

    //--Fragment base class callbacks--------------------------------------------------------------------------------

    /**
     * Implements Fragment::onCreate.
     *
     * @param savedInstanceState Bundle
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only defers to the base class, and all setup happens in onCreateView.
        super.onCreate(savedInstanceState);
    }

    /**
     * Implements Fragment::onCreateView.
     *
     * @param inflater LayoutInflater.
     * @param container ViewGroup.
     * @param savedInstanceState Bundle.
     * @return The created view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Choose the layout for this fragment.
        View rootView = inflater.inflate(R.layout.fragment_news_feed_item, container, false);

        // Views are looked up once here and kept in fields so the show methods can use them
        // without the root view.
        documentView = rootView.findViewById(R.id.documentView);
        plainScrollView = (ScrollView)rootView.findViewById(R.id.plainScrollView);
        newsFeedItemPictureImageView = (ImageView) rootView.findViewById(R.id.newsFeedItemPictureImageView);
        newsFeedItemTitleTextView = (TextView) rootView.findViewById(R.id.newsFeedItemTitleTextView);
        newsFeedItemTextTextView = (TextView) rootView.findViewById(R.id.newsFeedItemTextTextView);

        // Prepare the markdown library
        markwon = Markwon.create(getActivity());

        // Get needed arguments
        Bundle arguments = getArguments();
        // The caller must put a DbqNewsFeedItem under KEY_NEWS_FEED_ITEM. Without it newsFeedItem
        // stays null, and showNewsFeedItem dereferences it right away.
        if (arguments.containsKey(KEY_NEWS_FEED_ITEM)) {
            // The cast works because DbqNewsFeedItem is Serializable and was stored under this
            // key.
            this.newsFeedItem = (DbqNewsFeedItem) arguments.getSerializable(KEY_NEWS_FEED_ITEM);
        }

        // Show the news feed item
        showNewsFeedItem();

        // The returned view is already filled with content before the fragment attaches it.
        return rootView;
    }

    //--------------------------------------------------------------------------------------------------------------

    /**
     * Shows the news feed item
     */
    private void showNewsFeedItem() {

        // Set the title text
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(newsFeedItem.getNewsFeedItemName());

        // Display an up button
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Hide all news feed views
        documentView.setVisibility(View.GONE);
        // Both containers start hidden, so the branch below makes visible only the container it
        // fills.
        plainScrollView.setVisibility(View.GONE);

        // News feed item type
        if (newsFeedItem.getNewsFeedItemType() == NewsFeedItemType.DOCUMENT) showDocumentNewsFeedItem();
        else showPlainNewsFeedItem();
    }

    /**
     * Shows the DOCUMENT news feed item
     */
    private void showDocumentNewsFeedItem() {

    }

    /**
     * Shows the PLAIN news feed item
     */
    private void showPlainNewsFeedItem() {

        // The text content
        String content;

        // Get the title
        String title = newsFeedItem.getNewsFeedItemName();

        // Get the content
        if (newsFeedItem.getNewsFeedItemType() == NewsFeedItemType.PLAIN) {
            // PLAIN items show their full text, and every other type reaching this method, such as
            // SHORT, shows only the summary.
            content = newsFeedItem.getNewsFeedItemText();
        } else {
            content = newsFeedItem.getNewsFeedItemSummaryText();
        }

        // Get the picture
        String pictureUrlString = newsFeedItem.getPictureUrl(XlFinderApp.getServerUrl(), XlFinderApp.getApplicationCode(), XlFinderApp.getMapLibraryManager().getDeviceIdentifier());
        // An empty URL means the item has no picture, and the image view is then set to GONE so it
        // takes no layout space.
        if (!XlString.isNullOrEmpty(pictureUrlString)) {
            // Glide loads the image asynchronously into the view and fades it in once it arrives.
            Glide
                    .with(getActivity())
                    .load(pictureUrlString)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(newsFeedItemPictureImageView);
        } else {
            newsFeedItemPictureImageView.setVisibility(View.GONE);
        }

        newsFeedItemTitleTextView.setText(title);
        // Markwon turns the markdown in the content into styled text for the TextView. The
        // renderer was created in onCreateView before this runs.
        newsFeedItemTextTextView.setText(markwon.toMarkdown(content));
        // The scroll view is made visible only after the title, text and picture request are all
        // in place.
        plainScrollView.setVisibility(View.VISIBLE);
    }
}
