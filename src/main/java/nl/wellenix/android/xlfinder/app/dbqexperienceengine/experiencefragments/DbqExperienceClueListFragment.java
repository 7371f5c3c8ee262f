/*
 * Lists the clue steps of one experience and opens a detail screen for a tapped clue. The data
 * stream id and the experience come from the fragment arguments. loadClues turns the refresh
 * spinner on and asks DbqExperienceEngineManager for the clue steps. Its callback stores the steps
 * and posts didUpdateClues to the main thread, which builds a new adapter, switches the timeline
 * and empty-text views and stops the spinner. A tapped step is packed with the same ids into a
 * bundle, and a DbqExperienceClueFragment replaces this one on the back stack.
 */
package nl.wellenix.android.xlfinder.app.dbqexperienceengine.experiencefragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.activities.MainActivity;
import nl.wellenix.android.xlfinder.app.configs.DbqAppConfig;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.DbqExperienceEngineManager;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes.DbqExperience;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes.DbqExperienceSegmentStep;
import nl.wellenix.android.xlfinder.app.uicontrols.SwipeRefreshLayoutWithEmpty;

public class DbqExperienceClueListFragment extends Fragment
{
    // Constants
    public static final String KEY_DATA_STREAM_ID = "DataStreamId";
    /**
     * These keys are used both to read this fragment's arguments and to write the arguments of the
     * clue detail fragment.
     */
    public static final String KEY_EXPERIENCE = "Experience";

    // Class members
    private String dataStreamId;
    private DbqExperience experience;
    /**
     * Stays null until the first load callback; each reload replaces it with the manager's new
     * list.
     */
    private ArrayList<DbqExperienceSegmentStep> experienceClueSegmentSteps;
    private DbqExperienceClueListAdapter experienceClueListAdapter;

    // UI
    private View rootView;
    private ImageView backgroundImageView;
    private View clueTimelineView;
    private SwipeRefreshLayoutWithEmpty swipeRefreshLayout;
    private RecyclerView swipeRefreshLayoutRecyclerView;
    private TextView swipeRefreshLayoutEmptyTextView;

    @Override
    public void onResume()
    {
        // Sets the title and Up arrow on every resume, so returning from the clue detail through
        // the back stack restores them.
        super.onResume();

        // Set the title for the action bar
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getActivity().getResources().getString(R.string.experience_engine_clue_list_title));
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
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
        this.rootView = inflater.inflate(R.layout.fragment_experience_clue_list, container, false);

        // Bindings
        this.backgroundImageView = (ImageView) this.rootView.findViewById(R.id.backgroundImageView);
        this.clueTimelineView = this.rootView.findViewById(R.id.clueTimelineView);
        // Must be bound before loadClues runs, because loadClues reads its refreshing state at
        // once.
        this.swipeRefreshLayout = (SwipeRefreshLayoutWithEmpty) this.rootView.findViewById(R.id.swipeRefreshLayout);
        this.swipeRefreshLayoutRecyclerView = (RecyclerView) this.rootView.findViewById(R.id.swipeRefreshLayoutRecyclerView);
        this.swipeRefreshLayoutEmptyTextView = (TextView) this.rootView.findViewById(R.id.swipeRefreshLayoutEmptyTextView);

        // Configure refresh control
        this.swipeRefreshLayout.setColorSchemeResources(
                R.color.refresh_progress_1,
                R.color.refresh_progress_2,
                R.color.refresh_progress_3);
        // A pull-to-refresh reruns the whole load, and each run installs a fresh adapter.
        this.swipeRefreshLayout.setOnRefreshListener(() -> loadClues());

        // Do we have a custom background image
        if (DbqAppConfig.hasCustomBackgroundImage) {
            // The background image stays in its layout state unless the app config asks for a
            // custom background.
            this.backgroundImageView.setVisibility(View.VISIBLE);
        }

        // Manage arguments
        Bundle arguments = getArguments();

        // getArguments is used without a null check, so this fragment must be created with an
        // arguments bundle. Both values are read with getSerializable.
        if (arguments.containsKey(KEY_DATA_STREAM_ID)) {
            this.dataStreamId = (String) arguments.getSerializable(KEY_DATA_STREAM_ID);
        }

        if (arguments.containsKey(KEY_EXPERIENCE)) {
            this.experience = (DbqExperience) arguments.getSerializable(KEY_EXPERIENCE);
        }

        // Runs after the arguments are read, so the request carries the data stream id and the
        // experience.
        loadClues();

        // Return rootView
        return rootView;
    }

    /**
     * Starts one asynchronous load. The result reaches the UI only through the callback and
     * didUpdateClues.
     */
    private void loadClues() {

        // Start refresh control
        if (!this.swipeRefreshLayout.isRefreshing()) {
            // The check keeps a spinner that a pull gesture already started from being set again;
            // the first load from onCreateView turns it on here.
            this.swipeRefreshLayout.setRefreshing(true);
        }

        // Load the clue experience segment steps
        DbqExperienceEngineManager.getExperienceClueSegmentSteps(
                this.getActivity(),
                this.dataStreamId,
                this.experience,
                experienceClueSegmentSteps -> {

                    // Update clue segment steps
                    this.experienceClueSegmentSteps = experienceClueSegmentSteps;

                    // Run show clues in UI context; a detached fragment has no activity left
                    android.app.Activity activity = this.getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(this::didUpdateClues);
                    }
                });
    }

    /**
     * Runs on the main thread. It replaces the adapter and layout manager on every load rather
     * than updating the old adapter, and a tapped row calls showClueSegmentStep.
     */
    private void didUpdateClues() {

        // Setup clue list adapter
        this.experienceClueListAdapter = new DbqExperienceClueListAdapter(
                this.getActivity(),
                this.dataStreamId,
                this.experienceClueSegmentSteps,
                this::showClueSegmentStep);

        this.swipeRefreshLayoutRecyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        this.swipeRefreshLayoutRecyclerView.setAdapter(this.experienceClueListAdapter);
        this.experienceClueListAdapter.notifyDataSetChanged();

        // With steps, for example 3, the timeline is VISIBLE and the empty text GONE; with 0 steps
        // it is the other way round.
        this.clueTimelineView.setVisibility(this.experienceClueSegmentSteps.size()>0? View.VISIBLE: View.GONE);
        this.swipeRefreshLayoutEmptyTextView.setVisibility(this.experienceClueSegmentSteps.size()>0? View.GONE : View.VISIBLE);

        // Stop refreshing
        if (this.swipeRefreshLayout.isRefreshing()) {
            // Ends the spinner turned on by loadClues or by the pull gesture.
            this.swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void showClueSegmentStep(DbqExperienceSegmentStep experienceSegmentStep) {

        // A null step opens nothing.
        if (experienceSegmentStep == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_DATA_STREAM_ID, this.dataStreamId);
        bundle.putSerializable(KEY_EXPERIENCE, this.experience);
        // The tapped step goes under its own key, beside the data stream id and experience that
        // this fragment received.
        bundle.putSerializable("ExperienceSegmentStep", experienceSegmentStep);

        // Go to experience clue fragment
        Fragment experienceClueFragment = new DbqExperienceClueFragment();
        // Replaces the shared container and adds the change to the back stack, so Back returns to
        // this list, and onResume sets the title again.
        experienceClueFragment.setArguments(bundle);
        ((MainActivity) getActivity()).getSupportFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).replace(R.id.container, experienceClueFragment).addToBackStack("stack").commit();
    }
}
