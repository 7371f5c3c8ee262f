/*
 * Shows an ARCore camera scene for one experience step, recognises the step's trigger image or its
 * fallback, and then either reports the match to a listener or anchors a scaled 3D model onto the
 * detected image. getView inflates the layout and checks the step, and startArProjection reuses
 * the same scene for later steps; both then run startArCoreSession on the UI thread. That chain
 * takes the session and config, builds an augmented image database from the trigger bitmaps, and
 * only in that database's callback installs the per-frame handler that creates nodes. The fields
 * session, config, isValidModel and augmentedImageNodes are shared between these stages and the
 * frame callback, and onDestroy closes the session and tears the scene down.
 */
package nl.wellenix.android.xlfinder.app.dbqexperienceengine.experienceviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.filament.gltfio.FilamentInstance;
import com.google.ar.core.AugmentedImage;
import com.google.ar.core.AugmentedImageDatabase;
import com.google.ar.core.Config;
import com.google.ar.core.Session;
import com.google.ar.core.Trackable;
import com.google.ar.core.exceptions.ImageInsufficientQualityException;

import dev.romainguy.kotlin.math.Float3;

import io.github.sceneview.ar.ARSceneView;
import io.github.sceneview.ar.node.AugmentedImageNode;
import io.github.sceneview.node.ModelNode;
import io.sentry.android.core.SentryLogcatAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.activities.MainActivity;
import nl.wellenix.android.xlfinder.app.configs.DbqAppConfig;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.DbqExperienceEngineManager;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes.DbqExperience;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes.DbqExperienceArProjection;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes.DbqExperienceArTrigger;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes.DbqExperienceSegment;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes.DbqExperienceSegmentStep;

public class DbqExperienceSegmentStepArView {

    /**
     * Callback for trigger-only steps: called from the per-frame handler with whichever trigger
     * (primary or fallback) matched the detected image, at most once per image name until the node
     * list is cleared.
     */
    public interface DbqExperienceSegmentStepArViewListener
    {
        void onDidTriggerArTrigger(DbqExperienceArTrigger arTrigger);
    }

    /**
     * Fired on the UI thread once setAugmentedImageDatabase has tried to add both trigger images,
     * whether or not those adds succeeded.
     */
    private interface DbqSetAugmentedDatabaseListener {
        void onDidSetAugmentedDatabase();
    }
    private Context context;
    private MainActivity activity;
    private DbqExperienceSegmentStepArViewListener listener;
    private ConstraintLayout rootConstraintLayout;
    private View rootView;

    private String dataStreamId;
    private DbqExperience experience;
    private DbqExperienceSegment experienceSegment;
    private DbqExperienceSegmentStep experienceSegmentStep;

    private DbqExperienceArTrigger arTrigger;
    private Bitmap arTriggerBitmap;
    private DbqExperienceArTrigger arFallbackTrigger;
    private Bitmap arFallbackTriggerBitmap;
    private DbqExperienceArProjection arProjection;

    private File arTriggerImage;
    private File arFallbackTriggerImage;
    private File arProjectionModel;

    private Handler preloadBitmapHandler;

    private ARSceneView sceneView;

    /**
     * Gate for creating nodes: true only when the step has a trigger and, for any step type other
     * than "ArTriggerStep", a usable model; checked both before the frame handler is installed and
     * inside it on every frame.
     */
    private boolean isValidModel = false;
    /**
     * Captured from the configureSession callback and written to again by
     * setAugmentedImageDatabase and configureArCoreSession.
     */
    private Config config;
    /**
     * Set from the configureSession callback and cleared by onDestroy; the frame handler treats
     * null as "scene destroyed" and does nothing.
     */
    private Session session;
    /**
     * Passed to every AugmentedImageNode; being a set, adding the same two methods again for each
     * new step leaves it at two entries.
     */
    private Set<AugmentedImage.TrackingMethod> visibleTrackingMethods = new HashSet<>();
    /**
     * One node per detected image name; the frame handler compares names against this list so an
     * image that keeps updating is anchored only once. Cleared in startArProjection so the next
     * step can detect the same images again.
     */
    private List<AugmentedImageNode> augmentedImageNodes = new ArrayList<>();

