/*
 * Displays an image passed in the fragment arguments as a hex string and lets the user pan it with
 * one finger and pinch-zoom it with two. onCreateView decodes the hex into a bitmap and installs a
 * touch listener. The listener keeps a small state machine in mode (NONE, DRAG or ZOOM). On each
 * gesture start it copies the current matrix into savedMatrix. Each move then rebuilds matrix from
 * savedMatrix plus the offset or scale since that start, and applies it to the ImageView.
 */
package nl.wellenix.android.xlfinder.app.xldocuments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import nl.wellenix.XlSupport.Generic.XlConversion;
import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.xlfinder.R;

public class XlDocumentImageZoomFragment extends Fragment {

    /**
     * Stays empty unless the arguments carry "ImageHexData"; an empty value makes onCreateView
     * return the bare layout with a toast.
     */
    private String imageHexData = "";

    // These matrices will be used to move and zoom image
    private Matrix matrix = new Matrix();
    /**
     * Snapshot of matrix taken at ACTION_DOWN or at pinch start, so each move is measured from the
     * gesture start rather than stacked onto the previous move.
     */
    private Matrix savedMatrix = new Matrix();

    // Keep track of the drag state
    int mode = NONE;

    // Remember some things for zooming
    static final int NONE = 0;
    /**
     * Only the three mode values are compared; DRAG is set on the first finger down, ZOOM only
     * when a second finger lands far enough away.
     */
    static final int DRAG = 1;
    static final int ZOOM = 2;
    /**
     * Screen position of the first finger at ACTION_DOWN; drag offsets are taken from here.
     */
    private PointF start = new PointF();
    /**
     * Pinch centre, fixed at ACTION_POINTER_DOWN and used as the pivot for every scale during that
     * pinch.
     */
    private PointF mid = new PointF();
    /**
     * Finger spacing at pinch start; only replaced when above 10, so it is never near zero when
     * used as a divisor.
     */
    private float oldDist = 1f;

