/*
 * Offers one experience's data stream for download and, once it is stored, lets the user start,
 * continue or join it. onCreateView reads the ids and timeline type from the arguments. It fills
 * the title and description from a document object and calls validateDataStream, which resets
 * state for a test run and creates the DbqDataStream. Download goes through
 * queueDataStreamDownload, which asks first when Wi‑Fi is off, and then through
 * startDataStreamDownload, whose listener shows progress and calls didFinishDataStreamDownload.
 * That method marks the stream downloaded, stores it and loads the experience's folder documents.
 * updateView builds every visibility from stored state, so any step can call it again.
 */
package nl.wellenix.android.xlfinder.app.dbqexperienceengine.experiencefragments;

import android.app.AlertDialog;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import nl.wellenix.TravelAlert.ExperienceTimelineType;
import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.android.map.xldocumentobjects.XlDocumentObject;
import nl.wellenix.android.map.xldocumentobjects.XlDocumentObjectManager;
import nl.wellenix.android.map.xldocumentobjects.XlDocumentPropertyValue;
import nl.wellenix.android.map.xldocuments.XlDocumentManager;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.activities.MainActivity;
import nl.wellenix.android.xlfinder.app.configs.DbqAppConfig;
import nl.wellenix.android.xlfinder.app.dbqcontrols.DbqPermission;
import nl.wellenix.android.xlfinder.app.dbqdatastreams.DbqDataBundle;
import nl.wellenix.android.xlfinder.app.dbqdatastreams.DbqDataStream;
import nl.wellenix.android.xlfinder.app.dbqdatastreams.DbqDataStreamManager;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.DbqExperienceEngineManager;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;

public class DbqExperienceEngineDownloadFragment extends Fragment
{
    // Private members
    private String dataStreamId;
    /**
     * Passed on unchanged to the join and engine fragments.
     */
    private String stockItemSerialNumber;
    /**
     * Null when the ExperienceTimelineType argument is missing; the join and start paths then fail
     * when they read its value.
     */
    private ExperienceTimelineType timelineType;
    /**
     * Created only by validateDataStream for a valid id; it stays null otherwise, and no
     * downloaded state is then stored after a download.
     */
    private DbqDataStream dataStream;
    /**
     * Names the document object whose properties supply the title and description.
     */
    private String folderDocumentObjectId;

    // UI
    private View rootView;

    private TextView experienceTitleTextView;
    private TextView experienceDescriptionTextView;
    private TextView downloadExperienceDescriptionTextView;
    private TextView downloadExperienceDownloadSizeWarningTextView;
    private TextView downloadExperienceProgressTextView;
    private ProgressBar downloadExperienceProgressBar;
    private Button downloadExperienceButton;
    private Button joinExperienceButton;
    private Button startExperienceButton;

    // 3rd party
    private DbqExperienceEngineManager experienceEngineManager;
    private XlDocumentObjectManager documentObjectManager;
    private XlDocumentManager documentManager;

    // Device information
    private int density;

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
        // Inflate view
        this.rootView = inflater.inflate(R.layout.fragment_experience_engine_download, container, false);

        // Bindings
        this.experienceTitleTextView = (TextView) this.rootView.findViewById(R.id.experienceTitleTextView);
        this.experienceDescriptionTextView = (TextView) this.rootView.findViewById(R.id.experienceDescriptionTextView);
        this.downloadExperienceDescriptionTextView = (TextView) this.rootView.findViewById(R.id.downloadExperienceDescriptionTextView);
        this.downloadExperienceDownloadSizeWarningTextView = (TextView) this.rootView.findViewById(R.id.downloadExperienceDownloadSizeWarningTextView);
        this.downloadExperienceProgressTextView = (TextView) this.rootView.findViewById(R.id.downloadExperienceProgressTextView);
        this.downloadExperienceProgressBar = (ProgressBar) this.rootView.findViewById(R.id.downloadExperienceProgressBar);
        this.downloadExperienceButton = (Button) this.rootView.findViewById(R.id.downloadExperienceButton);
        this.joinExperienceButton = (Button) this.rootView.findViewById(R.id.joinExperienceButton);
        this.startExperienceButton = (Button) this.rootView.findViewById(R.id.startExperienceButton);

        // Initialize experience engine manager
        this.experienceEngineManager = new DbqExperienceEngineManager(this.getActivity(), XlFinderApp.getMapLibraryManager().getMapLibraryService());

        // Initialize third party
        this.documentObjectManager = new XlDocumentObjectManager(this.getActivity(), XlFinderApp.getMapLibraryManager().getMapLibraryService(), XlFinderApp.getOrganisationCode());
        // Used only after a download, to load the folder documents of the experience.
        this.documentManager = new XlDocumentManager(XlFinderApp.getMapLibraryManager().getMapLibraryService(), XlFinderApp.getOrganisationCode());

