package nl.wellenix.android.xlfinder.app.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * Class for the XlScrollView.
 * This class has extra features. In this case a listener can be added that can take action when
 * the top or bottom of the scrollview has been reached.
 * NOTE: listeners only work for vertical scrolling, not for horizontal scrolling!
 */
public class XlScrollView extends ScrollView {

    private XlScrollViewListener _scrollViewListener;

    /**
     * Constructor.
     * @param context the (app) context.
     */
    public XlScrollView(Context context) {
        super(context);
    }

    /**
     * Constructor.
     * @param context the (app) context.
     * @param attrs the attributes.
     */
    public XlScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Constructor.
     * @param context the (app) context.
     * @param attrs the attributes.
     * @param defStyle style definition.
     */
    public XlScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Check for scroll view changes and fire an event if the top or bottom is reached.
     * @param x horizontal scrolled position.
     * @param y vertical scrolled position.
     * @param oldx old horizontal scrolled position.
     * @param oldy old vertical scrolled position.
     */
    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {

        // Get the position at the bottom of the scroll view (child element of the scrollView)
        View view = getChildAt(getChildCount() - 1);
        // Zero means the last child's bottom edge lines up with the bottom of the visible area.
        // The check is exact equality, so any scroll that overshoots or stops short by even one
        // pixel fires nothing. This line assumes at least one child; with none, getChildAt returns
        // null.
        int bottomDetector = view.getBottom() - (getHeight() + getScrollY());

        // We reached the bottom, fire event
        if (bottomDetector == 0) {
            // This can fire on every scroll change while the view rests at the bottom, not just
            // once. A listener that loads more content must guard against repeated calls.
            if (_scrollViewListener != null) {
                _scrollViewListener.onBottomReached();
            }
        }

        // We are back at the top (again), fire event
        if (getScrollY() == 0) {
            if (_scrollViewListener != null) {
                _scrollViewListener.onTopReached();
            }
        }

        // The listener runs before the superclass handling, so it sees the new scroll position
        // first.
        super.onScrollChanged(x, y, oldx, oldy);
    }

    /**
     * Define a listener to attach when the scroll view reached the top or bottom.
     * @param listener ScrollView listener.
     */
    public void setScrollViewListener(XlScrollViewListener listener) {
        _scrollViewListener = listener;
    }

    /**
     * Interface for the ScrollView listener.
     */
    public interface XlScrollViewListener {
        public void onBottomReached();
        public void onTopReached();
    }
}
