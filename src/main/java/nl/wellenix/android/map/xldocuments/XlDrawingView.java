package nl.wellenix.android.map.xldocuments;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

/**
 * Freehand drawing view that paints finished strokes into a backing bitmap and shows the stroke in
 * progress on top.
 */
public class XlDrawingView extends View {

    //drawing path
    private Path _path;
    //drawing and canvas paint
    private Paint _paint;
    private Paint _bitmapPaint;
    //canvas
    private Canvas _canvas;
    //canvas bitmap
    private Bitmap _bitmap;
    /**
     * Set when a supplied bitmap is present at sizing time or once the user moves a finger;
     * cleared only when an empty bitmap is created.
     */
    private boolean _isThereADrawing = false;
    private boolean _isOwnBitmap = false;
    private Context _context;
    public Bitmap getBitmap() {
        return _bitmap;
    }
    /**
     * Replacing the bitmap also points _canvas at the new bitmap, so later strokes go to it. A
     * decoded (immutable) bitmap is copied first, as a Canvas can only draw into a mutable one.
     */
    public void setBitmap(Bitmap value) {
        _bitmap = value != null && !value.isMutable() ? value.copy(Bitmap.Config.ARGB_8888, true) : value;
        _isOwnBitmap = false;
        if (_bitmap != null) _canvas = new Canvas(_bitmap);
        invalidate();
    }

    public XlDrawingView(Context c, Paint paint, Bitmap bitmap) {
        super(c);
        _context = c;
        _path = new Path();
        _bitmapPaint = new Paint(Paint.DITHER_FLAG);
        _paint = paint;
        _bitmap = bitmap;
    }

    /**
     * Drops the bitmap and calls onSizeChanged by hand so a blank bitmap of the current size and a
     * new canvas are made. Before layout the width is 0, and Bitmap.createBitmap throws on a zero
     * size.
     */
    public void clearDrawing()
    {
            setDrawingCacheEnabled(false);
            _bitmap = null;
            // recreate an empty bitmap of the current size
            onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
            invalidate();
            setDrawingCacheEnabled(true);

    }

    public boolean isThereADrawing()
    {
        return _isThereADrawing;
    }

    //view assigned size
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        // A bitmap passed in at construction is kept and counted as an existing drawing; a missing
        // one, or a still blank one made here, is created blank at the new size.
        if (_bitmap == null || (_isOwnBitmap && !_isThereADrawing)) {
            _bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            _isOwnBitmap = true;
            _isThereADrawing = false;
        }
        else {
            _isThereADrawing = true;
        }
        _canvas = new Canvas(_bitmap);
    }

    //draw view
    @Override
    protected void onDraw(Canvas canvas) {
        //draw background
        super.onDraw(canvas);
        //draw view
        canvas.drawBitmap(_bitmap, 0, 0, _bitmapPaint);
        //draw lines
        canvas.drawPath(_path, _paint);
    }

    private float _mX, _mY;
    /**
     * Moves shorter than 4 pixels on both axes are ignored, to smooth jitter.
     */
    private static final float TOUCH_TOLERANCE = 4;

    private void touch_start(float x, float y)
    {
        _path.reset();
        _path.moveTo(x, y);
        _mX = x;
        _mY = y;
    }
    private void touch_move(float x, float y)
    {
        float dx = Math.abs(x - _mX);
        float dy = Math.abs(y - _mY);
        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE)
        {
            // Curves to the midpoint between the last point and the new one, using the last point
            // as control, so joined segments stay smooth.
            _path.quadTo(_mX, _mY, (x + _mX)/2, (y + _mY)/2);
            _mX = x;
            _mY = y;
        }
        // Paints into the bitmap on every move, including ignored ones, so the growing path is
        // drawn again each time.
        _canvas.drawPath(_path, _paint);
    }
    private void touch_up() {
        _path.lineTo(_mX, _mY);
        //draw
        _canvas.drawPath(_path, _paint);
        //reset
        _path.reset();
    }
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        //detect user touch
        float x = event.getX();
        float y = event.getY();

        // Stops parents such as scroll containers from taking the gesture while drawing.
        getParent().requestDisallowInterceptTouchEvent(true);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touch_start(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                _isThereADrawing = true;
                touch_move(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                touch_up();
                invalidate();
                break;
        }
        // Consumes every event so ACTION_MOVE and ACTION_UP keep arriving.
        return true;
    }

    private static final float MINP = 0.25f;
    private static final float MAXP = 0.75f;

}
