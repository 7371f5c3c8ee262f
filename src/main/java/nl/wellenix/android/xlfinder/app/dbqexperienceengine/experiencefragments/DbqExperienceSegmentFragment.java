/*
 * Runs one segment of an experience in the app, showing its steps one at a time with previous and
 * next buttons and an action-bar menu for clues, hints, pausing, adding a device and leaving.
 * onCreateView reads the arguments and builds an engine manager. loadInitialValues then either
 * resumes with a known timeline id or loads the segments and starts the experience first.
 * didLoadInitialValues restores the stored segment and step indices, and showExperienceSegment
 * picks the step that showExperienceSegmentStep renders and reports to the server through
 * setExperience. Progress such as indices, unlocked and passed steps, hints and shown dialogs is
 * kept through static DbqExperienceEngineManager calls keyed by dataStreamId, so it outlives this
 * fragment.
 */
package nl.wellenix.android.xlfinder.app.dbqexperienceengine.experiencefragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import nl.wellenix.TravelAlert.ExperienceEventType;
import nl.wellenix.TravelAlert.ExperienceTimelineState;
import nl.wellenix.TravelAlert.ExperienceTimelineType;
import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.activities.MainActivity;
import nl.wellenix.android.xlfinder.app.configs.DbqAppConfig;
import nl.wellenix.android.xlfinder.app.dbqdatastreams.DbqDataBundle;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.DbqExperienceEngineManager;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes.DbqExperience;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes.DbqExperienceSegment;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes.DbqExperienceSegmentStep;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes.DbqExperienceSegmentStepHint;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes.DbqExperienceState;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.experienceviews.DbqExperienceSegmentStepView;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;

public class DbqExperienceSegmentFragment extends Fragment {

    /**
     * Argument keys read in onCreateView. The same keys are reused when this fragment builds
     * arguments for the add-device, join, clue, hint and pause fragments it opens.
     */
    public static final String KEY_DATA_STREAM_ID = "DataStreamId";
    public static final String KEY_STOCK_ITEM_SERIAL_NUMBER = "StockItemSerialNumber";
    public static final String KEY_EXPERIENCE_TIMELINE_ID = "ExperienceTimelineId";
    public static final String KEY_EXPERIENCE_TIMELINE_TYPE = "ExperienceTimelineType";
    public static final String KEY_EXPERIENCE_SEGMENT = "ExperienceSegment";
    public static final String KEY_EXPERIENCE = "Experience";

    //UI
    private Context context;
    private View rootView;
    private ConstraintLayout rootConstraintLayout;
    private ImageView backgroundImageView;
    private ConstraintLayout experienceSegmentStepConstraintLayout;
    private View experienceSegmentStepLoadingBackgroundView;
    private ProgressBar experienceSegmentStepLoadingProgressBar;
    private View experienceNavigationView;
    private ImageView previousButtonArrowImageView;
    private Button previousButton;
    private ImageView nextButtonArrowImageView;
    private Button nextButton;

    //Fields
    private DbqExperienceEngineManager experienceEngineManager;
    /**
     * Key for every stored progress value read or written through DbqExperienceEngineManager. Null
     * when the arguments lack it.
     */
    private String dataStreamId;
    private String stockItemSerialNumber;
    /**
     * Empty or null until startExperience obtains or restores a timeline. Every setExperience call
     * sends it as the timeline to update.
     */
    private String experienceTimelineId;
    /**
     * Only TESTRUN is checked. Any other value, including null, starts a production run in
     * startExperience.
     */
    private ExperienceTimelineType timelineType;
    private DbqExperience experience;
    /**
     * Starts as the segment from the arguments. didLoadInitialValues, goToSegment and
     * validateCurrentSegmentAndStep replace it with the segment at the stored index.
     */
    private DbqExperienceSegment experienceSegment;
    private ArrayList<DbqExperienceSegmentStep> experienceSegmentSteps;
    /**
     * The step currently on screen. It stays null until the first showExperienceSegmentStep call,
     * and the menu, hints and pause code all test or use it.
     */
    private DbqExperienceSegmentStep experienceSegmentStep;
    private Timer getStatusTimer;
    private TimerTask getStatusTimerTask;
    /**
     * Zero-based positions into the experience's segments and into experienceSegmentSteps. They
     * are written back to storage whenever a step is shown or a segment changes.
     */
    private int currentSegmentIndex = 0;
    private int currentStepIndex = 0;
    private Menu menu;
    /**
     * Whether the step shown before the current one was a clue. It is captured just before the
     * step is replaced, and setExperience shows the clue-unlocked dialog when it is true.
     */
    private boolean previousStepIsClue;
    /**
     * Click guard for the navigation buttons. It is set on a previous or next click and cleared by
     * a one-second timer, so further clicks in that window are ignored.
     */
    private boolean isNavigatingToStep;
    private Timer navigatingToStepResetTimer;
    private TimerTask navigatingToStepResetTimerTask;

    private DbqExperienceSegmentStepView experienceSegmentStepView;

    public DbqExperienceSegmentFragment() {
    }

    /**
     * Forwards the resume to the current step view, which may be null before the first step is
     * shown.
     */
    @Override
    public void onResume() {
        super.onResume();

        if(experienceSegmentStepView != null) {
            experienceSegmentStepView.onResume();
        }

        resetStatusAndActionBarVisibility();
    }

    /**
     * Forwards the pause to the step view so it can suspend its own work while the fragment is
     * hidden.
     */
    @Override
    public void onPause() {
        super.onPause();

        if(experienceSegmentStepView != null) {
            experienceSegmentStepView.onPause();
        }
    }

