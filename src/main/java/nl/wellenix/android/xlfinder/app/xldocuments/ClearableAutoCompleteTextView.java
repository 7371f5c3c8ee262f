/*
 * An autocomplete text field whose right-hand compound drawable acts as a clear button.
 * showClearButton and hideClearButton put imgClearButton into the right slot or take it out. Every
 * constructor calls init, which installs a touch listener; when a finger lifts over that icon, the
 * listener calls the current OnClearListener. By default that listener empties the text.
 */
package nl.wellenix.android.xlfinder.app.xldocuments;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import nl.wellenix.android.xlfinder.R;

public class ClearableAutoCompleteTextView extends AutoCompleteTextView {

    /**
     * Built during field initialisation, after the superclass constructor has run, from the app's
     * own drawable resource. Replacing it changes the hit-zone width at once, but the icon on
     * screen changes only at the next showClearButton.
     */
    public Drawable imgClearButton = getResources().getDrawable(R.drawable.icondeletegray);
    private OnClearListener defaultClearListener = new OnClearListener() {
        @Override
        public void onClear() {
            ClearableAutoCompleteTextView.this.setText("");
        }
    };

    private OnClearListener onClearListener = defaultClearListener;

    boolean justCleared = false;

    public ClearableAutoCompleteTextView(Context context) {
        super(context);
        init();
    }

    public ClearableAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearableAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final AutoCompleteTextView textField = ClearableAutoCompleteTextView.this;
                // Index 2 is the right drawable in left, top, right, bottom order, so touches are
                // ignored while no clear icon is shown.
                if (textField.getCompoundDrawables()[2] == null) {
                    return false;
                }
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // getX and the bound are both in view coordinates, so the hit zone matches the
                // icon wherever the view is placed on screen.
                if (event.getX() > (textField.getWidth() - textField.getPaddingRight() - imgClearButton
                        .getIntrinsicWidth())) {
                    // Example: with width 400, right padding 16 and an icon 48 wide, a lift at any
                    // x above 336 triggers the clear.
                    onClearListener.onClear();
                    justCleared = true;
                }
                // Returning false even after clearing leaves the touch unconsumed, so the view's
                // own touch handling still runs.
                return false;
            }
        });
    }

    public void setImgClearButton(Drawable imgClearButton) {
        this.imgClearButton = imgClearButton;
    }

    public void setOnClearListener(final OnClearListener onClearListener) {
        this.onClearListener = onClearListener;
    }

    /**
     * Empties all four compound drawable slots, not just the right one.
     */
    public void hideClearButton() {
        this.setCompoundDrawables(null, null, null, null);
    }

    public void showClearButton() {
        this.setCompoundDrawablesWithIntrinsicBounds(null, null, imgClearButton, null);
    }

    public interface OnClearListener {
        public void onClear();
    }
}
