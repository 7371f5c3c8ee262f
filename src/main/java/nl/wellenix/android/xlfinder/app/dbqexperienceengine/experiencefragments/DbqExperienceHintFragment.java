/*
 * Shows one hint of an experience segment step, reading the data stream id, experience, segment,
 * step and hint from the fragment arguments in onCreateView and then choosing one of three
 * displays in showExperienceSegmentStepHint: a folder document laid out off the UI thread, a
 * full-screen image, or an inline image with optional text. Image bytes always come from
 * DbqExperienceEngineManager.getExperienceDataStreamValue, keyed by dataStreamId and a stream code
 * from the hint, step, segment or experience. onResume, which runs after onCreateView, titles the
 * action bar with the hint name and enables the up button, while the previous button pops the
 * activity's back stack.
 */
package nl.wellenix.android.xlfinder.app.dbqexperienceengine.experiencefragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.map.xldocuments.XlDocumentManager;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.configs.DbqAppConfig;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.DbqExperienceEngineManager;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes.DbqExperience;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes.DbqExperienceFont;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes.DbqExperienceSegment;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes.DbqExperienceSegmentStep;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes.DbqExperienceSegmentStepHint;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;
import nl.wellenix.android.xlfinder.app.xldocuments.XlDocumentFont;
import nl.wellenix.android.xlfinder.app.xldocuments.XlDocumentUIManager;
import nl.wellenix.android.xlfinder.app.xldocuments.XlDocumentViewerConfig;

public class DbqExperienceHintFragment extends Fragment {

    private View rootView;
    private ImageView backgroundImageView;
    private ImageView hintImageView;
    private TextView hintDescriptionTextView;
    private LinearLayout folderDocumentLinearLayout;
    private ImageView hintFullScreenImageView;
    private Button previousButton;

    private String dataStreamId;

    private DbqExperience experience;
    private DbqExperienceSegment experienceSegment;
    private DbqExperienceSegmentStep experienceSegmentStep;
    private DbqExperienceSegmentStepHint experienceSegmentStepHint;

    /**
     * Set to the hosting activity in onCreateView and used by the image loaders and the document
     * thread, which casts it back to Activity to post work to the UI thread.
     */
    private Context context;

    /**
     * Argument keys; every key is optional, and a missing key leaves the matching field null.
     */
    public static final String KEY_DATA_STREAM_ID = "DataStreamId";
    public static final String KEY_EXPERIENCE = "Experience";
    public static final String KEY_EXPERIENCE_SEGMENT = "ExperienceSegment";
    public static final String KEY_EXPERIENCE_SEGMENT_STEP = "ExperienceSegmentStep";
    public static final String KEY_EXPERIENCE_SEGMENT_STEP_HINT = "ExperienceSegmentStepHint";

    public DbqExperienceHintFragment() {
    }

