/*
 * Shows a 2D projection for one experience segment step: a main image, with sub-projection images
 * and audio layered on top in a zoomable layout, all driven by sequences of timed steps. getView
 * inflates the layout and loads the projection, and the main image is added first. Once that image
 * is about to be drawn, the init events run; after the first posted sequence finishes, the
 * post-init events run and the listener is told initialization is done. Taps on sub-projection
 * images, compass headings and location fixes trigger further events, whose codes build up a
 * string that is checked against the step's expected code sequence to report success or failure.
 * Location and compass updates either move a user marker over a map image or rotate pointer images
 * and fire direction and distance events, while a separate check reports when the step's
 * navigation radius is reached.
 */
package nl.wellenix.android.xlfinder.app.dbqexperienceengine.experienceviews;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.map.xlgeo.XlGeoCoordinate;
import nl.wellenix.android.map.xlgeo.XlGeoLine;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.dbqcontrols.DbqLocation;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.DbqExperienceEngineManager;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes.DbqExperience;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes.DbqExperienceArProjection;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes.DbqExperienceArProjectionEvent;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes.DbqExperienceArSequence;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes.DbqExperienceArSequenceStep;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes.DbqExperienceArSubProjection;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes.DbqExperienceSegment;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes.DbqExperienceSegmentStep;
import nl.wellenix.android.xlfinder.app.uicontrols.ZoomableFrameLayout;

/**
 * Used in three stages: getView once to build and start everything, stopProjection to end loops,
 * location, compass and audio, and onDestroy to drop references. All progress is kept in fields
 * rather than in the views, and delayed work posted to the main looper reads those same fields
 * when it fires.
 */
public class DbqExperienceSegmentStep2DProjectionView implements Player.Listener {
    /**
     * Serves both as the id passed to appendImage and as the view tag of the custom map user
     * marker; appendImage recognises this id to keep the marker in userLocationMarkerImageView.
     */
    private static String CUSTOM_MAP_USER_LOCATION_MARKER_FILE_NAME = "DbqCustomMapUserLocationMarker";

    private Context context;
    private View rootView;
    private DbqExperience experience;
    private DbqExperienceSegment experienceSegment;
    private DbqExperienceSegmentStep experienceSegmentStep;
    private String dataStreamId;
    private DbqExperience2DProjectionViewListener listener;

    private ZoomableFrameLayout projectionViewZoomableFrameLayout;
    private RelativeLayout projectionViewRelativeLayout;

    /**
     * Display density from getView, used to convert between pixels and dp for the map marker; for
     * example 2.75 means 1 dp is 2.75 px.
     */
    private float density;
    /**
     * True from construction and again while init events run; the first sequence completion that
     * sees it true calls didInitialize, which clears it, and then starts the post-init events.
     */
    private boolean isInitializing = true;
    /**
     * Set by stopProjection; looping sequences check it before rescheduling, so once it is set no
     * loop runs again. Step handlers already posted with a delay do not check it.
     */
    private boolean shouldStopProjection;

    private DbqExperienceArProjection arProjection;
    /**
     * Sub-projections keyed by their projection id, filled in init2DProjectionView and looked up
     * for each sequence step.
     */
    private HashMap<String, DbqExperienceArSubProjection> arSubProjections;
    /**
     * Image or audio file for each sub-projection id; ids whose file could not be resolved have no
     * entry, so lookups for them yield null.
     */
    private HashMap<String, File> arSubProjectionFiles;
    private DbqExperienceArProjectionEvent arProjectionSuccessEvent;
    private DbqExperienceArProjectionEvent arProjectionFailedEvent;
    /**
     * Events attached to a sub-projection image, keyed by its id, registered when the image step
     * runs and executed when the image is tapped.
     */
    private HashMap<String, ArrayList<DbqExperienceArProjectionEvent>> arSubProjectionEvents;
    private ArrayList<DbqExperienceArProjectionEvent> arProjectionDirectionEvents;
    private ArrayList<DbqExperienceArProjectionEvent> arProjectionDistanceEvents;
    /**
     * Distance sequences that were in range at the last location evaluation, keyed by sequence id;
     * triggerDistanceEvents replaces the whole map each time.
     */
    private HashMap<String, String> arProjectionDistanceActiveEventSequences;
    /**
     * Direction sequences whose bearing range held at the last evaluation, keyed by sequence id;
     * replaced as a whole by triggerDirectionEvents.
     */
    private HashMap<String, String> arProjectionDirectionActiveEventSequences;
    /**
     * Looping sequences whose re-run is already posted, so a second trigger does not schedule a
     * parallel loop for the same id.
     */
    private HashMap<String, String> arProjectionDirectionActiveLoopingEventSequences;
    /**
     * Last direction event run, used so the same event is not re-run on every compass reading
     * while it stays in range.
     */
    private DbqExperienceArProjectionEvent lastPlayedArProjectionDirectionEvent;
    /**
     * Players keyed by generated GUIDs; getExoPlayer lets the map grow to six entries and then
     * reuses one.
     */
    private HashMap<String, ExoPlayer> audioPlayers;
    private FusedLocationProviderClient locationManager;
    private LocationCallback locationCallback;
    private SensorEventListener sensorEventListener;
    private SensorManager sensorManager;
    private boolean hasStartedSensorManager;
    private boolean hasStartedLocationManager;
    /**
     * Target coordinate per sub-projection id for images that rotate to point at a location;
     * updateBearings rotates each matching view.
     */
    private HashMap<String, XlGeoCoordinate> arSubProjectionPointToLocations;
    /**
     * Latest location fix; while it is null, updateProjection draws and triggers nothing.
     */
    private XlGeoCoordinate lastKnownCoordinate;
    /**
     * Heading in whole degrees from the orientation sensor; zero is treated as no heading yet by
     * updateProjection and getDestinationBearing.
     */
    private float lastKnownHeading;

    /**
     * Once true, validateDistanceToDestination returns at once, so the listener hears about the
     * destination radius at most once per instance.
     */
    private boolean didReachDestination;
    private int distanceToDestination;
    /**
     * Time of the last distance toast in milliseconds; starting at zero lets the first check show
     * a toast.
     */
    private long lastToastTime;

    /**
     * False until the main image's pre-draw listener runs; the first image appended while it is
     * false is handled as the main projection.
     */
    private boolean hasDisplayedMainProjection = false;
    private Size mainProjectionSize = null;
    /**
     * Factors applied to every margin and size; resetToDefault sets them to 1 and the main image's
     * pre-draw listener sets them again.
     */
    private float mainProjectionScaleWidth = 1;
    private float mainProjectionScaleHeight = 1;
    private ImageView userLocationMarkerImageView;

    /**
     * Expected code sequence from the step and the codes gathered so far;
     * validateEventCodeSequence compares the two after each non-system event.
     */
    private String eventCodeSequence = "";
    private String currentEventCodeSequence = "";

    /**
     * Audio players are stopped and released before their map is dropped. The posted loop re-run
     * checks arProjectionDirectionActiveLoopingEventSequences for null, so nulling it here ends
     * pending loops without running them.
     */
    public void onDestroy() {
        this.context = null;
        this.rootView = null;
        this.experience = null;
        this.experienceSegment = null;
        this.experienceSegmentStep = null;
        this.dataStreamId = null;
        this.projectionViewZoomableFrameLayout = null;
        this.projectionViewRelativeLayout = null;
        this.isInitializing = false;
        this.shouldStopProjection = false;
        this.arProjection = null;
        this.arSubProjections = null;
        this.arSubProjectionFiles = null;
        this.arProjectionSuccessEvent = null;
        this.arProjectionFailedEvent = null;
        this.arSubProjectionEvents = null;
        this.arProjectionDirectionEvents = null;
        this.arProjectionDistanceEvents = null;
        this.arProjectionDistanceActiveEventSequences = null;
        this.arProjectionDirectionActiveEventSequences = null;
        this.arProjectionDirectionActiveLoopingEventSequences = null;
        this.lastPlayedArProjectionDirectionEvent = null;
        this.stopAllAudioPlayers();
        this.audioPlayers = null;
        this.locationManager = null;
        this.locationCallback = null;
        this.hasStartedLocationManager = false;
        this.sensorManager = null;
        this.sensorEventListener = null;
        this.hasStartedSensorManager = false;
        this.arSubProjectionPointToLocations = null;
        this.lastKnownCoordinate = null;
        this.lastKnownHeading = 0;
        this.didReachDestination = false;

        this.hasDisplayedMainProjection = false;
        this.mainProjectionSize = null;
        this.mainProjectionScaleWidth = 1;
        this.mainProjectionScaleHeight = 1;
        this.eventCodeSequence = null;
        this.currentEventCodeSequence = null;

        this.listener = null;
    }