    public void onDestroy() {
        try {
            // The session is closed and nulled first, so a frame callback that still arrives sees
            // a null session and returns before touching nodes.
            if (session != null) {
                session.close();
                session = null;
            }
            if (sceneView != null) {
                if (sceneView.getChildNodes().size() > 0) {
                    sceneView.clearChildNodes();
                }
                sceneView.destroy();
            }

        } catch (Exception ex) {
            // Any failure during teardown is only logged, so onDestroy never throws to its caller.
            SentryLogcatAdapter.e(DbqAppConfig.logTag, "[DbqExperienceSegmentStepArView] onDestroy failed with exception", ex);
        }
    }
    public void onPause() {
    }
    public void onResume() {
    }

    public View getView(Context context, String dataStreamId, DbqExperience experience,
                        DbqExperienceSegment experienceSegment, DbqExperienceSegmentStep experienceSegmentStep,
                        DbqExperienceArProjection arProjection, DbqExperienceArTrigger arTrigger, DbqExperienceArTrigger arFallbackTrigger,
                        File arProjectionModel,
                        File arTriggerImage, File arFallbackTriggerImage, Bitmap arTriggerBitmap, Bitmap arFallbackTriggerBitmap,
                        DbqExperienceSegmentStepArViewListener listener) {

        this.context = context;
        this.dataStreamId = dataStreamId;
        this.experience = experience;
        this.experienceSegment = experienceSegment;
        this.experienceSegmentStep = experienceSegmentStep;
        this.arProjection = arProjection;
        this.arTrigger = arTrigger;
        this.arFallbackTrigger = arFallbackTrigger;
        this.arTriggerImage = arTriggerImage;
        this.arTriggerBitmap = arTriggerBitmap;
        this.arFallbackTriggerImage = arFallbackTriggerImage;
        this.arFallbackTriggerBitmap = arFallbackTriggerBitmap;
        this.arProjectionModel = arProjectionModel;
        this.listener = listener;

        // Inflated without a parent, so the root carries no layout params from the XML; the caller
        // that attaches it supplies them.
        rootView = LayoutInflater.from(this.context).inflate(R.layout.view_experience_segment_ar, null);
        sceneView = rootView.findViewById(R.id.sceneView);
        // A freshly generated id keeps this root distinct from other inflated copies of the same
        // layout.
        rootView.setId(View.generateViewId());
        rootView.setKeepScreenOn(true);

        // With neither trigger present an error dialog is shown and isValidModel stays false, so
        // the session is still configured below but no frame handler is installed. context is cast
        // to MainActivity here, so it must be one.
        if (this.arTrigger == null && this.arFallbackTrigger == null) {
            DbqExperienceEngineManager
                        .showErrorDialogFragment(
                            ((MainActivity)context).getSupportFragmentManager(),
                            context.getResources().getString(R.string.experience_engine_error_title_default),
                                "Er is geen geldige trigger gekoppeld aan deze stap."
                            );
        } else if (!this.experienceSegmentStep.getStepType().equals("ArTriggerStep")) {
            // A non-trigger step needs a downloaded model file, a projection of type
            // "ArProjectionModel" and a non-empty model file name; the null file check comes
            // first, so arProjection is only dereferenced when a model file was passed.
            if (this.arProjectionModel == null || !this.arProjection.getArProjectionType().equals("ArProjectionModel") || XlString.isNullOrEmpty(this.arProjection.getArProjectionModelFileName())) {
                DbqExperienceEngineManager
                        .showErrorDialogFragment(
                                ((MainActivity) context).getSupportFragmentManager(),
                                context.getResources().getString(R.string.experience_engine_error_title_default),
                                "Er is geen geldig model gekoppeld aan deze stap."
                        );
            } else {
                this.isValidModel = true;
            }
        } else {
            // Steps of type "ArTriggerStep" place no model, so having any trigger is enough.
            this.isValidModel = true;
        }

        ((MainActivity)context).runOnUiThread(() -> {
            // Runs even after an error dialog; isValidModel decides later whether frames are
            // processed.
            startArCoreSession();
        });

        return rootView;
    }

