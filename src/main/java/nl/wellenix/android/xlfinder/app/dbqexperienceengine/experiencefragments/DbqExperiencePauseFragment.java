/*
 * Shows the screen for a paused experience step and lets the user end the pause. onCreateView
 * reads the data stream, timeline, segment and step from the fragment arguments. It records at
 * once that this step's pause has been used. Pressing the stop button opens a confirm dialog.
 * Confirming calls stopPause, which sends a PAUSEEND event through the engine manager. The
 * manager's callback then either shows an error dialog or pops this fragment off the back stack.
 */
package nl.wellenix.android.xlfinder.app.dbqexperienceengine.experiencefragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.Date;

import nl.wellenix.TravelAlert.ExperienceEventType;
import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.DbqExperienceEngineManager;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes.DbqExperience;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes.DbqExperienceSegment;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes.DbqExperienceSegmentStep;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;

public class DbqExperiencePauseFragment extends Fragment {
	/**
	 * Bundle keys the caller fills before adding the fragment. Each is read only when present. The
	 * segment and step entries are still required in practice, because their objects are
	 * dereferenced without null checks.
	 */
	public static final String KEY_DATA_STREAM_ID = "DataStreamId";
	public static final String KEY_EXPERIENCE_TIMELINE_ID = "ExperienceTimelineId";
	public static final String KEY_EXPERIENCE = "Experience";
	public static final String KEY_EXPERIENCE_SEGMENT = "ExperienceSegment";
	public static final String KEY_EXPERIENCE_SEGMENT_STEP = "ExperienceSegmentStep";

	private View rootView;

	private ImageView backgroundImageView;

	private TextView experiencePausedDescriptionTextView;

	private Button experienceStopPauseButton;

	private String dataStreamId;
	private String experienceTimelineId;
	private DbqExperience experience;
	private DbqExperienceSegment experienceSegment;
	private DbqExperienceSegmentStep experienceSegmentStep;

	/**
	 * Built fresh in every onCreateView. It is used only by stopPause to report the end of the
	 * pause.
	 */
	private DbqExperienceEngineManager experienceEngineManager;

	private Context context;
	private int density;

	public DbqExperiencePauseFragment() {
		// Empty constructor required for fragment manager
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
		rootView = inflater.inflate(R.layout.fragment_experience_pause, container, false);

		experiencePausedDescriptionTextView = rootView.findViewById(R.id.experiencePausedDescriptionTextView);
		experienceStopPauseButton = rootView.findViewById(R.id.experienceStopPauseButton);

		context = this.getActivity();

		// The host must be an AppCompatActivity with a support action bar, or the casts and
		// getSupportActionBar calls below fail. Of the two setTitle calls, the second runs last,
		// so the pause title is the one that shows.
		experienceEngineManager = new DbqExperienceEngineManager(this.getActivity(),
				XlFinderApp.getMapLibraryManager().getMapLibraryService());
		((AppCompatActivity)this.getActivity())
				.getSupportActionBar()
				.setDisplayHomeAsUpEnabled(false);

		((AppCompatActivity)this.getActivity())
				.getSupportActionBar()
				.setTitle(this
						.getResources()
						.getString(R.string.experience_engine_join_experience_title));

		((AppCompatActivity)this
				.getActivity())
				.getSupportActionBar()
				.setTitle(this
						.getActivity()
						.getResources()
						.getString(R.string.experience_engine_pause_title));

		// getArguments must not be null here. A key that is absent leaves its field null, and a
		// null step fails on the very next step-id lookup.
		Bundle extraArgs = getArguments();

		if (extraArgs.containsKey(KEY_DATA_STREAM_ID)) {
			this.dataStreamId = extraArgs.getString(KEY_DATA_STREAM_ID);
		}

		if (extraArgs.containsKey(KEY_EXPERIENCE_TIMELINE_ID)) {
			this.experienceTimelineId = extraArgs.getString(KEY_EXPERIENCE_TIMELINE_ID);
		}

		if (extraArgs.containsKey(KEY_EXPERIENCE)) {
			this.experience = (DbqExperience) extraArgs.getSerializable(KEY_EXPERIENCE);
		}

		if (extraArgs.containsKey(KEY_EXPERIENCE_SEGMENT)) {
			this.experienceSegment = (DbqExperienceSegment)extraArgs.getSerializable(KEY_EXPERIENCE_SEGMENT);
		}

		if (extraArgs.containsKey(KEY_EXPERIENCE_SEGMENT_STEP)) {
			this.experienceSegmentStep = (DbqExperienceSegmentStep)extraArgs.getSerializable(KEY_EXPERIENCE_SEGMENT_STEP);
		}

		// Marks the pause as used as soon as the view is built, before the user does anything,
		// keyed by data stream and step id. dataStreamId is null if its key was missing.
		DbqExperienceEngineManager.setHasUsedExperienceSegmentStepPause(context, dataStreamId, this.experienceSegmentStep.getStepId());

		experienceStopPauseButton.setOnClickListener(v -> didPressStopPauseButton());

		return rootView;
	}

	/**
	 * Only confirming ends the pause; cancelling leaves the screen as it is. The manager's
	 * parameter order puts the cancel title before the confirm title, unlike the order the strings
	 * are read here.
	 */
	private void didPressStopPauseButton() {
		String confirmTitle = context.getResources().getString(R.string.experience_engine_pause_end_confirm_title);

		String confirmDescription = context.getResources().getString(R.string.experience_engine_pause_end_confirm_description);
		String confirmButtonTitle = context.getResources().getString(R.string.experience_engine_pause_end_confirm_title);
		String cancelButtonTitle = context.getResources().getString(R.string.experience_engine_pause_available_cancel_button_title);

		DbqExperienceEngineManager.showConfirmDialogFragment(this
						.getActivity()
						.getSupportFragmentManager(),
				confirmTitle,
				confirmDescription,
				cancelButtonTitle,
				confirmButtonTitle,
				new DbqExperienceEngineManager.DbqExperiencePopupDialogFragmentListener() {
					@Override
					public void onDidConfirmDialogFragment() {
						stopPause();
					}

					@Override
					public void onDidCancelDialogFragment() {
					}
				});
	}

	/**
	 * Reports a PAUSEEND event for the stored timeline, segment and step. Empty strings and 0 fill
	 * the remaining parameters. The screen is left only after the asynchronous result reports
	 * success, never straight away.
	 */
	private void stopPause() {
		experienceEngineManager.setExperience(
															this.experienceTimelineId,
															this.experienceSegment.getSegmentId(),
															this.experienceSegment.getSegmentType(),
															this.experienceSegmentStep.getStepId(),
																"",
															ExperienceEventType.PAUSEEND,
																"",
																0,
															new DbqExperienceEngineManager.DbqExperienceEngineSetExperienceListener() {
				@Override
				public void onDidSetExperience(Date requestTime, long experienceTime, long experienceDuration, XlException setExperienceException) {
					// The result can arrive after the fragment has been detached. getActivity then
					// returns null, and nothing is shown or popped.
					if (getActivity() == null) {
						return;
					}

					// On failure the pause screen stays in place and the exception's localized
					// message is shown with an empty title.
					if (setExperienceException != null) {
						DbqExperienceEngineManager.showErrorDialogFragment(getActivity().getSupportFragmentManager(),
								"",
								setExperienceException.getLocalizedMessage());

						return;
					}

					// Success leaves the pause screen; a callback that arrives after the fragment
					// is detached has already returned above.
					getActivity()
							.getSupportFragmentManager()
							.popBackStackImmediate();
				}
			});
	}
}