    /**
     * The step view is destroyed before release nulls the reference, otherwise its onDestroy would
     * never be reached.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if(experienceSegmentStepView != null) {
            experienceSegmentStepView.onDestroy();
        }

        resetStatusAndActionBarVisibility();
        release();
    }

    /**
     * Drops every view, listener, timer and loaded object and resets the indices to 0. The timers
     * are stopped first so a pending TimerTask does not touch fields after they are cleared. Click
     * listeners are removed before the buttons are dropped, so their lambdas no longer reference
     * this fragment.
     */
    public void release() {
        stopGetStatusTimer();
        stopNavigatingToStepResetTimer();

        context = null;

        if(rootConstraintLayout != null) {
            rootConstraintLayout.removeAllViews();
            rootConstraintLayout = null;
        }

        if(experienceSegmentStepConstraintLayout != null) {
            experienceSegmentStepConstraintLayout.removeAllViews();
            experienceSegmentStepConstraintLayout = null;
        }

        this.backgroundImageView = null;
        this.rootView = null;
        this.experienceSegmentStepLoadingBackgroundView = null;
        this.experienceSegmentStepLoadingProgressBar = null;
        this.experienceNavigationView = null;
        this.previousButtonArrowImageView = null;
        if(this.previousButton != null) {
            this.previousButton.setOnClickListener(null);
        }
        this.previousButton = null;
        this.nextButtonArrowImageView = null;
        if(this.nextButton != null) {
            this.nextButton.setOnClickListener(null);
        }
        this.nextButton = null;

        this.isNavigatingToStep = false;

        if(this.navigatingToStepResetTimer != null) {
            this.navigatingToStepResetTimer.cancel();
            this.navigatingToStepResetTimer.purge();
            this.navigatingToStepResetTimer = null;
        }

        this.experienceEngineManager = null;

        this.dataStreamId = null;
        this.stockItemSerialNumber = null;
        this.timelineType = null;
        this.experience = null;
        this.experienceSegment = null;
        this.experienceSegmentStep = null;
        this.experienceSegmentSteps = null;
        this.experienceTimelineId = null;

        this.currentSegmentIndex = 0;
        this.currentStepIndex = 0;

        this.previousStepIsClue = false;

        if(this.getStatusTimer != null) {
            this.getStatusTimer.cancel();
            this.getStatusTimer.purge();
            this.getStatusTimer = null;
        }

        if(experienceSegmentStepView != null) {
            experienceSegmentStepView = null;
        }

        // The menu is cleared here because onCreateOptionsMenu keeps a reference to it.
        if(menu != null) {
            menu.clear();
            menu = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * getArguments is expected to be non-null, and it must contain the experience, because its
     * name is read for the title and loadInitialValues uses it. Other missing keys just leave
     * their fields null.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_experience_segment, container, false);
        rootConstraintLayout = rootView.findViewById(R.id.rootConstraintLayout);

        backgroundImageView = rootView.findViewById(R.id.backgroundImageView);
        experienceSegmentStepConstraintLayout = rootView.findViewById(R.id.experienceSegmentStepConstraintLayout);
        experienceSegmentStepLoadingBackgroundView = rootView.findViewById(R.id.experienceSegmentStepLoadingBackgroundView);
        experienceSegmentStepLoadingProgressBar = rootView.findViewById(R.id.experienceSegmentStepLoadingProgressBar);
        experienceNavigationView = rootView.findViewById(R.id.experienceNavigationView);
        previousButton = rootView.findViewById(R.id.previousButton);
        previousButtonArrowImageView = rootView.findViewById(R.id.previousButtonArrowImageView);
        nextButton = rootView.findViewById(R.id.nextButton);
        nextButtonArrowImageView = rootView.findViewById(R.id.nextButtonArrowImageView);

        // The background image stays in its layout-defined visibility unless the app is configured
        // with a custom background.
        if (DbqAppConfig.hasCustomBackgroundImage) {
            backgroundImageView.setVisibility(View.VISIBLE);
        }

        context = getActivity();
        Bundle bundle = getArguments();
        if (bundle.containsKey(KEY_DATA_STREAM_ID)) {
            dataStreamId = bundle.getString(KEY_DATA_STREAM_ID);
        }
        if (bundle.containsKey(KEY_STOCK_ITEM_SERIAL_NUMBER)) {
            stockItemSerialNumber = bundle.getString(KEY_STOCK_ITEM_SERIAL_NUMBER);
        }
        if (bundle.containsKey(KEY_EXPERIENCE_TIMELINE_ID)) {
            experienceTimelineId = bundle.getString(KEY_EXPERIENCE_TIMELINE_ID);
        }
        if (bundle.containsKey(KEY_EXPERIENCE_TIMELINE_TYPE)) {
            timelineType = (ExperienceTimelineType) bundle.getSerializable(KEY_EXPERIENCE_TIMELINE_TYPE);
        }
        if (bundle.containsKey(KEY_EXPERIENCE)) {
            experience = (DbqExperience) bundle.getSerializable(KEY_EXPERIENCE);
        }
        if (bundle.containsKey(KEY_EXPERIENCE_SEGMENT)) {
            experienceSegment = (DbqExperienceSegment) bundle.getSerializable(KEY_EXPERIENCE_SEGMENT);
        }

        // The engine manager instance handles the server calls startExperience, setExperience and
        // updateExperienceState. Most of the other operations in this fragment are static calls on
        // the same class.
        experienceEngineManager = new DbqExperienceEngineManager(getActivity(), XlFinderApp.getMapLibraryManager().getMapLibraryService());

        initializeSoftKeyboardHiding(container);

        // May finish asynchronously when no timeline id was passed, so the first step can appear
        // after this method has returned the view.
        loadInitialValues();

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(experience.getExperienceName());
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        previousButton.setOnClickListener(view -> showPreviousStep());
        nextButton.setOnClickListener(view -> showNextStep());

        // A step view left from an earlier view hierarchy of this fragment is destroyed here. A
        // fresh one is created when the first step is shown.
        if(experienceSegmentStepView != null) {
            experienceSegmentStepView.onDestroy();
            experienceSegmentStepView = null;
        }

        setHasOptionsMenu(true);

        return rootView;
    }

    /**
     * Runs each time invalidateOptionsMenu is called, which showExperienceSegmentStep does on
     * every step change. The menu is cleared and rebuilt, then a worker thread works out the hint
     * and pause state before the items are tinted on the UI thread.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        this.menu = menu;
        menu.clear();
        createUserMenu(menu, inflater);

        new Thread(() -> {
            boolean hasHints = false;
            boolean hasHintsUnlocked = false;
            boolean isPauseAvailable = false;
            // With no step shown yet, all three flags stay false: the hint icon gets the locked
            // tint and the pause item stays enabled.
            if(experienceSegmentStep != null) {
                hasHints = experienceSegmentStep.getStepHints().size() > 0;
                hasHintsUnlocked = DbqExperienceEngineManager.hasUnlockedExperienceSegmentStep(context, dataStreamId, experienceSegmentStep.getStepId());
                boolean hasPassedExperienceSegmentStep = DbqExperienceEngineManager.hasPassedExperienceSegmentStep(context, dataStreamId, experience, experienceSegmentStep.getStepId());
                // Pause is offered only for Manual pause mode on a step not yet passed. Automatic
                // steps start their pause in showExperienceSegmentStep instead.
                isPauseAvailable = (experienceSegmentStep.getStepPauseMode() == DbqExperienceSegmentStep.DbqExperienceSegmentStepPauseMode.Manual && !hasPassedExperienceSegmentStep);
            }

            boolean finalHasHints = hasHints;
            boolean finalHasHintsUnlocked = hasHintsUnlocked;
            boolean finalIsPauseAvailable = isPauseAvailable;
            // If the fragment has been detached before the worker finishes, there is no activity
            // and the menu is left as it is.
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(() -> {
                try {
                    // Items are matched by title, because createUserMenu gives several items the
                    // same id.
                    for (int i = 0; i < menu.size(); i++) {
                        MenuItem menuItem = menu.getItem(i);

                        Drawable icon = menuItem.getIcon();
                        if (icon != null) {
                            icon.mutate();
                            icon.setColorFilter(getResources().getColor(R.color.actionbar_titlecolor), PorterDuff.Mode.SRC_ATOP);
                        }

                        // The hint icon keeps the normal tint only when the step has hints and is
                        // not yet unlocked. For example, hasHints true and unlocked false leaves
                        // it normal, while unlocked true, or no hints at all, applies the locked
                        // colour.
                        if (menuItem.getTitle().equals(getResources().getString(R.string.experience_engine_menu_item_hints)) && !(finalHasHints && !finalHasHintsUnlocked)) {
                            icon.setColorFilter(getResources().getColor(R.color.experience_hint_locked_background_color), PorterDuff.Mode.SRC_ATOP);
                        }

                        // When a step is shown and pause is not available, the start/pause item is
                        // disabled and its title is greyed with a span covering the whole text.
                        if (menuItem.getTitle().equals(getResources().getString(R.string.experience_engine_menu_item_start_pause))) {
                            if(experienceSegmentStep != null && finalIsPauseAvailable == false) {
                                menuItem.setEnabled(false);
                                SpannableString s = new SpannableString(menuItem.getTitle().toString());
                                s.setSpan(new ForegroundColorSpan(Color.LTGRAY), 0, s.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                menuItem.setTitle(s);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });


        }).start();
    }

    /**
     * Adds five items. Clues and hints always appear as action icons, and the other three carry
     * text. Every listener returns false, so the click is not reported as consumed.
     */
    private void createUserMenu(Menu menu, MenuInflater inflater) {
        MenuItem menuItem = menu.add(Menu.NONE, 1, 1, getResources().getString(R.string.experience_engine_menu_item_clues));
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menuItem.setIcon(R.drawable.outline_saved_search_black_24);
        menuItem.setOnMenuItemClickListener(item -> {
            showExperienceClueList();
            return false;
        });

        menuItem = menu.add(Menu.NONE, 1, 2, getResources().getString(R.string.experience_engine_menu_item_hints));
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menuItem.setIcon(R.drawable.outline_tips_and_updates_black_24);
        menuItem.setOnMenuItemClickListener(item -> {
            showExperienceSegmentStepHints();
            return false;
        });

        menuItem = menu.add(Menu.NONE, 0, 1, getResources().getString(R.string.experience_engine_menu_item_start_pause));
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        menuItem.setOnMenuItemClickListener(item -> {
            showStartPauseConfirmDialog();
            return false;
        });

        menuItem = menu.add(Menu.NONE, 0, 1, getResources().getString(R.string.experience_engine_menu_item_add_device));
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        menuItem.setOnMenuItemClickListener(item -> {
            goToAddDeviceFragment(true);
            return false;
        });

        menuItem = menu.add(Menu.NONE, 0, 2, getResources().getString(R.string.experience_engine_menu_item_exit_experience));
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        menuItem.setOnMenuItemClickListener(item -> {
            closeExperience(false);
            return false;
        });
    }

