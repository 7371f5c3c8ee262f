/*
 * Stores and loads Java-serialized objects and raw bytes in app-private files, reshapes bitmaps,
 * decodes downsampled images from content Uris, and corrects photo rotation from EXIF data. Folder
 * methods resolve names inside a named directory from getDir, and file methods use the flat area
 * behind openFileOutput and getFileStreamPath, so the two families do not see each other's files.
 * Writes and deletes start a new background thread per call and return at once, while reads and
 * existence checks run on the caller's thread, so a read right after a write can find the old file
 * or none. Only the listener form of writeToFolder reports when a write ended. Read methods catch
 * and log their failures and return null or an empty list instead of throwing.
 */
package nl.wellenix.android.map;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.common.util.IOUtils;

import io.sentry.android.core.SentryLogcatAdapter;
import io.sentry.instrumentation.file.SentryFileInputStream;
import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import nl.wellenix.XlSupport.Generic.XlString;

public class XlHelper
{

    // writes a serializable object to filesystem
    static public void writeToFolder(String folderName, String fileName, Object object, Context context)
    {
        // Passes a null listener, so the caller gets no signal of when or whether the write
        // finished.
        writeToFolder(folderName, fileName, object, context, null);
    }

    /**
     * Receives null on success or the caught exception on failure, and is called on the worker
     * thread, not the main thread.
     */
    public interface WriteToFolderListener
    {
        void onDidWriteToFolder(Exception exception);
    }

    /**
     * getDir creates the named directory if it is missing, and the FileOutputStream replaces any
     * existing file of that name. The object graph must be Serializable, or writeObject fails with
     * an IOException that reaches the listener.
     */
    static public void writeToFolder(final String folderName, final String fileName, final Object object, final Context context, final WriteToFolderListener listener)
    {
        Thread thread = new Thread(() ->
        {
            Exception exception = null;
            try
            {
                File dir = context.getDir(folderName, Context.MODE_PRIVATE);
                File file = new File(dir, fileName);
                // The Sentry factory wraps the plain stream so file I/O is reported as
                // instrumented spans; writes still go to the same file.
                FileOutputStream fos = SentryFileOutputStream.Factory.create(new FileOutputStream(file), file);
                ObjectOutputStream os = new ObjectOutputStream(fos);
                os.writeObject(object);
                os.close();
            }
            catch(FileNotFoundException e)
            {
                SentryLogcatAdapter.w("XlError", "Error: File Not Found " + folderName);
                exception = e;
            }
            catch(IOException e)
            {
                SentryLogcatAdapter.w("XlError", "Error: IOException " + folderName);
                exception = e;
            }
            catch(Exception e)
            {
                // Other exceptions, such as a failing getDir, reach the listener without a log
                // line.
                exception = e;
            }

            // Because this runs on the worker thread, any UI work in the listener must be posted
            // to the main thread.
            if(listener != null)
            {
                listener.onDidWriteToFolder(exception);
            }
        });
        thread.start();
    }

    // reads a serializable object from filesystem and returns object (null on failure)
    static public Object readFromFolder(String folderName, String fileName, Context context)
    {
        // Stays null on every caught failure, so a missing file, a corrupt stream, a class that no
        // longer deserializes and a stored null all look the same to the caller, who must cast the
        // result.
        Object object = null;
        try
        {
            File dir = context.getDir(folderName, Context.MODE_PRIVATE);
            File file = new File(dir, fileName);
            FileInputStream fis = SentryFileInputStream.Factory.create(new FileInputStream(file), file);
            ObjectInputStream is = new ObjectInputStream(fis);
            object = is.readObject();
            is.close();
        }
        catch(FileNotFoundException e)
        {
            SentryLogcatAdapter.w("XlError", "Error: File Not Found " + fileName);
        }
        catch(StreamCorruptedException e)
        {
            SentryLogcatAdapter.w("XlError", "Error: Stream Corrupted " + fileName);
        }
        catch(IOException e)
        {
            SentryLogcatAdapter.w("XlError", "Error: IOException " + fileName);
        }
        catch(ClassNotFoundException e)
        {
            SentryLogcatAdapter.w("XlError", "Error: Class Not Found " + fileName);
        }
        catch(ClassCastException e)
        {
            SentryLogcatAdapter.w("XlError", "Error: ClassCastException " + fileName);
        }
        catch(ArrayIndexOutOfBoundsException e)
        {
            SentryLogcatAdapter.w("XlError", "Error: ArrayIndexOutOfBounds" + fileName);
        }
        catch(Exception e)
        {
            SentryLogcatAdapter.w("XlError", "Error: " + fileName);
        }

        return object;
    }

