/*
 * Asks the user to confirm unlocking one hint and shows the time penalty it costs. onCreateView
 * reads the data stream id and the serialized hint from the arguments, then fills the description
 * from a string resource with the penalty put in. The back and unlock buttons both dismiss the
 * dialog first and then tell the listener, if one is set, whether the hint was unlocked or the
 * unlock was cancelled. The hint object itself is not changed here; acting on the choice is left
 * to the listener.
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
import androidx.fragment.app.DialogFragment;

import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes.DbqExperienceSegmentStepHint;

public class DbqExperienceHintsUnlockDialogFragment extends DialogFragment {
    public static final String KEY_DATA_STREAM_ID = "DataStreamId";
    /**
     * Key for the Serializable DbqExperienceSegmentStepHint. The description reads its time
     * penalty, so callers supply it.
     */
    public static final String KEY_EXPERIENCE_SEGMENT_STEP_HINT = "ExperienceSegmentStepHint";

    /**
     * Set through setExperienceHintsUnlockDialogFragmentListener; while it is null, both buttons
     * only dismiss.
     */
    private DbqExperienceHintsUnlockDialogFragmentListener listener;

    private String dataStreamId;
    private DbqExperienceSegmentStepHint experienceSegmentStepHint;

    private ConstraintLayout rootConstraintLayout;
    private TextView hintTitleTextView;
    private TextView hintDescriptionTextView;
    private Button hintBackButton;
    private Button hintUnlockButton;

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

            if (arguments.containsKey(DbqExperienceHintsUnlockDialogFragment.KEY_DATA_STREAM_ID))
                this.dataStreamId = arguments.getString(DbqExperienceHintsUnlockDialogFragment.KEY_DATA_STREAM_ID);

            if (arguments.containsKey(DbqExperienceHintsUnlockDialogFragment.KEY_EXPERIENCE_SEGMENT_STEP_HINT))
                this.experienceSegmentStepHint = (DbqExperienceSegmentStepHint) arguments.getSerializable(DbqExperienceHintsUnlockDialogFragment.KEY_EXPERIENCE_SEGMENT_STEP_HINT);

        }

        this.rootConstraintLayout = (ConstraintLayout) LayoutInflater.from(this.getActivity()).inflate(R.layout.view_experience_segment_step_hint_unlock, null);
        this.rootConstraintLayout.setId(View.generateViewId());

        this.hintTitleTextView = this.rootConstraintLayout.findViewById(R.id.hintTitleTextView);
        this.hintDescriptionTextView = this.rootConstraintLayout.findViewById(R.id.hintDescriptionTextView);
        this.hintBackButton = this.rootConstraintLayout.findViewById(R.id.hintBackButton);
        this.hintUnlockButton = this.rootConstraintLayout.findViewById(R.id.hintUnlockButton);

        // Set description
        String hintDescription = this.getActivity().getResources().getString(R.string.experience_engine_hint_unlock_description)
                    .replace("{minutes}", String.valueOf(this.experienceSegmentStepHint.getHintTimePenalty()));
        this.hintDescriptionTextView.setText(hintDescription);

        // Dismisses, then reports the cancel together with the same hint, so the host knows which
        // hint was declined.
        this.hintBackButton.setOnClickListener(view -> {
            this.dismiss();
            if (this.listener != null)
                this.listener.onDidCancelUnlockingExperienceSegmentStepHint(this.experienceSegmentStepHint);
        });
        // Dismisses, then hands the hint to the listener; applying the penalty or revealing the
        // hint happens there.
        this.hintUnlockButton.setOnClickListener(view -> {
            this.dismiss();
            if (this.listener != null)
                this.listener.onDidUnlockExperienceSegmentStepHint(this.experienceSegmentStepHint);
        });

        return this.rootConstraintLayout;

    }

    public void setExperienceHintsUnlockDialogFragmentListener(DbqExperienceHintsUnlockDialogFragmentListener listener) { this.listener = listener; }
    /**
     * Two callbacks, one for each button; both receive the hint this dialog was opened with.
     */
    public interface DbqExperienceHintsUnlockDialogFragmentListener {

        void onDidUnlockExperienceSegmentStepHint(DbqExperienceSegmentStepHint experienceSegmentStepHint);
        void onDidCancelUnlockingExperienceSegmentStepHint(DbqExperienceSegmentStepHint experienceSegmentStepHint);

    }

}
