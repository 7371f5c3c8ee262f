package nl.wellenix.android.xlfinder.app.uicontrols;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.xlfinder.R;

/**
 * <p>ClearableEditText is a custom EditText that has a x-button within the
 * EditText. It can be set on the left or right side of the EditText.
 */
public class ClearableEditText extends AppCompatEditText implements View.OnTouchListener, View.OnFocusChangeListener {

    /**
     * Listener to get notified when text is cleared.
     */
    public interface Listener {
        /**
         * Invoked when the EditText's text is cleared.
         */
        void didClearText();
    }

    /**
     * Left or right location of the icon to clear the text.
     */
    public enum Location {
        /**
         * Index into getCompoundDrawables(), which is ordered left, top, right, bottom, so LEFT is
         * slot 0 and RIGHT is slot 2.
         */
        LEFT(0),
        RIGHT(2);

        Location(int idx) {
            this.idx = idx;
        }

        final int idx;
    }

    private Listener listener;
    private Location loc = Location.RIGHT;
    private Drawable clearIcon;
    private View.OnTouchListener touchListener;
    private View.OnFocusChangeListener focusChangeListener;

    public ClearableEditText(Context context) {
        super(context);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Sets a listener to get notified when text is cleared.
     *
     * @param listener The listener to get notified.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Sets the location of the icon to LEFT or RIGHT.
     *
     * @param loc The location of the icon that will be displayed in the EditText.
     */
    public void setIconLocation(Location loc) {
        this.loc = loc;
        initIcon();
    }

    /**
     * Set the registered touch listener, use this for any additional touch related
     * events, not for the clear icon.
     *
     * @param touchListener The OnTouchListener to register.
     */
    @Override
    public void setOnTouchListener(View.OnTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    /**
     * Set the registered focus change listener, use this for any additional focus related
     * events, not for the clear icon.
     *
     * @param focusChangeListener The focusChangeListener to register.
     */
    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener focusChangeListener) {
        this.focusChangeListener = focusChangeListener;
    }

    /**
     * Called when a touch event is dispatched to a view. This allows listeners to
     * get a chance to respond before the target view.
     *
     * @param v     The view the touch event has been dispatched to.
     * @param event The MotionEvent object containing full information about
     *              the event.
     * @return You can return <code>true</code> from this method to indicate that
     * you have consumed the event and it should not be further
     * dispatched to other views.
     */
    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        // A do/while(false) runs once and lets "break" skip the hit test when no icon is shown.
        // The event then falls through to the outside touch listener.
        do {
            Drawable x = getDisplayedDrawable();
            if (x == null)
                break;

            int x1 = (int) event.getX();
            int y1 = (int) event.getY();
            int w = this.getWidth();
            // The hit box spans the icon's intrinsic width plus the padding on its side, measured
            // from that edge, over the view's full height. Example: width 400, right padding 16
            // and a 48 wide icon accept x from 336 to 400.
            boolean tappedX = x1 >= (loc == Location.LEFT ? 0 : (w - this.getPaddingRight() - clearIcon.getIntrinsicWidth()))
                    && x1 <= (loc == Location.LEFT ? (this.getPaddingLeft() + clearIcon.getIntrinsicWidth()) : w)
                    && y1 >= 0
                    && y1 <= (this.getBottom() - this.getTop());
            if (tappedX) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_UP) {
                    this.setText("");
                    if (listener != null)
                        listener.didClearText();
                }
                // Every action inside the icon area is consumed, DOWN and MOVE included, so the
                // outside listener never sees taps on the icon. Only UP clears the text.
                return true;
            }
        } while (false);

        // Pass the event to the original touch listener
        if (this.touchListener != null)
            return this.touchListener.onTouch(v, event);
        return false;
    }

    /**
     * Called when the focus state of a view has changed.
     *
     * @param v        The view whose state has changed.
     * @param hasFocus The new focus state of v.
     */
    @Override
    public void onFocusChange(final View v, final boolean hasFocus) {
        // The icon is shown only while focused and holding text. Losing focus always hides it.
        if (hasFocus)
            setClearIconVisible(!XlString.isNullOrEmpty(this.getText().toString()));
        else
            setClearIconVisible(false);


        // Pass the event to the original focus change listener
        if (this.focusChangeListener != null)
            this.focusChangeListener.onFocusChange(v, hasFocus);
    }

    /**
     * Sets the drawable on top, bottom, left or right side of the EditText.
     *
     * @param left   Drawable to show on the left side.
     * @param top    Drawable to show on the top side.
     * @param right  Drawable to show on the right side.
     * @param bottom Drawable to show on the bottom side.
     */
    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawables(left, top, right, bottom);
        initIcon();
    }

    private void init() {
        // Goes to super because this class's own setters only store the outside listener. This
        // view stays the real listener and forwards events to the stored one afterwards.
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text set while unfocused, including by setText, does not show the icon. It
                // appears on the next focus gain.
                if (ClearableEditText.this.isFocused())
                    setClearIconVisible(!XlString.isNullOrEmpty(ClearableEditText.this.getText().toString()));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void afterTextChanged(Editable s) { }
        });
        // Reads any drawable placed in the icon's slot, for example from XML attributes, before
        // setClearIconVisible(false) removes it from display.
        initIcon();            // Extract our icon from compound drawables
        setClearIconVisible(false);
    }

    // Fetch the icon drawable.
    private void initIcon() {
        // When the slot is empty, which is also the case after setClearIconVisible(false), the
        // default icon is loaded instead.
        clearIcon = null;
        if (loc != null) {
            Drawable[] drawables = this.getCompoundDrawables();
            clearIcon = drawables[loc.idx];
        }
        // Use a default x-image.
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.drawable.bs_ic_clear_light);
        }
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());

        // Make sure the minimum height fits the icon height and the vertical padding.
        int minH = this.getPaddingTop() + clearIcon.getIntrinsicHeight() + this.getPaddingBottom();
        // This only ever raises the minimum height, so a larger icon grows the view and a smaller
        // one does not shrink it.
        if (this.getSuggestedMinimumHeight() < minH)
            this.setMinimumHeight(minH);
    }

    // Returns null if the clear icon location is not set. If there is a drawable set
    // on the clear icon location it returns that drawable.
    private Drawable getDisplayedDrawable() {
        // The icon counts as shown whenever its slot holds any drawable, not only clearIcon
        // itself.
        return (loc != null ? this.getCompoundDrawables()[loc.idx] : null);
    }

    protected void setClearIconVisible(boolean visible) {
        Drawable[] cd = this.getCompoundDrawables();
        // Rewrites the drawables only when the state would change. This goes to
        // super.setCompoundDrawables so the override does not run initIcon again.
        boolean diplayed = (getDisplayedDrawable() != null);
        if (visible != diplayed)
            super.setCompoundDrawables(
                    (loc == Location.LEFT ? (visible ? clearIcon : null) : cd[0]),
                    cd[1],
                    (loc != Location.RIGHT ? cd[2] : (visible ? clearIcon : null)),
                    cd[3]);
    }
}