    /**
     * No work on resume or pause; audio, location and compass keep running until stopProjection.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * Stores the arguments, inflates the layout and starts the projection synchronously, so the
     * returned view already holds the main image when one was resolved; the init events wait until
     * that image is drawn.
     */
    public View getView(
            Context context,
            DbqExperience experience,
            DbqExperienceSegment experienceSegment,
            DbqExperienceSegmentStep experienceSegmentStep,
            String dataStreamId,
            DbqExperience2DProjectionViewListener listener) {
        this.context = context;
        this.experience = experience;
        this.experienceSegment = experienceSegment;
        this.experienceSegmentStep = experienceSegmentStep;
        this.dataStreamId = dataStreamId;
        this.listener = listener;

        // Inflate main view
        this.rootView = LayoutInflater.from(this.context).inflate(R.layout.view_experience_segment_step_2d_projection, null);
        this.rootView.setId(View.generateViewId());

        // Resolve control values
        float scale = this.context.getResources().getDisplayMetrics().density;
        // The full density is kept, e.g. 2.75.
        this.density = scale;

        // Resolve controls
        this.projectionViewZoomableFrameLayout = this.rootView.findViewById(R.id.projectionViewZoomableFrameLayout);
        this.projectionViewRelativeLayout = this.rootView.findViewById(R.id.projectionViewRelativeLayout);

        // The listener removes itself on the first global layout and does nothing else, so it runs
        // only once.
        this.projectionViewZoomableFrameLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        projectionViewZoomableFrameLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
        );

        // Configure main view
        this.rootView.setKeepScreenOn(true);

        // Start 2D projection view
        this.resetToDefault();
        // resetToDefault must run first because init2DProjectionView and the step handlers write
        // into the maps it creates.
        this.init2DProjectionView();