    @Override
    public void onResume() {
        super.onResume();

        // Set the title of the actionbar.
        if (experienceSegmentStepHint != null) {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            // Without a hint the action bar keeps whatever title it already had.
            actionBar.setTitle(experienceSegmentStepHint.getHintName());
        }

        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Get the context.
        context = getActivity();

        // Set the rootView.
        rootView = inflater.inflate(R.layout.fragment_experience_hint, container, false);
        backgroundImageView = (ImageView) rootView.findViewById(R.id.backgroundImageView);
        hintImageView = (ImageView) rootView.findViewById(R.id.hintImageView);
        hintDescriptionTextView = (TextView) rootView.findViewById(R.id.hintDescriptionTextView);
        hintFullScreenImageView = (ImageView) rootView.findViewById(R.id.hintFullScreenImageView);
        folderDocumentLinearLayout = (LinearLayout) rootView.findViewById(R.id.folderDocumentLinearLayout);
        previousButton = (Button) rootView.findViewById(R.id.previousButton);

        // Set the background image view.
        if (DbqAppConfig.hasCustomBackgroundImage) {
            backgroundImageView.setVisibility(View.VISIBLE);
        }

        // Set the previous button click listener.
        previousButton.setOnClickListener(v -> {
            // Pops the top entry of the activity's fragment back stack rather than replacing this
            // fragment directly.
            requireActivity().getSupportFragmentManager().popBackStack();
        });

        Bundle bundles = getArguments();

        // Set the data stream id.
        if (bundles.containsKey(KEY_DATA_STREAM_ID)) {
            // The data stream id is read with getSerializable, so a plain String stored under this
            // key is returned as is, since String is Serializable.
            dataStreamId = (String) bundles.getSerializable(KEY_DATA_STREAM_ID);
        }

        // Set the experience.
        if (bundles.containsKey(KEY_EXPERIENCE)) {
            experience = (DbqExperience) bundles.getSerializable(KEY_EXPERIENCE);
        }

        // Set the experience segment.
        if (bundles.containsKey(KEY_EXPERIENCE_SEGMENT)) {
            experienceSegment = (DbqExperienceSegment) bundles.getSerializable(KEY_EXPERIENCE_SEGMENT);
        }

        // Set the step.
        if (bundles.containsKey(KEY_EXPERIENCE_SEGMENT_STEP)) {
            experienceSegmentStep = (DbqExperienceSegmentStep) bundles.getSerializable(KEY_EXPERIENCE_SEGMENT_STEP);
        }

        // Set the experience segment step hint.
        if (bundles.containsKey(KEY_EXPERIENCE_SEGMENT_STEP_HINT)) {
            experienceSegmentStepHint = (DbqExperienceSegmentStepHint)bundles.getSerializable(KEY_EXPERIENCE_SEGMENT_STEP_HINT);
        }

        // Show the hint.
        showExperienceSegmentStepHint(experienceSegmentStepHint);

        return rootView;
    }