    /**
     * A timeline id from the arguments means the experience already runs, so the stored position
     * is loaded directly. Otherwise the segments are fetched, attached to the experience and the
     * experience is started. Loading continues only if a non-empty timeline id comes back, and a
     * failed start reports an empty id, which stops here.
     */
    private void loadInitialValues() {
        if(!XlString.isNullOrEmpty(experienceTimelineId)) {
            didLoadInitialValues();
        } else {
            DbqExperienceEngineManager.getExperienceSegments(context, dataStreamId, experience, experienceSegments -> {
                experience.setLoadedExperienceSegments(experienceSegments);

                this.startExperience(experienceTimelineId -> {
                    if(!XlString.isNullOrEmpty(experienceTimelineId)) {
                        didLoadInitialValues();
                    }
                });
            });
        }
    }

    /**
     * The stored segment index picks a stream code, and that code picks the segment. The stored
     * step index is read for that segment, so reopening resumes where the user left off. Both this
     * method and showExperienceSegment need experience to hold its segments.
     */
    private void didLoadInitialValues() {
        currentSegmentIndex = DbqExperienceEngineManager.getCurrentSegmentIndex(context, dataStreamId);
        currentStepIndex = DbqExperienceEngineManager.getCurrentSegmentStepIndex(context, dataStreamId, currentSegmentIndex);
        String currentSegmentStreamCode = experience.getExperienceSegmentStreamCodeByIndex(currentSegmentIndex);
        experienceSegment = DbqExperienceEngineManager.getExperienceSegment(context, dataStreamId, experience, currentSegmentStreamCode);
        experienceSegmentSteps = experienceSegment.getSegmentSteps();

        showExperienceSegment();
        startGetStatusTimer();
    }

