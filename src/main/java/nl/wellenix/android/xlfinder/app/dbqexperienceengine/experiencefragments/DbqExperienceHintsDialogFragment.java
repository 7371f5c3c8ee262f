/*
 * Shows the hints of one experience step in a list dialog and reports the hint the user taps.
 * onCreateView reads the data stream id and the serialized step from the arguments, inflates the
 * layout, finds its views and then calls loadHints. loadHints takes the step's hint list and
 * passes it to didUpdateHints, which builds the adapter, sizes the list and shows or hides the
 * empty text. The swipe refresh layout only acts as a spinner that is switched on and off around
 * this synchronous load. Taps reach the listener given to
 * setExperienceHintsDialogFragmentListener; while none is set, taps are ignored.
 */
package nl.wellenix.android.xlfinder.app.dbqexperienceengine.experiencefragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes.DbqExperienceSegmentStep;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes.DbqExperienceSegmentStepHint;
import nl.wellenix.android.xlfinder.app.uicontrols.SwipeRefreshLayoutWithEmpty;

public class DbqExperienceHintsDialogFragment extends DialogFragment {
    /**
     * Keys that callers use when building the argument bundle; KEY_EXPERIENCE_SEGMENT_STEP must
     * hold a Serializable DbqExperienceSegmentStep.
     */
    public static final String KEY_DATA_STREAM_ID = "DataStreamId";
    public static final String KEY_EXPERIENCE_SEGMENT_STEP = "ExperienceSegmentStep";

    /**
     * Receives hint taps from the adapter callback; while it is null the tap is dropped.
     */
    private DbqExperienceHintsDialogFragmentListener listener;

    private String dataStreamId;
    private DbqExperienceSegmentStep experienceSegmentStep;
    /**
     * Filled from the step in loadHints; it is not assigned when no step argument was passed.
     */
    private ArrayList<DbqExperienceSegmentStepHint> experienceSegmentStepHints;

    private ConstraintLayout rootConstraintLayout;
    private TextView hintsTitleTextView;
    private SwipeRefreshLayoutWithEmpty swipeRefreshLayout;
    private RecyclerView swipeRefreshLayoutRecyclerView;
    private TextView swipeRefreshLayoutEmptyTextView;
    private Button hintsCloseButton;

    private DbqExperienceHintsAdapter experienceHintsAdapter;

    @Override
    public void onStart() {
        super.onStart();
        // A transparent window background lets the layout's own background show, and the window
        // spans the screen width while its height follows the content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Get any arguments
        Bundle arguments = this.getArguments();
        if (arguments != null) {

            if (arguments.containsKey(KEY_DATA_STREAM_ID))
                this.dataStreamId = arguments.getString(KEY_DATA_STREAM_ID);

            if (arguments.containsKey(KEY_EXPERIENCE_SEGMENT_STEP))
                this.experienceSegmentStep = (DbqExperienceSegmentStep) arguments.getSerializable(KEY_EXPERIENCE_SEGMENT_STEP);

        }

        // Inflated without a parent, so the window size comes from the setLayout call in onStart.
        this.rootConstraintLayout = (ConstraintLayout) LayoutInflater.from(this.getActivity()).inflate(R.layout.view_experience_segment_step_hints, null);
        this.rootConstraintLayout.setId(View.generateViewId());
        this.rootConstraintLayout.setBackgroundColor(Color.TRANSPARENT);

        this.hintsTitleTextView = this.rootConstraintLayout.findViewById(R.id.hintsTitleTextView);
        this.swipeRefreshLayout = (SwipeRefreshLayoutWithEmpty) this.rootConstraintLayout.findViewById(R.id.swipeRefreshLayout);
        this.swipeRefreshLayoutRecyclerView = this.rootConstraintLayout.findViewById(R.id.swipeRefreshLayoutRecyclerView);
        this.swipeRefreshLayoutEmptyTextView = this.rootConstraintLayout.findViewById(R.id.swipeRefreshLayoutEmptyTextView);
        this.hintsCloseButton = this.rootConstraintLayout.findViewById(R.id.hintsCloseButton);

        this.swipeRefreshLayout.setColorSchemeResources(R.color.refresh_progress_1, R.color.refresh_progress_2, R.color.refresh_progress_3);
        // Disabling the layout blocks the pull gesture, but setRefreshing still shows the spinner
        // while the hints load.
        this.swipeRefreshLayout.setEnabled(false);

        this.hintsCloseButton.setOnClickListener(view -> { this.dismiss(); });

        // This runs only after every view is found, because loadHints and didUpdateHints use the
        // swipe layout, the recycler view and the empty text.
        this.loadHints();

        return this.rootConstraintLayout;
    }

    private void loadHints() {

        // Turns the spinner on before loading; didUpdateHints turns it off again, so the two calls
        // bracket the load.
        if (!this.swipeRefreshLayout.isRefreshing())
            this.swipeRefreshLayout.setRefreshing(true);

        if (this.experienceSegmentStep != null) {
            this.experienceSegmentStepHints = this.experienceSegmentStep.getStepHints();
        }

        this.didUpdateHints();

    }

    private void didUpdateHints() {

        // A new adapter is built with the current list on every update. Its tap callback passes
        // the hint on to the listener if one is set.
        this.experienceHintsAdapter = new DbqExperienceHintsAdapter(this.getActivity(), this.dataStreamId, this.experienceSegmentStepHints, experienceSegmentStepHint -> {
            if (this.listener != null) {
                this.listener.onDidSelectExperienceSegmentStepHint(experienceSegmentStepHint);
            }
        });
        this.swipeRefreshLayoutRecyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        this.swipeRefreshLayoutRecyclerView.setAdapter(this.experienceHintsAdapter);
        this.experienceHintsAdapter.notifyDataSetChanged();

        // Sizes the list from the hint count before the empty text is shown or hidden.
        this.updateRecyclerViewHeight();

        // The empty text is visible only when the list holds no hints.
        this.swipeRefreshLayoutEmptyTextView.setVisibility(this.experienceSegmentStepHints.size() > 0 ? View.GONE : View.VISIBLE);
        if (this.swipeRefreshLayout.isRefreshing())
            this.swipeRefreshLayout.setRefreshing(false);

    }

    private void updateRecyclerViewHeight() {

        // Check if we need to adjust the height
        int height = (this.experienceSegmentStepHints.size() * 144) + 48;
        if (height > 900)
            height = 900;

        // Update view
        ConstraintSet set = new ConstraintSet();
        // Cloning copies the current constraints of the root's children, so applyTo changes only
        // the swipe layout's height.
        set.clone(this.rootConstraintLayout);

        set.constrainHeight(this.swipeRefreshLayout.getId(), height);
        set.applyTo(this.rootConstraintLayout);

    }

    public void setExperienceHintsDialogFragmentListener(DbqExperienceHintsDialogFragmentListener listener) { this.listener = listener; }
    /**
     * The host implements this to learn which hint was tapped.
     */
    public interface DbqExperienceHintsDialogFragmentListener {

        void onDidSelectExperienceSegmentStepHint(DbqExperienceSegmentStepHint experienceSegmentStepHint);

    }

}