    /**
     * Reuses the existing scene view with new step data; getView must have run first because
     * sceneView is only set there. isValidModel is reset for each step, so an earlier valid step
     * does not carry over.
     */
    public void startArProjection(Context context, DbqExperienceSegmentStep experienceSegmentStep,
                                  DbqExperienceArProjection arProjection, DbqExperienceArTrigger arTrigger,
                                  DbqExperienceArTrigger arFallbackTrigger,
                                  File arProjectionModel, File arTriggerImage, File arFallbackTriggerImage,
                                  Bitmap arTriggerBitmap, Bitmap arFallbackTriggerBitmap) {
        Log.d(DbqAppConfig.logTag, "[DbqExperienceSegmentStepArView] startArProjection");

        this.context = context;
        // activity is assigned only here, not in getView.
        this.activity = ((MainActivity)this.context);
        this.experienceSegmentStep = experienceSegmentStep;
        this.arProjection = arProjection;
        this.arTrigger = arTrigger;
        this.arFallbackTrigger = arFallbackTrigger;
        this.arTriggerImage = arTriggerImage;
        this.arTriggerBitmap = arTriggerBitmap;
        this.arFallbackTriggerImage = arFallbackTriggerImage;
        this.arFallbackTriggerBitmap = arFallbackTriggerBitmap;
        this.arProjectionModel = arProjectionModel;
        this.isValidModel = false;

        if (this.arTrigger == null && this.arFallbackTrigger == null) {
            DbqExperienceEngineManager
                    .showErrorDialogFragment(
                            ((MainActivity)context).getSupportFragmentManager(),
                            context.getResources().getString(R.string.experience_engine_error_title_default),
                            "Er is geen geldige trigger gekoppeld aan deze stap."
                    );
        } else if (!this.experienceSegmentStep.getStepType().equals("ArTriggerStep")) {
            // Same model check as in getView, needed because the new step may differ in type or
            // projection.
            if (this.arProjectionModel == null || !this.arProjection.getArProjectionType().equals("ArProjectionModel") || XlString.isNullOrEmpty(this.arProjection.getArProjectionModelFileName())) {
                DbqExperienceEngineManager
                        .showErrorDialogFragment(
                                ((MainActivity) context).getSupportFragmentManager(),
                                context.getResources().getString(R.string.experience_engine_error_title_default),
                                "Er is geen geldig model gekoppeld aan deze stap."
                        );
            } else {
                this.isValidModel = true;
            }
        } else {
            this.isValidModel = true;
        }

        ((MainActivity)context).runOnUiThread(() -> {
            // Removing the old nodes and their names lets images seen in the previous step be
            // detected and anchored again with this step's model.
            sceneView.clearChildNodes();
            augmentedImageNodes.clear();
            startArCoreSession();
        });
    }

    private void startArCoreSession() {
        // The lambda stores the session and config handed over by the scene view so the later
        // stages can reach them, then continues the configuration chain.
        sceneView.configureSession((session, config) -> {
            this.config = config;
            this.session = session;
            configureArCoreSession();
            return null;
        });
    }

    private void configureArCoreSession() {
        // A new, empty database is built from the current session on each run, so only this step's
        // trigger bitmaps are in it.
        setAugmentedImageDatabase(new AugmentedImageDatabase(this.session), () -> {
            // These modes are applied inside the database callback, which
            // setAugmentedImageDatabase posts to the UI thread, so they are set only after both
            // images have been tried. Image tracking is the only placement source: instant
            // placement, plane finding, cloud anchors, faces, geospatial, semantics and
            // streetscape are all disabled, while depth, autofocus and HDR light estimation stay
            // active.
            this.config.setInstantPlacementMode(Config.InstantPlacementMode.DISABLED);
            this.config.setDepthMode(Config.DepthMode.AUTOMATIC);
            this.config.setFocusMode(Config.FocusMode.AUTO);
            this.config.setLightEstimationMode(Config.LightEstimationMode.ENVIRONMENTAL_HDR);
            this.config.setCloudAnchorMode(Config.CloudAnchorMode.DISABLED);
            this.config.setAugmentedFaceMode(Config.AugmentedFaceMode.DISABLED);
            this.config.setGeospatialMode(Config.GeospatialMode.DISABLED);
            this.config.setPlaneFindingMode(Config.PlaneFindingMode.DISABLED);
            this.config.setSemanticMode(Config.SemanticMode.DISABLED);
            this.config.setStreetscapeGeometryMode(Config.StreetscapeGeometryMode.DISABLED);
            this.config.setTextureUpdateMode(Config.TextureUpdateMode.BIND_TO_TEXTURE_EXTERNAL_OES);

            startArCoreSessionUpdates();
        });
    }

