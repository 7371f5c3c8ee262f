/*
 * Shows one photo at a time from a list of folder document objects passed in the fragment
 * arguments. The previous and next buttons and left/right swipes step through the list and wrap
 * around at both ends. onCreateView reads the arguments and calls showPhoto(int), which wraps the
 * index, updates the counter and reads the photo property. showPhoto(String) parses that value
 * into a binary id, builds the request URL and starts a Glide load. The Glide callbacks apply
 * their result on the UI thread only if index still matches the position the load was started for,
 * and the image, loading view and error layout are toggled so that one of them is visible at a
 * time.
 */
package nl.wellenix.android.xlfinder.app.xlfolderdocumentobjectcontrol.xlfolderdocumentobjectviews;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.map.MapLibraryService;
import nl.wellenix.android.map.xldocumentobjects.XlFolderDocumentObject;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;
import nl.wellenix.android.xlfinder.app.uigestures.OnSwipeTouchListener;

public class XlFolderDocumentObjectsPhotoFragment extends Fragment {

    /**
     * Argument keys read in onCreateView; every key is optional, and a missing start index leaves
     * the viewer at position 0.
     */
    public static String KEY_START_INDEX                        = "START_INDEX";
    public static String KEY_TITLE                              = "TITLE";
    public static String KEY_PHOTO_DOCUMENT_PROPERTY_CODE       = "PHOTO_DOCUMENT_PROPERTY_CODE";
    public static String KEY_FOLDER_DOCUMENT_OBJECTS            = "FOLDER_DOCUMENT_OBJECTS";

    private View rootView;
    private ImageView photoImageView;
    private ConstraintLayout photoErrorConstraintLayout;
    private TextView photoErrorTextView;
    private View loadingView;
    private Button previousButton;
    private Button nextButton;
    private TextView itemCountTextView;
    private MapLibraryService mapLibraryService;

    private int density;

    private ArrayList<XlFolderDocumentObject> folderDocumentObjects = new ArrayList<>();
    private String photoDocumentPropertyCode;
    /**
     * Position of the photo currently shown; besides driving the counter and navigation, the Glide
     * callbacks compare against it to discard results of loads that are no longer current.
     */
    private int index = 0;

    public XlFolderDocumentObjectsPhotoFragment()
    {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_folder_document_objects_photo, container, false);
        loadingView = rootView.findViewById(R.id.loading_view_default);

        photoImageView = rootView.findViewById(R.id.photoImageView);
        photoErrorConstraintLayout = rootView.findViewById(R.id.photoErrorConstraintLayout);
        photoErrorTextView = rootView.findViewById(R.id.photoErrorTextView);

        previousButton = rootView.findViewById(R.id.previousButton);
        nextButton = rootView.findViewById(R.id.nextButton);
        itemCountTextView = rootView.findViewById(R.id.itemCountTextView);

        mapLibraryService = XlFinderApp.getMapLibraryManager().getMapLibraryService();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The cast truncates, so a density of 2.75 is stored as 2.
        density = (int) displayMetrics.density;

        // The buttons only pass index ± 1; showPhoto(int) does the wrapping, so going back from
        // position 0 lands on the last photo.
        previousButton.setOnClickListener((View v) -> showPhoto(index - 1));
        nextButton.setOnClickListener((View v) -> showPhoto(index + 1));

        // A left swipe advances and a right swipe goes back, matching the direction the content
        // slides under the finger.
        rootView.setOnTouchListener(new OnSwipeTouchListener(getActivity()){
            @Override
            public void onSwipeLeft() {
                super.onSwipeLeft();
                showPhoto(index + 1);
            }

            @Override
            public void onSwipeRight() {
                super.onSwipeRight();
                showPhoto(index - 1);
            }
        });

        // The arguments must be set before the view is created, since the bundle is read without a
        // null check.
        Bundle bundle = this.getArguments();