        return this.rootView;
    }

    /**
     * Clears code-sequence progress and main-projection scaling and replaces the event, location
     * and active-sequence maps with empty ones; used at start and by resetAll. The size stays 0 x
     * 0 until the main image's pre-draw listener records its real size.
     */
    private void resetToDefault() {
        this.hasDisplayedMainProjection = false;
        this.mainProjectionSize = new Size(0, 0);
        this.mainProjectionScaleWidth = 1;
        this.mainProjectionScaleHeight = 1;

        this.currentEventCodeSequence = "";
        this.eventCodeSequence = "";

        this.arSubProjectionEvents = new HashMap<>();
        this.arSubProjectionPointToLocations = new HashMap<>();
        this.arProjectionDirectionActiveLoopingEventSequences = new HashMap<>();
        this.arProjectionDirectionActiveEventSequences = new HashMap<>();
        this.arProjectionDistanceActiveEventSequences = new HashMap<>();
    }

    /**
     * Loads the projection for the step's projection id, sorts its events by type, resolves the
     * main image and each sub-projection's file, then hands the main image to start2DProjection.
     * Without a projection nothing is shown and initialization never begins.
     */
    private void init2DProjectionView() {
        // Get segment step projection
        this.arProjection = DbqExperienceEngineManager.getExperienceArProjection(
                this.context,
                this.dataStreamId,
                this.experienceSegmentStep.getArProjectionId());

        // Validate projection
        if (this.arProjection == null) {
            return;
        }

        // Check if projection is location based
        if (this.arProjection.isLocationServicesRequired()) {
            // Location-based projections start location updates here, which also start the
            // compass.
            this.initLocationManager();
        }

        File fileToStart = null;
        this.arSubProjectionFiles = new HashMap<>();
        this.arSubProjections = new HashMap<>();
        if (this.arProjection != null) {
            // Configure event names to trigger sequence impact
            eventCodeSequence = this.experienceSegmentStep.getStepArEventCodeSequence();

            // Sort projection events by type
            ArrayList<DbqExperienceArProjectionEvent> arProjectionDirectionEvents = new ArrayList<>();
            ArrayList<DbqExperienceArProjectionEvent> arProjectionDistanceEvents = new ArrayList<>();
            // Only one success and one failed event are kept; if several exist, the last one in
            // the list wins. Events of any other type are ignored here.
            for (DbqExperienceArProjectionEvent arProjectionEvent : this.arProjection.getArProjectionEvents()) {
                if (arProjectionEvent.getArProjectionEventType().equals("ArProjectionEventSequenceSuccess")) {
                    this.arProjectionSuccessEvent = arProjectionEvent;
                } else if (arProjectionEvent.getArProjectionEventType().equals("ArProjectionEventSequenceFailed")) {
                    this.arProjectionFailedEvent = arProjectionEvent;
                } else if (arProjectionEvent.getArProjectionEventType().equals("ArProjectionEventDirection")) {
                    arProjectionDirectionEvents.add(arProjectionEvent);
                } else if (arProjectionEvent.getArProjectionEventType().equals("ArProjectionEventDistance")) {
                    arProjectionDistanceEvents.add(arProjectionEvent);
                }
            }
            this.arProjectionDirectionEvents = arProjectionDirectionEvents;
            this.arProjectionDistanceEvents = arProjectionDistanceEvents;

            // Resolve main projection image
            if (!XlString.isNullOrEmpty(this.arProjection.getArProjectionImageStreamCode())) {
                fileToStart = DbqExperienceEngineManager.getExperienceArProjectionImage(
                        this.context,
                        this.dataStreamId,
                        this.arProjection);
            }

            // Resolve subprojection files
            for (DbqExperienceArSubProjection arSubProjection : this.arProjection.getArSubProjections()) {
                this.arSubProjections.put(arSubProjection.getArProjectionId(), arSubProjection);

                // An image stream code takes precedence: a sub-projection with both image and
                // audio codes only gets its image file.
                if (!XlString.isNullOrEmpty(arSubProjection.getArProjectionImageStreamCode())) {
                    File file = DbqExperienceEngineManager.getExperienceArSubProjectionImage(
                            this.context,
                            this.dataStreamId,
                            arSubProjection);

                    if (file != null) {
                        this.arSubProjectionFiles.put(arSubProjection.getArProjectionId(), file);
                    }
                } else if (!XlString.isNullOrEmpty(arSubProjection.getArProjectionAudioStreamCode())) {
                    File file = DbqExperienceEngineManager.getExperienceArSubProjectionAudio(
                            this.context,
                            this.dataStreamId,
                            arSubProjection);

                    if (file != null) {
                        this.arSubProjectionFiles.put(arSubProjection.getArProjectionId(), file);
                    }
                }
            }
        }

        // Start projection
        this.start2DProjection(fileToStart);
    }

    /**
     * Adds the main image under a fresh GUID at the projection's location vector. A null file
     * leaves the layout empty and the init events unstarted.
     */
    private void start2DProjection(File file) {
        if (file == null) {
            return;
        }

        // Create projection image view
        this.appendImage(
                XlString.createGUID(),
                file,
                (float)this.arProjection.getArProjectionLocationVectorX(),
                (float)this.arProjection.getArProjectionLocationVectorY(),
                null);
    }

    /**
     * Setting the flag stops loops at their next scheduled run; steps already posted with a delay
     * still execute.
     */
    public void stopProjection() {
        // Stop all player
        this.shouldStopProjection = true;
        this.stopLocationManager();
        this.stopAllAudioPlayers();
    }

    /**
     * Clears the initializing flag before notifying, so sequences finishing later do not repeat
     * the init.
     */
    private void didInitialize() {
        this.isInitializing = false;
        if (this.listener != null) {
            this.listener.onDidInitialize();
        }
    }

    // Handles initial event sequence
    private void start2DProjectionInitEvents() {
        // Set again here because resetAll re-runs the init phase after didInitialize has cleared
        // the flag.
        this.isInitializing = true;

        // Run init events
        ArrayList<DbqExperienceArProjectionEvent> initEvents = this.arProjection.getArProjectionInitEvents();
        // With no init events, initialization completes at once and the post-init events run
        // immediately.
        if (initEvents == null || initEvents.size() <= 0) {
            this.didInitialize();
            this.start2DProjectionPostInitEvents();

            return;
        }

        // Initialization then completes when the first posted sequence completion fires; if none
        // of these events resolves to a sequence, nothing posts a completion and didInitialize is
        // never called.
        this.runArProjectionEvents(initEvents);
    }

    private void start2DProjectionPostInitEvents() {
        this.runArProjectionEvents(this.arProjection.getArProjectionPostInitEvents());
    }

    /**
     * Runs events in list order; each step waits for its own delay, so the order only decides the
     * order of posting.
     */
    private void runArProjectionEvents(ArrayList<DbqExperienceArProjectionEvent> events) {
        for (DbqExperienceArProjectionEvent event : events) {
            this.runArProjectionEvent(event);
        }
    }

    private void runArProjectionEvent(DbqExperienceArProjectionEvent event) {
        if (event == null) {
            return;
        }

        // The sequence starts before the code check, so an event's own sequence runs even when its
        // code breaks the expected sequence.
        this.runArSequence(event.getArSequenceId());

        // Validate event code sequence validation structure if applicable..
        this.validateEventCodeSequence(event);
    }

    /**
     * Appends the event's code to the gathered sequence and compares it with the target. Example
     * with target ABC: codes A then B leave A and AB, both prefixes, so each event's own success
     * sequence runs; C makes ABC equal, which runs the success path and reports completion. Code X
     * after A gives AX, not a prefix: the listener hears false, and progress resets at once if the
     * event has a fail sequence, or otherwise only once the gathered length reaches three.
     */
    private void validateEventCodeSequence(DbqExperienceArProjectionEvent event) {
        // Validate if none required or is system events
        if (event.getArProjectionEventType().equals("ArProjectionEventInit") ||
                event.getArProjectionEventType().equals("ArProjectionEventPostInit")) {
            return;
        }

        // Validate if none is specified.
        if (XlString.isNullOrEmpty(this.eventCodeSequence)) {
            return;
        }

        // Append on event or append spacer if none is specified
        String createEventCode = !XlString.isNullOrEmpty(event.getArProjectionEventCode()) ? event.getArProjectionEventCode() : "`";
        // An event without a code adds a backtick spacer, so it still takes one position in the
        // sequence.
        this.currentEventCodeSequence += createEventCode;

        // Check accumulative sequence first
        boolean isAccumulativeSequenceValid = this.eventCodeSequence.startsWith(this.currentEventCodeSequence);

        // Final check indicating the accumulative sequence has validated.
        boolean isSequenceValid = this.eventCodeSequence.equals(this.currentEventCodeSequence);

        // Since an equal sequence is also a prefix, this fires whenever the gathered codes stop
        // being a prefix of the target.
        if (this.listener != null && !isSequenceValid && !isAccumulativeSequenceValid) {
            this.listener.onDidValidateCodeSequence(this.currentEventCodeSequence, false);
        }

        // Handle when invalidated
        if (!isAccumulativeSequenceValid) {
            // Reset
            if (!XlString.isNullOrEmpty(event.getArProjectionEventFailSequenceId())) {
                // The event's own fail sequence runs first, then the projection-wide failed event,
                // and progress is cleared.
                this.runArSequence(event.getArProjectionEventFailSequenceId());

                // Run failed event sequence (if any specified)
                if (this.arProjectionFailedEvent != null) {
                    this.runArSequence(this.arProjectionFailedEvent.getArSequenceId());
                }

                this.currentEventCodeSequence = "";
            } else if (this.currentEventCodeSequence.length() >= this.eventCodeSequence.length()) {
                // Run failed event sequence (if any specified)
                if (this.arProjectionFailedEvent != null) {
                    this.runArSequence(this.arProjectionFailedEvent.getArSequenceId());
                }

                // Reached only without an event fail sequence, once the non-prefix sequence is at
                // least as long as the target, for example AXY against ABC.
                this.currentEventCodeSequence = "";
            }
        } else if (isSequenceValid) {
            // Run success event sequence..
            if (!XlString.isNullOrEmpty(event.getArProjectionEventSuccessSequenceId())) {
                this.runArSequence(event.getArProjectionEventSuccessSequenceId());
            }

            if (this.arProjectionSuccessEvent != null) {
                // Cleared before the success sequence runs; the completion callback below
                // receives the matched sequence.
                String completedEventCodeSequence = this.currentEventCodeSequence;
                // The matched sequence is copied before clearing, so the completion callback after
                // the success sequence's total duration still reports it even if new codes arrive
                // meanwhile.
                this.currentEventCodeSequence = "";
                this.runArSequence(this.arProjectionSuccessEvent.getArSequenceId(),
                        () -> {
                            if (this.listener != null) {
                                this.listener.onDidComplete2DProjection(completedEventCodeSequence);
                            }
                        });
            } else if (this.listener != null) {
                // Without a success event, completion is reported at once and progress is not
                // cleared.
                this.listener.onDidComplete2DProjection(currentEventCodeSequence);
            }
        } else {
            // Run success event sequence..
            if (!XlString.isNullOrEmpty(event.getArProjectionEventSuccessSequenceId())) {
                // A valid but incomplete prefix only runs the event's own success sequence.
                this.runArSequence(event.getArProjectionEventSuccessSequenceId());
            }
        }
    }

    private void runArSequence(String sequenceId) {
        this.runArSequence(sequenceId, null);
    }

    /**
     * Empty ids and ids the projection cannot resolve are ignored; no completion is posted then,
     * so the listener is never called.
     */
    private void runArSequence(String sequenceId, DbqExperience2DProjectionViewArSequenceListener listener) {
        if (XlString.isNullOrEmpty(sequenceId)) {
            return;
        }

        DbqExperienceArSequence arSequence = this.arProjection.getArSequence(sequenceId);
        if (arSequence == null) {
            return;
        }

        this.runArSequence(arSequence, listener);
    }

    /**
     * Starts every step at once, each waiting for its own accumulated delay, then posts completion
     * work after the sequence's total duration and, for looping sequences, a re-run.
     */
    private void runArSequence(DbqExperienceArSequence arSequence,
                               DbqExperience2DProjectionViewArSequenceListener listener) {
        if (arSequence == null) {
            return;
        }

        for (DbqExperienceArSequenceStep arSequenceStep : arSequence.getArSequenceSteps()) {
            this.runArSequenceStep(arSequenceStep);
        }

        // Support looping
        if (arSequence.isArSequenceLoop() && !this.shouldStopProjection
                && !this.isActiveLoopingDirectionEventSequence(arSequence.getArSequenceId())) {
            // Marking the id before posting stops a second trigger from scheduling a parallel loop
            // while one re-run is pending.
            this.arProjectionDirectionActiveLoopingEventSequences.put(
                    arSequence.getArSequenceId(),
                    arSequence.getArSequenceId());

            new android.os.Handler(Looper.getMainLooper()).postDelayed(() -> {
                // Exit if the view was destroyed
                if (this.arProjectionDirectionActiveLoopingEventSequences == null) {
                    return;
                }

                // Remove looping
                this.arProjectionDirectionActiveLoopingEventSequences.remove(arSequence.getArSequenceId());

                // Exit if projection is stopping
                if (this.shouldStopProjection) {
                    return;
                }

                // Stop looping direction sequences that are no longer active
                if (this.isDirectionEventSequence(arSequence.getArSequenceId()) &&
                        !this.isActiveDirectionEventSequence(arSequence.getArSequenceId())) {
                    // A looping direction sequence stops once its bearing range did not hold at
                    // the last direction evaluation; looping sequences not tied to direction
                    // events repeat until stopProjection or onDestroy.
                    return;
                }

                // The same listener is passed on, so a looping sequence with a listener calls it
                // again after every run.
                this.runArSequence(arSequence, listener);
            }, arSequence.getArSequenceTotalDuration());
        }

        // Posted for every run, looping or not, and this is what ends the init phase: the first
        // sequence to finish while initializing calls didInitialize and starts the post-init
        // events.
        new android.os.Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Completes initialization if still initializing.
            if (this.isInitializing) {
                this.didInitialize();
                this.start2DProjectionPostInitEvents();
            }

            if (listener != null) {
                listener.onDidCompleteArSequence();
            }
        }, arSequence.getArSequenceTotalDuration());
    }

    private void runArSequenceStep(DbqExperienceArSequenceStep arSequenceStep) {
        if (arSequenceStep == null) {
            return;
        }

        // Sub-projection and file are looked up by the step's sub-projection id; the file is null
        // when the id is empty or no file was resolved.
        DbqExperienceArSubProjection arSubProjection = this.arSubProjections.get(arSequenceStep.getArSubProjectionId());
        File projectionFile = !XlString.isNullOrEmpty(arSequenceStep.getArSubProjectionId()) ? this.arSubProjectionFiles.get(arSequenceStep.getArSubProjectionId()) : null;

        // Step types other than add, remove and reset-all are ignored.
        if (arSequenceStep.getArSequenceStepType().equals("ArSequenceStepAdd")) {
            this.addSequenceStep(arSequenceStep, arSubProjection, projectionFile);
        } else if (arSequenceStep.getArSequenceStepType().equals("ArSequenceStepRemove")) {
            this.removeSequenceStep(arSequenceStep, arSubProjection);
        } else if (arSequenceStep.getArSequenceStepType().equals("ArSequenceStepResetAll")) {
            this.resetAllSequenceStep(arSequenceStep);
        }
    }

    /**
     * Schedules display of an image or playback of audio after the step's accumulated delay; tap
     * events and point-to-location targets are registered at once, not after the delay.
     */
    private void addSequenceStep(DbqExperienceArSequenceStep arSequenceStep,
                                 DbqExperienceArSubProjection arSubProjection,
                                 File projectionFile) {
        // Validate if main projection.. If so, skip.
        if (arSequenceStep.isArSequenceStepMainProjection()) {
            // The main projection is added by start2DProjection, so steps naming it are skipped.
            return;
        }

        // Get accumulated delay
        int delay = arSequenceStep.getArSequenceStepDelayAccumulated();
        // Sub-projections of any type other than image or audio add nothing.
        if (arSubProjection.getArSubProjectionType().equals("ArSubProjectionImage")) {
            // Add subprojection to main projection
            float x = arSubProjection.getArProjectionLocationVectorX();
            float y = arSubProjection.getArProjectionLocationVectorY();

            // Collect subprojection events (if any specified).
            String eventsKey = arSubProjection.getArProjectionEvents() != null && arSubProjection.getArProjectionEvents().size() > 0
                    ? arSubProjection.getArProjectionId()
                    : "";

            // Add events to data model when applicable
            if (!XlString.isNullOrEmpty(eventsKey)) {
                // Registered before the image appears, keyed by sub-projection id; adding the same
                // id again replaces the list.
                this.arSubProjectionEvents.put(eventsKey, arSubProjection.getArProjectionEvents());
            }

            // A positive delay posts the append on the main looper; zero or a negative delay
            // appends now.
            if (delay > 0) {
                new android.os.Handler(Looper.getMainLooper()).postDelayed(() -> {
                    this.appendImage(arSubProjection.getArProjectionId(),
                            projectionFile,
                            x,
                            y,
                            eventsKey);
                }, delay);
            } else {
                this.appendImage(arSubProjection.getArProjectionId(),
                        projectionFile,
                        x,
                        y,
                        eventsKey);
            }

            // Handle point to location
            if (arSubProjection.isArProjectionPointToLocation()) {
                XlGeoCoordinate pointToCoordinate = new XlGeoCoordinate(
                        arSubProjection.getArProjectionPointToLatitude(),
                        arSubProjection.getArProjectionPointToLongitude());

                // Starting location here also starts the compass; updateBearings then rotates this
                // image toward the coordinate relative to the heading.
                this.arSubProjectionPointToLocations.put(arSubProjection.getArProjectionId(), pointToCoordinate);

                // Start tracking current locations
                this.startLocationManager();
            }
        } else if (arSubProjection.getArSubProjectionType().equals("ArSubProjectionAudio")) {
            // Play audio file
            if (delay > 0) {
                // Audio follows the same delay rule as images.
                new android.os.Handler(Looper.getMainLooper()).postDelayed(() -> {
                    this.playAudio(arSubProjection.getArProjectionAudioFileName(), projectionFile);
                }, delay);
            } else {
                this.playAudio(arSubProjection.getArProjectionAudioFileName(), projectionFile);
            }
        }
    }

    /**
     * Removes the view tagged with the sub-projection id after the step's accumulated delay.
     */
    private void removeSequenceStep(DbqExperienceArSequenceStep arSequenceStep,
                                    DbqExperienceArSubProjection arSubProjection) {
        int delay = arSequenceStep.getArSequenceStepDelayAccumulated();
        if (delay > 0) {
            new android.os.Handler(Looper.getMainLooper()).postDelayed(() -> {
                this.removeImage(arSubProjection.getArProjectionId());
            }, delay);
        } else {
            this.removeImage(arSubProjection.getArProjectionId());
        }
    }

    /**
     * Clears and rebuilds the whole projection after the step's accumulated delay.
     */
    private void resetAllSequenceStep(DbqExperienceArSequenceStep arSequenceStep) {
        int delay = arSequenceStep.getArSequenceStepDelayAccumulated();
        if (delay > 0) {
            new android.os.Handler(Looper.getMainLooper()).postDelayed(() -> {
                this.resetAll();
            }, delay);
        } else {
            this.resetAll();
        }
    }

    /**
     * Runs the events registered for the tapped image, which feed the code-sequence check; the key
     * is the sub-projection id stored in addSequenceStep.
     */
    private void didTapSequenceStepImage(String eventId) {
        this.runArProjectionEvents(this.arSubProjectionEvents.get(eventId));
    }

    /**
     * Because resetToDefault clears hasDisplayedMainProjection, the re-added main image is handled
     * as main again and its pre-draw listener re-runs the init events. Tap events registered
     * earlier are cleared as well, so only images added again by later steps respond to taps.
     */
    private void resetAll() {
        // Remove all views from the projection layout
        this.projectionViewRelativeLayout.removeAllViews();
        // The marker view went with the rest, so the next map update creates a new one.
        this.userLocationMarkerImageView = null;
        this.resetToDefault();

        // Re-add the main projection; the init process runs again once it is drawn
        File mainProjectionFile = !XlString.isNullOrEmpty(this.arProjection.getArProjectionImageStreamCode())
                ? DbqExperienceEngineManager.getExperienceArProjectionImage(this.context, this.dataStreamId, this.arProjection)
                : null;
        this.start2DProjection(mainProjectionFile);
    }

    /**
     * Private utility helpers
     */

    private DbqImagePosition getImagePosition(float x,
                                              float y) {
        // Scale x and y by density
        x /= this.density;
        // Divides by density, pixels to dp, then multiplies by the main projection scale; for
        // example x 550 at density 2.75 gives 200 when the scale is 1. updateCustomMapLocation
        // multiplies by density again when it sets margins.
        y /= this.density;

        // Adjust by main projection scale
        x *= this.mainProjectionScaleWidth;
        y *= this.mainProjectionScaleHeight;

        return new DbqImagePosition(x, y);
    }

    /**
     * Scales a size by the main projection scale and truncates to ints; 24 at scale 1 stays 24.
     */
    private Size getImageSize(float width,
                              float height) {
        // Adjust by main projection scale
        width *= this.mainProjectionScaleWidth;
        height *= this.mainProjectionScaleHeight;

        return new Size((int) width, (int) height);
    }

    /**
     * Builds an image view from the file and tags it with the id, so removeImage and
     * updateBearings can find it by tag.
     */
    private void appendImage(String id,
                             File imageFile,
                             float x,
                             float y,
                             String eventsKey) {
        // Create projection image view
        ImageView image = new ImageView(this.context);
        image.setId(View.generateViewId());

        // Resolve image properties
        image.setImageURI(Uri.fromFile(imageFile));
        image.setTag(id);

        this.appendImage(id, image, x, y, eventsKey);
    }

    /**
     * Positions the view by its left and top margins in the relative layout, sizes it to the
     * drawable's intrinsic size times the main scale, and reports it to the zoomable layout. The
     * first image added while no main projection is displayed becomes the main projection.
     */
    private void appendImage(String id,
                             ImageView image,
                             float x,
                             float y,
                             String eventsKey) {
        if (image == null) {
            return;
        }

        // Set event
        if (!XlString.isNullOrEmpty(eventsKey)) {
            // Only images with registered events get a click listener; the map is read at tap
            // time, so the current event list under that key is the one that runs.
            image.setOnClickListener(view -> {
                didTapSequenceStepImage(eventsKey);
            });
        }

        // Set margin
        RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        // Adjust by main projection scale
        x *= this.mainProjectionScaleWidth;
        // These x and y become pixel margins as they are, scaled but not converted by density.
        y *= this.mainProjectionScaleHeight;

        imageLayoutParams.leftMargin = (int)x;
        imageLayoutParams.topMargin = (int)y;

        // The user marker is recognised by id, so updateCustomMapLocation can move it later
        // without a tag lookup.
        if (id.equals(CUSTOM_MAP_USER_LOCATION_MARKER_FILE_NAME)) {
            this.userLocationMarkerImageView = image;
        }

        // Add image to relative layout
        this.projectionViewRelativeLayout.addView(image, imageLayoutParams);
        // Intrinsic size is the drawable's own pixel size, before any layout scaling.
        final int imageOriginalWidth = image.getDrawable().getIntrinsicWidth();
        final int imageOriginalHeight = image.getDrawable().getIntrinsicHeight();

        // Set image width and height..
        float adjustedWidth = imageOriginalWidth * this.mainProjectionScaleWidth;
        float adjustedHeight = imageOriginalHeight * this.mainProjectionScaleHeight;
        imageLayoutParams.width = (int)adjustedWidth;
        // These sizes go into params already passed to addView and apply at the next layout; the
        // zoomable layout then receives the scaled rectangle, with the last argument true only for
        // the main projection.
        imageLayoutParams.height = (int)adjustedHeight;

        // Notify the zoomable layout of the added view
        this.projectionViewZoomableFrameLayout.didAddView(x, y, adjustedWidth, adjustedHeight, !this.hasDisplayedMainProjection);

        // Main projection.. always first and preloaded
        if (!this.hasDisplayedMainProjection) {
            // The main projection's size is recorded and the init events start only when the image
            // is about to be drawn, so init sequences never run before the main image is first
            // drawn.
            image.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            // Removing the listener first keeps this from running on every later
                            // draw.
                            image.getViewTreeObserver().removeOnPreDrawListener(this);

                            // Resolve scale
                            mainProjectionSize = new Size(imageOriginalWidth, imageOriginalHeight);
                            hasDisplayedMainProjection = true;
                            mainProjectionScaleWidth = imageOriginalWidth / (float)imageOriginalWidth;
                            mainProjectionScaleHeight = imageOriginalHeight / (float)imageOriginalHeight;

                            // Start initialize..
                            start2DProjectionInitEvents();

                            // Returning true lets the current draw go ahead.
                            return true;
                        }
                    }
            );
        }
    }

    /**
     * Finds the first view whose tag equals the id; findViewWithTag returns null when nothing
     * matches.
     */
    private void removeImage(String id) {
        // Locate view with ID
        ImageView image = this.projectionViewRelativeLayout.findViewWithTag(id);

        // Remove from relative layout
        this.projectionViewRelativeLayout.removeView(image);
    }

    /**
     * Returns quietly when the file does not exist; any exception while preparing or playing is
     * printed and swallowed, so a failing audio file does not stop the sequence.
     */
    private void playAudio(String fileName,
                           File audioFile) {
        try {
            if (!audioFile.exists()) {
                return;
            }

            ExoPlayer exoPlayer = this.getExoPlayer(audioFile);
            exoPlayer.prepare();
            exoPlayer.play();
        } catch (Exception e) {
            // Catch
            e.printStackTrace();
        }
    }

    /**
     * Returns a player with the file set as its media item, creating the map on first use. Sizes 0
     * to 5 each add a new player, so the map holds at most six, and from then on the first entry
     * in HashMap iteration order is reused.
     */
    private ExoPlayer getExoPlayer(File audioFile) {
        // Add map to memory if none specified.
        if (this.audioPlayers == null) {
            this.audioPlayers = new HashMap<>();
        }

        // Reuse an existing player when more than 5 audio players are kept
        ExoPlayer killablePlayer = null;
        if (this.audioPlayers.size() > 5) {
            killablePlayer = this.audioPlayers.get(this.audioPlayers.entrySet().iterator().next().getKey());
        }

        // A reused player gets its media item replaced, which ends whatever it held.
        if (killablePlayer == null) {
            // Build the player
            killablePlayer = new ExoPlayer.Builder(this.context).build();
            this.audioPlayers.put(XlString.createGUID(), killablePlayer);
        }

        // Add media source
        killablePlayer.setMediaItem(MediaItem.fromUri(Uri.fromFile(audioFile)));

        return killablePlayer;
    }

    /**
     * Pauses, stops and releases each player and removes it through the iterator, so the map is
     * empty afterwards unless an exception breaks the loop.
     */
    private void stopAllAudioPlayers() {
        if (this.audioPlayers == null) {
            return;
        }

        try {
            Iterator playIterator = this.audioPlayers.keySet().iterator();
            while (playIterator.hasNext()) {
                String audioPlayerKey = (String) playIterator.next();
                ExoPlayer audioPlayer = this.audioPlayers.get(audioPlayerKey);
                if (audioPlayer.isPlaying()) {
                    audioPlayer.pause();
                }
                audioPlayer.stop();
                audioPlayer.release();

                // Remove
                playIterator.remove();
            }
        } catch (Exception e) {
            // Catch
            e.printStackTrace();
        }
    }

    /**
     * Stores the latest coordinate and heading, then redraws either the map marker or the pointer
     * images and runs the triggers. Location fixes call this with heading 0, which stores the
     * coordinate but also resets the heading, so drawing waits for the next compass reading, which
     * passes the stored coordinate back in.
     */
    private void updateProjection(XlGeoCoordinate coordinate,
                                  float heading) {
        this.lastKnownCoordinate = coordinate;
        this.lastKnownHeading = heading;

        // Validate proper location and degree is specified.
        if (this.lastKnownCoordinate == null || this.lastKnownHeading == 0) {
            return;
        }

        // Map projections only move the user marker; direction and distance events fire only for
        // projections that are not maps.
        if (this.arProjection.isArProjectionIsMap()) {
            // Update current location
            this.updateCustomMapLocation();
        } else {
            // Update arrows
            this.updateBearings();

            // Handle triggers
            this.triggerDirectionEvents();
            this.triggerDistanceEvents();
        }
    }

    /**
     * Converts the user's coordinate to a pixel position on the main image, clamps it to the
     * image, and either moves and rotates the existing marker or creates it on the first call.
     */
    private void updateCustomMapLocation() {
        XlGeoCoordinate drawTopLeftCoordinate = new XlGeoCoordinate(
                this.arProjection.getArProjectionTopLeftLatitude(),
                this.arProjection.getArProjectionTopLeftLongitude());

        XlGeoCoordinate drawBottomRightCoordinate = new XlGeoCoordinate(
                this.arProjection.getArProjectionBottomRightLatitude(),
                this.arProjection.getArProjectionBottomRightLongitude());

        // A zoom scale of 1 is passed, so the position is in main-image pixels before any zoom.
        DbqImagePosition imagePosition = this.getUserPosition(
                this.mainProjectionSize,
                drawTopLeftCoordinate,
                drawBottomRightCoordinate,
                this.lastKnownCoordinate, 1);

        // Clamp the user position to the map bounds
        if (imagePosition.x > this.mainProjectionSize.getWidth()) {
            imagePosition.x = this.mainProjectionSize.getWidth();
        }

        if (imagePosition.x < 0) {
            imagePosition.x = 0;
        }

        if (imagePosition.y > this.mainProjectionSize.getHeight()) {
            imagePosition.y = this.mainProjectionSize.getHeight();
        }

        if (imagePosition.y < 0) {
            imagePosition.y = 0;
        }

        // Get current view with ID..
        if (this.userLocationMarkerImageView != null) {
            // Marker is 24x24
            DbqImagePosition pos = this.getImagePosition(imagePosition.x, imagePosition.y);
            // The marker's base size is 24 by 24, scaled by the main projection scale.
            Size markerOriginalSize = this.getImageSize(24, 24);
            float zoomScale = this.projectionViewZoomableFrameLayout.getZoomScale();
            Size resolvedMarkerSize;
            // Zoomed out, the marker grows by the inverse zoom so it keeps its on-screen size:
            // zoom 0.5 turns 24 into 48.
            if (zoomScale < 1) {
                resolvedMarkerSize = new Size((int) (markerOriginalSize.getWidth() / zoomScale), (int) (markerOriginalSize.getHeight() / zoomScale));
            } else {
                resolvedMarkerSize = markerOriginalSize;
            }

            // Never shrink the marker below its original size
            if (resolvedMarkerSize.getWidth() < markerOriginalSize.getWidth() || resolvedMarkerSize.getHeight() < markerOriginalSize.getHeight()) {
                // Keeps the marker at least its base size in both dimensions.
                resolvedMarkerSize = new Size(markerOriginalSize.getWidth(), markerOriginalSize.getHeight());
            }

            // Subtracting half the size centres the marker on the position, for example 200 minus
            // 24 gives 176 for a 48-wide marker.
            pos.x -= resolvedMarkerSize.getWidth() / 2f;
            pos.y -= resolvedMarkerSize.getHeight() / 2f;

            double rotation = this.lastKnownHeading;

            // Set new location
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)this.userLocationMarkerImageView.getLayoutParams();
            // Margins and size are converted back to pixels: with density 2.75 and a 24-wide
            // marker, position 200 becomes 188 after centring and a margin of 517 px, and the
            // width becomes 66 px. The position is truncated to an int before multiplying.
            params.leftMargin = Math.round((int) pos.x * this.density);
            params.topMargin = Math.round((int) pos.y * this.density);
            params.width = Math.round(resolvedMarkerSize.getWidth() * this.density);
            params.height = Math.round(resolvedMarkerSize.getHeight() * this.density);

            this.userLocationMarkerImageView.setLayoutParams(params);
            // The rotation is the raw compass heading in degrees.
            this.userLocationMarkerImageView.setRotation((float)rotation);
        } else {
            // The first call creates the marker; appendImage stores it in
            // userLocationMarkerImageView because of its id, so later calls take the move branch.
            ImageView userLocationMarkerImageView = new ImageView(this.context);
            userLocationMarkerImageView.setId(View.generateViewId());
            userLocationMarkerImageView.setImageDrawable(this.context.getResources().getDrawable(R.drawable.marker_current_location_and_direction));
            userLocationMarkerImageView.setTag(CUSTOM_MAP_USER_LOCATION_MARKER_FILE_NAME);

            // Add image to projection view
            this.appendImage(
                    CUSTOM_MAP_USER_LOCATION_MARKER_FILE_NAME,
                    userLocationMarkerImageView,
                    imagePosition.x,
                    imagePosition.y,
                    null);
        }
    }

    /**
     * Maps a coordinate within the rectangle spanned by the top-left and bottom-right corners to
     * image pixels. The map's width and height in metres come from distances between its corners
     * and edges, the user's offsets from the left and top edges are measured likewise, and each is
     * scaled by pixels per metre. Example: a 1000-pixel-wide image over 500 m gives 2 px per
     * metre, so a user 100 m from the left edge lands at x 200.
     */
    private DbqImagePosition getUserPosition(Size mapSize,
                                             XlGeoCoordinate topLeftCoordinate,
                                             XlGeoCoordinate bottomRightCoordinate,
                                             XlGeoCoordinate userCoordinate,
                                             float zoomScale) {
        // Fix zoom scale if none defined
        if (zoomScale == 0) {
            // Zero would collapse every position to the origin, so it is treated as 1.
            zoomScale = 1;
        }

        // Works with a rectangle restriction defined by top left and bottom right coordinate
        XlGeoCoordinate topLeft = new XlGeoCoordinate(topLeftCoordinate.getLatitude(), topLeftCoordinate.getLongitude());
        XlGeoCoordinate bottomRight = new XlGeoCoordinate(bottomRightCoordinate.getLatitude(), bottomRightCoordinate.getLongitude());

        // Calculate top right and bottom left points
        XlGeoCoordinate bottomLeft = new XlGeoCoordinate(
                bottomRightCoordinate.getLatitude(),
                topLeftCoordinate.getLongitude());
        // The other two corners take one latitude and one longitude from each given corner.
        XlGeoCoordinate topRight = new XlGeoCoordinate(
                topLeftCoordinate.getLatitude(),
                bottomRightCoordinate.getLongitude());

        // Calculate horizontal and vertical lines of this map
        XlGeoLine topLine = new XlGeoLine(topLeft, topRight);
        XlGeoLine rightLine = new XlGeoLine(topRight, bottomRight);
        XlGeoLine leftLine = new XlGeoLine(bottomLeft, topLeft);

        // Get width and height to X & Y meters
        int mapWidthMeters = topLeft.distanceToLine(rightLine);
        // Width is the top-left corner's distance to the right edge and height the bottom-left
        // corner's distance to the top edge.
        int mapHeightMeters = bottomLeft.distanceToLine(topLine);

        XlGeoCoordinate mapUserCoordinate = new XlGeoCoordinate(userCoordinate.getLatitude(), userCoordinate.getLongitude());

        // The user's distances from the left and top edges give the offsets in metres;
        // updateCustomMapLocation clamps the final pixel position.
        int userFromLeft = mapUserCoordinate.distanceToLine(leftLine);
        int userFromTop = mapUserCoordinate.distanceToLine(topLine);

        // Get scale ratio's
        float imageWidthDividerRatio = (float) mapSize.getWidth() / (float) mapWidthMeters;
        // Ratios are pixels per metre; the integer metre values are converted to float before
        // dividing.
        float imageHeightDividerRatio = (float) mapSize.getHeight() / (float) mapHeightMeters;

        // Convert meters to map image pixels
        float imageLeft = userFromLeft * imageWidthDividerRatio * zoomScale;
        float imageTop = userFromTop * imageHeightDividerRatio * zoomScale;

        return new DbqImagePosition(imageLeft, imageTop);
    }

    /**
     * Rotates every pointer image still in the layout toward its target's bearing relative to the
     * heading; targets whose view has been removed are skipped.
     */
    private void updateBearings() {
        Set<String> keys = this.arSubProjectionPointToLocations.keySet();
        for (String key : keys) {
            ImageView image = this.projectionViewRelativeLayout.findViewWithTag(key);
            if (image == null) {
                continue;
            }

            // The relative bearing, between -180 and 180, is used directly as the view rotation in
            // degrees.
            image.setRotation((float) this.getDestinationBearing(this.arSubProjectionPointToLocations.get(key)));
        }
    }

    /**
     * Registers one listener for the orientation sensor; each reading feeds its rounded azimuth
     * into updateProjection with the last known coordinate. The started flag is set even when the
     * device lacks that sensor, in which case the heading stays 0 and nothing is drawn or
     * triggered.
     */
    private void startSensorManager() {
        if (this.hasStartedSensorManager) {
            return;
        }

        this.sensorEventListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                // Gets the value of the sensor that has been changed
                float degree = Math.round(event.values[0]);

                // Update projection
                updateProjection(lastKnownCoordinate, degree);
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
                // We do not have to react to this event for the compass.
            }
        };

        // Register sensorEventListener with SensorManager
        this.sensorManager = (SensorManager) this.context.getSystemService(Context.SENSOR_SERVICE);
        // TYPE_ORIENTATION reports the azimuth in degrees as values[0].
        Sensor orientationSensor = this.sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        if (orientationSensor != null) {
            // Game-rate sampling, with the last argument passed as the maximum report latency in
            // microseconds.
            this.sensorManager.registerListener(
                    sensorEventListener,
                    orientationSensor,
                    SensorManager.SENSOR_DELAY_GAME,
                    3);
        }

        this.hasStartedSensorManager = true;
    }

    private void stopSensorManager() {
        // Returns when nothing is registered; afterwards startSensorManager can register again.
        if (this.sensorManager == null || this.sensorEventListener == null)  {
            return;
        }

        this.sensorManager.unregisterListener(this.sensorEventListener);
        this.sensorManager = null;
        this.sensorEventListener = null;
        this.hasStartedSensorManager = false;
    }

    /**
     * Finds direction events whose target lies within their bearing range, records their sequences
     * as the active set, and runs those that qualify. An in-range event runs when nothing has run
     * yet, when it differs from the last event run, or when its sequence loops and was not in
     * range at the previous evaluation. Example: one non-looping event in range on consecutive
     * compass readings runs only the first time, because it stays the last event run.
     */
    private void triggerDirectionEvents() {
        // Create temporary hash map to validate active state.
        HashMap<String, String> resolvedEvents = new HashMap<>();
        ArrayList<DbqExperienceArProjectionEvent> validatedEvents = new ArrayList<>();
        for (DbqExperienceArProjectionEvent event : this.arProjectionDirectionEvents) {
            // Calculate degree between destination
            XlGeoCoordinate eventLocation = new XlGeoCoordinate(
                    event.getArProjectionEventDirectionLatitude(),
                    event.getArProjectionEventDirectionLongitude());
            // The bearing is relative to the current heading, between -180 and 180.
            double degree = this.getDestinationBearing(eventLocation);

            // Check if degree is in range
            boolean shouldTrigger = this.shouldTriggerDirectionEvent(degree, event);
            if (!shouldTrigger) {
                continue;
            }

            // Add to resolved now!
            resolvedEvents.put(event.getArSequenceId(), event.getArSequenceId());

            // Validate following
            // - last played is not current (or should play when looping is active;
            // - or event is direction and loops..
            boolean shouldRun = this.lastPlayedArProjectionDirectionEvent == null ||
                    !event.getArProjectionEventId().equals(this.lastPlayedArProjectionDirectionEvent.getArProjectionEventId()) ||
                    (this.arProjection.getArSequence(event.getArSequenceId()).isArSequenceLoop() &&
                            !this.isActiveDirectionEventSequence(event.getArSequenceId()));

            // Check if should run next event
            if (shouldRun) {
                // Set as queued event to run
                validatedEvents.add(event);
            }
        }

        // Set active direction events
        this.arProjectionDirectionActiveEventSequences = resolvedEvents;

        // Play if triggered
        for (DbqExperienceArProjectionEvent event : validatedEvents) {
            // The active set was replaced before these run, so the run check above used the
            // previous evaluation's set; each run becomes the last played, leaving the final one
            // in the list.
            this.lastPlayedArProjectionDirectionEvent = event;
            this.runArSequence(this.lastPlayedArProjectionDirectionEvent.getArSequenceId());
        }
    }

    /**
     * A plain range applies unless from is positive and to is negative; that pair marks a range
     * across 180. Example: from 150 to -150 accepts 170 and -170 but not 0.
     */
    private boolean shouldTriggerDirectionEvent(double degree,
                                                DbqExperienceArProjectionEvent event) {

        boolean shouldTrigger = true;
        if (event.getArProjectionEventDegreeFrom() <= 0 ||
                event.getArProjectionEventDegreeTo() >= 0) {
            shouldTrigger = degree >= event.getArProjectionEventDegreeFrom() && degree <= event.getArProjectionEventDegreeTo();
        } else {
            // Range wraps around 180 degrees
            shouldTrigger = (degree >= event.getArProjectionEventDegreeFrom() && degree <= 180) ||
                    (degree <= event.getArProjectionEventDegreeTo() && degree >= -180);
        }

        return shouldTrigger;
    }

    /**
     * Tells whether any direction event uses this sequence, so loop stopping applies only to
     * direction sequences.
     */
    private boolean isDirectionEventSequence(String sequenceId) {
        for (DbqExperienceArProjectionEvent event : this.arProjectionDirectionEvents) {
            if (event.getArSequenceId().equals(sequenceId)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Active means a direction sequence that was in range at the last direction evaluation.
     */
    private boolean isActiveDirectionEventSequence(String sequenceId) {
        if (!this.isDirectionEventSequence(sequenceId)) {
            return false;
        }

        return this.arProjectionDirectionActiveEventSequences.containsKey(sequenceId);
    }

    /**
     * True while a loop re-run for this id is posted and has not yet fired.
     */
    private boolean isActiveLoopingDirectionEventSequence(String sequenceId) {
        return this.arProjectionDirectionActiveLoopingEventSequences.containsKey(sequenceId);
    }

    /**
     * Turns the absolute bearing to the target into one relative to the heading. Example: bearing
     * 10 with heading 350 gives 10 minus 350, which is -340, then plus 360 gives 20. Returns 0
     * while coordinate or heading is unknown.
     */
    private double getDestinationBearing(XlGeoCoordinate destination) {
        // Should return 0 when no coordinate or degree is known yet
        if (this.lastKnownCoordinate == null || this.lastKnownHeading == 0) {
            return 0;
        }

        // Get bearing to destination
        double bearing = this.lastKnownCoordinate.bearingToCoordinate(destination);

        // Compute relative bearing from our using our relative heading data
        if (this.lastKnownHeading != 0) {
            double heading = this.lastKnownHeading;
            // Negative absolute bearings are first moved into 0 to 360, so the difference stays
            // between -360 and 360.
            bearing = (bearing < 0.0) ? bearing + 360.0 : bearing;
            bearing = bearing - heading;
            // Wraps the difference back into -180 to 180.
            if (bearing > 180.0) {
                bearing = bearing - 360.0;
            } else if (bearing < -180.0) {
                bearing = bearing + 360.0;
            }
        }

        return bearing;
    }

    /**
     * Returns metres to the destination as computed by XlGeoCoordinate; 999999999 without a
     * coordinate keeps every distance event out of range unless its threshold is that large.
     */
    private int getDistance(XlGeoCoordinate destination) {
        // Should return 999999999 when no coordinate is known yet
        if (this.lastKnownCoordinate == null) {
            return 999999999;
        }

        return this.lastKnownCoordinate.distanceToCoordinate(destination);
    }

    /**
     * Runs the sequence of each distance event when the user enters its radius. A sequence already
     * in range at the previous evaluation is not run again, and leaving the range drops it from
     * the active set, so re-entering runs it once more.
     */
    public void triggerDistanceEvents() {
        // Validate
        HashMap<String, String> resolvedEvents = new HashMap<>();
        ArrayList<DbqExperienceArProjectionEvent> validatedEvents = new ArrayList<>();
        for (DbqExperienceArProjectionEvent event : this.arProjectionDistanceEvents) {
            // Calculate distance to event location
            XlGeoCoordinate eventLocation = new XlGeoCoordinate(
                    event.getArProjectionEventDirectionLatitude(),
                    event.getArProjectionEventDirectionLongitude());
            // The event location comes from the event's direction latitude and longitude.
            int distance = this.getDistance(eventLocation);

            // Check if distance is in range
            boolean shouldTrigger = this.shouldTriggerDistanceEvent(distance, event);
            if (!shouldTrigger) {
                continue;
            }

            // Add to resolved now!
            resolvedEvents.put(event.getArSequenceId(), event.getArProjectionEventId());

            // Only run when the distance sequence is not already active
            boolean shouldRun = !this.isActiveDistanceEventSequence(event.getArSequenceId());

            // Check if should run next event
            if (shouldRun) {
                // Set as queued event to run
                validatedEvents.add(event);
            }
        }

        // Set active distance events
        this.arProjectionDistanceActiveEventSequences = resolvedEvents;

        // Play if triggered
        for (DbqExperienceArProjectionEvent event : validatedEvents) {
            // Distance sequences run without a completion listener; the active set was replaced
            // before this loop.
            this.runArSequence(event.getArSequenceId());
        }
    }

    /**
     * Inclusive: a distance equal to the event's threshold triggers.
     */
    private boolean shouldTriggerDistanceEvent(int distance,
                                               DbqExperienceArProjectionEvent event) {
        return distance <= event.getArProjectionEventDistance();
    }

    /**
     * Checks whether any distance event uses this sequence id.
     */
    private boolean isDistanceEventSequence(String sequenceId) {
        for (DbqExperienceArProjectionEvent event : this.arProjectionDistanceEvents) {
            if (event.getArSequenceId().equals(sequenceId)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Active means a distance sequence that was in range at the last evaluation.
     */
    private boolean isActiveDistanceEventSequence(String sequenceId) {
        if (!this.isDistanceEventSequence(sequenceId)) {
            return false;
        }

        return this.arProjectionDistanceActiveEventSequences.containsKey(sequenceId);
    }

    /**
     * Location services controls
     */

    private void initLocationManager() {
        // Initialize location Manager
        this.locationManager = LocationServices.getFusedLocationProviderClient(this.context);

        // Start location manager
        this.startLocationManager();
    }

    /**
     * Always tries to start the compass first, even when location is already running. Without fine
     * or coarse permission it asks for permission and returns; the request callback calls this
     * method again, which repeats the check.
     */
    @SuppressLint("MissingPermission")
    private void startLocationManager() {
        // Start sensor manager first.
        this.startSensorManager();

        // Check if previous started
        if (this.hasStartedLocationManager) {
            // Guards against registering a second location callback.
            return;
        }

        // Validate permissions
        if (ActivityCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            this.requestLocationServicesAuthorization();
            return;
        }

        // Create location request
        LocationRequest locationRequest = new LocationRequest();
        // Asks for an update about every second and to wait for an accurate location.
        locationRequest.setWaitForAccurateLocation(true);
        locationRequest.setInterval(1000);

        // Build location callback
        this.locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(@NonNull LocationResult locationResult) {
                super.onLocationResult(locationResult);

                // Get most recent location
                Location location = locationResult.getLastLocation();

                // Update projection
                XlGeoCoordinate coordinate = new XlGeoCoordinate(
                        location.getLatitude(),
                        location.getLongitude());
                // Heading 0 here stores the coordinate but leaves drawing to the next compass
                // reading.
                updateProjection(coordinate, 0);

                // Validate end location event
                validateDistanceToDestination(coordinate);
            }

            @Override
            public void onLocationAvailability(@NonNull LocationAvailability locationAvailability) {
                super.onLocationAvailability(locationAvailability);
            }
        };

        // Start request location update for manager
        this.locationManager.requestLocationUpdates(
                locationRequest,
                this.locationCallback,
                Looper.getMainLooper());

        // Mark started
        this.hasStartedLocationManager = true;
    }

    /**
     * Stops the compass even if location updates never started. The client stays set, so
     * startLocationManager can register again later.
     */
    private void stopLocationManager() {
        // Stop sensor manager
        this.stopSensorManager();

        // Validate object
        if (this.locationManager == null || this.locationCallback == null) {
            return;
        }

        this.locationManager.removeLocationUpdates(this.locationCallback);
        this.locationCallback = null;

        // Mark false
        this.hasStartedLocationManager = false;
    }

    /**
     * The callback ignores the granted flag and retries startLocationManager.
     */
    private void requestLocationServicesAuthorization() {
        DbqLocation.requestLocationPermission(
                this.context,
                (isLocationGranted) -> {
                    // Start listening for location changes
                    startLocationManager();
                }
        );
    }

    /**
     * Proximity support
     */

    private int getDistanceToDestination(XlGeoCoordinate currentLocation) {
        // Without a location the distance counts as 1000 m.
        if (currentLocation == null) {
            return 1000;
        }

        XlGeoCoordinate currentCoordinate = new XlGeoCoordinate(currentLocation.getLatitude(), currentLocation.getLongitude());
        XlGeoCoordinate stepCoordinate = new XlGeoCoordinate(
                this.experienceSegmentStep.getStepNavigateToLatitude(),
                this.experienceSegmentStep.getStepNavigateToLongitude());

        // Distance in metres, as computed by XlGeoCoordinate, to the step's navigate-to point.
        return currentCoordinate.distanceToCoordinate(stepCoordinate);
    }

    /**
     * Checks each location fix against the step's navigate-to radius; a radius below 1 turns the
     * check off. A toast shows the distance in metres at most once every 2 seconds, and the first
     * fix within the radius sets the reached flag and notifies the listener, after which this
     * returns at once.
     */
    private void validateDistanceToDestination(XlGeoCoordinate currentLocation) {
        if (this.didReachDestination) {
            return;
        }

        // Validate radius
        if (this.experienceSegmentStep.getStepNavigateToRadius() < 1) {
            return;
        }

        // Calculate distance
        this.distanceToDestination = this.getDistanceToDestination(currentLocation);

        // Show distance at most every 2 seconds
        if (System.currentTimeMillis() - this.lastToastTime > 2000) {
            Toast.makeText(this.context, "Afstand tot locatie: " + this.distanceToDestination + "m", Toast.LENGTH_SHORT).show();
            this.lastToastTime = System.currentTimeMillis();
        }

        // Verify if within radius
        if (this.distanceToDestination <= this.experienceSegmentStep.getStepNavigateToRadius()) {
            // Inclusive: with radius 20, a distance of exactly 20 counts as reached.
            this.didReachDestination = true;

            if (this.listener != null) {
                this.listener.onDidReachDestinationRadius();
            }
        }
    }

    /**
     * Binding classes and interfaces
     */

    public interface DbqExperience2DProjectionViewListener {
        /**
         * Called once init completes, after the first posted sequence finishes or at once without
         * init events, and again after each resetAll.
         */
        void onDidInitialize();
        /**
         * Called here only with false, when the gathered codes stop being a prefix of the expected
         * sequence.
         */
        void onDidValidateCodeSequence(String sequence, boolean forceSubmit);
        /**
         * Receives the matched code sequence.
         */
        void onDidComplete2DProjection(String sequence);
        /**
         * Called at most once per instance.
         */
        void onDidReachDestinationRadius();
    }

    /**
     * Completion callback for one sequence run, fired after its total duration.
     */
    private interface DbqExperience2DProjectionViewArSequenceListener {
        void onDidCompleteArSequence();
    }

    /**
     * Non-static, so each instance holds a reference to its outer view; the outer class reads and
     * writes x and y directly, as in the clamping of the marker position.
     */
    public class DbqImagePosition {
        private float x;
        private float y;

        public DbqImagePosition(float x,
                                float y) {
            this.x = x;
            this.y = y;
        }

        public float getX() {
            return this.x;
        }

        public float getY() {
            return this.y;
        }
    }
}