        // Initialize keep screen on
        this.rootView.setKeepScreenOn(true);

        // Obtain data stream id
        Bundle arguments = getArguments();
        // getArguments is used without a null check, so this fragment needs an arguments bundle;
        // each value is read only when its key is present.
        if (arguments.containsKey("DataStreamId")) {
            this.dataStreamId = arguments.getString("DataStreamId");
        }

        // Obtain stock item serial number
        if (arguments.containsKey("StockItemSerialNumber")) {
            this.stockItemSerialNumber = arguments.getString("StockItemSerialNumber");
        }

        // Obtain timelineType
        if (arguments.containsKey("ExperienceTimelineType")) {
            // The timeline type arrives as an int and is converted through its string form, so an
            // argument of 2 is looked up as "2". The join and engine paths write it back as an int
            // under the same key.
            this.timelineType = ExperienceTimelineType.fromString(String.valueOf(arguments.getInt("ExperienceTimelineType")));
        }

        // Obtain folder document object id
        if (arguments.containsKey("FolderDocumentObjectId")) {
            this.folderDocumentObjectId = arguments.getString("FolderDocumentObjectId");
        }

        // Initialize buttons
        this.downloadExperienceButton.setOnClickListener(v -> didPressDownloadExperienceButton());
        this.joinExperienceButton.setOnClickListener(v -> didPressJoinExperienceButton());
        this.startExperienceButton.setOnClickListener(v -> didPressStartExperienceButton());

        // Obtain experience and update view
        obtainExperienceData();
        // Shows controls from the current stored state. validateDataStream calls updateView again
        // after any test-run reset, so the screen reflects the reset state.
        updateView();

        // Validate data stream
        validateDataStream();

        // Enable the option menu
        setHasOptionsMenu(true);

