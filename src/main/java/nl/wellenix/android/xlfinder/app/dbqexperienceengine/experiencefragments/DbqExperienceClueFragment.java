package nl.wellenix.android.xlfinder.app.dbqexperienceengine.experiencefragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;

import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.configs.DbqAppConfig;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes.DbqExperience;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes.DbqExperienceSegment;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes.DbqExperienceSegmentStep;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.experienceviews.DbqExperienceSegmentStepView;

/**
 * This fragment shows information about a step
 * and allows the user to answer challenges.
 *
 * @see Fragment
 */
public class DbqExperienceClueFragment extends Fragment
{

    /*
     * CONSTANTS.
     */

    public static final String KEY_DATA_STREAM_ID = "DataStreamId";
    public static final String KEY_EXPERIENCE = "Experience";
    public static final String KEY_EXPERIENCE_SEGMENT = "ExperienceSegment";
    public static final String KEY_EXPERIENCE_SEGMENT_STEP = "ExperienceSegmentStep";

    /*
     * PRIVATE MEMBERS.
     */

    // Experience.
    private DbqExperience experience;
    private DbqExperienceSegment experienceSegment;
    private DbqExperienceSegmentStep experienceSegmentStep;
    private String dataStreamId;

    // View.
    private View rootView;
    private ConstraintLayout experienceSegmentStepConstraintLayout;
    private ImageView backgroundImageView;
    private Context context;
    private DbqExperienceSegmentStepView experienceSegmentStepView;

    /**
     * The title depends on experienceSegmentStep, which is set in onCreateView, so a null step
     * keeps the previous title.
     */
    @Override
    public void onResume()
    {
        // Call base implementation.
        super.onResume();

        // Check if we have a segment step.
        if (experienceSegmentStep != null)
        {
            // Set action bar title.
            ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(experienceSegmentStep.getStepName());
        }

        // Allow user to go back via the toolbar.
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Check if we have a view instance.
        if (experienceSegmentStepView != null)
        {
            // Let view handle resume action.
            experienceSegmentStepView.onResume();
        }
    }

    /**
     * Arguments are read in onCreateView, not here, so each view rebuild reparses them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Call base implementation.
        super.onCreate(savedInstanceState);
    }

    /**
     * Pause, resume and destroy are forwarded to the step view so it follows this fragment's
     * lifecycle.
     */
    @Override
    public void onPause()
    {
        // Call base implementation.
        super.onPause();

        // Check if we have a view instance.
        if (experienceSegmentStepView != null)
        {
            // Let view handle pause action.
            experienceSegmentStepView.onPause();
        }
    }

    /**
     * The step view is released before the base call, while the fragment is still fully attached.
     */
    @Override
    public void onDestroy()
    {
        // Check if we have a view instance.
        if (experienceSegmentStepView != null)
        {
            // Let view handle destroy action.
            experienceSegmentStepView.onDestroy();
        }

        // Call base implementation.
        super.onDestroy();
    }

    /**
     * getArguments() is assumed non-null; missing keys just leave the matching fields null, and
     * they are passed on as is.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Get activity context.
        context = getActivity();

        // Retrieve root view with given layout.
        rootView = inflater.inflate(R.layout.fragment_experience_clue, container, false);
        backgroundImageView = (ImageView)rootView.findViewById(R.id.backgroundImageView);
        experienceSegmentStepConstraintLayout = (ConstraintLayout)rootView.findViewById(R.id.experienceSegmentStepConstraintLayout);

        // Check if we have a custom background image.
        if (DbqAppConfig.hasCustomBackgroundImage)
        {
            backgroundImageView.setVisibility(View.VISIBLE);
        }

        // Retrieve bundles.
        Bundle experienceOverviewFragmentBundle = getArguments();

        // Check if we have a bundle data stream id.
        if (experienceOverviewFragmentBundle.containsKey(KEY_DATA_STREAM_ID))
        {
            // Read with getSerializable and cast, so the value must have been put in as a String.
            dataStreamId = (String)experienceOverviewFragmentBundle.getSerializable(KEY_DATA_STREAM_ID);
        }

        // Check if we have an experience bundle.
        if (experienceOverviewFragmentBundle.containsKey(KEY_EXPERIENCE))
        {
            experience = (DbqExperience)experienceOverviewFragmentBundle.getSerializable(KEY_EXPERIENCE);
        }

        // Check if we have an experience segment bundle.
        if (experienceOverviewFragmentBundle.containsKey(KEY_EXPERIENCE_SEGMENT))
        {
            experienceSegment = (DbqExperienceSegment)experienceOverviewFragmentBundle.getSerializable(KEY_EXPERIENCE_SEGMENT);
        }

        // Check if we have an experience segment step bundle.
        if (experienceOverviewFragmentBundle.containsKey(KEY_EXPERIENCE_SEGMENT_STEP))
        {
            experienceSegmentStep = (DbqExperienceSegmentStep)experienceOverviewFragmentBundle.getSerializable(KEY_EXPERIENCE_SEGMENT_STEP);
        }

        // Show the experience segment step.
        showExperienceSegmentStep();

        // Display root view.
        return rootView;
    }

    /*
     * PRIVATE HELPER METHODS.
     */

    private void showExperienceSegmentStep()
    {
        // Create a new segment step view.
        experienceSegmentStepView = new DbqExperienceSegmentStepView(
                experience,
                experienceSegment,
                experienceSegmentStep,
                dataStreamId,
                true,
                new DbqExperienceSegmentStepView.DbqExperienceSegmentStepViewListener()
                {
                    @Override
                    public void onDidInitialize()
                    {

                    }

                    @Override
                    public void onDidValidateStep(DbqExperienceSegmentStep validatedExperienceSegmentStep, String enteredChallengeAnswerValue, boolean challengeAnswerCorrect)
                    {

                    }
                }
        );

        // Retrieve the view.
        View experienceSegmentStepView = this.experienceSegmentStepView.getView(context);

        // Add the generated experience segment step
        // layout to the segment step constraint layout.
        experienceSegmentStepConstraintLayout.addView(experienceSegmentStepView);

        // Set new constraint layout.
        ConstraintSet constraintSet = new ConstraintSet();
        // Cloning after addView captures the new child; constraints use its id, so the view
        // returned must have an id set.
        constraintSet.clone(experienceSegmentStepConstraintLayout);
        constraintSet.connect(experienceSegmentStepView.getId(), ConstraintSet.TOP, experienceSegmentStepConstraintLayout.getId(), ConstraintSet.TOP, 0);
        constraintSet.connect(experienceSegmentStepView.getId(), ConstraintSet.START, experienceSegmentStepConstraintLayout.getId(), ConstraintSet.START, 0);
        constraintSet.connect(experienceSegmentStepView.getId(), ConstraintSet.END, experienceSegmentStepConstraintLayout.getId(), ConstraintSet.END, 0);
        constraintSet.connect(experienceSegmentStepView.getId(), ConstraintSet.BOTTOM, experienceSegmentStepConstraintLayout.getId(), ConstraintSet.BOTTOM, 0);

        // Set width and height.
        constraintSet.constrainWidth(experienceSegmentStepView.getId(), ConstraintLayout.LayoutParams.MATCH_PARENT);
        // MATCH_PARENT plus all four edges connected makes the step view fill the layout above the
        // optional background image.
        constraintSet.constrainHeight(experienceSegmentStepView.getId(), ConstraintLayout.LayoutParams.MATCH_PARENT);

        // Apply the constraint layout.
        constraintSet.applyTo(experienceSegmentStepConstraintLayout);
    }
}