    private void showExperienceSegmentStepHint(DbqExperienceSegmentStepHint experienceSegmentStepHint) {

        // Check if the hint uses a document, else use the full screen hint image if no description was found.
        if (experienceSegmentStepHint.isHintUseDocument() && !XlString.isNullOrEmpty(experienceSegmentStepHint.getFolderDocumentId())) {
            showFolderDocument(experienceSegmentStepHint.getFolderDocumentId());
        } else if (!XlString.isNullOrEmpty(experienceSegmentStepHint.getHintImageStreamCode()) && XlString.isNullOrEmpty(experienceSegmentStepHint.getHintText())) {
            loadHintImage(hintFullScreenImageView);
            // The full-screen view is made visible whether or not loadHintImage found bytes.
            hintFullScreenImageView.setVisibility(View.VISIBLE);
        } else {
            if (loadHintImage(hintImageView)) {
                hintImageView.setVisibility(View.VISIBLE);
            }

            // Check if the hint has a description.
            String hintText = experienceSegmentStepHint.getHintText();
            if (!XlString.isNullOrEmpty(hintText)) {

                // Show the hint description text view.
                hintDescriptionTextView.setText(hintText);
                hintDescriptionTextView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns true only when the hint has a non-empty image stream code and the stream returns at
     * least one byte; BitmapFactory returns null for undecodable bytes, in which case the view is
     * cleared but true is still returned.
     */
    private boolean loadHintImage(ImageView imageView) {
        if (XlString.isNullOrEmpty(experienceSegmentStepHint.getHintImageStreamCode())) {
            return false;
        }

        byte[] imageData = DbqExperienceEngineManager.getExperienceDataStreamValue(context, dataStreamId, experienceSegmentStepHint.getHintImageStreamCode());
        if (imageData != null && imageData.length > 0) {
            Bitmap image = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
            imageView.setImageBitmap(image);

            return true;
        }

        return false;
    }

    /**
     * Builds the managers on the calling thread, the viewer config and background data on a worker
     * thread, and the layout on the UI thread.
     */
    private void showFolderDocument(String folderDocumentId) {

        if (XlString.isNullOrEmpty(folderDocumentId)) {
            return;
        }

        // Initialize the document manager and the document ui manager.
        XlDocumentManager documentManager = new XlDocumentManager(XlFinderApp.getMapLibraryManager().getMapLibraryService(), "");
        XlDocumentUIManager documentUiManager = new XlDocumentUIManager(documentManager, context);

        // Setup the insert properties.
        ArrayList<XlDocumentUIManager.insertProperty> insertProperties = new ArrayList<>();
        // Passed into the viewer config as an insert property with key OS and value Android.
        insertProperties.add(documentUiManager.new insertProperty("OS", "Android"));

        // Execute this asynchronously.
        Thread thread = new Thread(() -> {

            // Setup the reader configuration.
            XlDocumentViewerConfig config = new XlDocumentViewerConfig();
            config.setDocumentCode(folderDocumentId);
            config.setPadding(16);
            config.setInsertProperties(insertProperties);
            config.setLoadById(true);
            config.setIsReadOnly(true);

            // Set the background image.
            byte[] backgroundImageData = null;

            // Background precedence is step image, then segment image, then experience image; the
            // first non-empty code wins even if its stream returns null. Example: empty step code
            // and segment code set means the segment image is read and the experience image is
            // never tried.
            if (!XlString.isNullOrEmpty(experienceSegmentStep.getStepBackgroundImageStreamCode())) {
                backgroundImageData = DbqExperienceEngineManager.getExperienceDataStreamValue(context, dataStreamId, experienceSegmentStep.getStepBackgroundImageStreamCode());
            } else if (experienceSegment != null && !XlString.isNullOrEmpty(experienceSegment.getSegmentImageStreamCode())) {
                backgroundImageData = DbqExperienceEngineManager.getExperienceDataStreamValue(context, dataStreamId, experienceSegment.getSegmentImageStreamCode());
            } else if (!XlString.isNullOrEmpty(experience.getExperienceBackgroundImageStreamCode())) {
                backgroundImageData = DbqExperienceEngineManager.getExperienceDataStreamValue(context, dataStreamId, experience.getExperienceBackgroundImageStreamCode());
            }

            // Check if a background image was set.
            if (backgroundImageData != null) {
                config.setCustomBackgroundImage(backgroundImageData);
            } else if (!XlString.isNullOrEmpty(experience.getExperienceBackgroundColor())){
                config.setShouldIgnoreCustomBackgroundImage(true);
                config.setCustomBackgroundColor(experience.getExperienceBackgroundColorAsInteger());
            }

            // Add the custom fonts, if there are configured fonts.
            ArrayList<DbqExperienceFont> fonts = experience.getExperienceFonts();
            if (fonts != null && fonts.size() > 0) {
                ArrayList<XlDocumentFont> customFonts = new ArrayList<>();
                for (DbqExperienceFont font : fonts) {

                    // Defaults to Text; the experience font type value is used as an ordinal into
                    // the document font types, and an out-of-range value throws, is printed and
                    // leaves Text. Example: a value of 1 selects values()[1].
                    XlDocumentFont.XlDocumentFontType fontType = XlDocumentFont.XlDocumentFontType.Text;

                    try {
                        fontType = XlDocumentFont.XlDocumentFontType.values()[font.getExperienceFontType().getValue()];
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    customFonts.add(new XlDocumentFont(
                        fontType,
                        font.getFont(),
                        font.getExperienceFontSize(),
                        font.getColor()
                        )

                    );
                }

                config.setCustomFonts(customFonts);
            }

            // Execute this on the UI thread.
            ((Activity) context).runOnUiThread(() -> {
                try {
                    // The layout is only made visible after createDocumentLayout returns, so if it
                    // throws the exception is printed and the document area stays hidden.
                    documentUiManager.createDocumentLayout(folderDocumentLinearLayout, (Activity)context, config);
                    folderDocumentLinearLayout.setVisibility(View.VISIBLE);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            });
        });

        thread.start();
    }

}
