/*
 * Builds the view for one step of an experience and reports back through a listener. getView
 * inflates the step layout, fills in the common parts, then picks a branch by step type and AR
 * projection. Each branch ends with onDidInitialize: at once for clue, code and plain steps, and
 * only after the AR or 2D view has set itself up for those. Answers go out through
 * onDidValidateStep, and the owner feeds code success back in with didValidateCodeStep. The owner
 * must forward onResume, onPause and onDestroy; onDestroy also drops the listener, after which no
 * callbacks fire.
 */
package nl.wellenix.android.xlfinder.app.dbqexperienceengine.experienceviews;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;

import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.DbqExperienceEngineManager;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes.DbqExperience;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes.DbqExperienceArProjection;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes.DbqExperienceArTrigger;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes.DbqExperienceSegment;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes.DbqExperienceSegmentStep;

/**
 * Shows one experience segment step by its type: title, image and description for every step, a
 * code entry for a CodeStep, the AR scene for AR trigger and AR model steps and the 2D projection
 * for other steps with a projection (such as a NavigateToStep on a custom map). As a clue it shows
 * only the clue image and description.
 */
public class DbqExperienceSegmentStepView {

    /**
     * onDidInitialize signals that the step is ready to show. onDidValidateStep carries the step,
     * the entered or reported value, and whether it counts as correct.
     */
    public interface DbqExperienceSegmentStepViewListener {
        void onDidInitialize();
        void onDidValidateStep(DbqExperienceSegmentStep experienceSegmentStep, String enteredChallengeAnswerValue, boolean challengeAnswerCorrect);
    }

    /**
     * Becomes true only after the AR view has been added, and is cleared in onDestroy.
     */
    public boolean isArActive = false;

    private Context context;
    private View rootView;
    private DbqExperience experience;
    private DbqExperienceSegment experienceSegment;
    private DbqExperienceSegmentStep experienceSegmentStep;
    /**
     * Id of the data stream whose files hold this experience's images, triggers and models; every
     * DbqExperienceEngineManager lookup here uses it.
     */
    private String dataStreamId;
    /**
     * When true, the view shows only the name, clue description and clue image, and never builds a
     * code entry or a projection.
     */
    private boolean isClue;
    private DbqExperienceSegmentStepViewListener listener;

    /**
     * Looked up in getView and used by the code step and didValidateCodeStep, so those only work
     * after getView.
     */
    private EditText codeEditText;
    private Button codeButton;
    private TextView codeResultTextView;
    private FrameLayout projectionFrameLayout;

    /**
     * At most one of these two is created per getView call, depending on the branch taken.
     */
    private DbqExperienceSegmentStepArView arView;
    private DbqExperienceSegmentStep2DProjectionView projectionView;

    public DbqExperienceSegmentStepView(DbqExperience experience, DbqExperienceSegment experienceSegment, DbqExperienceSegmentStep experienceSegmentStep,
                                        String dataStreamId, boolean isClue, DbqExperienceSegmentStepViewListener listener) {
        this.experience = experience;
        this.experienceSegment = experienceSegment;
        this.experienceSegmentStep = experienceSegmentStep;
        this.dataStreamId = dataStreamId;
        this.isClue = isClue;
        this.listener = listener;
    }

    /**
     * Lifecycle calls go to whichever child view exists; with neither, these methods do nothing.
     */
    public void onResume() {
        if (this.arView != null) { this.arView.onResume(); }
        if (this.projectionView != null) { this.projectionView.onResume(); }
    }

    public void onPause() {
        if (this.arView != null) { this.arView.onPause(); }
        if (this.projectionView != null) { this.projectionView.onPause(); }
    }

    /**
     * Child views are released before the listener is cleared. The cleared listener also stops a
     * pending AR load in showArStep from building its view.
     */
    public void onDestroy() {
        if (this.arView != null) {
            this.arView.onDestroy();
            this.arView = null;
        }
        if (this.projectionView != null) {
            this.projectionView.stopProjection();
            this.projectionView.onDestroy();
            this.projectionView = null;
        }
        this.isArActive = false;
        this.listener = null;
    }

