/*
 * Lets the user join an experience by scanning a QR code and entering a display name, then opens
 * the experience screen. At first only the description and scan button are visible. Scanning needs
 * camera permission and starts a ZXing scan; onActivityResult passes the scanned text to
 * validateQrCode. A valid code stores two ids and switches to the display-name view, and the join
 * button sends the ids and the name to DbqExperienceEngineManager.joinExperience. On success the
 * timeline id and the started flag are saved for the data stream, and this fragment is replaced by
 * DbqExperienceEngineFragment with the arguments it received.
 */
package nl.wellenix.android.xlfinder.app.dbqexperienceengine.experiencefragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

import java.util.ArrayList;

import nl.wellenix.TravelAlert.ExperienceTimelineType;
import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.activities.MainActivity;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.DbqExperienceEngineManager;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;

public class DbqExperienceJoinFragment extends Fragment {

    private View rootView;
    private Context context;
    /**
     * Built in onCreateView with the map library service from XlFinderApp; it is used for the join
     * request.
     */
    private DbqExperienceEngineManager experienceEngineManager;

    private TextView joinExperienceDescriptionTextView;
    private Button joinExperienceScanQrCodeButton;
    private TextView joinExperienceDisplayNameTextView;
    private EditText joinExperienceDisplayNameEditText;
    private Button joinExperienceButton;

