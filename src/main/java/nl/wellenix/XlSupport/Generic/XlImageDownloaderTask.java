/*
 * Downloads an image over HTTP on a background thread and shows it in an ImageView, optionally
 * passing it through XlHelper.getCircleBitmap first. doInBackground fetches the address given to
 * execute. onPostExecute sets the result on the view if the view still exists and the task was not
 * cancelled. The view is held through a WeakReference, so a pending download does not keep it
 * reachable.
 */
package nl.wellenix.XlSupport.Generic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import io.sentry.android.core.SentryLogcatAdapter;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

import nl.wellenix.android.map.XlHelper;

public class XlImageDownloaderTask extends AsyncTask<String, Void, Bitmap>
{

    public interface XlImageDownloaderTaskListener
    {
        public void onDownloadFinished();
        public void onDownloadFailed(Exception e);
    }

    private final WeakReference<ImageView> imageViewReference;
    private String url = "";
    private boolean isCircleImage = false;
    private Context context;
    private XlImageDownloaderTaskListener listener;

    public XlImageDownloaderTask(ImageView imageView, String imageUrl, boolean isCircle, Context context) {
        this(imageView, imageUrl, isCircle, context, null);
    }

    public XlImageDownloaderTask(ImageView imageView, String imageUrl, boolean isCircle, Context context, XlImageDownloaderTaskListener listener) {
        imageViewReference = new WeakReference<>(imageView);
        url = imageUrl;
        isCircleImage = isCircle;
        this.context = context;
        this.listener = listener;
    }

    /**
     * The address comes from the first execute argument, so execute needs at least one.
     */
    @Override
    protected Bitmap doInBackground(String... params) {
        return downloadBitmap(params[0]);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // A cancelled task discards its bitmap, so neither the view nor the listener is touched.
        if (isCancelled()) {
            bitmap = null;
        }

        if (imageViewReference != null) {
            ImageView imageView = imageViewReference.get();
            // onDownloadFinished fires only when the image was actually set; a null result or a
            // collected view ends silently.
            if (imageView != null && bitmap != null) {
                imageView.setImageBitmap(bitmap);
                if(listener != null){
                    listener.onDownloadFinished();
                }
            }
        }
    }

    private Bitmap downloadBitmap(String url) {
        HttpURLConnection urlConnection = null;
        try {
            URL uri = new URL(url);
            urlConnection = (HttpURLConnection) uri.openConnection();
            int statusCode = urlConnection.getResponseCode();
            // Any status other than 200 gives null without calling onDownloadFailed.
            if (statusCode != 200) {
                return null;
            }

            InputStream inputStream = urlConnection.getInputStream();
            if (inputStream != null) {
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                if(isCircleImage) {
                    bitmap = XlHelper.getCircleBitmap(bitmap);
                }
                return bitmap;
            }
        } catch (Exception e) {
            // This runs on the background thread, so the listener's failure callback does not
            // arrive on the UI thread.
            if(listener != null){
                listener.onDownloadFailed(e);
            }
            Log.d("URLCONNECTIONERROR", e.toString());
            SentryLogcatAdapter.w("ImageDownloader", "Error downloading image from " + url);
        } finally {
            if (urlConnection != null) {
                // The connection is released on every path, including early returns and errors.
                urlConnection.disconnect();
            }
        }
        return null;
    }

}