    private ImageView zoomableImageView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_document_image_zoom, container, false);

        zoomableImageView  = (ImageView) view.findViewById(R.id.zoomableImageView);

        final Bundle bundle = getArguments();
        if(bundle != null) {

            try {

                if (bundle.containsKey("ImageHexData")) {
                    imageHexData = bundle.getString("ImageHexData");
                }

            } catch (Exception e) {

                Toast.makeText(getActivity(), "Missing Image Data", Toast.LENGTH_LONG).show();
                e.printStackTrace();

            }

        }

        if (XlString.isNullOrEmpty(imageHexData)) {

            Toast.makeText(getActivity(), "Missing Image Data", Toast.LENGTH_LONG).show();

            return view;
        }

        // The decoded bytes go straight to BitmapFactory, which reads the image format from the
        // bytes themselves.
        byte[] byteArray = XlConversion.hexToByteArray(imageHexData);
        Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);

        Drawable imageDrawable = new BitmapDrawable(getActivity().getResources(), bitmap);

        zoomableImageView.setImageDrawable(imageDrawable);

        zoomableImageView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent rawEvent) {
                ImageView view = (ImageView)v;

                // Dump touch event to log
                dumpEvent(rawEvent);

                // Handle touch events here...
                switch (rawEvent.getAction() & MotionEvent.ACTION_MASK) {

                    // First finger down: snapshot the matrix and remember the touch point so later
                    // moves translate relative to it.
                    case MotionEvent.ACTION_DOWN:
                        savedMatrix.set(matrix);
                        start.set(rawEvent.getX(), rawEvent.getY());
                        Log.d("XL-INFO", "mode=DRAG" ); // write to LogCat
                        mode = DRAG;
                        break;

                    case MotionEvent.ACTION_UP:

                    // Both ACTION_UP and ACTION_POINTER_UP fall through to NONE, so after one
                    // finger of a pinch lifts, the remaining finger does not drag until a new
                    // ACTION_DOWN.
                    case MotionEvent.ACTION_POINTER_UP:

                        mode = NONE;
                        Log.d("XL-INFO", "mode=NONE" );
                        break;

                    case MotionEvent.ACTION_POINTER_DOWN:
                        oldDist = spacing(rawEvent);
                        Log.d("XL-INFO", "oldDist=" + oldDist);
                        // Fingers under 10 px apart do not start a zoom and the mode stays as it
                        // was; this also keeps scale = newDist / oldDist from dividing by a tiny
                        // number.
                        if (oldDist > 10f) {
                            savedMatrix.set(matrix);
                            midPoint(mid, rawEvent);
                            mode = ZOOM;
                            Log.d("XL-INFO", "mode=ZOOM" );
                        }

                        break;

                    case MotionEvent.ACTION_MOVE:
                        if (mode == DRAG) {

                            // Resetting to savedMatrix before translating makes the offset
                            // absolute from start; for example, start (100,100) and current
                            // (130,90) gives a translation of (30,-10), whatever moves happened in
                            // between.
                            matrix.set(savedMatrix);
                            matrix.postTranslate(rawEvent.getX() - start.x, rawEvent.getY() - start.y); // create the transformation in the matrix of points
                        }
                        else if (mode == ZOOM) {
                            // pinch zooming
                            float newDist = spacing(rawEvent);
                            Log.d("XL-INFO", "newDist=" + newDist);
                            if (newDist > 10f) {
                                matrix.set(savedMatrix);
                                // Example: a pinch begun at 50 px apart and now 100 px apart gives
                                // a scale of 2, doubling the saved matrix around mid.
                                float scale = newDist / oldDist; // setting the scaling of the matrix...if scale > 1 means zoom in...if scale < 1 means zoom out
                                matrix.postScale(scale, scale, mid.x, mid.y);
                            }
                        }
                        break;
                }

                // Perform the transformation
                view.setImageMatrix(matrix);

                // Returning true consumes ACTION_DOWN, which is what keeps the later MOVE and UP
                // events of the gesture coming to this listener.
                return true;
            }
        });

        return view;
    }

    /**
     * Show an event in the LogCat view, for debugging
     */
    private void dumpEvent(MotionEvent event) {
        String[] names = { "DOWN" , "UP" , "MOVE" , "CANCEL" , "OUTSIDE" ,
                "POINTER_DOWN" , "POINTER_UP" , "7?" , "8?" , "9?" };
        StringBuilder sb = new StringBuilder();
        int action = event.getAction();
        int actionCode = action & MotionEvent.ACTION_MASK;
        // The action code picks its label by index into names, e.g. 5 gives "POINTER_DOWN".
        sb.append("event ACTION_" ).append(names[actionCode]);

     if (actionCode == MotionEvent.ACTION_POINTER_DOWN
                || actionCode == MotionEvent.ACTION_POINTER_UP) {
            // Shifting the raw action right by ACTION_POINTER_ID_SHIFT leaves the bits above the
            // action code, which Android fills with the pointer index for pointer down and up
            // events.
            sb.append("(pid " ).append(action >> MotionEvent.ACTION_POINTER_ID_SHIFT);
            sb.append(")" );
        }

     sb.append("[" );
     for (int i = 0; i < event.getPointerCount(); i++) {
            sb.append("#" ).append(i);
            sb.append("(pid " ).append(event.getPointerId(i));
            sb.append(")=" ).append(( int ) event.getX(i));
            sb.append("," ).append(( int ) event.getY(i));
            if (i + 1 < event.getPointerCount())
                sb.append(";" );
        }
     sb.append("]" );
      Log.d("XL-INFO", sb.toString());
    }


    /**
     * Determine the space between the first two fingers
     */
    private float spacing(MotionEvent event) {
       // Straight-line distance between pointers 0 and 1; for example, (0,0) and (30,40) give 50.
       // It is only called on pointer-down and in ZOOM mode, when two pointers are present.
       float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return ( float ) Math.sqrt(x * x + y * y);
    }

    /**
     * Calculate the mid point of the first two fingers
     */
    private void midPoint(PointF point, MotionEvent event) {
        // The midpoint is the average of the two pointers; for example, (0,0) and (30,40) give
        // (15,20).
        float x = event.getX(0) + event.getX(1);
       float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }
}
