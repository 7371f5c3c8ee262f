package nl.wellenix.android.xlfinder.app.dbqexperienceengine.experiencefragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import nl.wellenix.TravelAlert.ExperienceTimelineType;
import nl.wellenix.android.map.xldocumentobjects.XlDocumentObjectManager;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.configs.DbqAppConfig;
import nl.wellenix.android.xlfinder.app.dbqdatastreams.DbqDataStream;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.DbqExperienceEngineManager;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes.DbqExperience;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes.DbqExperienceSegment;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocumentManager;

/**
 * Entry screen of an experience: it loads the experience for a data stream and then replaces
 * itself with the current segment's fragment.
 */
public class DbqExperienceEngineFragment extends Fragment {

    private View rootView;
    private ImageView backgroundImageView;
    private String dataStreamId;
    private String stockItemSerialNumber;

    private int density;

    private DbqExperienceEngineManager experienceEngineManager;
    private DbqExperience experience;

    private ExperienceTimelineType timelineType;

    private XlDocumentObjectManager documentObjectManager;
    private XlFolderDocumentManager folderDocumentManager;

    private FragmentManager fragmentManager;

    private DbqDataStream dataStream;


    public DbqExperienceEngineFragment() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Set the rootView.
        rootView = inflater.inflate(R.layout.fragment_experience_engine, container, false);
        backgroundImageView = (ImageView) rootView.findViewById(R.id.backgroundImageView);

        // Set the background image view.
        if (DbqAppConfig.hasCustomBackgroundImage) {
            backgroundImageView.setVisibility(View.VISIBLE);
        }

        // Create the experience engine manager.
        experienceEngineManager = new DbqExperienceEngineManager(getActivity(), XlFinderApp.getMapLibraryManager().getMapLibraryService());

        // Set the actionbar title.
        ActionBar actionBar = ((AppCompatActivity)getActivity()).getSupportActionBar();
        actionBar.setTitle("Experience");

        // Assumes arguments were set; a fragment created without them throws here on containsKey.
        Bundle bundles = getArguments();

        // Retrieve the data stream id.
        if (bundles.containsKey("DataStreamId")) {
            dataStreamId = bundles.getString("DataStreamId");
        }

        // Retrieve the stock item serial number.
        if (bundles.containsKey("StockItemSerialNumber")) {
            stockItemSerialNumber = bundles.getString("StockItemSerialNumber");
        }

        // Set the timeline type.
        if (bundles.containsKey("ExperienceTimelineType")) {
            // The timeline type arrives as an int and is matched through its string form, so 3 is
            // looked up as "3".
            timelineType = ExperienceTimelineType.fromString(String.valueOf(bundles.getInt("ExperienceTimelineType")));

        }

        // Load the experience.
        loadExperience();

        return rootView;
    }

    private void loadExperience() {

        // The callback may run off the UI thread, which is why the segment transaction below is
        // posted through runOnUiThread.
        DbqExperienceEngineManager.getExperience(getActivity(), dataStreamId, (DbqExperience resultExperience) -> {
            this.experience = resultExperience;

            // Check if success.
            if (experience != null) {
                showCurrentExperienceSegment();
            } else {
                showExperienceLoadingFailed();
            }
        });
    }

    private void showCurrentExperienceSegment() {
        // The segment fragment gets the loaded experience and segment as Serializable arguments,
        // so both must stay Serializable. A fragment left before the experience loaded has no
        // activity left, so nothing is loaded or shown then.
        android.app.Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        DbqExperienceEngineManager.getCurrentExperienceSegment(activity, dataStreamId, experience, (DbqExperienceSegment experienceSegment) -> {
            //  Set the bundles.
            Bundle bundles = new Bundle();
            bundles.putString("DataStreamId", dataStreamId);
            bundles.putString("StockItemSerialNumber", stockItemSerialNumber);
            bundles.putSerializable("Experience", experience);
            bundles.putSerializable("ExperienceSegment", experienceSegment);
            bundles.putSerializable("ExperienceTimelineType", timelineType);

            // Create the next fragment.
            DbqExperienceSegmentFragment nextFragment = new DbqExperienceSegmentFragment();
            nextFragment.setArguments(bundles);

            // The fragment may also be left while the segment loads, so it is checked again on
            // the UI thread. A screen only sent to the background still moves on to the segment,
            // which needs the commit to allow state loss.
            activity.runOnUiThread(() -> {

                if (!isAdded()) {
                    return;
                }

                // Show the next fragment with a fade transition.
                getActivity().getSupportFragmentManager()
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(R.id.container, nextFragment)
                .commitAllowingStateLoss();

            });
        });
    }

    private void showExperienceLoadingFailed() {

    }
}
