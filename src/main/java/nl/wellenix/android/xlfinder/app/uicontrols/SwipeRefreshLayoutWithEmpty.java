/*
 * Lets pull-to-refresh start only when no visible view in the content can still scroll toward its
 * top. It walks the whole tree of children, so a list or an empty view nested at any depth is
 * found. A hidden child never blocks the gesture.
 */
package nl.wellenix.android.xlfinder.app.uicontrols;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A SwipeRefreshLayout whose content is a list together with the view shown when the list is
 * empty. Pull to refresh works on whichever of them is visible, also when the list is empty.
 */
public class SwipeRefreshLayoutWithEmpty extends SwipeRefreshLayout {

    public SwipeRefreshLayoutWithEmpty(Context context) {
        super(context);
    }

    public SwipeRefreshLayoutWithEmpty(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The content can scroll up while any visible view inside it, the list or the empty view, can.
     */
    @Override
    public boolean canChildScrollUp() {
        // Any direct child that can scroll up, or that holds a view that can, blocks the refresh.
        // The user must first scroll that view back to its top.
        for (int i = 0; i < getChildCount(); i++) {
            if (canScrollUp(getChildAt(i))) {
                return true;
            }
        }

        return false;
    }

    private boolean canScrollUp(View view) {
        // A view that is not VISIBLE is skipped together with all its children, so whichever of
        // list and empty view is hidden never blocks refresh.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }

        // A negative direction asks whether the view can still scroll toward its top.
        if (view.canScrollVertically(-1)) {
            return true;
        }

        // The search goes depth first and stops at the first descendant that can scroll up.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                if (canScrollUp(viewGroup.getChildAt(i))) {
                    return true;
                }
            }
        }

        return false;
    }
}