    /**
     * Stores the context and root view for the branch methods. Calling getView again inflates a
     * new root and replaces every stored view.
     */
    public View getView(Context context) {
        this.context = context;
        this.rootView = LayoutInflater.from(context).inflate(R.layout.view_experience_segment_step, null);
        this.rootView.setId(View.generateViewId());

        TextView titleTextView = this.rootView.findViewById(R.id.stepTitleTextView);
        ImageView imageView = this.rootView.findViewById(R.id.stepImageView);
        TextView descriptionTextView = this.rootView.findViewById(R.id.stepDescriptionTextView);
        this.codeEditText = this.rootView.findViewById(R.id.stepCodeEditText);
        this.codeButton = this.rootView.findViewById(R.id.stepCodeButton);
        this.codeResultTextView = this.rootView.findViewById(R.id.stepCodeResultTextView);
        this.projectionFrameLayout = this.rootView.findViewById(R.id.stepProjectionFrameLayout);

        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException otherwise, which the catch below absorbs.
        if (!XlString.isNullOrEmpty(this.experienceSegmentStep.getStepBackgroundColor())) {
            try {
                this.rootView.setBackgroundColor(Color.parseColor(this.experienceSegmentStep.getStepBackgroundColor()));
            } catch (IllegalArgumentException e) {
                // An unreadable colour keeps the default background.
            }
        }

        // In clue mode the title shows getStepName instead of getStepTitle, and the description
        // uses the clue text.
        titleTextView.setText(this.isClue ? this.experienceSegmentStep.getStepName() : this.experienceSegmentStep.getStepTitle());
        descriptionTextView.setText(this.isClue ? this.experienceSegmentStep.getStepClueDescription() : this.experienceSegmentStep.getStepDescription());
        String imageStreamCode = this.isClue ? this.experienceSegmentStep.getStepClueImageStreamCode() : this.experienceSegmentStep.getStepImageStreamCode();
        // The image view keeps its layout visibility unless the stream file is found. Glide then
        // loads the image asynchronously.
        if (!XlString.isNullOrEmpty(imageStreamCode)) {
            File imageFile = DbqExperienceEngineManager.getExperienceDataStreamFile(context, this.dataStreamId, imageStreamCode);
            if (imageFile != null) {
                imageView.setVisibility(View.VISIBLE);
                Glide.with(context).load(imageFile).into(imageView);
            }
        }

        // Clues return early, so no code entry, AR scene or projection is built, and
        // initialization is reported at once.
        if (this.isClue) {
            didInitialize();
            return this.rootView;
        }

        // The step type must not be null, because equals is called on it in the checks below.
        String stepType = this.experienceSegmentStep.getStepType();
        // Fetched only when the step names a projection id; both the AR and the 2D branches use
        // the result.
        DbqExperienceArProjection arProjection = XlString.isNullOrEmpty(this.experienceSegmentStep.getArProjectionId()) ? null
                : DbqExperienceEngineManager.getExperienceArProjection(context, this.dataStreamId, this.experienceSegmentStep.getArProjectionId());

        // Checks run in order. CodeStep wins even when a projection exists, so a CodeStep with an
        // ArProjectionModel projection still shows code entry. AR step types or an
        // ArProjectionModel projection go to AR, any other projection goes to 2D, and otherwise
        // nothing extra is shown.
        if (stepType.equals("CodeStep")) {
            showCodeStep();
        } else if (stepType.equals("ArTriggerStep") || stepType.equals("ArStep")
                || (arProjection != null && arProjection.getArProjectionType().equals("ArProjectionModel"))) {
            showArStep(arProjection);
        } else if (arProjection != null) {
            show2DProjectionStep();
        } else {
            didInitialize();
        }

        return this.rootView;
    }

