package nl.wellenix.android.xlfinder.app.dbqexperienceengine.experiencefragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidmads.library.qrgenearator.QRGEncoder;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.zxing.WriterException;

import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.DbqExperienceEngineManager;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes.DbqExperience;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;

public class DbqExperienceAddDeviceFragment extends Fragment
{

    // Public static variables.
    public static final String KEY_EXPERIENCE = "Experience";

    // Private variables.
    private DbqExperience experience;
    private View rootView;
    private TextView addDeviceDescriptionTextView;
    private ImageView addDeviceQrCodeImageView;
    private TextView addDeviceQrCodeHintTextView;
    private Button addDeviceGenerateQrCodeButton;
    private DbqExperienceEngineManager experienceEngineManager;
    private Context context;
    private String dataStreamId;

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Retrieve root view with given layout.
        rootView = inflater.inflate(R.layout.fragment_experience_add_device, container, false);
        addDeviceDescriptionTextView = (TextView)rootView.findViewById(R.id.addDeviceDescriptionTextView);
        addDeviceQrCodeImageView = (ImageView)rootView.findViewById(R.id.addDeviceQrCodeImageView);
        addDeviceQrCodeHintTextView = (TextView)rootView.findViewById(R.id.addDeviceQrCodeHintTextView);
        addDeviceGenerateQrCodeButton = (Button)rootView.findViewById(R.id.addDeviceGenerateQrCodeButton);

        // Get an experience engine manager so we can handle base functionality.
        experienceEngineManager = new DbqExperienceEngineManager(getActivity(), XlFinderApp.getMapLibraryManager().getMapLibraryService());

        // Get activity context.
        context = getActivity();

        // Retrieve bundles.
        Bundle experienceOverviewFragmentBundle = getArguments();

        // Check if we have a bundle data stream id.
        if (experienceOverviewFragmentBundle.containsKey("DataStreamId"))
        {
            dataStreamId = experienceOverviewFragmentBundle.getString("DataStreamId");
        }

        // Check if we have an experience bundle.
        if (experienceOverviewFragmentBundle.containsKey(KEY_EXPERIENCE))
        {
            experience = (DbqExperience)experienceOverviewFragmentBundle.getSerializable(KEY_EXPERIENCE);
        }

        // Set title.
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(this.getResources().getString(R.string.experience_engine_menu_item_add_device));
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Define description.
        String description = getResources().getString(R.string.experience_engine_add_device_description);

        // Replace max team size.
        description = description.replace("{MaxTeamSize}", Integer.toString(experience.getExperienceMaxTeamSize()));

        // Set the description.
        addDeviceDescriptionTextView.setText(description);

        // Set action for generate QR code button.
        addDeviceGenerateQrCodeButton.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        // Handle generate QR code action.
                        didPressGenerateQrCode();
                    }
                }
        );

        // Display root view.
        return rootView;
    }

    private void didPressGenerateQrCode()
    {
        // Define QR code content string.
        String qrCodeMainText = DbqExperienceEngineManager.getDataBundle(context, dataStreamId).getDataBundleVersionId() + "_" + DbqExperienceEngineManager.getExperienceTimelineId(context, dataStreamId);

        // Generate QR code and store in a bitmap.
        Bitmap qrCodeBitmap = generateQrCode(qrCodeMainText);

        // Check if we have a QR code bitmap available.
        if (qrCodeBitmap == null)
        {
            // QR code generate failure, show message and don't update the view.
            DbqExperienceEngineManager.showErrorDialogFragment(
                    getActivity().getSupportFragmentManager(),
                    getResources().getString(R.string.experience_engine_error_title_default),
                    getResources().getString(R.string.experience_engine_add_device_generate_qr_failed)
            );
        }
        else
        {
            // QR code generation ok, update view.
            addDeviceQrCodeImageView.setImageBitmap(qrCodeBitmap);
            addDeviceQrCodeImageView.setVisibility(View.VISIBLE);
            addDeviceQrCodeHintTextView.setVisibility(View.VISIBLE);
            addDeviceDescriptionTextView.setVisibility(View.GONE);
            addDeviceGenerateQrCodeButton.setVisibility(View.GONE);
        }
    }

    private Bitmap generateQrCode(String value)
    {
        // Check if the given value is null or empty.
        if (XlString.isNullOrEmpty(value))
        {
            // QR code bitmap could not be generated.
            return null;
        }

        // Retrieve window manager.
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        
        // Retrieve windows manager default display.
        Display display = windowManager.getDefaultDisplay();

        // Retrieve size.
        Point size = new Point();
        display.getSize(size);
        int windowWidth = size.x;
        int windowHeight = size.y;

        // Initialize smallest dimension.
        int smallestDimension = windowWidth;

        // Check if we need to use the smallest dimension.
        if (windowHeight < windowWidth)
        {
            smallestDimension = windowHeight;
        }

        // Calculate smallest dimension, we want to have some space for the hint.
        smallestDimension = (smallestDimension * 3) / 4;

        // Create QR code bitmap.
        QRGEncoder qrEncoder = new QRGEncoder(value, null, "TEXT_TYPE", smallestDimension);
        Bitmap qrCodeBitmap = null;
        try
        {
            // On a WriterException the trace is printed and null is returned, which leads to the
            // error dialog.
            qrCodeBitmap = qrEncoder.encodeAsBitmap();
        } catch (WriterException exception)
        {
            // Display exception message in console.
            exception.printStackTrace();
        }

        // Return QR code bitmap.
        return qrCodeBitmap;
    }
}