    private void startArCoreSessionUpdates() {
        // Returning here installs no frame handler for this run; a handler from an earlier step
        // may still be in place, which is why the handler checks isValidModel itself.
        if (this.isValidModel == false) {
            Log.d(DbqAppConfig.logTag, "[DbqExperienceSegmentStepArView] startArCoreSessionUpdates - This is not a valid model");
            return;
        }
        // The node is shown while ARCore reports either full tracking or the last known pose, so
        // the model stays at its last position when the image leaves the camera view.
        visibleTrackingMethods.add(AugmentedImage.TrackingMethod.FULL_TRACKING);
        visibleTrackingMethods.add(AugmentedImage.TrackingMethod.LAST_KNOWN_POSE);

        // Assigning the handler replaces any earlier one, so running this again for a new step
        // does not stack handlers.
        sceneView.setOnSessionUpdated((session, frame) -> {
            if (this.session == null) {
                Log.d(DbqAppConfig.logTag, "[DbqExperienceSegmentStepArView] OnSessionUpdated - Session is null");
                return null;
            }
            // startArProjection resets this flag before validating the next step, which stops an
            // older handler from placing nodes for an invalid step.
            if (!this.isValidModel) {
                return null;
            }
            AugmentedImageNode augmentedImageNode = null;
            // Only trackables that changed in this frame are visited; other trackable types are
            // ignored by the instanceof test below.
            for (Trackable trackable : frame.getUpdatedTrackables(Trackable.class)) {
                AugmentedImage augmentedImage;
                if (trackable instanceof AugmentedImage) {
                    augmentedImage = (AugmentedImage) trackable;
                } else {
                    augmentedImage = null;
                }
                if (augmentedImage != null) {
                    // Look for this image node in all visible nodes.
                    if (augmentedImageNodes.stream().noneMatch(node -> node.getImageName().equals(augmentedImage.getName()))) {
                        augmentedImageNode = new AugmentedImageNode(
                                sceneView.getEngine(),
                                augmentedImage,
                                true,
                                visibleTrackingMethods,
                                null,
                                null,
                                null);

                        DbqExperienceArTrigger arTrigger = null;
                        // If both triggers share a name, the primary wins because matchesTrigger
                        // is checked first in the selection below.
                        boolean matchesTrigger = this.arTrigger != null && augmentedImage.getName().equals(this.arTrigger.getArTriggerName());
                        boolean matchesFallbackTrigger = this.arFallbackTrigger != null && augmentedImage.getName().equals(this.arFallbackTrigger.getArTriggerName());
                        if (matchesTrigger || matchesFallbackTrigger) {
                            arTrigger = matchesTrigger ? this.arTrigger : this.arFallbackTrigger;
                            // Trigger-only step: notify the listener and stop without placing a model
                            if (this.experienceSegmentStep.getStepType().equals("ArTriggerStep")) {
                                sceneView.addChildNode(augmentedImageNode);
                                augmentedImageNodes.add(augmentedImageNode);
                                if (listener != null) {
                                    listener.onDidTriggerArTrigger(arTrigger);
                                }
                                // Returning ends this frame's loop, so any further images updated
                                // in the same frame are skipped.
                                return null;
                            }

                            // The model is loaded from the downloaded file for each newly detected
                            // image, so every anchored image gets its own instance.
                            FilamentInstance modelInstance = sceneView.getModelLoader().createModelInstance(this.arProjectionModel, (str) -> {
                                return null;
                            });

                            ModelNode modelNode = new ModelNode(modelInstance, true, Float.valueOf(1f), new Float3(0f, 0f, 0f));

                            // The trigger's real width divided by the model's bounding-box width
                            // gives the base scale. Example: a 0.2 trigger width over a 2.0 box
                            // width gives 0.1; with the default factors this yields width 3.25 ×
                            // 0.1 = 0.325, height 0.1 and depth 4.75 × 0.1 = 0.475.
                            float triggerScale = arTrigger.getArTriggerWidth() / this.arProjection.getArProjectionModelBoundingBoxWidth();
                            float arProjectionScale = this.arProjection.getArProjectionScale();
                            float m = 3.25f;
                            float n = 1f;

                            // Three-dimensional models use a wider width factor (4.25) and a
                            // flatter height factor (0.7); the depth factor stays 4.75 for both
                            // model types. With a 0.1 base this gives width 0.425 and height 0.07.
                            if (this.arProjection.getArProjectionModelType() == DbqExperienceArProjection.DbqExperienceArProjectionModelType.ThreeDimensional) {
                                m = 4.25f;
                                n = 0.7f;
                            }

                            float widthScale = m * triggerScale;
                            float heightScale = n * triggerScale;
                            float depthScale = 4.75f * triggerScale;

                            // Apply a custom projection scale on top of the trigger-based scale
                            if (arProjectionScale != 1) {
                                // Example: with projection scale 2, the 0.325 / 0.1 / 0.475 result
                                // from above becomes 0.65 / 0.2 / 0.95; a scale of exactly 1 skips
                                // the multiplication.
                                widthScale = widthScale * arProjectionScale;
                                heightScale = heightScale * arProjectionScale;
                                depthScale = depthScale * arProjectionScale;
                            }

                            // Very small trigger-to-model ratios are scaled up by a factor 100
                            if (triggerScale < 0.01f) {
                                // The test uses the base ratio, not the final scale. Example: a
                                // 0.2 trigger on a 40-wide box gives 0.005, so width 3.25 × 0.005
                                // = 0.01625 becomes 1.625 after the factor 100.
                                widthScale *= 100;
                                heightScale *= 100;
                                depthScale *= 100;
                            }

                            // Position and rotation stay at the image node's origin, so only the
                            // scale differs between steps.
                            modelNode.transform(new Float3(0f, 0f, 0f),
                                    new Float3(0f, 0f, 0f),
                                    new Float3(widthScale, heightScale, depthScale),
                                    true,
                                    1f);

                            augmentedImageNode.addChildNode(modelNode);
                        }

                        // An image that matches neither trigger still reaches this point and is
                        // added as an empty node without a model, and its name is recorded so
                        // later frames skip it.
                        if (sceneView != null) {
                            Log.d(DbqAppConfig.logTag, "Adding child node to SceneView");
                            sceneView.addChildNode(augmentedImageNode);
                            augmentedImageNodes.add(augmentedImageNode);
                        }
                    }
                }
            }
            return null;
        });
    }