    private int density;
    private String dataStreamId;
    private String stockItemSerialNumber;
    private ExperienceTimelineType timelineType;
    /**
     * These two ids are set only by validateQrCode and stay null until a valid code has been
     * scanned.
     */
    private String dataBundleVersionId;
    private String experienceTimelineId;

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) { super.onCreate(savedInstanceState); }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        this.context = this.getActivity();
        this.rootView = inflater.inflate(R.layout.fragment_experience_join, container, false);

        // Initialize any existing views
        this.joinExperienceDescriptionTextView = this.rootView.findViewById(R.id.joinExperienceDescriptionTextView);
        this.joinExperienceScanQrCodeButton = this.rootView.findViewById(R.id.joinExperienceScanQrCodeButton);
        this.joinExperienceDisplayNameTextView = this.rootView.findViewById(R.id.joinExperienceDisplayNameTextView);
        this.joinExperienceDisplayNameEditText = this.rootView.findViewById(R.id.joinExperienceDisplayNameEditText);
        this.joinExperienceButton = this.rootView.findViewById(R.id.joinExperienceButton);

        // Get experience engine manager
        this.experienceEngineManager = new DbqExperienceEngineManager(this.getActivity(), XlFinderApp.getMapLibraryManager().getMapLibraryService());

        // Read with the same keys that goToExperienceEngineFragment writes, so the data stream,
        // serial number and timeline type pass through unchanged.
        Bundle arguments = this.getArguments();

        if (arguments.containsKey("DataStreamId"))
            this.dataStreamId = arguments.getString("DataStreamId");

        if (arguments.containsKey("StockItemSerialNumber"))
            this.stockItemSerialNumber = arguments.getString("StockItemSerialNumber");

        // The type arrives as an int, but fromString takes text, so it goes through
        // String.valueOf; goToExperienceEngineFragment turns it back with getValue().intValue().
        if (arguments.containsKey("ExperienceTimelineType"))
            this.timelineType =  ExperienceTimelineType.fromString(String.valueOf(arguments.getInt("ExperienceTimelineType")));

        // Set title
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(this.getResources().getString(R.string.experience_engine_join_experience_title));
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Initialize view
        this.joinExperienceDescriptionTextView.setVisibility(View.VISIBLE);
        this.joinExperienceScanQrCodeButton.setVisibility(View.VISIBLE);
        this.joinExperienceDisplayNameTextView.setVisibility(View.GONE);
        this.joinExperienceDisplayNameEditText.setVisibility(View.GONE);
        this.joinExperienceButton.setVisibility(View.GONE);

        // Button listeners
        this.joinExperienceScanQrCodeButton.setOnClickListener(view -> { this.didPressScanQrCodeButton(); });
        this.joinExperienceButton.setOnClickListener(view -> { this.didPressJoinExperienceButton(); });

        return rootView;

    }

    private void didPressScanQrCodeButton() {

        String[] permissions = { android.Manifest.permission.CAMERA };

        Permissions.check(this.context, permissions, null, null, new PermissionHandler() {
            @Override
            public void onGranted() {
                // The integrator is built on the activity, so the scan result comes back through
                // the activity's result handling.
                IntentIntegrator integrator = new IntentIntegrator(DbqExperienceJoinFragment.this.getActivity());
                integrator.initiateScan();
            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                // All three refusal callbacks show the same toast; onBlocked returns whatever the
                // superclass returns.
                super.onDenied(context, deniedPermissions);

                Toast.makeText(context, "Camera permission denied", Toast.LENGTH_LONG).show();
            }

            @Override
            public boolean onBlocked(Context context, ArrayList<String> blockedPermissions) {
                Toast.makeText(context, "Camera permission denied", Toast.LENGTH_LONG).show();
                return super.onBlocked(context, blockedPermissions);
            }

            @Override
            public void onJustBlocked(Context context, ArrayList<String> justBlockedList, ArrayList<String> deniedPermissions) {
                super.onJustBlocked(context, justBlockedList, deniedPermissions);

                Toast.makeText(context, "Camera permission denied", Toast.LENGTH_LONG).show();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        Activity activity = this.getActivity();

        // Check if a scan result was returned
        if (resultCode == Activity.RESULT_OK && data != null && data.getAction() != null &&
                data.getAction().equals("com.google.zxing.client.android.SCAN")) {

            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);

            if (result != null && result.getContents() != null) {
                // Any exception from validation is printed and swallowed, and the screen stays as
                // it was.
                try {
                    this.validateQrCode(result.getContents());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

    }

    private void validateQrCode(String qrCodeContent) {

        // Parse content
        String[] idArray = qrCodeContent.split("_");
        if (idArray.length < 2) {

            // Show error message
            DbqExperienceEngineManager.showErrorDialogFragment(this.getActivity().getSupportFragmentManager(),
                    this.getResources().getString(R.string.experience_engine_error_title_default),
                    this.getResources().getString(R.string.experience_engine_join_experience_invalid_qr_code));
            return;

        }

        // Initialize id's
        String dataBuncleVersionId = idArray[0];
        String experienceTimelineId = idArray[1];

        // Check if values are valid
        if (XlString.isNullOrEmpty(dataBuncleVersionId) || dataBuncleVersionId.length() != 38 ||
                XlString.isNullOrEmpty(experienceTimelineId) || experienceTimelineId.length() != 38) {

            // Show error message
            DbqExperienceEngineManager.showErrorDialogFragment(this.getActivity().getSupportFragmentManager(),
                    this.getResources().getString(R.string.experience_engine_error_title_default),
                    this.getResources().getString(R.string.experience_engine_join_experience_invalid_qr_code));
            return;

        }

        // The ids are stored only after both checks pass, so a bad scan never overwrites ids from
        // an earlier valid one.
        this.dataBundleVersionId = dataBuncleVersionId;
        this.experienceTimelineId = experienceTimelineId;

        // Show display name view
        this.showDisplayNameView();

    }

    private void showDisplayNameView() {

        // Show / hide views
        this.joinExperienceDescriptionTextView.setVisibility(View.GONE);
        this.joinExperienceScanQrCodeButton.setVisibility(View.GONE);
        this.joinExperienceDisplayNameTextView.setVisibility(View.VISIBLE);
        this.joinExperienceDisplayNameEditText.setVisibility(View.VISIBLE);
        this.joinExperienceButton.setVisibility(View.VISIBLE);

    }

    private void didPressJoinExperienceButton() {

        // Check if display name is valid
        String displayName = joinExperienceDisplayNameEditText.getText().toString();
        // An empty name shows an error and stops before any request is sent.
        if (XlString.isNullOrEmpty(displayName)) {

            // Show error message
            DbqExperienceEngineManager.showErrorDialogFragment(this.getActivity().getSupportFragmentManager(),
                    this.getResources().getString(R.string.experience_engine_error_title_default),
                    this.getResources().getString(R.string.experience_engine_join_experience_enter_display_name));
            return;

        }

        this.joinExperience(displayName);

    }

    private void joinExperience(String displayName) {

        // The callback gets a null error on success. Otherwise the error's localized message is
        // shown, and the user stays on the display-name view to try again.
        this.experienceEngineManager.joinExperience(this.dataBundleVersionId, this.experienceTimelineId, displayName, error -> {

            if (error != null) {

                // Show error message
                DbqExperienceEngineManager.showErrorDialogFragment(this.getActivity().getSupportFragmentManager(),
                        this.getResources().getString(R.string.experience_engine_error_title_default),
                        error.getLocalizedMessage());

            } else {

                // Show success message
                DbqExperienceEngineManager.showErrorDialogFragment(this.getActivity().getSupportFragmentManager(),
                        this.getResources().getString(R.string.experience_engine_join_experience_success_title),
                        this.getResources().getString(R.string.experience_engine_join_experience_success_description));

                // Go to experience engine fragment
                this.goToExperienceEngineFragment();

            }

        });

    }

    private void goToExperienceEngineFragment() {

        // Set preferences
        DbqExperienceEngineManager.setExperienceTimelineId(this.context, this.dataStreamId, this.experienceTimelineId);
        DbqExperienceEngineManager.setHasStartedExperience(this.context, this.dataStreamId);

        // The cast requires the host to be MainActivity.
        FragmentManager fragmentManager = ((MainActivity) this.getActivity()).getSupportFragmentManager();

        Bundle arguments = new Bundle();
        arguments.putString("DataStreamId", this.dataStreamId);
        arguments.putString("StockItemSerialNumber", this.stockItemSerialNumber);
        // The type is written back as an int under the same key it was read from in onCreateView.
        arguments.putInt("ExperienceTimelineType", this.timelineType.getValue().intValue());

        Fragment fragment = new DbqExperienceEngineFragment();
        fragment.setArguments(arguments);

        // The fragment is replaced in R.id.container without addToBackStack, so pressing back does
        // not return to the join screen.
        fragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(R.id.container, fragment)
                .commit();

    }

}