    /**
     * Returns the file's bytes as stored, without deserializing them. It returns null on failure,
     * and an empty array for an empty file.
     */
    static public byte[] readByteArrayFromFolder(String folderName, String fileName, Context context)
    {
        byte[] bytes = null;

        try
        {
            File dir = context.getDir(folderName, Context.MODE_PRIVATE);
            File file = new File(dir, fileName);
            FileInputStream fis = SentryFileInputStream.Factory.create(new FileInputStream(file), file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // The file is copied in 5 KB chunks; a 12,000-byte file is read as 5120, 5120 and 1760
            // bytes, then -1 ends the loop.
            byte[] buffer = new byte[5 * 1024];

            int len = 0;
            // read may return fewer bytes than the buffer holds, so only len bytes are copied each
            // pass.
            len = fis.read(buffer, 0, buffer.length);

            while(len != -1)
            {
                bos.write(buffer, 0, len);
                len = fis.read(buffer, 0, buffer.length);
            }
            fis.close();

            bytes = bos.toByteArray();
            bos.flush();
            bos.close();
        }
        catch(FileNotFoundException e)
        {
            SentryLogcatAdapter.w("XlError", "Error: File Not Found " + fileName);
        }
        catch(StreamCorruptedException e)
        {
            SentryLogcatAdapter.w("XlError", "Error: Stream Corrupted " + fileName);
        }
        catch(IOException e)
        {
            SentryLogcatAdapter.w("XlError", "Error: IOException " + fileName);
        }
        catch(ClassCastException e)
        {
            SentryLogcatAdapter.w("XlError", "Error: ClassCastException " + fileName);
        }
        catch(ArrayIndexOutOfBoundsException e)
        {
            SentryLogcatAdapter.w("XlError", "Error: ArrayIndexOutOfBounds" + fileName);
        }
        catch(Exception e)
        {
            SentryLogcatAdapter.w("XlError", "Error: " + fileName);
        }

        return bytes;
    }

    /**
     * Only builds the path and does not check that the file exists; getDir creates the folder as a
     * side effect.
     */
    static public File getFileFromFolder(String folderName, String fileName, Context context)
    {
        try
        {
            File dir = context.getDir(folderName, Context.MODE_PRIVATE);
            File file = new File(dir, fileName);
            return file;
        }
        catch(ClassCastException e)
        {
            SentryLogcatAdapter.w("XlError", "Error: ClassCastException " + fileName);
        }
        catch(ArrayIndexOutOfBoundsException e)
        {
            SentryLogcatAdapter.w("XlError", "Error: ArrayIndexOutOfBounds" + fileName);
        }
        catch(Exception e)
        {
            SentryLogcatAdapter.w("XlError", "Error: " + fileName);
        }
        return null;
    }

    /**
     * The existence check and the delete both run on the new thread, so the file can still exist
     * when this call returns.
     */
    static public void deleteFromFolder(final String folderName, final String fileName, final Context context)
    {
        Thread thread = new Thread(() ->
        {
            boolean exist = fileExistsInFolder(folderName, fileName, context);
            if(exist)
            {
                File dir = context.getDir(folderName, Context.MODE_PRIVATE);
                File file = new File(dir, fileName);
                file.delete();
            }
        });
        thread.start();
    }

    // deletes all files in the given folder
    static public void deleteAllObjectsFromFolder(String folderName, Context context)
    {
        // Only direct entries are deleted; File.delete fails for a non-empty subdirectory and the
        // result is ignored.
        Thread thread = new Thread(() ->
        {
            File path = context.getDir(folderName, Context.MODE_PRIVATE);
            File[] fileList = path.listFiles();
            if(fileList == null)
            {
                return;
            }

            for(int i = 0; i < fileList.length; i++)
            {
                fileList[i].delete();
            }
        });
        thread.start();
    }

    // checks whether the given file exists in the given folder
    static public boolean fileExistsInFolder(String folderName, String fileName, Context context)
    {
        // Runs synchronously and creates the folder if it is absent, so checking never fails for a
        // missing directory.
        File dir = context.getDir(folderName, Context.MODE_PRIVATE);
        File file = new File(dir, fileName);
        return file.exists();
    }

    // reads multiple serializable objects from filesystem and returns array with objects
    static public ArrayList<Object> getFolderObjects(String folderName, Context context)
    {
        // Deserializes every file in the folder in the order listFiles returns, which is not
        // sorted. Files that fail are logged and skipped, so the list can be shorter than the file
        // count, and it is empty when the folder has no files.
        ArrayList<Object> objects = new ArrayList<>();
        Object object = null;

        File path = context.getDir(folderName, Context.MODE_PRIVATE);
        File[] fileList = path.listFiles();
        if(fileList == null)
        {
            return objects;
        }

        // loop through object files and read into array
        for(int i = 0; i < fileList.length; i++)
        {
            try
            {
                File file = fileList[i];
                FileInputStream fis = SentryFileInputStream.Factory.create(new FileInputStream(file), file);
                ObjectInputStream is = new ObjectInputStream(fis);
                object = is.readObject();
                is.close();

                // Sits after readObject inside the try, so a file that throws is never added and
                // no stale value from an earlier pass is repeated.
                objects.add(object);
            }
            catch(FileNotFoundException e)
            {
                SentryLogcatAdapter.w("XlError", "Error: File Not Found " + e.getMessage());
            }
            catch(StreamCorruptedException e)
            {
                SentryLogcatAdapter.w("XlError", "Error: Stream Corrupted " + e.getMessage());
            }
            catch(IOException e)
            {
                SentryLogcatAdapter.w("XlError", "Error: IOException " + e.getMessage());
            }
            catch(ClassNotFoundException e)
            {
                SentryLogcatAdapter.w("XlError", "Error: Class Not Found " + e.getMessage());
            }
            catch(ClassCastException e)
            {
                SentryLogcatAdapter.w("XlError", "Error: ClassCastException " + e.getMessage());
            }
            catch(ArrayIndexOutOfBoundsException e)
            {
                SentryLogcatAdapter.w("XlError", "Error: ArrayIndexOutOfBounds" + e.getMessage());
            }
            catch(Exception e)
            {
                SentryLogcatAdapter.w("XlError", "Error: " + e.getMessage());
            }

        }


        return objects;
    }

    // Write to file
    static public void writeToFile(String fileName, Object object, Context context)
    {
        // Writes into the app's files directory with MODE_PRIVATE, which replaces an existing
        // file. No completion is reported, and non-IO exceptions are dropped without a log line.
        Thread thread = new Thread(() ->
        {
            try
            {
                FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
                ObjectOutputStream os = new ObjectOutputStream(fos);
                os.writeObject(object);
                os.close();
            }
            catch(FileNotFoundException e)
            {
                SentryLogcatAdapter.w("XlError", "Error: File Not Found " + fileName);
            }
            catch(IOException e)
            {
                SentryLogcatAdapter.w("XlError", "Error: IOException " + fileName);
            }
            catch(Exception e)
            {
            }
        });
        thread.start();

    }

    // Read from file
    static public Object readFromFile(String fileName, Context context)
    {
        // Counterpart of writeToFile in the files directory; as with readFromFolder, every failure
        // yields null.
        Object object = null;
        try
        {
            FileInputStream fis = context.openFileInput(fileName);
            ObjectInputStream is = new ObjectInputStream(fis);
            object = is.readObject();
            is.close();
        }
        catch(FileNotFoundException e)
        {
            SentryLogcatAdapter.w("XlError", "Error: File Not Found " + fileName);
        }
        catch(StreamCorruptedException e)
        {
            SentryLogcatAdapter.w("XlError", "Error: Stream Corrupted " + fileName);
        }
        catch(IOException e)
        {
            SentryLogcatAdapter.w("XlError", "Error: IOException " + fileName);
        }
        catch(ClassNotFoundException e)
        {
            SentryLogcatAdapter.w("XlError", "Error: Class Not Found " + fileName);
        }
        catch(ClassCastException e)
        {
            SentryLogcatAdapter.w("XlError", "Error: ClassCastException " + fileName);
        }
        catch(ArrayIndexOutOfBoundsException e)
        {
            SentryLogcatAdapter.w("XlError", "Error: ArrayIndexOutOfBounds" + fileName);
        }
        catch(Exception e)
        {
            SentryLogcatAdapter.w("XlError", "Error: " + fileName);
        }

        return object;
    }

    // Get file last modification date
    static public Date getFileLastModificationDate(String fileName, Context context)
    {
        // Returns the epoch, Date(0), when the file is missing, so callers can treat it as older
        // than any real file.
        boolean exist = fileExist(fileName, context);
        if(exist)
        {
            File file = context.getFileStreamPath(fileName);
            if(file != null)
            {
                Date lastModified = new Date(file.lastModified());
                return lastModified;
            }
            else
            {
                return new Date(0);
            }
        }
        else
        {
            return new Date(0);
        }
    }

    // Delete file
    static public void deleteFile(final String fileName, final Context context)
    {
        // The delete happens on a new thread, so fileExist can still report true just after this
        // call returns.
        Thread thread = new Thread(() ->
        {
            boolean exist = fileExist(fileName, context);
            if(exist)
            {
                File file = context.getFileStreamPath(fileName);
                file.delete();
            }
        });
        thread.start();
    }

    // Check if file exists
    static public boolean fileExist(String fileName, Context context)
    {
        // getFileStreamPath resolves the name inside the files directory used by writeToFile and
        // readFromFile.
        File file = context.getFileStreamPath(fileName);
        return file.exists();
    }

    // check network connection
    static public boolean isOnline(Context context)
    {
        // getActiveNetworkInfo is called twice, and the second result is checked for null again
        // because the network can drop between the calls. Using this service needs the
        // ACCESS_NETWORK_STATE permission.
        ConnectivityManager cm =
                (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(cm.getActiveNetworkInfo() != null)
        {
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            return netInfo != null && netInfo.isConnected();
        }
        return false;
    }

    // make MD5 from string
    static public String getMD5(String text)
    {
        try
        {
            // Create MD5 Hash
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Characters outside US-ASCII are encoded as the replacement byte, so different
            // non-ASCII strings can yield the same hash.
            digest.update(text.getBytes(Charset.forName("US-ASCII")));
            byte messageDigest[] = digest.digest();

            // Create Hex String
            BigInteger number = new BigInteger(1,messageDigest);
            // Signum 1 keeps the digest positive, and the width of length<<1 is 32 for a 16-byte
            // MD5, so leading zero bytes survive as zeros; a digest starting 0x0a keeps its "0a"
            // prefix.
            String md5 = String.format("%0" + (messageDigest.length<<1) + "x", number);
            return md5;
        }
        catch(NoSuchAlgorithmException e)
        {
            e.printStackTrace();
        }
        // Reached only when the platform has no MD5 provider.
        return "";
    }

    // get circle formatted bitmap
    static public Bitmap getCircleBitmap(Bitmap bitmap)
    {
        // Crop bitmap to square
        int size = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // The square side is the longer edge, so the short side is scaled up and the overflow
        // cropped; a 200x100 bitmap becomes 200x200, scaled to 400x200 and centre-cropped.
        Bitmap bm = ThumbnailUtils.extractThumbnail(bitmap, size, size);

        // Create circle bitmap
        Bitmap output = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        // Only the alpha of this opaque color matters, because the oval drawn with it serves as
        // the mask for the SRC_IN step.
        final int color = 0xffff0000;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bm.getWidth(), bm.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        // Clears the new bitmap to fully transparent, so everything outside the oval stays
        // see-through.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawOval(rectF, paint);

        // SRC_IN keeps source pixels only where the destination already has alpha, meaning inside
        // the anti-aliased oval, which cuts the square bitmap into a circle.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bm, rect, rect, paint);

        return output;
    }

    // function to resize bitmap
    static public Bitmap getResizedBitmap(Bitmap bm, int newWidth, int newHeight)
    {
        // Width and height are scaled independently, so the aspect ratio is not kept; 400x200 to
        // 100x100 uses factors 0.25 and 0.5. The false filter flag gives nearest-neighbour
        // sampling.
        int width = bm.getWidth();
        int height = bm.getHeight();
        float scaleWidth = ((float)newWidth) / width;
        float scaleHeight = ((float)newHeight) / height;
        // CREATE A MATRIX FOR THE MANIPULATION
        Matrix matrix = new Matrix();
        // RESIZE THE BIT MAP
        matrix.postScale(scaleWidth, scaleHeight);

        // "RECREATE" THE NEW BITMAP
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);
    }

    // strip html
    static public String stripHtml(String html)
    {
        // fromHtml turns tags into spans and decodes entities, and String.valueOf drops the spans,
        // leaving plain text.
        return String.valueOf(Html.fromHtml(html));
    }

    // animate view
    static public void animateView(final View view, final int toVisibility, float toAlpha, int duration)
    {
        // A target of VISIBLE starts at alpha 0 and fades in to toAlpha. Any other target fades
        // from the current alpha to 0 and applies toVisibility when the animation ends. The view
        // is made visible first so a fade-out is seen.
        boolean show = toVisibility == View.VISIBLE;
        if(show)
        {
            view.setAlpha(0);
        }
        view.setVisibility(View.VISIBLE);
        // setListener acts on the view's single ViewPropertyAnimator and replaces any earlier
        // listener, so only the newest call's end handler runs.
        view.animate().setDuration(duration).alpha(show ? toAlpha : 0).setListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                view.setVisibility(toVisibility);
            }
        });
    }

    // bitmap tasks
    static private int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight)
    {
        // Raw height and width of image
        final int height = options.outHeight;
        // Reads the sizes left by a bounds-only decode. For 4000x3000 and a 320x240 request, the
        // halves 2000 and 1500 pass at 1, 2 and 4, and at 8 give 250 and 187, so 8 is returned and
        // yields 500x375. An image already within the request returns 1.
        final int width = options.outWidth;
        int inSampleSize = 1;

        if(height > reqHeight || width > reqWidth)
        {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth)
            {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    // params for bitmapTasks
    public static class BitmapTaskParams
    {
        /**
         * Input Uri to decode.
         */
        Uri uri;
        /**
         * Target view, which may be null; in that case the decoded bitmap is recycled in
         * onPostExecute.
         */
        ImageView imageView;
        /**
         * Filled by doInBackground with the decoded bitmap, or with null on failure.
         */
        Bitmap bitmap;

        public BitmapTaskParams(Uri uri, ImageView imageView)
        {
            this.uri = uri;
            this.imageView = imageView;
        }
    }

    // bitmap task
    public static class BitmapTask extends AsyncTask<BitmapTaskParams, Void, BitmapTaskParams>
    {
        /**
         * Held weakly so a pending task does not keep the resolver alive; if it has been collected
         * the task returns with a null bitmap.
         */
        private WeakReference<ContentResolver> mWeakContentResolver;

        public BitmapTask(ContentResolver contentResolver)
        {
            this.mWeakContentResolver = new WeakReference<>(contentResolver);
        }

        @Override
        protected BitmapTaskParams doInBackground(BitmapTaskParams... params)
        {
            // Only the first params entry is used, and any further entries are ignored.
            Uri uri = params[0].uri;
            ContentResolver contentResolver = mWeakContentResolver.get();
            BufferedInputStream inputStream = null;
            Bitmap bitmap = null;

            if(contentResolver != null)
            {
                try
                {
                    inputStream = new BufferedInputStream(contentResolver.openInputStream(uri));
                    // Mark the buffered stream before the bounds-only decode so reset() can rewind
                    // it for the second, real decode. Only the first 1024 bytes are guaranteed to
                    // be replayable; if the header pass reads further, reset fails and the stream
                    // is reopened so the second decode starts from the beginning.
                    inputStream.mark(1024);

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    // inJustDecodeBounds allocates no pixels and fills only outWidth, outHeight
                    // and outMimeType in options.
                    BitmapFactory.decodeStream(inputStream, null, options);

                    try
                    {
                        inputStream.reset();
                    }
                    catch(IOException e)
                    {
                        Log.d("XL-INFO", "reset failed");
                        IOUtils.closeQuietly(inputStream);
                        // The reopened stream replaces the old one, so the finally block closes
                        // whichever stream is current.
                        inputStream = new BufferedInputStream(contentResolver.openInputStream(uri));
                    }

                    int width = options.outWidth;
                    int height = options.outHeight;
                    String mime = options.outMimeType;

                    Log.d("XL-INFO", "w, h, mime " + width + " , " + height + " , " + mime);

                    options.inJustDecodeBounds = false;
                    // The request of 320x240 sets the smallest size the power-of-two downsampling
                    // may reach; see calculateInSampleSize.
                    options.inSampleSize = calculateInSampleSize(options, 320, 240);

                    // decodeStream returns null for data it cannot decode. A FileNotFoundException
                    // from opening or reopening also leaves bitmap null.
                    bitmap = BitmapFactory.decodeStream(inputStream, null, options);
                }
                catch(FileNotFoundException e)
                {

                }
                finally
                {
                    IOUtils.closeQuietly(inputStream);
                }
            }

            // The same params object carries the result to onPostExecute, where it is null if the
            // resolver was gone, the file was missing or the data was not decodable.
            params[0].bitmap = bitmap;
            return params[0];
        }

        @Override
        protected void onPostExecute(BitmapTaskParams params)
        {
            // onPostExecute runs on the main thread, so touching the ImageView here is allowed.
            Bitmap bitmap = params.bitmap;

            ImageView imageView = params.imageView;
            if(imageView != null)
            {
                // A null bitmap clears whatever the view showed before.
                imageView.setImageBitmap(bitmap);
            }

            Log.d("XL-INFO", "bitmap result: " + (bitmap != null ? bitmap.getByteCount() : 0));
            if(bitmap != null && imageView == null)
            {
                // The bitmap is recycled only when there is no ImageView to show it; any caller
                // reading params.bitmap after this point then gets an unusable object.
                bitmap.recycle();
            }
        }
    }

    // file manager
    public static File createImageFile(Context context)
    {
        // createTempFile adds random digits between the "JPEG_" plus yyyyMMdd_HHmmss plus "_"
        // prefix and ".jpg", so two calls in the same second still get distinct files. The result
        // is null when creation throws.
        File file = null;

        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String fileName = "JPEG_" + timeStamp + "_";
        // getExternalFilesDir can return null when shared storage is unavailable;
        // File.createTempFile then falls back to the system temp directory.
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        try
        {
            file = File.createTempFile(fileName, ".jpg", storageDir);
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }
        return file;
    }

    // exif
    public static int getExifOrientation(String imagePath)
    {
        // Returns -1 when the file cannot be read, otherwise the EXIF orientation tag, or
        // ORIENTATION_UNDEFINED when the tag is absent.
        ExifInterface exif = null;
        try
        {
            exif = new ExifInterface(imagePath);
        }
        catch(IOException e)
        {
            e.printStackTrace();
            return -1;
        }
        return exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
    }

    public static Bitmap fixImageOrientation(String imagePath, Bitmap bitmap)
    {
        // A missing path or bitmap is returned unchanged, so callers can pass results through
        // without their own null checks.
        if(XlString.isNullOrEmpty(imagePath) || bitmap == null)
        {
            return bitmap;
        }

        int orientation = getExifOrientation(imagePath);

        if(orientation == -1)
        {
            return bitmap;
        }

        // Only the three pure rotations are corrected; normal, undefined, flipped and transposed
        // orientations fall through and return the input. A rotated result is a new bitmap, and
        // the input is not recycled.
        switch(orientation)
        {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return rotateImage(bitmap, 90);
            case ExifInterface.ORIENTATION_ROTATE_180:
                return rotateImage(bitmap, 180);
            case ExifInterface.ORIENTATION_ROTATE_270:
                return rotateImage(bitmap, 270);
        }

        return bitmap;
    }

    public static Bitmap rotateImage(Bitmap bitmap, float degrees)
    {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // filter true smooths the rotated pixels, and for 90 or 270 degrees width and height swap,
        // so a 400x300 bitmap becomes 300x400.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                matrix, true);
    }
}
