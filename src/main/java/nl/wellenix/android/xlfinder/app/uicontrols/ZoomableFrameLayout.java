package nl.wellenix.android.xlfinder.app.uicontrols;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ZoomableFrameLayout extends FrameLayout implements ScaleGestureDetector.OnScaleGestureListener {

    private static final float MIN_ZOOM = 1f;
    private static final float MAX_ZOOM = 4f;

    private enum Mode {
        NONE, DRAG, ZOOM
    }

    private Mode mode = Mode.NONE;
    private float scale = 1f;
    private float zoomScale = 1f;
    private float lastScaleFactor = 0f;
    private float startX = 0f;
    private float startY = 0f;
    private float dx = 0f;
    private float dy = 0f;
    private float prevDx = 0f;
    private float prevDy = 0f;
    private boolean firstTouch = false;
    private long time = System.currentTimeMillis();
    private boolean restore = false;
    private float totalContentWidth = 0;
    private float totalContentHeight = 0;

    public ZoomableFrameLayout(Context context) {
        super(context);
        init(context);
    }

    public ZoomableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZoomableFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(context, this);
        setOnTouchListener((v, event) -> {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN: {
                    // A second DOWN within 300 ms of a recorded first DOWN is a double tap. It
                    // alternates between doubling scale and resetting it to 1, and it consumes the
                    // pending first tap.
                    if (firstTouch && (System.currentTimeMillis() - time) <= 300) {
                        if (restore) {
                            scale = 1f;
                            restore = false;
                        } else {
                            scale *= 2f;
                            restore = true;
                        }
                        mode = Mode.ZOOM;
                        firstTouch = false;
                    } else {
                        mode = Mode.DRAG;
                        // The start point is offset by the translation kept from the last drag, so
                        // dx and dy keep adding up across gestures instead of jumping back to
                        // zero.
                        startX = event.getX() - prevDx;
                        startY = event.getY() - prevDy;
                        firstTouch = true;
                        time = System.currentTimeMillis();
                    }
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    mode = Mode.NONE;
                    // UP saves the translation as the base for the next drag. POINTER_UP does not
                    // save it, so a drag that ends after a pinch starts from the older base.
                    prevDx = dx;
                    prevDy = dy;
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    if (mode == Mode.DRAG) {
                        dx = event.getX() - startX;
                        dy = event.getY() - startY;
                    }
                    break;
                }
                case MotionEvent.ACTION_POINTER_DOWN: {
                    mode = Mode.ZOOM;
                    break;
                }
                case MotionEvent.ACTION_POINTER_UP: {
                    mode = Mode.NONE;
                    break;
                }
            }
            // The detector receives every event, whatever the mode, so it can track pinches across
            // pointer changes.
            scaleGestureDetector.onTouchEvent(event);

            if ((mode == Mode.DRAG && scale >= 1f) || mode == Mode.ZOOM) {
                // Stops parent views, such as scrolling containers, from stealing the gesture
                // while dragging or zooming.
                getParent().requestDisallowInterceptTouchEvent(true);
                calculateScaleAndTranslation(false);
            }
            return true;
        });
    }

    /**
     * Callback invoked each time a scale transform is occurring. If the handler
     * returns true (indicating that the scale event was consumed) then it must
     * return true for all future events in this scale gesture.
     * If the handler returns <code>false</code>, its
     * {@link ScaleGestureDetector.OnScaleGestureListener#onScale} method will only be invoked again if the scale changes significantly.
     *
     * @param detector The detector reporting the event - use this to
     *                 retrieve extended info about event state.
     * @return true if the event was handled and future events should be sent,
     * false otherwise
     */
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float currentScaleFactor = detector.getScaleFactor();
        // Ignore the scale factor once when it changes direction.
        boolean scaleFactorChgDir = (lastScaleFactor != 0) && (Math.signum(currentScaleFactor) != Math.signum(lastScaleFactor));
        if (scaleFactorChgDir) {
            lastScaleFactor = 0f;
        } else {
            scale *= currentScaleFactor;
            // Keeps the pinch result within 1 to 4. A double tap can push scale past 4 until the
            // next pinch clamps it.
            scale = Math.max(MIN_ZOOM, Math.min(scale, MAX_ZOOM));
            lastScaleFactor = currentScaleFactor;
        }
        return true;
    }

    /**
     * Callback invoked when a scale gesture begins.
     * Returning false makes the detector ignore all events until the next MotionEvent.ACTION_DOWN
     * or MotionEvent.ACTION_UP.
     *
     * @param detector The detector reporting the event - use this to retrieve extended info about event state.
     * @return true if the gesture should continue, false if the gesture should be ignored
     */
    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    /**
     * Callback invoked when a scale gesture is complete - i.e when two or more fingers are lifted.
     *
     * @param detector The detector reporting the event - use this to retrieve extended info about event state.
     */
    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    private void calculateScaleAndTranslation(boolean restore) {
        // Calculate our limits for dragging a scaling. We need to take into account the possibilty
        // that our content is smaller then the FrameLayout content area.
        float fl = getMeasuredWidth();
        float fh = getMeasuredHeight();
        if (totalContentWidth <= 0f || totalContentHeight <= 0f) {
            return;
        }
        float cw = (totalContentWidth * scale);
        float ch = (totalContentHeight * scale);
        // This is the factor that fits the whole content inside the layout. With width 1000,
        // content 2000 and scale 1 it is 0.5. It is used in place of scale whenever scale is at
        // most 1.
        zoomScale = Math.min(fl / cw, fh / ch);

        // The overflow is the most the content can be moved. It is zero when the content fits.
        float mw = (cw > fl) ? (cw - fl) : 0f;
        float mh = (ch > fh) ? (ch - fh) : 0f;

        // Clamp our translations to the maximum translations.
        dx = Math.max(dx, -mw);
        dx = Math.min(dx, mw);
        dy = Math.max(dy, -mh);
        dy = Math.min(dy, mh);

        // Calculate the translation limits for our content.
        float minx = (cw - fl) / 2f * -1f;
        float maxx = (cw > fl) ? (cw - fl) : 0f;
        float miny = (ch - fh) / 2f * -1f;
        float maxy = (ch > fh) ? (ch - fh) : 0f;

        if (dx < minx)
            dx = minx;
        else if (dx > maxx)
            dx = maxx;

        if (dy < miny)
            dy = miny;
        else if (dy > maxy)
            dy = maxy;

        if (restore) {
            dx = minx;
            dy = miny;
        }

        // Pin the zooming window to top,bottom or left,right if required
        if (dx < ((fl - cw) / 2f)) {
            dx = ((fl - cw) / 2f);
        }
        if (dy < ((fh - ch) / 2f)) {
            dy = ((fh - ch) / 2f);
        }
        applyScaleAndTranslation();
    }

    private void applyScaleAndTranslation() {
        // The child is only resized and never repositioned. A scale at or below 1 is shown as the
        // fit-to-view scale.
        float mscale = scale > 1f ? scale : zoomScale;

        // Apply the scale and translation to our child.
        View v = child();
        v.setScaleX(mscale);
        v.setScaleY(mscale);
        v.setTranslationX(dx);
        v.setTranslationY(dy);
    }

    private View child() {
        return this.getChildAt(0);
    }

    public float getZoomScale() {
        return scale > 1f ? scale : zoomScale;
    }

    public void didAddView(float left, float top, float width, float height, boolean restore) {
        // Calculate the total area for our content.
        this.totalContentWidth = Math.max(left+width, this.totalContentWidth);
        this.totalContentHeight = Math.max(top+height, this.totalContentHeight);

        // Adjust the size of our child to match.
        ViewGroup.LayoutParams origLp = child().getLayoutParams();
        // The cast requires the first child to carry FrameLayout.LayoutParams, which holds for a
        // direct child of this layout.
        FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) origLp;
        flp.width = (int) totalContentWidth;
        flp.height = (int) totalContentHeight;
        child().setLayoutParams(flp);

        // Calculate our scale and translation.
        calculateScaleAndTranslation(restore);
    }
}