    /**
     * Called once a valid code has been reported to the backend: the entry makes way for the
     * success text.
     */
    public void didValidateCodeStep() {
        // Before getView there is no view to update, so the call is ignored.
        if (this.rootView == null) {
            return;
        }
        // Posted to the root view, so the owner may call this from any thread and the change still
        // happens on the UI thread.
        this.rootView.post(() -> {
            this.codeEditText.setVisibility(View.GONE);
            this.codeButton.setVisibility(View.GONE);
            this.codeResultTextView.setText(this.experienceSegmentStep.getStepCodeSuccessDescription());
            this.codeResultTextView.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Both helpers drop the event when the listener is null, as it is after onDestroy.
     */
    private void didInitialize() {
        if (this.listener != null) {
            this.listener.onDidInitialize();
        }
    }

    private void didValidateStep(String value, boolean isValid) {
        if (this.listener != null) {
            this.listener.onDidValidateStep(this.experienceSegmentStep, value, isValid);
        }
    }

    private void showCodeStep() {
        // The button falls back to the platform OK string when the step has no button text.
        this.codeEditText.setHint(this.experienceSegmentStep.getStepCodeTitle());
        this.codeButton.setText(XlString.isNullOrEmpty(this.experienceSegmentStep.getStepButtonText())
                ? this.context.getString(android.R.string.ok) : this.experienceSegmentStep.getStepButtonText());

        // A step already unlocked in this data stream skips entry and shows the success text
        // straight away, so a solved step is not asked for again.
        if (DbqExperienceEngineManager.hasUnlockedExperienceSegmentStep(this.context, this.dataStreamId, this.experienceSegmentStep.getStepId())) {
            didValidateCodeStep();
        } else {
            this.codeEditText.setVisibility(View.VISIBLE);
            this.codeButton.setVisibility(View.VISIBLE);
            this.codeButton.setOnClickListener(v -> {
                // Trims surrounding spaces and ignores case: with step code "ABC", the input " abc
                // " is valid. Empty input is never valid.
                String code = this.codeEditText.getText().toString().trim();
                boolean isValid = !XlString.isNullOrEmpty(code) && code.equalsIgnoreCase(this.experienceSegmentStep.getStepCode());
                // Only a wrong code shows feedback here. A right one waits for the owner to call
                // didValidateCodeStep, which hides the entry.
                if (!isValid) {
                    this.codeResultTextView.setText(this.experienceSegmentStep.getStepCodeFailedDescription());
                    this.codeResultTextView.setVisibility(View.VISIBLE);
                }
                // Every attempt, right or wrong, is reported with the trimmed value.
                didValidateStep(code, isValid);
            });
        }
        didInitialize();
    }

    /**
     * The trigger images are decoded off the UI thread before the AR scene starts; only a trigger
     * step is validated by seeing its trigger.
     */
    private void showArStep(DbqExperienceArProjection arProjection) {
        // Missing trigger or fallback ids give null triggers, which are still passed on to
        // getExperienceArTriggerImage and the AR view.
        DbqExperienceArTrigger arTrigger = XlString.isNullOrEmpty(this.experienceSegmentStep.getArTriggerId()) ? null
                : DbqExperienceEngineManager.getExperienceArTrigger(this.context, this.dataStreamId, this.experienceSegmentStep.getArTriggerId());
        DbqExperienceArTrigger arFallbackTrigger = XlString.isNullOrEmpty(this.experienceSegmentStep.getArTriggerFallbackId()) ? null
                : DbqExperienceEngineManager.getExperienceArTrigger(this.context, this.dataStreamId, this.experienceSegmentStep.getArTriggerFallbackId());
        File arTriggerImage = DbqExperienceEngineManager.getExperienceArTriggerImage(this.context, this.dataStreamId, arTrigger);
        File arFallbackTriggerImage = DbqExperienceEngineManager.getExperienceArTriggerImage(this.context, this.dataStreamId, arFallbackTrigger);
        File arProjectionModel = DbqExperienceEngineManager.getExperienceArProjectionModel(this.context, this.dataStreamId, arProjection);

        // The loads are nested: the fallback bitmap is requested only after the main one is
        // delivered, and the AR view is built in the innermost callback with both.
        DbqExperienceEngineManager.loadTriggerBitmap(arTriggerImage, arTriggerBitmap ->
            DbqExperienceEngineManager.loadTriggerBitmap(arFallbackTriggerImage, arFallbackTriggerBitmap -> {
                // The step may have been destroyed while the bitmaps loaded. onDestroy clears the
                // listener, so in that case the AR view is not built.
                if (this.rootView == null || this.listener == null) {
                    return;
                }
                this.arView = new DbqExperienceSegmentStepArView();
                View arRootView = this.arView.getView(this.context, this.dataStreamId, this.experience, this.experienceSegment, this.experienceSegmentStep,
                        arProjection, arTrigger, arFallbackTrigger, arProjectionModel, arTriggerImage, arFallbackTriggerImage,
                        arTriggerBitmap, arFallbackTriggerBitmap, triggeredArTrigger -> {
                            // Seeing a trigger completes only an ArTriggerStep, reported as
                            // correct with an empty value; for other AR step types a trigger
                            // causes no report here.
                            if (this.experienceSegmentStep.getStepType().equals("ArTriggerStep")) {
                                didValidateStep("", true);
                            }
                        });
                this.projectionFrameLayout.addView(arRootView);
                this.projectionFrameLayout.setVisibility(View.VISIBLE);
                // Set only after the AR view is attached, so for AR steps initialization arrives
                // some time after getView has returned.
                this.isArActive = true;
                didInitialize();
            }));
    }

    private void show2DProjectionStep() {
        this.projectionView = new DbqExperienceSegmentStep2DProjectionView();
        View projectionRootView = this.projectionView.getView(this.context, this.experience, this.experienceSegment, this.experienceSegmentStep, this.dataStreamId,
                new DbqExperienceSegmentStep2DProjectionView.DbqExperience2DProjectionViewListener() {
                    @Override
                    public void onDidInitialize() {
                        didInitialize();
                    }

                    // A code sequence event is always reported as not correct, together with the
                    // sequence entered so far.
                    @Override
                    public void onDidValidateCodeSequence(String sequence, boolean forceSubmit) {
                        didValidateStep(sequence, false);
                    }

                    @Override
                    public void onDidComplete2DProjection(String sequence) {
                        // Completing the projection counts as correct and reports the step's
                        // expected event sequence rather than the sequence passed in.
                        didValidateStep(experienceSegmentStep.getStepArEventCodeSequence(), true);
                    }

                    @Override
                    public void onDidReachDestinationRadius() {
                        // Reaching the destination radius counts as correct, with an empty value.
                        didValidateStep("", true);
                    }
                });
        // The 2D view is added at once, while onDidInitialize waits for the projection's own
        // initialization callback.
        this.projectionFrameLayout.addView(projectionRootView);
        this.projectionFrameLayout.setVisibility(View.VISIBLE);
    }
}