    /**
     * Builds a database the same way as setAugmentedImageDatabase, but each failed add is only
     * logged, so the returned database can hold zero, one or two images. A non-null bitmap assumes
     * its trigger is set too, because the name and width come from that trigger.
     */
    private AugmentedImageDatabase getAugmentedImageDatabase(Session session) {
        Log.d(DbqAppConfig.logTag, "[DbqExperienceSegmentStepArView] getAugmentedImageDatabase");
        AugmentedImageDatabase augmentedImageDatabase = new AugmentedImageDatabase(session);
        try {
            if (this.arTriggerBitmap != null) {
                Log.d(DbqAppConfig.logTag, "[DbqExperienceSegmentStepArView] Adding AR Trigger Image to database: " + this.arTriggerBitmap.getByteCount());
                // The trigger width is passed to ARCore as the physical image width, which is the
                // value the frame handler later divides by the model's bounding-box width.
                augmentedImageDatabase.addImage(this.arTrigger.getArTriggerName(), this.arTriggerBitmap, this.arTrigger.getArTriggerWidth());
            }
        } catch (Exception ex) {
            SentryLogcatAdapter.e(DbqAppConfig.logTag, "[DbqExperienceSegmentStepArView] getAugmentedImageDatabase - Failed to add image to database", ex);
        }
        try {
            if (this.arFallbackTriggerBitmap != null) {
                Log.d(DbqAppConfig.logTag, "[DbqExperienceSegmentStepArView] Adding AR Fallback Trigger Image to database: " + this.arFallbackTriggerBitmap.getByteCount());
                augmentedImageDatabase.addImage(this.arFallbackTrigger.getArTriggerName(), this.arFallbackTriggerBitmap, this.arFallbackTrigger.getArTriggerWidth());
            }
        } catch (Exception ex) {
            SentryLogcatAdapter.e(DbqAppConfig.logTag, "[DbqExperienceSegmentStepArView] getAugmentedImageDatabase - Failed to add image to database", ex);
        }
        Log.d(DbqAppConfig.logTag, "[DbqExperienceSegmentStepArView] Returning database");
        return augmentedImageDatabase;

    }