        // Setting the title needs the hosting activity to be an AppCompatActivity with a support
        // action bar.
        if (bundle.containsKey(KEY_TITLE)) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(bundle.getString(KEY_TITLE));
        }

        if (bundle.containsKey(KEY_PHOTO_DOCUMENT_PROPERTY_CODE)) {
            photoDocumentPropertyCode = bundle.getString(KEY_PHOTO_DOCUMENT_PROPERTY_CODE);
        }

        if (bundle.containsKey(KEY_FOLDER_DOCUMENT_OBJECTS)) {
            folderDocumentObjects = (ArrayList<XlFolderDocumentObject>)bundle.getSerializable(KEY_FOLDER_DOCUMENT_OBJECTS);
        }

        int startIndex = 0;
        if (bundle.containsKey(KEY_START_INDEX)) {
            startIndex = bundle.getInt(KEY_START_INDEX);
        }

        // A start index of 0 or below keeps index at 0; a value past the end is wrapped to 0 by
        // showPhoto(int).
        if (startIndex > 0) {
            index = startIndex;
        }

        showPhoto(index);

        return rootView;
    }

    /**
     * Selects the photo at number, wrapping out-of-range values, and either shows a not-found
     * message or hands the property value on for loading. The list must hold at least one object,
     * because the wrapped index is always used to read from it.
     */
    private void showPhoto(int number)
    {

        // Wrap around at both ends
        if (number < 0) {
            // With 5 objects, stepping back from 0 gives -1, which becomes 4; stepping forward
            // from 4 gives 5, which becomes 0.
            number = folderDocumentObjects.size() - 1;
        }
        else if (number > folderDocumentObjects.size() - 1) {
            number = 0;
        }

        // The loading view is shown before the lookup so that an earlier image or error does not
        // stay visible while the next photo resolves.
        showLoadingView();

        index = number;
        // The counter is one-based: index 2 in a list of 5 shows 3, then the lowercased general_of
        // string, then 5.
        itemCountTextView.setText( (index + 1) + " " + getActivity().getResources().getString(R.string.general_of).toLowerCase() + " " + folderDocumentObjects.size());

        String documentPropertyValue = folderDocumentObjects.get(index).getDocumentPropertyValue(photoDocumentPropertyCode);

        // An object without a value for the configured property shows the not-found message and
        // starts no request.
        if (XlString.isNullOrEmpty(documentPropertyValue)) {
            showErrorMessage(getActivity().getResources().getString(R.string.fdoc_photo_viewer_image_not_found));
            return;
        }

        showPhoto(documentPropertyValue);
    }

    /**
     * Parses a comma-separated list of key:value pairs, keeping the values of binaryid and
     * filename. For "binaryid:42,filename:a.jpg" the loop yields binaryId "42" and fileName
     * "a.jpg". A pair without a colon gets an empty value, unknown keys are ignored, and a later
     * duplicate key overwrites an earlier one. Because each pair is split on every colon, only the
     * text between the first and second colon is kept as the value.
     */
    private void showPhoto(String documentPropertyValue)
    {
        String binaryId = "";
        String fileName = "";

        String[] pairs = documentPropertyValue.split(",");
        for (String pair : pairs) {
            String[] keyValue = pair.split(":");

            String key   = keyValue[0];
            String value = keyValue.length > 1 ? keyValue[1] : "";

            if (key.equals("binaryid")) {
                binaryId = value;
            }
            else if (key.equals("filename")) {
                fileName = value;
            }
        }

        // Without a binary id there is nothing to request, so the same not-found message is shown
        // as for a missing property.
        if (XlString.isNullOrEmpty(binaryId)) {
            showErrorMessage(getActivity().getResources().getString(R.string.fdoc_photo_viewer_image_not_found));
            return;
        }

        if (XlString.isNullOrEmpty(fileName)) {
            // The file name is not passed in the request.
        }

        // The host comes from the current map library connection; the binary id is sent as the
        // folder document object id, together with the application code, the device identifier and
        // the photo property code.
        String url = String.format("http://%s/scripts/amwebconnector.dll/~services/Documents?FolderDocumentObjectId=%s&ApplicationCode=%s&DeviceCode=%s&DocumentPropertyCode=%s&Name=%s",
                mapLibraryService.getConnection().getHostAddress(),
                binaryId,
                mapLibraryService.getApplicationCode(),
                mapLibraryService.getDeviceIdentifier(),
                photoDocumentPropertyCode,
                photoDocumentPropertyCode);

        // Captures the position this load belongs to. If a load starts at index 2 and the user
        // swipes to 3 before it finishes, the callback sees 2 != 3 and leaves the screen alone.
        final int requestIndex = index;

        // submit() loads into a target not tied to any view, so the listener is the only place
        // where the drawable reaches photoImageView. RESOURCE caching stores the decoded resource
        // on disk.
        Glide.with(getActivity())
                .load(Uri.parse(url))
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e,
                                                Object model,
                                                Target<Drawable> target,
                                                boolean isFirstResource) {

                        // getActivity() returns null once the fragment is detached; the callback
                        // then does nothing further.
                        Activity activity = getActivity();
                        if (activity == null) {
                            return false;
                        }
                        // Glide may invoke these callbacks off the main thread, so view changes
                        // are posted to the UI thread.
                        activity.runOnUiThread(()-> {
                                if (requestIndex != index) {
                                    return;
                                }
                                showErrorMessage(e.getLocalizedMessage());
                        });

                        // Returning false lets Glide carry on with its own failure handling.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource,
                                                   Object model,
                                                   Target<Drawable> target,
                                                   DataSource dataSource,
                                                   boolean isFirstResource) {

                        Activity activity = getActivity();
                        if (activity == null) {
                            return false;
                        }
                        activity.runOnUiThread(()-> {
                            if (requestIndex != index) {
                                return;
                            }
                            photoImageView.setImageDrawable(resource);
                            hideLoadingView();
                        });

                        return false;
                    }
                })
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .submit();
    }

    /**
     * Puts the message in the error layout, shows that layout and hides both the image and the
     * loading view.
     */
    private void showErrorMessage(String message) {
        photoErrorTextView.setText(message);
        photoImageView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        photoErrorConstraintLayout.setVisibility(View.VISIBLE);
    }

    private void showLoadingView()
    {
        photoImageView.setVisibility(View.GONE);
        photoErrorConstraintLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Reached only from a successful load that passed the index check, after its drawable has been
     * set on photoImageView.
     */
    private void hideLoadingView()
    {
        photoImageView.setVisibility(View.VISIBLE);
        photoErrorConstraintLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
    }
}