    /**
     * Leaving with isCompleted false pops only this fragment. Completing pops the back stack down
     * to and including the entry three from the top, so the back stack must hold at least three
     * entries. With five entries, for example, entry index 2 and everything above it are removed,
     * leaving two.
     */
    private void closeExperience(boolean isCompleted) {
        stopExperienceSegmentStep();
        FragmentManager fm = requireActivity().getSupportFragmentManager();

        if(isCompleted == true) {
            //Note: Close experience fragments from the backstack
            if (fm.getBackStackEntryCount() > 0) {
                fm.popBackStack(fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 3).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        } else {
            fm.popBackStack();
        }

        // Re-enables the up arrow that onCreateView turned off.
        Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
    }

    private void goToAddDeviceFragment(boolean addToBackStack) {
        Bundle args = new Bundle();
        args.putString(KEY_DATA_STREAM_ID, dataStreamId);
        args.putString(KEY_STOCK_ITEM_SERIAL_NUMBER, stockItemSerialNumber);
        args.putSerializable(KEY_EXPERIENCE, experience);
        DbqExperienceAddDeviceFragment fragment = new DbqExperienceAddDeviceFragment();
        fragment.setArguments(args);

        // addToBackStack decides whether back returns here. The only caller in this class, the
        // menu item, passes true.
        if(addToBackStack) {
            ((MainActivity) requireActivity())
                    .getSupportFragmentManager()
                    .beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .replace(R.id.container, fragment)
                    .addToBackStack("stack")
                    .commit();
        } else {
            ((MainActivity) requireActivity())
                    .getSupportFragmentManager()
                    .beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .replace(R.id.container, fragment)
                    .commit();
        }
    }

    /**
     * Replaced without a back-stack entry, so back does not return to this fragment. It is reached
     * when the server rejects the start with the invalid-purchase code.
     */
    private void goToJoinFragment() {
        Bundle args = new Bundle();
        args.putString(KEY_DATA_STREAM_ID, dataStreamId);
        args.putString(KEY_STOCK_ITEM_SERIAL_NUMBER, stockItemSerialNumber);

        DbqExperienceJoinFragment fragment = new DbqExperienceJoinFragment();
        fragment.setArguments(args);

        ((MainActivity) requireActivity())
                .getSupportFragmentManager()
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(R.id.container, fragment)
                .commit();
    }

    /**
     * At step 0 the click moves to the previous segment, if one exists, and shows that segment's
     * stored step rather than its last step. Otherwise the index is decremented and the segment is
     * redrawn.
     */
    private void showPreviousStep() {
        Log.d(DbqAppConfig.logTag, "[DbqExperienceSegmentFragment] Show previous step ------------------------------------------------------------------------------------------");
        if(isNavigatingToStep == true) {
            return;
        }
        isNavigatingToStep = true;
        startNavigatingToStepResetTimer();

        if(this.currentStepIndex - 1 >= 0) {
            this.currentStepIndex--;
        } else {
            if(DbqExperienceEngineManager.hasPreviousExperienceSegment(experience, experienceSegment)) {
                goToPreviousSegment();
            }
            return;
        }

        showExperienceSegment();
    }

    /**
     * The current step is the last one when index + 1 exceeds size - 1; with three steps that is
     * index 2. The last step then leads to the next segment, or closes the experience as
     * completed. If experienceSegmentSteps is null the index still increments, and
     * showExperienceSegment then finds no step to show.
     */
    private void showNextStep() {
        Log.d(DbqAppConfig.logTag, "[DbqExperienceSegmentFragment] Show next step ------------------------------------------------------------------------------------------");
        if(isNavigatingToStep == true) {
            return;
        }
        isNavigatingToStep = true;
        startNavigatingToStepResetTimer();

        if(this.experienceSegmentSteps != null && this.currentStepIndex + 1 > this.experienceSegmentSteps.size() - 1) {
            if(DbqExperienceEngineManager.hasNextExperienceSegment(experience, experienceSegment)) {
                goToNextSegment();
            } else {
                closeExperience(true);
            }
            return;
        }

        currentStepIndex++;
        showExperienceSegment();
    }

    /**
     * The new index is stored before goToSegment, because getCurrentExperienceSegment and
     * didLoadInitialValues read it back from storage. No lower bound is checked here;
     * showPreviousStep calls this only after hasPreviousExperienceSegment.
     */
    private void goToPreviousSegment() {
        DbqExperienceEngineManager.setCurrentSegmentIndex(context, dataStreamId, currentSegmentIndex - 1);
        goToSegment();
    }

    private void goToNextSegment() {
        DbqExperienceEngineManager.setCurrentSegmentIndex(context, dataStreamId, currentSegmentIndex + 1);
        goToSegment();
    }

    /**
     * A null segment from the lookup leaves the current segment and step on screen.
     */
    private void goToSegment() {
        hideSoftKeyboard();

        DbqExperienceEngineManager.getCurrentExperienceSegment(context, dataStreamId, experience, experienceSegment -> {
            if (experienceSegment == null){
                return;
            }
            this.experienceSegment = experienceSegment;
            didLoadInitialValues();
        });
    }

    /**
     * Besides toggling the enabled state, this swaps the button background and tints the arrow so
     * the disabled look matches. context must still be set, so it cannot run after release.
     */
    private void setNextButtonEnabled(boolean isEnabled) {
        if(isEnabled) {
            this.nextButton.setEnabled(true);
            this.nextButton.setBackground(context.getResources().getDrawable(R.drawable.background_experience_button_light));
            this.nextButtonArrowImageView
                    .getBackground()
                    .setColorFilter(context.getResources().getColor(R.color.experience_button_light_foreground_color),
                            PorterDuff.Mode.SRC_ATOP);
        } else {
            this.nextButton.setEnabled(false);
            this.nextButton.setBackground(context.getResources().getDrawable(R.drawable.background_experience_button_disabled));
            this.nextButtonArrowImageView
                    .getBackground()
                    .setColorFilter(context.getResources().getColor(R.color.experience_button_disabled_foreground_color),
                            PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Expects experienceSegmentStep and experienceSegmentSteps to be set, so it only runs once a
     * step has been chosen. The previous button is hidden only on step 0 of a segment, even when
     * an earlier segment exists.
     */
    private void updateNavigationButtonsState() {
        //Previous button
        boolean isPreviousButtonHidden = (this.currentStepIndex == 0);
        if(isPreviousButtonHidden) {
            previousButton.setVisibility(View.GONE);
            previousButtonArrowImageView.setVisibility(View.GONE);
        } else {
            previousButton.setVisibility(View.VISIBLE);
            previousButtonArrowImageView.setVisibility(View.VISIBLE);
        }

        //Next button
        if(this.experienceSegmentStep.isUnlockableStep() == true) {
            boolean isNextButtonEnabled = DbqExperienceEngineManager.hasUnlockedExperienceSegmentStep(context, dataStreamId, experienceSegmentStep.getStepId());
            setNextButtonEnabled(isNextButtonEnabled);
        } else {
            setNextButtonEnabled(true);
        }

        // The close label appears only on the last step of the last segment, which matches where
        // showNextStep calls closeExperience(true).
        if (this.currentStepIndex + 1 > this.experienceSegmentSteps.size() - 1 &&
                DbqExperienceEngineManager.hasNextExperienceSegment(experience, experienceSegment) == false) {
            updateNextButtonTitle(true);
        } else {
            updateNextButtonTitle(false);
        }
    }

    private void updateNextButtonTitle(boolean isClosePanel) {
        if(isClosePanel) {
            nextButton.setText(context.getResources().getText(R.string.experience_engine_bottom_navigation_close));
        } else {
            nextButton.setText(context.getResources().getText(R.string.experience_engine_bottom_navigation_continue));
        }
    }

    /**
     * A new Timer is created on every call and any previous one is cancelled first, so only the
     * latest click's reset runs. The reset fires 1000 ms later on the timer's own thread.
     */
    private void startNavigatingToStepResetTimer() {
        if(navigatingToStepResetTimer != null) {
            navigatingToStepResetTimer.cancel();
        }
        navigatingToStepResetTimerTask = new TimerTask() {
            @Override
            public void run() {
                isNavigatingToStep = false;
            }
        };
        navigatingToStepResetTimer = new Timer();
        navigatingToStepResetTimer.schedule(navigatingToStepResetTimerTask, 1000);
    }

    private void stopNavigatingToStepResetTimer() {
        if(navigatingToStepResetTimerTask != null) {
            navigatingToStepResetTimerTask.cancel();
            navigatingToStepResetTimerTask = null;
        }

        if(navigatingToStepResetTimer != null) {
            navigatingToStepResetTimer.cancel();
            navigatingToStepResetTimer = null;
        }
    }

    /**
     * Can be called from any thread, since the work is posted to the UI thread. The loading
     * indicator is shown first, and the step is picked after a 50 ms delay on the main looper.
     */
    private void showExperienceSegment() {
        requireActivity().runOnUiThread(() -> {
            showLoadingIndicator();
            final Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> {
                DbqExperienceSegmentStep experienceSegmentStep = null;
                if (this.experienceSegmentSteps != null) {
                    if (experienceSegmentSteps.size() > this.currentStepIndex) {
                        experienceSegmentStep = this.experienceSegmentSteps.get(this.currentStepIndex);
                    }
                }
                // An index out of range, such as one stored for a longer segment, falls back to
                // step 0. If the segment has no steps at all, nothing is shown.
                if (experienceSegmentStep == null) {
                    this.currentStepIndex = 0;
                    if (this.experienceSegmentSteps != null) {
                        if (experienceSegmentSteps.size() > this.currentStepIndex) {
                            experienceSegmentStep = this.experienceSegmentSteps.get(this.currentStepIndex);
                        }
                    }
                    if (experienceSegmentStep == null) {
                        return;
                    }
                }

                hideSoftKeyboard();

                // The shown index is saved before rendering, so didLoadInitialValues resumes on
                // this step after navigation or reopening.
                DbqExperienceEngineManager.setCurrentSegmentStepIndex(context, dataStreamId, currentSegmentIndex, currentStepIndex);

                showExperienceSegmentStep(experienceSegmentStep);
            }, 50);
        });
    }

    /**
     * The order matters: the old view is stopped and the outgoing step's clue flag is captured
     * before the field is replaced, and both the pause checks and setExperience depend on the new
     * step.
     */
    private void showExperienceSegmentStep(DbqExperienceSegmentStep experienceSegmentStep) {
        stopExperienceSegmentStep();

        if(this.experienceSegmentStep != null) {
            previousStepIsClue = this.experienceSegmentStep.isStepIsClue();
        }

        this.experienceSegmentStep = experienceSegmentStep;

        boolean hasPassedExperienceSegmentStep = DbqExperienceEngineManager.hasPassedExperienceSegmentStep(context, dataStreamId, experience, experienceSegmentStep.getStepId());
        boolean hasUsedPause = DbqExperienceEngineManager.hasUsedExperienceSegmentStepPause(context, dataStreamId, this.experienceSegmentStep.getStepId());

        //Offer or start the pause depending on the pause mode
        if(experienceSegmentStep.getStepPauseMode() == DbqExperienceSegmentStep.DbqExperienceSegmentStepPauseMode.Manual && !hasUsedPause) {
            showPauseAvailableDialog();
        } else if(experienceSegmentStep.getStepPauseMode() == DbqExperienceSegmentStep.DbqExperienceSegmentStepPauseMode.Automatic && !hasPassedExperienceSegmentStep && !hasUsedPause) {
            startPause();
        }

        // Reports entering the step. setExperience drops repeat STEP events for a segment and step
        // already reported, so going back and forth sends it once.
        this.setExperience(experienceSegment.getSegmentId(), experienceSegment.getSegmentType(), experienceSegmentStep.getStepId(), "", ExperienceEventType.STEP,"", 0, null);

        //Skippable steps are unlocked right away
        if(this.experienceSegmentStep.isStepSkippable()) {
            DbqExperienceEngineManager.setHasUnlockedExperienceSegmentStep(context, dataStreamId, experienceSegmentStep.getStepId());
        }

        if(getActivity() != null) {
            // Rebuilds the menu so the hint tint and pause availability follow the new step.
            getActivity().invalidateOptionsMenu();
        }
        this.updateNavigationButtonsState();

        try {
            experienceSegmentStepConstraintLayout.removeAllViews();
        } catch (Exception e) {
            SentryLogcatAdapter.e(DbqAppConfig.logTag, "Failed to remove all views from the ExperienceSegmentStepConstraintLayout with exception: ", e);
        }

        if(experienceSegmentStepView != null) {
            experienceSegmentStepView = null;
        }

        // The listener links the step view back to this fragment. onDidInitialize ends the loading
        // state, and onDidValidateStep drives the next button, server reporting and automatic
        // advancing.
        experienceSegmentStepView = new DbqExperienceSegmentStepView(this.experience, this.experienceSegment, this.experienceSegmentStep, dataStreamId,false, new DbqExperienceSegmentStepView.DbqExperienceSegmentStepViewListener() {
                @Override
                public void onDidInitialize() {
                    hideLoadingIndicator();
                }

                @Override
                public void onDidValidateStep(DbqExperienceSegmentStep experienceSegmentStep, String codeString, boolean isValidCode) {
                    // The next button follows each validation result, even for a step that was
                    // unlocked earlier.
                    setNextButtonEnabled(isValidCode);

                    // Code and AR projection steps report each attempt with the entered value, as
                    // STEPUNLOCKED or STEPUNLOCKFAILED. The view hears about a valid code only
                    // after the server call returns, successfully or not.
                    if(experienceSegmentStep.getStepType().equals("CodeStep") || experienceSegmentStep.getStepType().equals("ArProjectionStep")) {
                        //CodeStep
                        ExperienceEventType eventType;
                        if(isValidCode) {
                            eventType = ExperienceEventType.STEPUNLOCKED;
                        } else {
                            eventType = ExperienceEventType.STEPUNLOCKFAILED;
                        }

                        setExperience(experienceSegment.getSegmentId(), experienceSegment.getSegmentType(), experienceSegmentStep.getStepId(), codeString, eventType,"", 0, (date, expiredCompletionTime, penaltyCompletionTime, error) -> {
                            if(experienceSegmentStepView != null && isValidCode == true) {
                                experienceSegmentStepView.didValidateCodeStep();
                            }
                            try {
                                requireActivity().invalidateOptionsMenu();
                            } catch (Exception e) {
                            }
                            hideSoftKeyboard();
                        });
                    }

                    // AR trigger and navigate-to steps move to the next step on every validation
                    // callback, valid or not, subject to the one-second navigation guard.
                    if(experienceSegmentStep.getStepType().equals("ArTriggerStep") || experienceSegmentStep.getStepType().equals("NavigateToStep")) {
                        //Continue to the next step
                        showNextStep();
                    }

                    // The rest runs only for a step not yet unlocked. A valid result stores the
                    // unlock, and an AR projection step then advances on its own.
                    if(DbqExperienceEngineManager.hasUnlockedExperienceSegmentStep(context, dataStreamId, experienceSegmentStep.getStepId())) {
                        return;
                    }

                    if(isValidCode) {
                        DbqExperienceEngineManager.setHasUnlockedExperienceSegmentStep(context, dataStreamId, experienceSegmentStep.getStepId());
                    }

                    if(experienceSegmentStep.getStepType().equals("ArProjectionStep") && isValidCode) {
                        showNextStep();
                    }
                }
        });

        View view = experienceSegmentStepView.getView(this.context);

        experienceSegmentStepConstraintLayout.addView(view);

        // The step view fills the container: all four edges are connected to the parent with zero
        // margin and both sizes are MATCH_PARENT. The cloned set keeps constraints that already
        // existed in the layout.
        ConstraintSet set = new ConstraintSet();
        set.clone(experienceSegmentStepConstraintLayout);
        set.connect(view.getId(),ConstraintSet.TOP,experienceSegmentStepConstraintLayout.getId(),ConstraintSet.TOP,0);
        set.connect(view.getId(),ConstraintSet.START,experienceSegmentStepConstraintLayout.getId(),ConstraintSet.START,0);
        set.connect(view.getId(),ConstraintSet.END,experienceSegmentStepConstraintLayout.getId(),ConstraintSet.END,0);
        set.connect(view.getId(),ConstraintSet.BOTTOM,experienceSegmentStepConstraintLayout.getId(),ConstraintSet.BOTTOM,0);
        set.constrainWidth(view.getId(), ViewGroup.LayoutParams.MATCH_PARENT);
        set.constrainHeight(view.getId(), ViewGroup.LayoutParams.MATCH_PARENT);
        set.applyTo(experienceSegmentStepConstraintLayout);
    }

    /**
     * Does nothing before the first step is shown. Otherwise it destroys the current step view,
     * though the field keeps its reference until a new view replaces it.
     */
    private void stopExperienceSegmentStep() {
        if(experienceSegmentStep == null){
            return;
        }

        if(experienceSegmentStepView != null) {
            experienceSegmentStepView.onDestroy();
        }
    }

    /**
     * Both navigation buttons are blocked while a step loads, so the index cannot change under the
     * delayed selection in showExperienceSegment.
     */
    private void showLoadingIndicator() {
        experienceSegmentStepLoadingBackgroundView.setVisibility(View.VISIBLE);
        experienceSegmentStepLoadingProgressBar.setVisibility(View.VISIBLE);
        setNextButtonEnabled(false);
        previousButton.setEnabled(false);
    }

    /**
     * Next is not simply re-enabled; updateNavigationButtonsState recomputes it from the step's
     * unlock state and also sets the previous button's visibility and the next label.
     */
    private void hideLoadingIndicator() {
        experienceSegmentStepLoadingBackgroundView.setVisibility(View.GONE);
        experienceSegmentStepLoadingProgressBar.setVisibility(View.GONE);
        updateNavigationButtonsState();
        previousButton.setEnabled(true);
    }

    private void showExperienceClueList() {
        Bundle args = new Bundle();
        args.putSerializable(KEY_DATA_STREAM_ID, this.dataStreamId);
        args.putSerializable(KEY_EXPERIENCE, this.experience);
        DbqExperienceClueListFragment clueListFragment = new DbqExperienceClueListFragment();
        clueListFragment.setArguments(args);

        ((MainActivity) requireActivity())
                .getSupportFragmentManager()
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(R.id.container, clueListFragment)
                .addToBackStack("stack")
                .commit();
    }

    /**
     * The hints dialog opens only for a step with at least one hint that is not yet unlocked,
     * which matches the normal tint the menu gives the hint icon.
     */
    private void showExperienceSegmentStepHints() {
        if(experienceSegmentStep == null) {
            return;
        }

        if(experienceSegmentStep.getStepHints() != null && experienceSegmentStep.getStepHints().size() >= 1) {
            boolean hasUnlockedExperienceSegmentStep = DbqExperienceEngineManager.hasUnlockedExperienceSegmentStep(context, dataStreamId, experienceSegmentStep.getStepId());
            if(hasUnlockedExperienceSegmentStep == true) {
                return;
            }

            FragmentManager fm = requireActivity().getSupportFragmentManager();
            Bundle args = new Bundle();
            args.putString(KEY_DATA_STREAM_ID, dataStreamId);
            args.putSerializable("ExperienceSegmentStep", experienceSegmentStep);
            DbqExperienceHintsDialogFragment experienceHintsDialogFragment = new DbqExperienceHintsDialogFragment();
            experienceHintsDialogFragment.setArguments(args);

            experienceHintsDialogFragment.setExperienceHintsDialogFragmentListener(selectedHint -> {
                didSelectExperienceSegmentStepHint(experienceHintsDialogFragment, selectedHint);
            });

            experienceHintsDialogFragment.show(fm, "DbqExperienceHintsDialogFragment");
        }
    }

    /**
     * A hint already unlocked opens directly. Otherwise hints unlock strictly in list order: the
     * loop skips unlocked hints and stops at the first locked one, which must be the selected
     * hint. With hints A, B and C where only A is unlocked, choosing B opens the unlock popup,
     * while choosing C leaves the dialog open and does nothing.
     */
    private void didSelectExperienceSegmentStepHint(DbqExperienceHintsDialogFragment experienceHintsDialogFragment, DbqExperienceSegmentStepHint experienceSegmentStepHint) {
        if(DbqExperienceEngineManager.hasUnlockedHint(context, dataStreamId, experienceSegmentStepHint.getHintId())) {
            experienceHintsDialogFragment.dismiss();
            showExperienceSegmentStepHint(experienceSegmentStepHint);
        } else {
            for(int i = 0; i < experienceSegmentStep.getStepHints().size(); i++) {
                DbqExperienceSegmentStepHint seStSelectedHint = experienceSegmentStep.getStepHints().get(i);
                boolean isEqual = seStSelectedHint.getHintId().equals(experienceSegmentStepHint.getHintId());

                if(DbqExperienceEngineManager.hasUnlockedHint(context, dataStreamId, seStSelectedHint.getHintId()) ){
                    continue;
                }

                if(isEqual) {
                    experienceHintsDialogFragment.dismiss();
                    showExperienceSegmentStepHintUnlockPopup(experienceSegmentStepHint);
                    break;
                } else {
                    //Previous hint has not been unlocked, stop
                    break;
                }
            }
        }
    }

    /**
     * Cancelling reopens the hints list, and unlocking goes on to show the hint.
     */
    private void showExperienceSegmentStepHintUnlockPopup(DbqExperienceSegmentStepHint experienceSegmentStepHint) {
        if(experienceSegmentStepHint == null) {
            return;
        }

        FragmentManager fm = this.requireActivity().getSupportFragmentManager();
        Bundle args = new Bundle();
        args.putString(KEY_DATA_STREAM_ID, this.dataStreamId);
        args.putSerializable("ExperienceSegmentStepHint", experienceSegmentStepHint);
        DbqExperienceHintsUnlockDialogFragment hintDialog = new DbqExperienceHintsUnlockDialogFragment();
        hintDialog.setArguments(args);

        hintDialog.setExperienceHintsUnlockDialogFragmentListener(new DbqExperienceHintsUnlockDialogFragment.DbqExperienceHintsUnlockDialogFragmentListener() {
            @Override
            public void onDidCancelUnlockingExperienceSegmentStepHint(DbqExperienceSegmentStepHint experienceSegmentStepHint) {
                showExperienceSegmentStepHints();
            }

            @Override
            public void onDidUnlockExperienceSegmentStepHint(DbqExperienceSegmentStepHint experienceSegmentHint) {
                showExperienceSegmentStepHint(experienceSegmentHint);
            }
        });

        hintDialog.show(fm, "DbqExperienceHintsUnlockDialogFragment");
    }

    /**
     * The first time a hint is shown, a HINT event with its time penalty is sent and the hint is
     * marked unlocked locally at once, without waiting for the server reply. Later views skip both
     * and only open the hint screen.
     */
    private void showExperienceSegmentStepHint(DbqExperienceSegmentStepHint experienceSegmentStepHint) {
        if(!DbqExperienceEngineManager.hasUnlockedHint(context, dataStreamId, experienceSegmentStepHint.getHintId())) {
            setExperience(experienceSegment.getSegmentId(), experienceSegment.getSegmentType(), experienceSegmentStep.getStepId(), "", ExperienceEventType.HINT, experienceSegmentStepHint.getHintId(), experienceSegmentStepHint.getHintTimePenalty(), null);
            DbqExperienceEngineManager.setHasUnlockedHint(context, dataStreamId, experienceSegmentStepHint.getHintId());
        }

        Bundle args = new Bundle();
        args.putSerializable(KEY_DATA_STREAM_ID, this.dataStreamId);
        args.putSerializable(KEY_EXPERIENCE, this.experience);
        args.putSerializable(KEY_EXPERIENCE_SEGMENT, this.experienceSegment);
        args.putSerializable("ExperienceSegmentStep", this.experienceSegmentStep);
        args.putSerializable("ExperienceSegmentStepHint", experienceSegmentStepHint);
        DbqExperienceHintFragment expHintFragment = new DbqExperienceHintFragment();
        expHintFragment.setArguments(args);

        ((MainActivity) this.requireActivity())
                .getSupportFragmentManager()
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(R.id.container, expHintFragment)
                .addToBackStack("stack")
                .commit();
    }

    /**
     * Shown at most once per data stream, whatever the user chooses, because the flag is stored
     * right after the dialog is requested.
     */
    private void showPauseAvailableDialog() {
        if(DbqExperienceEngineManager.hasDisplayedPauseAvailableDialog(context, dataStreamId)) {
            return;
        }

        String title = this.getActivity().getResources().getString(R.string.experience_engine_pause_available_title);
        String message = this.getActivity().getResources().getString(R.string.experience_engine_pause_available_description);
        String okButtonTitle = this.getActivity().getResources().getString(R.string.experience_engine_pause_start_confirm_title);
        String cancelButtonTitle = this.getActivity().getResources().getString(R.string.experience_engine_pause_available_cancel_button_title);

        DbqExperienceEngineManager.showConfirmDialogFragment(this.getActivity().getSupportFragmentManager(), title, message, cancelButtonTitle, okButtonTitle, new DbqExperienceEngineManager.DbqExperiencePopupDialogFragmentListener() {
            @Override
            public void onDidConfirmDialogFragment() {
                startPause();
            }

            @Override
            public void onDidCancelDialogFragment() {
            }
        });

        DbqExperienceEngineManager.setHasDisplayedPauseAvailableDialog(context, dataStreamId);
    }

    /**
     * Opened from the menu with no once-only check. Whether this item can be used is decided when
     * onCreateOptionsMenu enables or disables it.
     */
    private void showStartPauseConfirmDialog() {
        String title = this.getActivity().getResources().getString(R.string.experience_engine_pause_start_confirm_title);
        String description = this.getActivity().getResources().getString(R.string.experience_engine_pause_start_confirm_description);
        String okButtonTitle = this.getActivity().getResources().getString(R.string.experience_engine_pause_start_confirm_title);
        String cancelButtonTitle = this.getActivity().getResources().getString(R.string.experience_engine_pause_available_cancel_button_title);

        DbqExperienceEngineManager.showConfirmDialogFragment(this.getActivity().getSupportFragmentManager(), title, description, cancelButtonTitle, okButtonTitle, new DbqExperienceEngineManager.DbqExperiencePopupDialogFragmentListener() {
                @Override
                public void onDidConfirmDialogFragment() {
                    startPause();
                }

                @Override
                public void onDidCancelDialogFragment() {
                }
        });
    }

    /**
     * The pause screen opens only after the server accepts PAUSEBEGIN. An error shows a dialog and
     * leaves the step as it is. Needs experienceSegment and experienceSegmentStep to be set.
     */
    private void startPause() {
        setExperience(experienceSegment.getSegmentId(), experienceSegment.getSegmentType(), experienceSegmentStep.getStepId(), "", ExperienceEventType.PAUSEBEGIN,"" , 0, new SetExperienceListener() {
            @Override
            public void onDidSetExperience(Date lastUpdateTime, long previousExpectedCompletionTime, long penaltyCompletionTime, XlException error) {
                if(error != null) {
                    DbqExperienceEngineManager.showErrorDialogFragment(requireActivity().getSupportFragmentManager(), "", error.getLocalizedMessage());
                } else {
                    showPauseFragment();
                }
            }
        });
    }

    /**
     * Passes the timeline id along with the current experience, segment and step.
     */
    private void showPauseFragment() {
        Bundle args = new Bundle();
        args.putSerializable(KEY_DATA_STREAM_ID, this.dataStreamId);
        args.putSerializable(KEY_EXPERIENCE_TIMELINE_ID, this.experienceTimelineId);
        args.putSerializable(KEY_EXPERIENCE, this.experience);
        args.putSerializable(KEY_EXPERIENCE_SEGMENT, this.experienceSegment);
        args.putSerializable("ExperienceSegmentStep", this.experienceSegmentStep);
        DbqExperiencePauseFragment pauseFragment = new DbqExperiencePauseFragment();
        pauseFragment.setArguments(args);

        ((MainActivity) this.requireActivity())
                .getSupportFragmentManager()
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(R.id.container, pauseFragment)
                .addToBackStack("stack")
                .commit();
    }

    /**
     * An experience already started on this device reuses the stored timeline id without a server
     * call. Otherwise a test run sends an empty serial number and a production run sends the stock
     * item's serial number.
     */
    private void startExperience(StartExperienceListener startExperienceListener) {
        if(DbqExperienceEngineManager.hasStartedExperience(context, dataStreamId) == true) {
            this.experienceTimelineId = DbqExperienceEngineManager.getExperienceTimelineId(context, dataStreamId);
            if(startExperienceListener != null) {
                startExperienceListener.onDidStartExperience(this.experienceTimelineId);
            }
            return;
        }

        DbqDataBundle dataBundle = DbqExperienceEngineManager.getDataBundle(context, dataStreamId);
        String userDisplayName = XlFinderApp.getMapLibraryManager().getUserDisplayName();

        DbqExperienceEngineManager.DbqExperienceTimelineType experienceTimelineTypeCurrent = (timelineType == ExperienceTimelineType.TESTRUN) ? DbqExperienceEngineManager.DbqExperienceTimelineType.TestRun : DbqExperienceEngineManager.DbqExperienceTimelineType.ProductionRun;
        String currentStockItemSerialNumber = (experienceTimelineTypeCurrent == DbqExperienceEngineManager.DbqExperienceTimelineType.ProductionRun) ? stockItemSerialNumber : "";
        experienceEngineManager.startExperience(dataBundle.getDataBundleVersionId(), experience.getExperienceMaxTeamSize(), experience.getExperiencePoints(),
                userDisplayName,
                experienceTimelineTypeCurrent,
                currentStockItemSerialNumber,
                (timelineId, error) -> {
                    if (error != null) {
                        // The invalid-purchase code shows an already-started message and moves to
                        // the join screen without calling the listener. Any other error calls the
                        // listener with an empty id, which loadInitialValues treats as a failure.
                        if (error.getExceptionCode().equals("ErpFx.Experience.ExperienceCustom.InvalidExperiencePurchase")) {
                            DbqExperienceEngineManager.showErrorDialogFragment(requireActivity().getSupportFragmentManager(), getResources().getString(R.string.experience_engine_error_title_default), getResources().getString(R.string.experience_engine_start_experience_error_experience_already_started));
                            goToJoinFragment();
                            return;
                        } else {
                            DbqExperienceEngineManager.showErrorDialogFragment(requireActivity().getSupportFragmentManager(), getResources().getString(R.string.experience_engine_error_title_default), error.getLocalizedMessage());
                        }

                        if (startExperienceListener != null) {
                            startExperienceListener.onDidStartExperience("");
                        }

                        return;
                    }

                    // Only a non-empty id is stored, flagged as started and reported. A reply with
                    // neither an error nor an id leaves the listener uncalled.
                    if (!XlString.isNullOrEmpty(timelineId)) {
                        this.experienceTimelineId = timelineId;
                        DbqExperienceEngineManager.setExperienceTimelineId(context, dataStreamId, this.experienceTimelineId);
                        DbqExperienceEngineManager.setHasStartedExperience(context, dataStreamId);

                        if (startExperienceListener != null) {
                            startExperienceListener.onDidStartExperience(this.experienceTimelineId);
                        }
                    }
                });
    }

    /**
     * Sends one timeline event to the server. The last segment and step ids are stored locally
     * before the call, and the clue-unlocked dialog for a STEP event is shown before the reply
     * arrives. setExperienceListener may be null, and on error it receives a null time and zero
     * values.
     */
    private void setExperience(String experienceSegmentId, String experienceSegmentType, String experienceSegmentStepId, String experienceSegmentStepValue, ExperienceEventType expEvent, String targetItemId, int hintTimePenalty, SetExperienceListener setExperienceListener) {
        if(expEvent == ExperienceEventType.STEP){
            if(DbqExperienceEngineManager.hasSetExperienceSegmentStep(context, dataStreamId, experienceSegmentId, experienceSegmentStepId)) {
                return;
            }
        }

        DbqExperienceEngineManager.updateExperienceLastSegmentId(context, dataStreamId, experienceSegmentId);
        DbqExperienceEngineManager.updateExperienceLastSegmentStepId(context, dataStreamId, experienceSegmentStepId);

        if(expEvent == ExperienceEventType.STEP && previousStepIsClue == true) {
            DbqExperienceEngineManager.showErrorDialogFragment(requireActivity().getSupportFragmentManager(), getResources().getString(R.string.experience_engine_clue_unlocked_title), getResources().getString(R.string.experience_engine_clue_unlocked_description));
        }

        experienceEngineManager.setExperience(experienceTimelineId, experienceSegmentId, experienceSegmentType, experienceSegmentStepId, experienceSegmentStepValue, expEvent, targetItemId, hintTimePenalty, (lastUpdateTime, previousExpectedCompletionTime, penaltyCompletionTime, error) -> {
            if(error != null) {
                if(setExperienceListener != null) {
                    setExperienceListener.onDidSetExperience(null, 0, 0, error);
                }

                return;
            }

            // Any successful event, not only STEP, marks the segment and step as reported, which
            // blocks later STEP events for it.
            DbqExperienceEngineManager.setHasSetExperienceSegmentStep(context, dataStreamId, experienceSegmentId, experienceSegmentStepId);

            // Only an unlock stores the returned previous expected completion time as the step's
            // expired completion time. A penalty is stored only when it is above zero.
            if(expEvent == ExperienceEventType.STEPUNLOCKED) {
                DbqExperienceEngineManager.setExperienceSegmentStepExpiredCompletionTime(context, dataStreamId, experienceSegmentStepId, previousExpectedCompletionTime);
            }

            if(penaltyCompletionTime > 0) {
                DbqExperienceEngineManager.setExperienceSegmentStepPenaltyCompletionTime(context, dataStreamId, experienceSegmentStepId, penaltyCompletionTime);
            }

            if(setExperienceListener != null) {
                setExperienceListener.onDidSetExperience(lastUpdateTime, previousExpectedCompletionTime, penaltyCompletionTime, null);
            }

        });
    }

    private long getStatusTimerInterval() {
        long timeOutInterval = 30 * 1000;

        return timeOutInterval;
    }

    private void startGetStatusTimer() {
    }

    private void stopGetStatusTimer() {
        if (getStatusTimerTask != null) {
            getStatusTimerTask.cancel();
            getStatusTimerTask = null;
        }

        if (getStatusTimer != null) {
            getStatusTimer.cancel();
            getStatusTimer = null;
        }
    }

    /**
     * While an AR step's scene is active the state check is skipped. Otherwise the server state is
     * fetched and handled on the UI thread: an error or null state just calls startGetStatusTimer
     * again, and a valid state is checked for a pause and for a segment or step change.
     */
    private void getStatus() {
        //Skip while the AR scene is active
        if(experienceSegmentStep.getStepType().equals("ArStep") && experienceSegmentStepView.isArActive == true) {
            return;
        }

        experienceEngineManager.updateExperienceState(dataStreamId, experienceTimelineId, (experienceState, error) -> {

            requireActivity().runOnUiThread(() -> {
                if (error != null) {
                    startGetStatusTimer();
                    return;
                }

                if (experienceState == null) {
                    startGetStatusTimer();
                    return;
                }

                checkExperienceState(experienceState);
                validateCurrentSegmentAndStep();

                //Continue timer
                startGetStatusTimer();
            });
        });
    }

    /**
     * A PAUSED timeline opens the pause screen. Any other state changes nothing.
     */
    private void checkExperienceState(DbqExperienceState experienceState) {
        if(experienceState == null) {
            return;
        }

        boolean isPaused = (experienceState.getExperienceTimelineState() == ExperienceTimelineState.PAUSED) ? true : false;
        if(isPaused == true) {
            showPauseFragment();
        }
    }

    /**
     * Runs on a new worker thread and writes the index and segment fields from it;
     * showExperienceSegment moves the drawing to the UI thread. The stored step index is read for
     * the displayed segment's index, not the stored segment index.
     */
    private void validateCurrentSegmentAndStep() {
        new Thread(() -> {
            int backendSegmentIndex = DbqExperienceEngineManager.getCurrentSegmentIndex(context, dataStreamId);
            int backendSegmentStepIndex = DbqExperienceEngineManager.getCurrentSegmentStepIndex(context, dataStreamId, currentSegmentIndex);
            String backendSegmentStreamCode = experience.getExperienceSegmentStreamCodeByIndex(backendSegmentIndex);
            DbqExperienceSegment experienceSegmentBackend =  DbqExperienceEngineManager.getExperienceSegment(context, dataStreamId, experience, backendSegmentStreamCode);

            // A stored segment with a higher sequence number than the one shown wins. For example,
            // showing sequence 2 while storage holds sequence 3 jumps to that segment at step 0.
            boolean isOtherSegment = (experienceSegmentBackend != null && experienceSegment.getExperienceSegmentSequenceNumber() < experienceSegmentBackend.getExperienceSegmentSequenceNumber()) ? true : false;
            if(isOtherSegment) {
                currentSegmentIndex = backendSegmentIndex;
                currentStepIndex = 0;
                String currentSegmentStreamCode = experience.getExperienceSegmentStreamCodeByIndex(currentSegmentIndex);
                experienceSegment = DbqExperienceEngineManager.getExperienceSegment(context, dataStreamId, experience, currentSegmentStreamCode);
                experienceSegmentSteps = experienceSegment.getSegmentSteps();
                showExperienceSegment();
            } else {
                // Otherwise the step at the stored step index of the current segment is found. A
                // code step there that is already unlocked causes the segment to be redrawn at the
                // current index. Any exception, such as a null segment, is printed and ignored.
                try {
                    DbqExperienceSegment currentExperienceSegment = DbqExperienceEngineManager.getCurrentExperienceSegment(context, dataStreamId, experience);
                    DbqExperienceSegmentStep currentExperienceSegmentStep = null;
                    int stepIndex = 0;
                    for (DbqExperienceSegmentStep expSegmentStep : currentExperienceSegment.getSegmentSteps()) {
                        if (backendSegmentStepIndex == stepIndex) {
                            currentExperienceSegmentStep = expSegmentStep;
                            break;
                        }
                        stepIndex++;
                    }
                    if (currentExperienceSegmentStep != null) {
                        if (currentExperienceSegmentStep.getStepType().equals("CodeStep")) {
                            if (DbqExperienceEngineManager.hasUnlockedExperienceSegmentStep(context, dataStreamId, currentExperienceSegmentStep.getStepId())) {
                                showExperienceSegment();
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Without a container no listener is attached. Returning false leaves the touch unconsumed, so
     * the container still handles it normally after the keyboard is hidden.
     */
    private void initializeSoftKeyboardHiding(ViewGroup container) {
        if(container == null) {
            return;
        }

        //Hide keyboard when touched outside input fields or buttons
        container.setOnTouchListener((v, event) -> {
            hideSoftKeyboard();
            return false;
        });
    }

    private void hideSoftKeyboard() {
        XlFinderApp.hideSoftKeyboard(getActivity());
    }

    /**
     * Receives the started timeline id, or an empty string when the start failed with an error
     * other than the invalid-purchase code.
     */
    private interface  StartExperienceListener {
        void onDidStartExperience(String experienceTimelineId);
    }

    /**
     * On success it gets the server's update time and completion times; on failure it gets a null
     * time, zeros and the error.
     */
    private interface SetExperienceListener {
        void onDidSetExperience(Date lastUpdateTime, long previousExpectedCompletionTime, long penaltyCompletionTime, XlException error);
    }

    public void resetStatusAndActionBarVisibility() {
    }
}