    /**
     * The primary and fallback images are added in separate try blocks, so a rejected primary
     * still lets the fallback be tried. Each successful add sets the database on the config again,
     * which also covers a step that has only a fallback bitmap; with neither bitmap the config
     * never receives this database.
     */
    private void setAugmentedImageDatabase(AugmentedImageDatabase augmentedImageDatabase, DbqSetAugmentedDatabaseListener listener) {
        try {
            if (this.arTriggerBitmap != null) {
                augmentedImageDatabase.addImage(this.arTrigger.getArTriggerName(), this.arTriggerBitmap, this.arTrigger.getArTriggerWidth());
                this.config.setAugmentedImageDatabase(augmentedImageDatabase);
            }
        } catch (ImageInsufficientQualityException i) {
            DbqExperienceEngineManager
                    .showErrorDialogFragment(((MainActivity)this.context).getSupportFragmentManager(),
                            this.context.getResources().getString(R.string.experience_engine_error_title_default),
                            "De trigger genaamd \"" + this.arTrigger.getArTriggerName() + "\" kon niet toegevoegd worden aan de database vanwege een ImageInsufficientQualityException");
            SentryLogcatAdapter.e(DbqAppConfig.logTag, "[DbqExperienceSegmentStepArView] setAugmentedImageDatabase - Failed to add image to database", i);
        } catch (Exception ex) {
            DbqExperienceEngineManager
                    .showErrorDialogFragment(((MainActivity)this.context).getSupportFragmentManager(),
                            this.context.getResources().getString(R.string.experience_engine_error_title_default),
                            "De trigger genaamd \"" + this.arTrigger.getArTriggerName() + "\" kon niet toegevoegd worden aan de database vanwege een foutmelding");
            SentryLogcatAdapter.e(DbqAppConfig.logTag, "[DbqExperienceSegmentStepArView] setAugmentedImageDatabase - Failed to add image to database", ex);
        }
        try {
            if (this.arFallbackTriggerBitmap != null) {
                augmentedImageDatabase.addImage(this.arFallbackTrigger.getArTriggerName(), this.arFallbackTriggerBitmap, this.arFallbackTrigger.getArTriggerWidth());
                this.config.setAugmentedImageDatabase(augmentedImageDatabase);
            }
        } catch (ImageInsufficientQualityException i) {
            DbqExperienceEngineManager
                    .showErrorDialogFragment(((MainActivity)this.context).getSupportFragmentManager(),
                            this.context.getResources().getString(R.string.experience_engine_error_title_default),
                            "De trigger genaamd \"" + this.arFallbackTrigger.getArTriggerName() + "\" kon niet toegevoegd worden aan de database vanwege een ImageInsufficientQualityException");
            SentryLogcatAdapter.e(DbqAppConfig.logTag, "[DbqExperienceSegmentStepArView] setAugmentedImageDatabase - Failed to add image to database", i);
        } catch (Exception ex) {
            DbqExperienceEngineManager
                    .showErrorDialogFragment(((MainActivity)this.context).getSupportFragmentManager(),
                            this.context.getResources().getString(R.string.experience_engine_error_title_default),
                            "De trigger genaamd \"" + this.arFallbackTrigger.getArTriggerName() + "\" kon niet toegevoegd worden aan de database vanwege een foutmelding");
            SentryLogcatAdapter.e(DbqAppConfig.logTag, "[DbqExperienceSegmentStepArView] setAugmentedImageDatabase - Failed to add image to database", ex);
        }

        ((MainActivity)this.context).runOnUiThread(() -> {
            if (listener != null) {
                listener.onDidSetAugmentedDatabase();
            }
        });
    }
}