        // Return rootView
        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes every item the host activity or earlier fragments put in the menu, so this
        // screen shows an empty options menu.
        menu.clear();
    }

    /**
     * An invalid id stops here, before the DbqDataStream is created. For a TESTRUN timeline the
     * stored experience state is reset first, so the later updateView shows Start rather than
     * Continue.
     */
    private void validateDataStream()
    {
        // Validate data stream id
        if (!this.experienceEngineManager.isValidDataStreamId(dataStreamId))
        {
            showInvalidDataStreamView();
            return;
        }

        // Check if test run
        if (this.timelineType == ExperienceTimelineType.TESTRUN) {

            // Reset experience state
            DbqExperienceEngineManager.resetExperienceState(this.getActivity(), this.dataStreamId);
        }

        // Instantiate data stream
        this.dataStream = new DbqDataStream(dataStreamId);

        // Show the download or start buttons from the stored state, read after any test run reset
        updateView();

    }

    /**
     * Reports only whether the Wi‑Fi radio is on, not whether a network is connected.
     */
    private boolean isWifiEnabled()
    {
        // Check wifi state
        WifiManager wifiManager = (WifiManager) this.getActivity().getSystemService(Context.WIFI_SERVICE);

        if (wifiManager != null) {
            return wifiManager.isWifiEnabled();
        } else {
            return true;    // Assume wifi is available when the state is unknown
        }
    }

    private void queueDataStreamDownload()
    {
        // Show wifi warning check
        if (!isWifiEnabled()) {
            // Shown only with Wi‑Fi off: Yes starts the download, and No closes the dialog and
            // leaves the download button in place.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.getActivity());
            alertDialogBuilder.setMessage(R.string.alert_verify_data_stream_download_without_wifi);
            alertDialogBuilder.setPositiveButton(R.string.general_yes, (dialog, id) -> {
                startDataStreamDownload();
                dialog.dismiss();
            });
            alertDialogBuilder.setNegativeButton(R.string.general_no, (dialog, id) -> dialog.dismiss());

            // Show dialog
            alertDialogBuilder.create().show();
        } else {
            startDataStreamDownload();
        }
    }

    /**
     * Hides the download button and shows progress at 0% before the request starts, so the button
     * cannot start a second download from this screen.
     */
    private void startDataStreamDownload()
    {
        // Update visual state
        this.downloadExperienceButton.setVisibility(View.GONE);
        this.downloadExperienceProgressTextView.setText("0%");
        this.downloadExperienceProgressBar.setProgress(0);
        this.downloadExperienceProgressTextView.setVisibility(View.VISIBLE);
        this.downloadExperienceProgressBar.setVisibility(View.VISIBLE);

        Log.d(DbqAppConfig.logTag, "[DbqExperienceEngineDownloadFragment] startDataStreamDownload");
        // Start download of data stream
        this.experienceEngineManager.downloadDataBundle(
                this.dataStreamId,
                new DbqExperienceEngineManager.DbqExperienceEngineDownloadDataBundleListener()
                {
                    @Override
                    public void onDidUpdateProgress(int progress)
                    {
                        // Update progress
                        updateProgress(progress);
                    }

                    // On error, the error dialog is shown and updateView restores the download
                    // button because no downloaded state was saved. A fragment left during the
                    // download has no activity left, so nothing is shown or stored then; the
                    // stored bundle lets the next download finish at once.
                    @Override
                    public void onDidDownloadDataBundle(DbqDataBundle dataBundle, XlException ex)
                    {
                        Log.d(DbqAppConfig.logTag, "[DbqExperienceEngineDownloadFragment] startDataStreamDownload - On did download data bundle");
                        if (getActivity() == null)
                        {
                            return;
                        }

                        if (ex != null)
                        {
                            DbqExperienceEngineManager.showErrorDialogFragment(getActivity().getSupportFragmentManager(), getActivity().getString(R.string.experience_engine_error_title_default), ex.getLocalizedMessage());
                            updateView();
                            return;
                        }

                        // Runs only when no error came back and the fragment still has its
                        // activity.
                        didFinishDataStreamDownload();
                    }
                });
    }

    /**
     * Shows the value as given, for example 42 gives the text "42%" and bar progress 42.
     */
    private void updateProgress(int progress)
    {
        // Set progress
        String progressTextMessage = progress + "%";
        this.downloadExperienceProgressTextView.setText(progressTextMessage);
        this.downloadExperienceProgressBar.setProgress(progress);
    }

    /**
     * The stream is marked downloaded only when validateDataStream created it. The stored flag is
     * what updateView checks through hasDownloadedDataStream.
     */
    private void didFinishDataStreamDownload()
    {
        Log.d(DbqAppConfig.logTag, "[DbqExperienceEngineDownloadFragment] didFinishDataStreamDownload");
        // Check data stream
        if (this.dataStream != null) {

            Log.d(DbqAppConfig.logTag, "[DbqExperienceEngineDownloadFragment] didFinishDataStreamDownload - Updating data stream downloaded state");
            // Update downloaded state
            this.dataStream.setDataStreamIsDownloaded(true);
            // Stores the flag, so a reopened screen goes straight to the start buttons.
            DbqDataStreamManager.setDataStream(this.getActivity(), this.dataStream);

            // Get the folder ids
            DbqExperienceEngineManager.getExperienceFolderDocumentIds(
                    this.getActivity(),
                    this.dataStreamId,
                    folderDocumentIds -> {

                        Log.d(DbqAppConfig.logTag, "[DbqExperienceEngineDownloadFragment] didFinishDataStreamDownload - Did get experience FolderDocumentIds");
                        // Do we have ids
                        if (folderDocumentIds != null && folderDocumentIds.size() > 0) {

                            // Load folder documents
                            this.documentManager.loadFolderDocuments(
                                    folderDocumentIds,
                                    (result, ex) -> {

                                        // The result and error are not checked; the view is
                                        // refreshed in either case.
                                        Log.d(DbqAppConfig.logTag, "[DbqExperienceEngineDownloadFragment] didFinishDataStreamDownload - Did load experience FolderDocuments");
                                        // Update view on main thread
                                        updateView();
                                    });
                        } else {

                            // Update view on main thread
                            updateView();
                        }
                    });
        }

        // Runs at once, before the folder-id and document callbacks, so the start buttons appear
        // as soon as the downloaded flag is stored. Those callbacks refresh the view again later.
        updateView();
    }

    /**
     * Rebuilds every control from stored state rather than from fields, so repeated calls give the
     * same screen. Each call also hides the progress views.
     */
    private void updateView()
    {
        // Run on main thread; a fragment left before a load finished has no activity left, also
        // when it is left while the update waits for the main thread
        android.app.Activity activity = this.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {

            if (this.getActivity() == null) {
                return;
            }

            // Pre-assign title
            String title = getResources().getString(R.string.experience_engine_download_experience_title);

            // Set default visibility of controls
            this.joinExperienceButton.setVisibility(View.GONE);
            // Every control is hidden first, so only the ones chosen by the stored state below end
            // up visible.
            this.startExperienceButton.setVisibility(View.GONE);
            this.experienceDescriptionTextView.setVisibility(View.GONE);
            this.downloadExperienceDescriptionTextView.setVisibility(View.GONE);
            this.downloadExperienceDownloadSizeWarningTextView.setVisibility(View.GONE);
            this.downloadExperienceButton.setVisibility(View.GONE);
            this.downloadExperienceProgressTextView.setVisibility(View.GONE);
            this.downloadExperienceProgressBar.setVisibility(View.GONE);

            // Check if data stream is downloaded
            if (DbqDataStreamManager.hasDownloadedDataStream(this.getActivity(), this.dataStreamId)) {

                // Update title
                title = getResources().getString(R.string.experience_engine_start_experience_button);

                // Show start experience buttons
                this.experienceDescriptionTextView.setVisibility(View.VISIBLE);
                // A downloaded stream shows the description with the join and start buttons; the
                // title switches to the start text.
                this.joinExperienceButton.setVisibility(View.VISIBLE);
                this.startExperienceButton.setVisibility(View.VISIBLE);

                // Manage continue experience
                if (DbqExperienceEngineManager.hasStartedExperience(this.getActivity(), this.dataStreamId)) {

                    // Update controls
                    this.startExperienceButton.setText(getResources().getString(R.string.experience_engine_continue_experience_button));
                    // An experience already started relabels Start as Continue and hides Join.
                    this.joinExperienceButton.setVisibility(View.GONE);
                }

            } else {

                // Show data stream download messages
                downloadExperienceDescriptionTextView.setVisibility(View.VISIBLE);
                downloadExperienceDownloadSizeWarningTextView.setVisibility(View.VISIBLE);
                // Not yet downloaded: the download texts and button show, and the title keeps its
                // download default.
                this.downloadExperienceButton.setVisibility(View.VISIBLE);
            }

            // Set title
            (((AppCompatActivity) getActivity()).getSupportActionBar()).setTitle(title);
        });
    }

    /**
     * Reads the title and description from the folder document object's properties.
     */
    private void obtainExperienceData()
    {
        // Obtain document object
        XlDocumentObject documentObject = this.documentObjectManager.getDocumentObject(this.folderDocumentObjectId);
        // With no document object, this returns before any title or description text is set.
        if (documentObject == null)
        {
            return;
        }

        // Set values to blank
        String productShortDescription = "";
        String productDescription = "";

        // Read properties
        for (XlDocumentPropertyValue documentPropertyValue : documentObject.getDocumentPropertyValues())
        {
            // Matching is by exact property code. If a code appears twice, the later value wins,
            // and a missing code leaves its text blank.
            if (documentPropertyValue.getDocumentPropertyCode().equals("ProductName"))
            {
                // Set product name (shown as the title)
                productShortDescription = documentPropertyValue.getDocumentPropertyValue();
            }
            else if (documentPropertyValue.getDocumentPropertyCode().equals("ProductText"))
            {
                // Set product description
                productDescription = documentPropertyValue.getDocumentPropertyValue();
            }
        }

        // Update UI
        this.experienceTitleTextView.setText(productShortDescription);
        this.experienceTitleTextView.setVisibility(View.VISIBLE);
        // The text is set here, but updateView shows the description only once the stream is
        // downloaded.
        this.experienceDescriptionTextView.setText(productDescription);
    }

    private void showInvalidDataStreamView()
    {
    }

    private void didPressDownloadExperienceButton()
    {
        this.queueDataStreamDownload();
    }

    private void didPressJoinExperienceButton() {

        // Passes the same three values this fragment received, with the timeline type back as an
        // int.
        Bundle bundle = new Bundle();
        bundle.putString("DataStreamId", this.dataStreamId);
        bundle.putString("StockItemSerialNumber", this.stockItemSerialNumber);
        bundle.putInt("ExperienceTimelineType", this.timelineType.getValue().intValue());

        Fragment dbqExperienceJoinFragment = new DbqExperienceJoinFragment();
        dbqExperienceJoinFragment.setArguments(bundle);
        ((MainActivity) getActivity()).getSupportFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).replace(R.id.container, dbqExperienceJoinFragment).addToBackStack("stack").commit();
    }

    /**
     * The callback navigates to the engine fragment whatever value it receives in granted.
     */
    private void didPressStartExperienceButton()
    {
        // Check for permissions
        DbqPermission.requestCameraPermission(this.getActivity(), granted -> goToExperienceEngineFragment());
    }

    private void goToExperienceEngineFragment()
    {
        // Uses the same argument keys and types as the join path, so the engine fragment gets the
        // same id, serial number and timeline type.
        Bundle bundle = new Bundle();
        bundle.putString("DataStreamId", this.dataStreamId);
        bundle.putString("StockItemSerialNumber", this.stockItemSerialNumber);
        bundle.putInt("ExperienceTimelineType", this.timelineType.getValue().intValue());

        // Go to experience engine fragment
        Fragment textTrainingFragment = new DbqExperienceEngineFragment();
        textTrainingFragment.setArguments(bundle);
        ((MainActivity) getActivity()).getSupportFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).replace(R.id.container, textTrainingFragment).addToBackStack("stack").commit();
    }
}
