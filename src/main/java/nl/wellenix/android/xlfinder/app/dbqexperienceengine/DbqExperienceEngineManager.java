package nl.wellenix.android.xlfinder.app.dbqexperienceengine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import io.sentry.android.core.SentryLogcatAdapter;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;

import nl.wellenix.TravelAlert.ExperienceControl_GetStatusReply;
import nl.wellenix.TravelAlert.ExperienceControl_GetStatusRequest;
import nl.wellenix.TravelAlert.ExperienceControl_JoinRequest;
import nl.wellenix.TravelAlert.ExperienceControl_SetReply;
import nl.wellenix.TravelAlert.ExperienceControl_SetRequest;
import nl.wellenix.TravelAlert.ExperienceControl_StartRequest;
import nl.wellenix.TravelAlert.ExperienceEventType;
import nl.wellenix.TravelAlert.ExperienceTimelineType;
import nl.wellenix.XlSupport.Generic.XlCompression;
import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.map.MapLibraryService;
import nl.wellenix.android.map.XlHelper;
import nl.wellenix.android.xlfinder.app.configs.DbqAppConfig;
import nl.wellenix.android.xlfinder.app.dbqcontrols.DbqString;
import nl.wellenix.android.xlfinder.app.dbqdatastreams.DbqDataBundle;
import nl.wellenix.android.xlfinder.app.dbqdatastreams.DbqDataBundleStream;
import nl.wellenix.android.xlfinder.app.dbqdatastreams.DbqDataStream;
import nl.wellenix.android.xlfinder.app.dbqdatastreams.DbqDataStreamManager;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes.DbqExperience;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes.DbqExperienceArProjection;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes.DbqExperienceArSubProjection;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes.DbqExperienceArTrigger;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes.DbqExperienceSegment;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes.DbqExperienceSegmentStep;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes.DbqExperienceSegmentStepHint;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes.DbqExperienceState;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.experiencefragments.DbqExperiencePopupDialogFragment;

public class DbqExperienceEngineManager
{
	/**
	 * Each folder holds one kind of state. The files inside are keyed by the data stream's store
	 * id, on its own or combined with other ids.
	 */
	private static final String FOLDER_NAME_EXPERIENCE_DATA_BUNDLES = "ExperienceDataBundleStore";
	private static final String FOLDER_NAME_EXPERIENCE_DATA_BUNDLE_STREAMS = "ExperienceDataBundleStreamStore";
	private static final String FOLDER_NAME_EXPERIENCE_STARTED_STATE = "ExperienceStartedState";
	private static final String FOLDER_NAME_EXPERIENCE_STEP_STATE = "ExperienceStepState";
	private static final String FOLDER_NAME_EXPERIENCE_HINT_STATE = "ExperienceHintState";
	private static final String FOLDER_NAME_EXPERIENCE_TIMELINE_IDS = "ExperienceTimelineIds";
	private static final String FOLDER_NAME_EXPERIENCE_TIMELINE_STATE = "ExperienceTimelineState";
	private static final String FOLDER_NAME_EXPERIENCE_SEGMENT_STATE = "ExperienceSegmentState";
	private static final String FOLDER_NAME_EXPERIENCE_SEGMENT_STEP_STATE = "ExperienceSegmentStepState";
	/**
	 * Pause state is not in the reset list of resetExperienceState.
	 */
	private static final String FOLDER_NAME_EXPERIENCE_PAUSE_STATE = "ExperiencePauseState";
	private static final String FOLDER_NAME_EXPERIENCE_DISPLAYED_PAUSE_AVAILABLE_STATE = "ExperienceDisplayedPauseAvailable";
	private static final String FOLDER_NAME_EXPERIENCE_SEGMENT_STEP_TOTAL_TIME_EXPIRED_STATE = "ExperienceSegmentStepTotalTimeExpiredState";
	private static final String FOLDER_NAME_EXPERIENCE_SEGMENT_STEP_TOTAL_TIME_PENALTY_STATE = "ExperienceSegmentStepTotalTimePenaltyState";
	private static final String FOLDER_NAME_EXPERIENCE_STATE = "ExperienceState";
	
	private Context context;
	private MapLibraryService mapLibraryService;
	
	/**
	 * Listener for the get status.
	 */
	public interface DbqExperienceEngineGetStatusListener
	{
		void onDidGetStatus(DbqExperienceState state, XlException error);
	}
	
	/**
	 * Listener for the join experience.
	 */
	public interface DbqExperienceEngineJoinExperienceListener
	{
		void onDidJoinExperience(XlException error);
	}
	
	/**
	 * Listener for the set experience.
	 */
	public interface DbqExperienceEngineSetExperienceListener
	{
		void onDidSetExperience(Date experienceEventCreateTime, long experienceTotalTimeExpired, long experienceTotalTimePenalty, XlException error);
	}
	
	/**
	 * Listener for the start experience.
	 */
	public interface DbqExperienceEngineStartExperienceListener
	{
		void onDidStartExperience(String experienceTimelineId, XlException error);
	}
	
	/**
	 * Listener for downloading the data bundle.
	 */
	public interface DbqExperienceEngineDownloadDataBundleListener
	{
		void onDidDownloadDataBundle(DbqDataBundle dataBundle, XlException error);
		void onDidUpdateProgress(int progress);
	}
	
	/***
	 * Listener for getting a data stream file.
	 */
	public interface DbqExperienceGetExperienceDataStreamFileListener
	{
		void onDidGetExperienceDataStreamFile(File experienceDataStreamFile);
	}
	
	/**
	 * Listener for getting a data stream value.
	 */
	public interface DbqExperienceGetExperienceDataStreamValueListener
	{
		void onDidGetExperienceDataStreamValueListener(byte[] experienceDataStreamValue);
	}
	
	/**
	 * Listener for getting the unpacked experience.
	 */
	public interface DbqExperienceGetExperienceListener
	{
		void onDidGetExperience(DbqExperience experience);
	}
	
	/**
	 * Listener for getting an experience segment.
	 */
	public interface DbqExperienceGetExperienceSegmentListener
	{
		void onDidGetExperienceSegment(DbqExperienceSegment experienceSegment);
	}
	
	/**
	 * Listener for getting the experience segments.
	 */
	public interface DbqExperienceGetExperienceSegmentsListener
	{
		void onDidGetExperienceSegments(ArrayList<DbqExperienceSegment> experienceSegments);
	}
	
	/**
	 * Listener for getting the clue steps.
	 */
	public interface DbqExperienceGetExperienceSegmentStepsListener
	{
		void onDidGetExperienceSegmentSteps(ArrayList<DbqExperienceSegmentStep> experienceSegmentSteps);
	}
	
	/**
	 * Listener for getting the ar trigger bitmap.
	 */
	public interface DbqExperienceLoadTriggerBitmapListener
	{
		void onDidLoadTriggerBitmap(Bitmap triggerBitmap);
	}
	
	/**
	 * Receives the folder document ids of all steps and hints, or an empty list when nothing could
	 * be loaded.
	 */
	public interface DbqExperienceGetExperienceFolderDocumentIdsListener
	{
		void onDidGetExperienceFolderDocumentIds(ArrayList<String> folderDocumentIds);
	}

	/**
	 * Gets the confirm and cancel choices from the popup dialog.
	 */
	public interface DbqExperiencePopupDialogFragmentListener
	{
		void onDidConfirmDialogFragment();
		void onDidCancelDialogFragment();
	}
	
	public enum DbqExperienceTimelineType
	{
		/**
		 * A test run of the experience.
		 */
		TestRun(0),
		
		/**
		 * A real experience run by an end-user.
		 */
		ProductionRun(1);

		private final int value;

		private DbqExperienceTimelineType(int value)
		{
			this.value = value;
		}

		public int getValue()
		{
			return this.value;
		}
	}
	
	//region init
	public DbqExperienceEngineManager(Context context, MapLibraryService mapLibraryService)
	{
		// The context is used for local storage. The map library service supplies the connection
		// and the device and application codes for every request.
		this.context = context;
		this.mapLibraryService = mapLibraryService;
	}
	//endregion
	
	//region service calls
	public boolean isValidDataStreamId(String dataStreamId)
	{
		// Null or empty ids are rejected before they are unpacked.
		if (XlString.isNullOrEmpty(dataStreamId))
			return false;
		
		// Check if the data stream id is a valid id.
		String unpackedStreamId = DbqString.unpackBinaryString(dataStreamId);
		
		// An id is valid only when its unpacked form starts with the "streamid:" prefix. The check
		// is case sensitive.
		if (unpackedStreamId.startsWith("streamid:"))
			return true;
		else
			return false;
	}
	
	/**
	 * Starts a new experience. The listener receives the experience timeline id, which is used by the other
	 * experience calls.
	 * 
	 * @param experienceDataBundleVersionId		The data bundle version id of the experience data bundle that needs to be loaded by the experience runner.
	 * @param experienceTimelineMaxTeamSize		The max team size that is available for all experience participants in a single timeline.
	 * @param experienceTimelineMaxPoints		The points of the experience timeline.
	 * @param experienceParticipantDisplayName	The display name of this experience participant to be shown within the timeline.
	 * @param experienceTimelineType			The type of experience timeline that will be created.
	 * @param stockItemSerialNumber				The optional stock item serial number of this experience participant.
	 * @param listener							The listener to notify about the results of the call.
	 */
	public void startExperience(String experienceDataBundleVersionId, int experienceTimelineMaxTeamSize, int experienceTimelineMaxPoints,
			String experienceParticipantDisplayName, DbqExperienceTimelineType experienceTimelineType, String stockItemSerialNumber,
			DbqExperienceEngineStartExperienceListener listener)
	{
		// Validation failures are reported synchronously on the caller's thread, before any task
		// is started.
		if (XlString.isNullOrEmpty(experienceDataBundleVersionId) || XlString.isNullOrEmpty(experienceParticipantDisplayName))
		{
			if (listener != null)
				listener.onDidStartExperience(null, new XlException("MissingValue", "DbqExperienceEngineManager", 
						"A DataBundleVersionId and ExperienceParticipantDisplayName are required to start an experience."));
			
			return;
		}
		
		// doInBackground runs on the thread pool. onPostExecute delivers the result on the main
		// thread.
		AsyncTask<Void, Void, android.os.Bundle> task = new AsyncTask<Void, Void, android.os.Bundle>()
		{
			@Override
			protected android.os.Bundle doInBackground(Void... voids)
			{
				android.os.Bundle response = new android.os.Bundle();
				
				XlException error = null;
				String experienceTimelineId = null;
				
				try
				{
					ExperienceControl_StartRequest experienceStartRequest = new ExperienceControl_StartRequest(mapLibraryService.getConnection());
					experienceStartRequest.setApplicationCode(mapLibraryService.getCurrentApplicationCode());
					experienceStartRequest.setDeviceCode(mapLibraryService.getCurrentDeviceIdentifier());
					experienceStartRequest.setDataBundleVersionId(experienceDataBundleVersionId);
					experienceStartRequest.setExperienceMaxTeamSize((long) experienceTimelineMaxTeamSize);
					experienceStartRequest.setExperienceTimelinePoints((long) experienceTimelineMaxPoints);
					experienceStartRequest.setExperienceParticipantDisplayName(experienceParticipantDisplayName);
					
					// A null timeline type sets no type on the request.
					if (experienceTimelineType == DbqExperienceTimelineType.TestRun)
						experienceStartRequest.setExperienceTimelineType(ExperienceTimelineType.TESTRUN);
					else if (experienceTimelineType == DbqExperienceTimelineType.ProductionRun)
						experienceStartRequest.setExperienceTimelineType(ExperienceTimelineType.PRODUCTIONRUN);
					
					// The serial number is optional and is only sent when it is not empty.
					if (!XlString.isNullOrEmpty(stockItemSerialNumber))
						experienceStartRequest.setStockItemSerialNumber(stockItemSerialNumber);
					
					experienceTimelineId = experienceStartRequest.send().getExperienceTimelineId();
				}
				catch (XlException exception)
				{
					exception.printStackTrace();
					error = exception;
				}
				
				// Only one of the two keys is put in the response. onPostExecute relies on which
				// key is present.
				if (error != null)
				{
					response.putSerializable("XlException", error);
				}
				else
				{
					response.putString("ExperienceTimelineId", experienceTimelineId);
				}
				
				return response;
			}
			
			@Override
			protected void onPostExecute(android.os.Bundle response)
			{
				super.onPostExecute(response);
				
				if (listener != null)
				{
					// On a failed call the listener gets an empty timeline id, not null, along
					// with the error. The earlier validation failure passes null instead.
					String experienceTimelineId = "";
					
					if (response.containsKey("ExperienceTimelineId"))
						experienceTimelineId = response.getString("ExperienceTimelineId");
					
					XlException error = null;
					
					if (response.containsKey("XlException"))
						error = (XlException)response.getSerializable("XlException");
							
					listener.onDidStartExperience(experienceTimelineId, error);
				}
			}
		};
			
		// THREAD_POOL_EXECUTOR lets several service calls run in parallel instead of being queued
		// on the serial default executor.
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
	
	/**
	 * Tracks a passed experience segment step.
	 * 
	 * @param experienceTimelineId			The timeline id that is returned from the startExperience call.
	 * @param experienceSegmentId			The experience segment id of the completed experience segment step.
	 * @param experienceSegmentTypeCode		The segment type code of the completed experience segment step.
	 * @param experienceSegmentStepId		The experience segment step id of the completed experience segment step.
	 * @param experienceSegmentStepUnlockCode	The step unlock code of the completed experience segment step.
	 * @param experienceEventType			The experience event type of the experience segment step.
	 * @param experienceHintId				The experience hint id of a hint that the end user intended to unlock on this step.
	 * @param experienceHintTimePenalty		The time penalty that is caused by unlocking the hint.
	 * @param listener						The listener to notify about the results of the call.
	 */
	public void setExperience(String experienceTimelineId, String experienceSegmentId, String experienceSegmentTypeCode, String experienceSegmentStepId,
			String experienceSegmentStepUnlockCode, ExperienceEventType experienceEventType, String experienceHintId, int experienceHintTimePenalty,
			DbqExperienceEngineSetExperienceListener listener)
	{
		if (XlString.isNullOrEmpty(experienceTimelineId) || XlString.isNullOrEmpty(experienceSegmentId) ||
			XlString.isNullOrEmpty(experienceSegmentTypeCode) || XlString.isNullOrEmpty(experienceSegmentStepId))
		{
			// A validation failure reports a null time and zero totals on the caller's thread.
			if (listener != null)
				listener.onDidSetExperience(null, 0, 0,new XlException("MissingValue", "DbqExperienceEngineManager", 
						"An ExperienceTimelineId, ExperienceSegmentId, ExperienceSegmentTypeCode and ExperienceSegmentStepId are required to set an experience."));
			
			return;
		}
		
		AsyncTask<Void, Void, android.os.Bundle> task = new AsyncTask<Void, Void, android.os.Bundle>()
		{
			@Override
			protected android.os.Bundle doInBackground(Void... voids)
			{
				android.os.Bundle response = new android.os.Bundle();
				
				XlException error = null;
				ExperienceControl_SetReply experienceSetReply = null;
				
				try
				{
					ExperienceControl_SetRequest experienceSetRequest = new ExperienceControl_SetRequest(mapLibraryService.getConnection());
					experienceSetRequest.setApplicationCode(mapLibraryService.getCurrentApplicationCode());
					experienceSetRequest.setDeviceCode(mapLibraryService.getCurrentDeviceIdentifier());
					experienceSetRequest.setExperienceEventType(experienceEventType);
					experienceSetRequest.setExperienceSegmentId(experienceSegmentId);
					experienceSetRequest.setExperienceSegmentTypeCode(experienceSegmentTypeCode);
					experienceSetRequest.setExperienceStepId(experienceSegmentStepId);
					experienceSetRequest.setExperienceTimelineId(experienceTimelineId);
					
					// The unlock code is optional and is only added when it is not empty.
					if (!XlString.isNullOrEmpty(experienceSegmentStepUnlockCode))
						experienceSetRequest.setExperienceStepUnlockCode(experienceSegmentStepUnlockCode);
					
					// The hint penalty is only sent together with a hint id. Without an id,
					// experienceHintTimePenalty is ignored.
					if (!XlString.isNullOrEmpty(experienceHintId))
					{
						experienceSetRequest.setExperienceHintId(experienceHintId);
						experienceSetRequest.setExperienceHintTimePenalty((long) experienceHintTimePenalty);
					}
					
					experienceSetReply = experienceSetRequest.send();
				}
				catch (XlException exception)
				{
					exception.printStackTrace();
					error = exception;
				}
				
				if (error != null)
				{
					response.putSerializable("XlException", error);
				}
				else
				{
				try {
					Date experienceEventCreateTime = experienceSetReply.getExperienceEventCreateTime();
					long experienceTotalTimeExpired = experienceSetReply.getExperienceTotalTimeExpired();
					long experienceTotalTimePenalty = experienceSetReply.getExperienceTotalTimePenalty();
					
					// The create time travels as epoch milliseconds, because a Bundle has no Date
					// type. onPostExecute turns it back into a Date.
					response.putLong("ExperienceEventCreateTime", experienceEventCreateTime.getTime());
					response.putLong("ExperienceTotalTimeExpired", experienceTotalTimeExpired);
					response.putLong("ExperienceTotalTimePenalty", experienceTotalTimePenalty);
				} catch (XlException exception) { response.putSerializable("XlException", exception); }
				}
				
				return response;
			}
			
			@Override
			protected void onPostExecute(android.os.Bundle response)
			{
				super.onPostExecute(response);
				
				if (listener != null)
				{
					Date experienceEventCreateTime;
					long totalTimeExpired;
					long totalTimePenalty;
					
					// On failure the listener gets a null time and zero totals along with the
					// error.
					if (response.containsKey("ExperienceEventCreateTime"))
						experienceEventCreateTime = new Date(response.getLong("ExperienceEventCreateTime"));
					else
						experienceEventCreateTime = null;
					
					if (response.containsKey("ExperienceTotalTimeExpired"))
						totalTimeExpired = response.getLong("ExperienceTotalTimeExpired");
					else
						totalTimeExpired = 0;
					
					if (response.containsKey("ExperienceTotalTimePenalty"))
						totalTimePenalty = response.getLong("ExperienceTotalTimePenalty");
					else
						totalTimePenalty = 0;
					
					XlException error = null;
					
					if (response.containsKey("XlException"))
						error = (XlException)response.getSerializable("XlException");
					
					listener.onDidSetExperience(experienceEventCreateTime, totalTimeExpired, totalTimePenalty, error);
				}
			}
		};
			
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
	
	/**
	 * For joining a team in a new experience run.
	 * 
	 * @param experienceDataBundleVersionId		The data bundle version id of the experience data bundle that needs to be loaded by the experience runner.
	 * @param experienceTimelineId				The timeline id that needs to be joined by this experience runner.
	 * @param experienceParticipantDisplayName	The display name of this experience participant to be shown within the timeline.
	 * @param listener							The listener to notify when the team is joined.
	 */
	public void joinExperience(String experienceDataBundleVersionId, String experienceTimelineId, String experienceParticipantDisplayName,
			DbqExperienceEngineJoinExperienceListener listener)
	{
		// All three values are required. A validation failure is reported synchronously with the
		// error.
		if (XlString.isNullOrEmpty(experienceDataBundleVersionId) || XlString.isNullOrEmpty(experienceTimelineId) ||
			XlString.isNullOrEmpty(experienceParticipantDisplayName))
		{
			if (listener != null)
				listener.onDidJoinExperience(new XlException("MissingValue", "DbqExperienceEngineManager", 
						"A DataBundleVersionId, ExperienceTimelineId and ExperienceParticipantDisplayName are required to join an experience."));
			
			return;
		}
		
		AsyncTask<Void, Void, android.os.Bundle> task = new AsyncTask<Void, Void, android.os.Bundle>()
		{
			@Override
			protected android.os.Bundle doInBackground(Void... voids)
			{
				android.os.Bundle response = new android.os.Bundle();
				
				XlException error = null;
				
				try
				{
					ExperienceControl_JoinRequest experienceJoinRequest = new ExperienceControl_JoinRequest(mapLibraryService.getConnection());
					experienceJoinRequest.setApplicationCode(mapLibraryService.getCurrentApplicationCode());
					experienceJoinRequest.setDeviceCode(mapLibraryService.getCurrentDeviceIdentifier());
					experienceJoinRequest.setDataBundleVersionId(experienceDataBundleVersionId);
					experienceJoinRequest.setExperienceTimelineId(experienceTimelineId);
					experienceJoinRequest.setExperienceParticipantDisplayName(experienceParticipantDisplayName);
					
					experienceJoinRequest.send();
				}
				catch (XlException exception)
				{
					exception.printStackTrace();
					error = exception;
				}

				// A successful join leaves the response empty, so the listener receives a null
				// error.
				if (error != null)
					response.putSerializable("XlException", error);
				
				return response;
			}
			
			@Override
			protected void onPostExecute(android.os.Bundle response)
			{
				super.onPostExecute(response);
				
				if (listener != null)
				{
					XlException error = null;
					
					if (response.containsKey("XlException"))
						error = (XlException)response.getSerializable("XlException");
					
					listener.onDidJoinExperience(error);
				}
			}
		};
			
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
	
	/**
	 * Requests the status of the experience participant timeline and stores it locally.
	 * 
	 * @param experienceTimelineId			The timeline id that is returned from the startExperience call.
	 * @param listener						The listener to notify about the results of the call.
	 */
	public void getStatus(String experienceTimelineId, DbqExperienceEngineGetStatusListener listener)
	{
		if (XlString.isNullOrEmpty(experienceTimelineId))
		{
			if (listener != null)
				listener.onDidGetStatus(null, new XlException("MissingValue", "DbqExperienceEngineManager", 
						"An ExperienceTimelineId is required to get the status of an experience."));
			
			return;
		}
		
		AsyncTask<Void, Void, android.os.Bundle> task = new AsyncTask<Void, Void, android.os.Bundle>()
		{
			@Override
			protected android.os.Bundle doInBackground(Void... voids)
			{
				android.os.Bundle response = new android.os.Bundle();
				
				XlException error = null;
				ExperienceControl_GetStatusReply experienceGetStatusReply = null;
				
				try
				{
					ExperienceControl_GetStatusRequest experienceGetStatusRequest = 
							new ExperienceControl_GetStatusRequest(mapLibraryService.getConnection());
					experienceGetStatusRequest.setApplicationCode(mapLibraryService.getCurrentApplicationCode());
					experienceGetStatusRequest.setDeviceCode(mapLibraryService.getCurrentDeviceIdentifier());
					experienceGetStatusRequest.setExperienceTimelineId(experienceTimelineId);

					experienceGetStatusReply = experienceGetStatusRequest.send();
				}
				catch (XlException exception)
				{
					exception.printStackTrace();
					error = exception;
				}
			
				if (error != null)
				{
					response.putSerializable("XlException", error);
				}
				else
				{
				try {
					// Server fields that are null become an empty string or 0, so
					// DbqExperienceState never holds null for these ids or for the ranking.
					String experienceLastSegmentId = "";
					
					if (!experienceGetStatusReply.isNullExperienceLastSegmentId())
						experienceLastSegmentId = experienceGetStatusReply.getExperienceLastSegmentId();
					
					String experienceLastStepId = "";
					
					if (!experienceGetStatusReply.isNullExperienceLastStepId())
						experienceLastStepId = experienceGetStatusReply.getExperienceLastStepId();
					
					long experienceTimelineRanking = 0;
					
					if (!experienceGetStatusReply.isNullExperienceTimelineRanking())
						experienceTimelineRanking = experienceGetStatusReply.getExperienceTimelineRanking();
					
					DbqExperienceState experienceState = new DbqExperienceState(experienceLastSegmentId, experienceLastStepId,
							experienceGetStatusReply.getExperienceTeamSize(),
							experienceTimelineId, experienceTimelineRanking, experienceGetStatusReply.getExperienceTimelineState(), 
							experienceGetStatusReply.getExperienceTimelineType(), experienceGetStatusReply.getExperienceTotalTimeExpired(),
							experienceGetStatusReply.getExperienceTotalTimePaused(), experienceGetStatusReply.getExperienceTotalTimePenalty(),
							experienceGetStatusReply.getExperienceUsedHints());
					
					response.putSerializable("ExperienceState", experienceState);
					
					// The state is stored with the timeline id in the dataStreamId parameter, so
					// getStatus(Context, String) must be called with the timeline id to read it
					// back.
					setStatus(context, experienceTimelineId, experienceState);
				} catch (XlException exception) { response.putSerializable("XlException", exception); }
				}
				
				return response;
			}
			
			@Override
			protected void onPostExecute(android.os.Bundle response)
			{
				super.onPostExecute(response);
				
				if (listener != null)
				{
					DbqExperienceState experienceState = null;
					
					if (response.containsKey("ExperienceState"))
						experienceState = (DbqExperienceState)response.getSerializable("ExperienceState");
					
					XlException error = null;
					
					if (response.containsKey("XlException"))
						error = (XlException)response.getSerializable("XlException");
					
					listener.onDidGetStatus(experienceState, error);
				}
			}
		};
			
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
	//endregion
	
	//region data bundle streams
	/**
	 * Returns the unpacked experience. This function is synchronous.
	 * 
	 * @param context					The context of the activity that calls this function.
	 * @param dataStreamId				The data stream id of the data bundle to get the experience from.
	 * 
	 * @return The unpacked experience, or null if it could not be read.
	 */
	public static DbqExperience getExperience(Context context, String dataStreamId)
	{
		// Any XlException while reading or decompressing gives null, which callers cannot tell
		// apart from a missing "Experience" stream.
		DbqExperience dbqExperience = null;
		
		try
		{
			DbqDataBundle dataBundle = getDataBundle(context, dataStreamId);
			
			if (dataBundle == null)
				return null;
			
			// The experience definition lives in the bundle stream with the fixed code
			// "Experience". Its value is compressed UTF-8 text.
			DbqDataBundleStream dataBundleStream = dataBundle.getDataBundleStream("Experience");
			
			if (dataBundleStream != null)
			{
				byte[] dataStreamValue = DbqDataStreamManager.getDataStreamValue(context, dataBundleStream.getDataStreamId());
				byte[] decompressData = XlCompression.decompress(dataStreamValue);
				String unpackedStreamString = new String(decompressData, StandardCharsets.UTF_8);
				dbqExperience = new DbqExperience(unpackedStreamString);
			}
		}
		catch (XlException exception)
		{
			exception.printStackTrace();
		}

		return dbqExperience;
	}
	
	/**
	 * Loads the unpacked experience on a background thread.
	 * 
	 * @param context					The context of the activity that calls this function.
	 * @param dataStreamId				The data stream id of the data bundle to get the experience from.
	 * @param listener					The listener for receiving the function result.
	 */
	public static void getExperience(Context context, String dataStreamId, DbqExperienceGetExperienceListener listener)
	{
		new Thread(() -> {
			DbqExperience dbqExperience = null;
			
			try
			{
				DbqDataBundle dataBundle = getDataBundle(context, dataStreamId);
				
				// Unlike the synchronous overload, this one checks for a missing bundle and
				// reports null instead of going on.
				if (dataBundle == null)
				{
					if (listener != null)
						listener.onDidGetExperience(null);
					
					return;
				}
				
				DbqDataBundleStream dataBundleStream = dataBundle.getDataBundleStream("Experience");
				
				if (dataBundleStream != null)
				{
					byte[] dataStreamValue = DbqDataStreamManager.getDataStreamValue(context, dataBundleStream.getDataStreamId());
					byte[] decompressData = XlCompression.decompress(dataStreamValue);
					String unpackedStreamString = new String(decompressData, StandardCharsets.UTF_8);
					dbqExperience = new DbqExperience(unpackedStreamString);
				}
			}
			catch (XlException exception)
			{
				exception.printStackTrace();
			}
			
			// The listener is called on the worker thread, not on the main thread.
			if (listener != null)
				listener.onDidGetExperience(dbqExperience);
		}).start();
	}
	
	/**
	 * Returns all experience segments.
	 * 
	 * @param context						The context of the activity that calls this function.
	 * @param dataStreamId					The data stream id of the data bundle to get the experience segment from.
	 * @param experience					The experience that includes the experience segment to get.
	 * 
	 * @return								All experience segments. This function is synchronous.
	 */
	public static ArrayList<DbqExperienceSegment> getExperienceSegments(Context context, String dataStreamId, DbqExperience experience)
	{
		// Segments that fail to load are left out, so the list may be shorter than the
		// experience's segment list and the positions may shift.
		ArrayList<DbqExperienceSegment> dbqExperienceSegments = new ArrayList<DbqExperienceSegment>();
		ArrayList<DbqExperienceSegment> experienceSegmentIdentifiers = experience.getExperienceSegments();
		
		for (DbqExperienceSegment experienceSegmentIdentifier : experienceSegmentIdentifiers)
		{
			// Each entry from the experience only identifies a segment. The full segment is loaded
			// from its own stream code.
			DbqExperienceSegment experienceSegment = getExperienceSegment(context, dataStreamId, experience, 
					experienceSegmentIdentifier.getSegmentStreamCode());
			
			if (experienceSegment != null)
				dbqExperienceSegments.add(experienceSegment);
		}
		
		return dbqExperienceSegments;
	}
	
	/**
	 * Loads all experience segments on a background thread.
	 * 
	 * @param context						The context of the activity that calls this function.
	 * @param dataStreamId					The data stream id of the data bundle to get the experience segment from.
	 * @param experience					The experience that includes the experience segment to get.
	 * @param listener						The listener for receiving the function result.
	 */
	public static void getExperienceSegments(Context context, String dataStreamId, DbqExperience experience, 
			DbqExperienceGetExperienceSegmentsListener listener)
	{
		new Thread(() -> {
			ArrayList<DbqExperienceSegment> dbqExperienceSegments = new ArrayList<DbqExperienceSegment>();
			ArrayList<DbqExperienceSegment> experienceSegmentIdentifiers = experience.getExperienceSegments();
			
			for (DbqExperienceSegment experienceSegmentIdentifier : experienceSegmentIdentifiers)
			{
				DbqExperienceSegment experienceSegment = getExperienceSegment(context, dataStreamId, experience, 
						experienceSegmentIdentifier.getSegmentStreamCode());
				
				if (experienceSegment != null)
					dbqExperienceSegments.add(experienceSegment);
			}
			
			if (listener != null)
				listener.onDidGetExperienceSegments(dbqExperienceSegments);
		}).start();
	}
	
	/**
	 * Returns a single experience segment.
	 * 
	 * @param context						The context of the activity that calls this function.
	 * @param dataStreamId					The data stream id of the data bundle to get the experience segment from.
	 * @param experience					The experience that includes the experience segment to get.
	 * @param segmentStreamCode				The stream code of the experience segment to get.
	 * 
	 * @return								The experience segment that relates to the given segment stream code.
	 * 										This function is synchronous.
	 */
	public static DbqExperienceSegment getExperienceSegment(Context context, String dataStreamId, DbqExperience experience, String segmentStreamCode)
	{
		DbqExperienceSegment dbqExperienceSegment = null;
		ArrayList<DbqExperienceSegment> experienceSegmentIdentifiers = experience.getExperienceSegments();
		DbqExperienceSegment dbqExperienceSegmentIdentifier = null;
		
		// The first segment whose stream code matches is used, and an unknown code gives null.
		for (DbqExperienceSegment experienceSegmentIdentifier : experienceSegmentIdentifiers)
		{
			if (experienceSegmentIdentifier.getSegmentStreamCode().equals(segmentStreamCode))
			{
				dbqExperienceSegmentIdentifier = experienceSegmentIdentifier;
				break;
			}
		}
		
		if (dbqExperienceSegmentIdentifier == null)
			return dbqExperienceSegment;
		
		try
		{
			DbqDataBundle dataBundle = getDataBundle(context, dataStreamId);
			// The segment content is the compressed UTF-8 stream stored under the segment's stream
			// code.
			DbqDataBundleStream dataBundleStream = dataBundle.getDataBundleStream(dbqExperienceSegmentIdentifier.getSegmentStreamCode());
			byte[] dataStreamValue = DbqDataStreamManager.getDataStreamValue(context, dataBundleStream.getDataStreamId());
			byte[] decompressData = XlCompression.decompress(dataStreamValue);
			String unpackedStreamString = new String(decompressData, StandardCharsets.UTF_8);
			dbqExperienceSegment = new DbqExperienceSegment(unpackedStreamString);
		}
		catch (XlException exception)
		{
			exception.printStackTrace();
		}
		
		return dbqExperienceSegment;
	}
	
	/**
	 * Loads a single experience segment on a background thread.
	 * 
	 * @param context						The context of the activity that calls this function.
	 * @param dataStreamId					The data stream id of the data bundle to get the experience segment from.
	 * @param experience					The experience that includes the experience segment to get.
	 * @param segmentStreamCode				The stream code of the experience segment to get.
	 * @param listener						The listener for receiving the function result.
	 */
	public static void getExperienceSegment(Context context, String dataStreamId, DbqExperience experience, String segmentStreamCode, 
			DbqExperienceGetExperienceSegmentListener listener)
	{
		new Thread(() -> {
			DbqExperienceSegment dbqExperienceSegment = getExperienceSegment(context, dataStreamId, experience, segmentStreamCode);
			
			if (listener != null)
				listener.onDidGetExperienceSegment(dbqExperienceSegment);
		}).start();
	}
	
	/**
	 * Loads a single experience segment by its segment id on a background thread.
	 * 
	 * @param context						The context of the activity that calls this function.
	 * @param dataStreamId					The data stream id of the data bundle to get the experience segment from.
	 * @param experience					The experience that includes the experience segment to get.
	 * @param segmentId						The experience segment id of the experience segment to get.
	 * @param listener						The listener for receiving the function result.
	 */
	public static void getExperienceSegmentById(Context context, String dataStreamId, DbqExperience experience, String segmentId, 
			DbqExperienceGetExperienceSegmentListener listener)
	{
		new Thread(() -> {
			// A one-element array lets the result be assigned inside the lambda, which can only
			// capture effectively final locals.
			final DbqExperienceSegment[] dbqExperienceSegment = {null};
			ArrayList<DbqExperienceSegment> experienceSegmentIdentifiers = experience.getExperienceSegments();
			DbqExperienceSegment dbqExperienceSegmentIdentifier = null;
			
			for (DbqExperienceSegment experienceSegmentIdentifier : experienceSegmentIdentifiers)
			{
				// Matching is by segment id here, not by stream code as in getExperienceSegment.
				if (experienceSegmentIdentifier.getSegmentId().equals(segmentId))
				{
					dbqExperienceSegmentIdentifier = experienceSegmentIdentifier;
					break;
				}
			}
			
			if (dbqExperienceSegmentIdentifier == null)
			{
				if (listener != null)
					listener.onDidGetExperienceSegment(dbqExperienceSegment[0]);
				
				return;
			}
			
			DbqDataBundle dataBundle = getDataBundle(context, dataStreamId);
			DbqDataBundleStream dataBundleStream = dataBundle.getDataBundleStream(dbqExperienceSegmentIdentifier.getSegmentStreamCode());
			
			try
			{
				byte[] dataStreamValue = DbqDataStreamManager.getDataStreamValue(context, dataBundleStream.getDataStreamId());
				byte[] decompressData = XlCompression.decompress(dataStreamValue);
				String unpackedStreamString = new String(decompressData, StandardCharsets.UTF_8);
				dbqExperienceSegment[0] = new DbqExperienceSegment(unpackedStreamString);
			}
			catch (XlException exception)
			{
				exception.printStackTrace();
			}
			
			if (listener != null)
				listener.onDidGetExperienceSegment(dbqExperienceSegment[0]);
		}).start();
	}
	
	/**
	 * Returns the experience segment at the current segment index.
	 * 
	 * @param context						The context of the activity that calls this function.
	 * @param dataStreamId					The data stream id of the data bundle to get the experience segment from.
	 * @param experience					The experience that includes the experience segment to get.
	 * 
	 * @return								The current experience segment that relates to the current segment index.
	 * 										This function is synchronous.
	 */
	public static DbqExperienceSegment getCurrentExperienceSegment(Context context, String dataStreamId, DbqExperience experience)
	{
		// The stored index counts positions in the experience's segment list. It is 0 when nothing
		// was stored.
		int segmentIndex = getCurrentSegmentIndex(context, dataStreamId);
		DbqExperienceSegment experienceSegmentIdentifier = experience.getExperienceSegmentByIndex(segmentIndex);
		
		if (experienceSegmentIdentifier == null)
			return null;
		
		return getExperienceSegment(context, dataStreamId, experience, experienceSegmentIdentifier.getSegmentStreamCode());
	}
	
	/**
	 * Loads the experience segment at the current segment index on a background thread.
	 * 
	 * @param context						The context of the activity that calls this function.
	 * @param dataStreamId					The data stream id of the data bundle to get the experience segment from.
	 * @param experience					The experience that includes the experience segment to get.
	 * @param listener						The listener for receiving the function result.
	 */
	public static void getCurrentExperienceSegment(Context context, String dataStreamId, DbqExperience experience,
			DbqExperienceGetExperienceSegmentListener listener)
	{
		new Thread(() -> {
			int segmentIndex = getCurrentSegmentIndex(context, dataStreamId);
			DbqExperienceSegment experienceSegmentIdentifier = experience.getExperienceSegmentByIndex(segmentIndex);
			
			if (experienceSegmentIdentifier == null)
			{
				if (listener != null)
					listener.onDidGetExperienceSegment(null);
				
				return;
			}
			
			// Starts one more thread for the load, and the listener is called from that inner
			// thread.
			getExperienceSegment(context, dataStreamId, experience, 
					experienceSegmentIdentifier.getSegmentStreamCode(), listener);
		}).start();
	}
	
	/**
	 * Returns the sequence number of the experience segment at the given index.
	 * 
	 * @param context						The context of the activity that calls this function.
	 * @param dataStreamId					The data stream id of the data bundle that relates to the keys to be set for the session.
	 * @param experience					The experience that includes the experience segment to get the segment index and sequence number for.
	 * @param experienceSegmentIndex		The index of the requested experience segment.
	 * 
	 * @return								The sequence number that belongs to the experience segment index, or 1 if none was found.
	 */
	public static int getExperienceSegmentSequenceNumberByIndex(Context context, String dataStreamId, DbqExperience experience, int experienceSegmentIndex)
	{
		// Default sequence number is 1.
		int sequenceNumber = 1;
		
		if (context == null)
			return sequenceNumber;
		
		if (XlString.isNullOrEmpty(dataStreamId))
			return sequenceNumber;
		
		if (experience == null)
			return sequenceNumber;
		
		// The index counts only the segments that loaded successfully, so a failed segment shifts
		// the index of every segment after it.
		ArrayList<DbqExperienceSegment> experienceSegments = getExperienceSegments(context, dataStreamId, experience);
		int segmentIndex = 0;
		
		for (DbqExperienceSegment experienceSegment : experienceSegments)
		{
			if (segmentIndex == experienceSegmentIndex)
			{
				sequenceNumber = experienceSegment.getExperienceSegmentSequenceNumber();
				break;
			}
			
			segmentIndex++;
		}
		
		return sequenceNumber;
	}
	
	/**
	 * Returns the value of an experience data stream.
	 * 
	 * @param context						The context of the activity that calls this function.
	 * @param dataStreamId					The data stream id of the data bundle to get the experience data from.
	 * @param streamCode					The stream code of the requested experience data stream.
	 * 
	 * @return								The value of the requested experience data stream. This function is synchronous.
	 */
	public static byte[] getExperienceDataStreamValue(Context context, String dataStreamId, String streamCode)
	{
		byte[] dataStreamValue = null;
		
		try
		{
			// Any exception, including a missing bundle or stream, gives null instead of being
			// thrown.
			DbqDataBundle dataBundle = getDataBundle(context, dataStreamId);
			DbqDataBundleStream dataBundleStream = dataBundle.getDataBundleStream(streamCode);
			dataStreamValue = DbqDataStreamManager.getDataStreamValue(context, dataBundleStream.getDataStreamId());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return dataStreamValue;
	}
	
	/**
	 * Loads the value of the requested experience data stream on a background thread.
	 * 
	 * @param context						The context of the activity that calls this function.
	 * @param dataStreamId					The data stream id of the data bundle to get the experience data from.
	 * @param streamCode					The stream code of the requested experience data stream.
	 * @param listener						The listener for receiving the function result.
	 */
	public static void getExperienceDataStreamValue(Context context, String dataStreamId, String streamCode, 
			DbqExperienceGetExperienceDataStreamValueListener listener)
	{
		new Thread(() -> {
			byte[] dataStreamValue = null;
			
			try
			{
				DbqDataBundle dataBundle = getDataBundle(context, dataStreamId);
				DbqDataBundleStream dataBundleStream = dataBundle.getDataBundleStream(streamCode);
				dataStreamValue = DbqDataStreamManager.getDataStreamValue(context, dataBundleStream.getDataStreamId());
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			
			if (listener != null)
				listener.onDidGetExperienceDataStreamValueListener(dataStreamValue);
		}).start();
	}
	
	/**
	 * Returns the data stream file of an experience data stream.
	 * 
	 * @param context						The context of the activity that calls this function.
	 * @param dataStreamId					The data stream id of the data bundle to get the experience data from.
	 * @param streamCode					The stream code of the requested experience data stream.
	 * 
	 * @return								The data stream file of the requested experience data stream. This function is synchronous.
	 */
	public static File getExperienceDataStreamFile(Context context, String dataStreamId, String streamCode)
	{
		File dataStreamFile = null;
		
		try
		{
			// Any exception gives a null file. The file is resolved through the data stream
			// manager from the stream's own id.
			DbqDataBundle dataBundle = getDataBundle(context, dataStreamId);
			DbqDataBundleStream dataBundleStream = dataBundle.getDataBundleStream(streamCode);
			dataStreamFile = DbqDataStreamManager.getDataStreamFile(context, dataBundleStream.getDataStreamId());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return dataStreamFile;
	}
	
	/**
	 * Loads the data stream file of an experience data stream on a background thread.
	 * 
	 * @param context						The context of the activity that calls this function.
	 * @param dataStreamId					The data stream id of the data bundle to get the experience data from.
	 * @param streamCode					The stream code of the requested experience data stream.
	 * @param listener						The listener for receiving the function result.
	 */
	public static void getExperienceDataStreamFile(Context context, String dataStreamId, String streamCode, 
			DbqExperienceGetExperienceDataStreamFileListener listener)
	{
		new Thread(() -> {
			File dataStreamFile = null;
			
			try
			{
				DbqDataBundle dataBundle = getDataBundle(context, dataStreamId);
				DbqDataBundleStream dataBundleStream = dataBundle.getDataBundleStream(streamCode);
				dataStreamFile = DbqDataStreamManager.getDataStreamFile(context, dataBundleStream.getDataStreamId());
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			
			if (listener != null)
				listener.onDidGetExperienceDataStreamFile(dataStreamFile);
		}).start();
	}
	
	/**
	 * Collects all clue steps of the completed experience segments.
	 * This function is asynchronous.
	 *
	 * @param context						The context of the activity that calls this function.
	 * @param dataStreamId					The data stream id of the data bundle to get the experience segment steps from.
	 * @param experience					The experience that includes the experience segment steps to get.
	 * @param listener						The listener for receiving the function result.
	 */
	public static void getExperienceClueSegmentSteps(Context context, String dataStreamId, DbqExperience experience,
			 DbqExperienceGetExperienceSegmentStepsListener listener)
	{
		// Segments load on a background thread, and the listener is called from that thread.
		DbqExperienceEngineManager.getExperienceSegments(context, dataStreamId, experience, experienceSegments -> {
			ArrayList<DbqExperienceSegmentStep> experienceClueSegmentSteps = new ArrayList<DbqExperienceSegmentStep>();
			
			// The clue list stops at the stored last completed segment and step. With nothing
			// stored, both ids are empty and every clue step is collected.
			String lastCompletedSegmentId = DbqExperienceEngineManager.getExperienceLastSegmentId(context, dataStreamId);
			String lastCompletedStepId = DbqExperienceEngineManager.getExperienceLastSegmentStepId(context, dataStreamId);
			boolean foundUnsetSegment = false;
			boolean foundUnsetStep = false;
			
			for (DbqExperienceSegment experienceSegment : experienceSegments)
			{
				if (experienceSegment.getSegmentId().equals(lastCompletedSegmentId))
					foundUnsetSegment = true;
				
				for (DbqExperienceSegmentStep experienceSegmentStep : experienceSegment.getSegmentSteps())
				{
					// The last completed step itself is never added, even when it is a clue. Only
					// clue steps before it are collected.
					if (experienceSegmentStep.getStepId().equals(lastCompletedStepId))
						foundUnsetStep = true;
					else if (experienceSegmentStep.isStepIsClue())
						experienceClueSegmentSteps.add(experienceSegmentStep);
					
					if (foundUnsetStep)
						break;
				}
				
				// The scan ends after the segment whose id matches the last completed segment,
				// even if the last step was not found in it.
				if (foundUnsetSegment)
					break;
			}
			
			if (listener != null)
				listener.onDidGetExperienceSegmentSteps(experienceClueSegmentSteps);
		});
	}
	
	/**
	 * Collects the document ids of all steps and of hints that use a document, asynchronously.
	 */
	public static void getExperienceFolderDocumentIds(Context context, String dataStreamId, DbqExperienceGetExperienceFolderDocumentIdsListener listener)
	{
		// The outer thread only starts the chain. The result arrives on the thread that
		// getExperienceSegments creates.
		new Thread(() -> {
			getExperience(context, dataStreamId, dbqExperience -> {
				// A missing experience gives an empty list, not null.
				if (dbqExperience == null)
				{
					if (listener != null)
						listener.onDidGetExperienceFolderDocumentIds(new ArrayList<String>());
					
					return;
				}
				
				getExperienceSegments(context, dataStreamId, dbqExperience, dbqExperienceSegments -> {
					if (dbqExperienceSegments == null)
					{
						if (listener != null)
							listener.onDidGetExperienceFolderDocumentIds(new ArrayList<String>());
						
						return;
					}
					
					ArrayList<String> documentIds = new ArrayList<String>();
					
					for (DbqExperienceSegment experienceSegment : dbqExperienceSegments)
					{
						for (DbqExperienceSegmentStep experienceSegmentStep : experienceSegment.getSegmentSteps())
						{
							// Duplicate document ids are kept, and the list follows experience
							// order.
							if (!XlString.isNullOrEmpty(experienceSegmentStep.getFolderDocumentId()))
								documentIds.add(experienceSegmentStep.getFolderDocumentId());
							
							if (experienceSegmentStep.getStepHints() != null && experienceSegmentStep.getStepHints().size() > 0)
							{
								for (DbqExperienceSegmentStepHint experienceSegmentStepHint : experienceSegmentStep.getStepHints())
								{
									// A hint's document only counts when the hint is flagged to
									// use a document.
									if (experienceSegmentStepHint.isHintUseDocument())
									{
										if (!XlString.isNullOrEmpty(experienceSegmentStepHint.getFolderDocumentId()))
											documentIds.add(experienceSegmentStepHint.getFolderDocumentId());
									}
								}
							}
						}
					}
					
					if (listener != null)
						listener.onDidGetExperienceFolderDocumentIds(documentIds);
				});
			});
		}).start();
	}
	
	/**
	 * Returns the AR projection object inside the experience.
	 *
	 * @param context						The context of the activity that calls this function.
	 * @param dataStreamId					The data stream id of the data bundle to get the projection object from.
	 * @param arProjectionId				The AR projection id that identifies the requested experience AR projection.
	 *
	 * @return								The experience AR projection object of the requested experience AR projection.
	 */
	public static DbqExperienceArProjection getExperienceArProjection(Context context, String dataStreamId, String arProjectionId)
	{
		DbqExperience experience = getExperience(context, dataStreamId);
		// The first projection with a matching id is returned. An unknown id gives null.
		ArrayList<DbqExperienceArProjection> experienceArProjections = experience.getExperienceArProjections();
		
		for (DbqExperienceArProjection experienceArProjection : experienceArProjections)
		{
			if (!experienceArProjection.getArProjectionId().equals(arProjectionId))
				continue;
			
			return experienceArProjection;
		}
		
		return null;
	}
	
	/**
	 * Returns the AR trigger object inside the experience.
	 *
	 * @param context						The context of the activity that calls this function.
	 * @param dataStreamId					The data stream id of the data bundle to get the trigger object from.
	 * @param arTriggerId					The AR trigger id that identifies the requested experience AR trigger.
	 *
	 * @return								The experience AR trigger object of the requested experience AR trigger.
	 */
	public static DbqExperienceArTrigger getExperienceArTrigger(Context context, String dataStreamId, String arTriggerId)
	{
		DbqExperience experience = getExperience(context, dataStreamId);
		// The first trigger with a matching id is returned. An unknown id gives null.
		ArrayList<DbqExperienceArTrigger> experienceArTriggers = experience.getExperienceArTriggers();
		
		for (DbqExperienceArTrigger experienceArTrigger : experienceArTriggers)
		{
			if (!experienceArTrigger.getArTriggerId().equals(arTriggerId))
				continue;
			
			return experienceArTrigger;
		}
		
		return null;
	}

	/**
	 * Returns the projection model file synchronously, or null when there is no projection or no
	 * model code.
	 */
	public static File getExperienceArProjectionModel(Context context, String dataStreamId, DbqExperienceArProjection experienceArProjection)
	{
		// A null projection or an empty stream code gives null without touching the bundle.
		if (experienceArProjection == null)
			return null;

		if (XlString.isNullOrEmpty(experienceArProjection.getArProjectionModelStreamCode()))
			return null;

		return DbqExperienceEngineManager.getExperienceDataStreamFile(context, dataStreamId, experienceArProjection.getArProjectionModelStreamCode());
	}

	public static void getExperienceArProjectionModel(Context context, String dataStreamId, DbqExperienceArProjection experienceArProjection,
			DbqExperienceGetExperienceDataStreamFileListener listener)
	{
		// A null projection or an empty model code is reported to the listener at once on the
		// caller's thread.
		if (experienceArProjection == null)
		{
			if (listener != null)
				listener.onDidGetExperienceDataStreamFile(null);

			return;
		}

		if (XlString.isNullOrEmpty(experienceArProjection.getArProjectionModelStreamCode()))
		{
			if (listener != null)
				listener.onDidGetExperienceDataStreamFile(null);

			return;
		}

		DbqExperienceEngineManager.getExperienceDataStreamFile(context, dataStreamId, experienceArProjection.getArProjectionModelStreamCode(), listener);
	}

	/**
	 * Returns the AR projection video of the requested experience AR projection.
	 * This function is synchronous.
	 *
	 * @param context						The context of the activity that calls this function.
	 * @param dataStreamId					The data stream id of the data bundle that relates to the keys to be set for the session.
	 * @param experienceArProjection		The selected experience AR projection to get the file for.
	 *
	 * @return								The AR projection video of the requested experience AR projection.
	 */
	public static File getExperienceArProjectionVideo(Context context, String dataStreamId, DbqExperienceArProjection experienceArProjection)
	{
		if (experienceArProjection == null)
			return null;

		if (XlString.isNullOrEmpty(experienceArProjection.getArProjectionVideoStreamCode()))
			return null;

		return DbqExperienceEngineManager.getExperienceDataStreamFile(context, dataStreamId, experienceArProjection.getArProjectionVideoStreamCode());
	}

	/**
	 * Returns the AR projection image of the requested experience AR projection.
	 * This function is synchronous.
	 *
	 * @param context						The context of the activity that calls this function.
	 * @param dataStreamId					The data stream id of the data bundle that relates to the keys to be set for the session.
	 * @param experienceArProjection		The selected experience AR projection to get the file for.
	 *
	 * @return								The AR projection image of the requested experience AR projection.
	 */
	public static File getExperienceArProjectionImage(Context context, String dataStreamId, DbqExperienceArProjection experienceArProjection)
	{
		if (experienceArProjection == null)
			return null;

		if (XlString.isNullOrEmpty(experienceArProjection.getArProjectionImageStreamCode()))
			return null;

		return DbqExperienceEngineManager.getExperienceDataStreamFile(context, dataStreamId, experienceArProjection.getArProjectionImageStreamCode());
	}

	/**
	 * Returns the AR sub projection audio of the requested experience AR sub projection.
	 * This function is synchronous.
	 *
	 * @param context						The context of the activity that calls this function.
	 * @param dataStreamId					The data stream id of the data bundle that relates to the keys to be set for the session.
	 * @param experienceArSubProjection		The selected experience AR sub projection to get the file for.
	 *
	 * @return								The AR sub projection audio of the requested experience AR sub projection.
	 */
	public static File getExperienceArSubProjectionAudio(Context context, String dataStreamId, DbqExperienceArSubProjection experienceArSubProjection)
	{
		if (experienceArSubProjection == null)
			return null;

		if (XlString.isNullOrEmpty(experienceArSubProjection.getArProjectionAudioStreamCode()))
			return null;

		return DbqExperienceEngineManager.getExperienceDataStreamFile(context, dataStreamId, experienceArSubProjection.getArProjectionAudioStreamCode());
	}

	/**
	 * Returns the AR sub projection image of the requested experience AR sub projection.
	 * This function is synchronous.
	 *
	 * @param context						The context of the activity that calls this function.
	 * @param dataStreamId					The data stream id of the data bundle that relates to the keys to be set for the session.
	 * @param experienceArSubProjection		The selected experience AR sub projection to get the file for.
	 *
	 * @return								The AR sub projection image of the requested experience AR sub projection.
	 */
	public static File getExperienceArSubProjectionImage(Context context, String dataStreamId, DbqExperienceArSubProjection experienceArSubProjection)
	{
		if (experienceArSubProjection == null)
			return null;

		if (XlString.isNullOrEmpty(experienceArSubProjection.getArProjectionImageStreamCode()))
			return null;

		return DbqExperienceEngineManager.getExperienceDataStreamFile(context, dataStreamId, experienceArSubProjection.getArProjectionImageStreamCode());
	}

	/**
	 * Returns the AR sub projection model of the requested experience AR sub projection.
	 * This function is synchronous.
	 *
	 * @param context						The context of the activity that calls this function.
	 * @param dataStreamId					The data stream id of the data bundle that relates to the keys to be set for the session.
	 * @param experienceArSubProjection		The selected experience AR sub projection to get the file for.
	 *
	 * @return								The AR sub projection model of the requested experience AR sub projection.
	 */
	public static File getExperienceArSubProjectionModel(Context context, String dataStreamId, DbqExperienceArSubProjection experienceArSubProjection)
	{
		if (experienceArSubProjection == null)
			return null;

		if (XlString.isNullOrEmpty(experienceArSubProjection.getArProjectionModelStreamCode()))
			return null;

		return DbqExperienceEngineManager.getExperienceDataStreamFile(context, dataStreamId, experienceArSubProjection.getArProjectionModelStreamCode());
	}

	/**
	 * Returns the AR trigger image of the requested experience AR trigger.
	 * This function is synchronous.
	 *
	 * @param context						The context of the activity that calls this function.
	 * @param dataStreamId					The data stream id of the data bundle that relates to the keys to be set for the session.
	 * @param experienceArTrigger			The selected experience AR trigger to get the file for.
	 *
	 * @return								The AR trigger image of the requested experience AR trigger.
	 */
	public static File getExperienceArTriggerImage(Context context, String dataStreamId, DbqExperienceArTrigger experienceArTrigger)
	{
		if (experienceArTrigger == null)
			return null;

		if (XlString.isNullOrEmpty(experienceArTrigger.getArTriggerImageStreamCode()))
			return null;

		return DbqExperienceEngineManager.getExperienceDataStreamFile(context, dataStreamId, experienceArTrigger.getArTriggerImageStreamCode());
	}

	/**
	 * Loads the trigger image file asynchronously. The listener receives null when there is no
	 * trigger or no image code.
	 */
	public static void getExperienceArTriggerImage(Context context, String dataStreamId, DbqExperienceArTrigger experienceArTrigger,
			DbqExperienceGetExperienceDataStreamFileListener listener)
	{
		// A null trigger or an empty image code is reported to the listener at once on the
		// caller's thread.
		if (experienceArTrigger == null)
		{
			if (listener != null)
				listener.onDidGetExperienceDataStreamFile(null);

			return;
		}

		if (XlString.isNullOrEmpty(experienceArTrigger.getArTriggerImageStreamCode()))
		{
			if (listener != null)
				listener.onDidGetExperienceDataStreamFile(null);

			return;
		}

		DbqExperienceEngineManager.getExperienceDataStreamFile(context, dataStreamId, experienceArTrigger.getArTriggerImageStreamCode(), listener);
	}

	/**
	 * Decodes the given AR trigger image file into a downsampled bitmap on a background thread.
	 *
	 * @param arTriggerFile					The AR trigger image file to load as bitmap.
	 * @param listener						The listener for receiving the function result.
	 */
	public static void loadTriggerBitmap(File arTriggerFile, DbqExperienceLoadTriggerBitmapListener listener)
	{
		// A null file is reported to the listener at once, without starting a task.
		if (arTriggerFile == null)
		{
			if (listener != null)
				listener.onDidLoadTriggerBitmap(null);

			return;
		}

		AsyncTask<String, Void, Bitmap> experienceConstantsTask = new AsyncTask<String, Void, Bitmap>()
		{
			@Override
			protected Bitmap doInBackground(String... params)
			{
				Bitmap triggerBitmap = null;

				try
				{
					if (arTriggerFile != null)
					{
						Log.d(DbqAppConfig.logTag, "[DbqExperienceEngineManager] loadTriggerBitmap - Decode AR trigger image");

						BitmapFactory.Options options = new BitmapFactory.Options();
						// The decoder shrinks each dimension by about this factor to save memory.
						// Android may round the factor down to a power of two, so a 2000 by 1500
						// image comes out at about 500 by 375 or at about 400 by 300.
						options.inSampleSize = 5;
						triggerBitmap = BitmapFactory.decodeFile(arTriggerFile.getAbsolutePath(), options);
					}
				}
				catch (Exception e)
				{
					// Decode failures are logged and turned into a null bitmap for the listener.
					SentryLogcatAdapter.e(DbqAppConfig.logTag, "[DbqExperienceEngineManager] loadTriggerBitmap failed with exception:", e);
					triggerBitmap = null;
				}

				return triggerBitmap;
			}

			@Override
			protected void onPostExecute(Bitmap triggerBitmap)
			{
				super.onPostExecute(triggerBitmap);

				if (listener != null)
					listener.onDidLoadTriggerBitmap(triggerBitmap);
			}
		};

		experienceConstantsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
	//endregion
	
	//region state management
	/**
	 * Updates the local experience state from the status of the experience timeline.
	 * 
	 * @param dataStreamId				The data stream id of the relevant data bundle.
	 * @param ExperienceTimelineId		The timeline id of the caller's experience timeline.
	 * @param listener					The listener that needs to be notified about the completion of the function.
	 */
	public void updateExperienceState(String dataStreamId, String ExperienceTimelineId, DbqExperienceEngineGetStatusListener listener)
	{
		// The timeline state is fetched first; getStatus also stores it locally, keyed by the
		// timeline id.
		getStatus(ExperienceTimelineId, (experienceState, error) -> {
			if (error != null)
			{
				if (listener != null)
					listener.onDidGetStatus(null, error);
				
				return;
			}
			
			// No error and no state are passed on as a null state with a null error.
			if (experienceState == null)
			{
				if (listener != null)
					listener.onDidGetStatus(null, error);
				
				return;
			}
			
			// getStatus calls back on the main thread through onPostExecute. The local state files
			// are rewritten on a separate thread, and the listener below is called from that
			// thread.
			new Thread(() -> {
				// Local step progress is only synchronised when the server reports a last step.
				if (!XlString.isNullOrEmpty(experienceState.getExperienceLastStepId()))
				{
					// These ids are written directly, not through the update methods, so the
					// server's last step replaces the local value even when it lies earlier.
					DbqExperienceEngineManager.setExperienceLastSegmentId(context, dataStreamId, experienceState.getExperienceLastSegmentId());
					DbqExperienceEngineManager.setExperienceLastSegmentStepId(context, dataStreamId, experienceState.getExperienceLastStepId());
					
					boolean foundLastStep = false;
					// After the loop, segmentIndex is the position of the segment that holds the
					// last step. If that step is not found, it ends up equal to the number of
					// loaded segments.
					int segmentIndex = 0;
					DbqExperience dbqExperience = DbqExperienceEngineManager.getExperience(context, dataStreamId);
						
					for (DbqExperienceSegment dbqExperienceSegment : DbqExperienceEngineManager.getExperienceSegments(context, dataStreamId, dbqExperience))
					{
						for (DbqExperienceSegmentStep dbqExperienceSegmentStep : dbqExperienceSegment.getSegmentSteps())
						{
							// Every step up to and including the server's last step is marked as
							// set, in experience order.
							DbqExperienceEngineManager.setHasSetExperienceSegmentStep(context, dataStreamId, dbqExperienceSegment.getSegmentId(), 
									dbqExperienceSegmentStep.getStepId());
							
							// The last step itself is marked as set but not as unlocked. Only the
							// steps before it get the unlocked flag.
							if (dbqExperienceSegmentStep.getStepId().equals(experienceState.getExperienceLastStepId()))
							{
								foundLastStep = true;
								break;
							}
							
							DbqExperienceEngineManager.setHasUnlockedExperienceSegmentStep(context, dataStreamId, dbqExperienceSegmentStep.getStepId());
						}
						
						if (foundLastStep)
							break;
						
						segmentIndex++;
					}
					
					int currentSegmentIndex = DbqExperienceEngineManager.getCurrentSegmentIndex(context, dataStreamId);
					
					// The stored segment index only ever moves forward here, so a server status
					// behind the local one does not move the user back. The step index of the new
					// segment starts at 0.
					if (segmentIndex > currentSegmentIndex)
					{
						DbqExperienceEngineManager.setCurrentSegmentIndex(context, dataStreamId, segmentIndex);
						DbqExperienceEngineManager.setCurrentSegmentStepIndex(context, dataStreamId, segmentIndex, 0);
					}
				}
				
				for (ExperienceControl_GetStatusReply.ExperienceUsedHint experienceUsedHint : experienceState.getExperienceUsedHints())
				{
					try
					{
						// A used hint without an id is stored under an empty id.
						String experienceUsedHintId = "";
						
						if (!experienceUsedHint.isNullExperienceHintId())
							experienceUsedHintId = experienceUsedHint.getExperienceHintId();
						
						// Hints that are already stored are skipped, so repeating the sync does
						// not write them again.
						if (DbqExperienceEngineManager.hasUnlockedHint(context, dataStreamId, experienceUsedHintId))
							continue;
						
						DbqExperienceEngineManager.setHasUnlockedHint(context, dataStreamId, experienceUsedHintId);
					}
					catch (XlException exception)
					{
						exception.printStackTrace();
					}
				}

				if (listener != null)
					listener.onDidGetStatus(experienceState, null);
			}).start();
		});
	}
	
	/**
	 * Removes all locally stored state of the experience that belongs to the given data stream id.
	 * 
	 * @param context			The context of the activity that calls this function.
	 * @param dataStreamId		The data stream id of the relevant data bundle.
	 */
	public static void resetExperienceState(Context context, String dataStreamId)
	{
		// Only the folders in this list are cleared. Pause state and the downloaded bundle and
		// stream folders are left as they are.
		ArrayList<String> experienceFolderNames = new ArrayList<String>();
		experienceFolderNames.add(FOLDER_NAME_EXPERIENCE_STARTED_STATE);
		experienceFolderNames.add(FOLDER_NAME_EXPERIENCE_STEP_STATE);
		experienceFolderNames.add(FOLDER_NAME_EXPERIENCE_HINT_STATE);
		experienceFolderNames.add(FOLDER_NAME_EXPERIENCE_TIMELINE_IDS);
		experienceFolderNames.add(FOLDER_NAME_EXPERIENCE_TIMELINE_STATE);
		experienceFolderNames.add(FOLDER_NAME_EXPERIENCE_SEGMENT_STATE);
		experienceFolderNames.add(FOLDER_NAME_EXPERIENCE_SEGMENT_STEP_STATE);
		experienceFolderNames.add(FOLDER_NAME_EXPERIENCE_DISPLAYED_PAUSE_AVAILABLE_STATE);
		experienceFolderNames.add(FOLDER_NAME_EXPERIENCE_SEGMENT_STEP_TOTAL_TIME_EXPIRED_STATE);
		experienceFolderNames.add(FOLDER_NAME_EXPERIENCE_SEGMENT_STEP_TOTAL_TIME_PENALTY_STATE);
		experienceFolderNames.add(FOLDER_NAME_EXPERIENCE_STATE);
		
		String experienceDataStreamStoreId = DbqDataStreamManager.getDataStreamStoreId(dataStreamId);
		
		for (String folderName : experienceFolderNames)
		{
			// getDir creates the folder if it is missing, so a reset on a fresh install finds an
			// empty folder.
			File directory = context.getDir(folderName, Context.MODE_PRIVATE);
			
			if (directory == null)
				continue;
			
			File[] directoryFiles = directory.listFiles();
			
			if (directoryFiles == null)
				continue;
			
			for (File file : directoryFiles)
			{
				// Files are matched by whether their name contains the store id. Files whose names
				// are MD5 hashes of the store id plus another id are deleted below.
				if (file.getName().contains(experienceDataStreamStoreId))
					file.delete();
			}
		}
		
		// Step, unlock and hint flags are keyed by MD5 hashes and step times lie in a folder per
		// step, so they are found through the ids of the stored experience.
		DbqExperience experience = getExperience(context, dataStreamId);
		
		if (experience == null)
			return;
		
		for (DbqExperienceSegment experienceSegment : getExperienceSegments(context, dataStreamId, experience))
		{
			for (DbqExperienceSegmentStep experienceSegmentStep : experienceSegment.getSegmentSteps())
			{
				new File(context.getDir(FOLDER_NAME_EXPERIENCE_STEP_STATE, Context.MODE_PRIVATE), XlHelper.getMD5(experienceDataStreamStoreId + experienceSegment.getSegmentId() + experienceSegmentStep.getStepId())).delete();
				new File(context.getDir(FOLDER_NAME_EXPERIENCE_SEGMENT_STEP_STATE, Context.MODE_PRIVATE), XlHelper.getMD5(experienceDataStreamStoreId + experienceSegmentStep.getStepId())).delete();
				new File(context.getDir(FOLDER_NAME_EXPERIENCE_SEGMENT_STEP_TOTAL_TIME_EXPIRED_STATE + "_" + experienceSegmentStep.getStepId(), Context.MODE_PRIVATE), experienceDataStreamStoreId).delete();
				new File(context.getDir(FOLDER_NAME_EXPERIENCE_SEGMENT_STEP_TOTAL_TIME_PENALTY_STATE + "_" + experienceSegmentStep.getStepId(), Context.MODE_PRIVATE), experienceDataStreamStoreId).delete();
				
				for (DbqExperienceSegmentStepHint experienceSegmentStepHint : experienceSegmentStep.getStepHints())
					new File(context.getDir(FOLDER_NAME_EXPERIENCE_HINT_STATE, Context.MODE_PRIVATE), XlHelper.getMD5(experienceDataStreamStoreId + experienceSegmentStepHint.getHintId())).delete();
			}
		}
	}
	
	/**
	 * Returns the stored state of the experience or null if no state was stored.
	 * 
	 * @param context			The context of the current task.
	 * @param dataStreamId		The id the state is stored under.
	 * 
	 * @return The stored state of the experience or null if no state was stored.
	 */
	public static DbqExperienceState getStatus(Context context, String dataStreamId)
	{
		DbqExperienceState experienceState = null;
		
		// A state is only read when its file exists. Otherwise null is returned.
		if (XlHelper.fileExistsInFolder(FOLDER_NAME_EXPERIENCE_TIMELINE_STATE, 
				DbqDataStreamManager.getDataStreamStoreId(dataStreamId), context))
		{
			experienceState = (DbqExperienceState)XlHelper.readFromFolder(FOLDER_NAME_EXPERIENCE_TIMELINE_STATE, 
					DbqDataStreamManager.getDataStreamStoreId(dataStreamId), context);
		}
		
		return experienceState;
	}
	
	/**
	 * Saves the latest status.
	 * 
	 * @param context					The context of the activity that calls this function.
	 * @param dataStreamId				The id to store the state under.
	 * @param experienceState			The state of the experience to store.
	 */
	public static void setStatus(Context context, String dataStreamId, DbqExperienceState experienceState)
	{
		XlHelper.writeToFolder(FOLDER_NAME_EXPERIENCE_TIMELINE_STATE, 
				DbqDataStreamManager.getDataStreamStoreId(dataStreamId), experienceState, context);
	}
	
	/**
	 * Returns whether the user has started the experience.
	 * 
	 * @param context			The context of the activity that calls this function.
	 * @param dataStreamId		The data stream id of the data bundle that relates to the keys to be set for the session.
	 * 
	 * @return 			Whether or not the user has started the experience.
	 */
	public static boolean hasStartedExperience(Context context, String dataStreamId)
	{
		// Stored flags that are missing or cannot be read count as false. The empty catch hides
		// read and cast errors.
		if (XlHelper.fileExistsInFolder(FOLDER_NAME_EXPERIENCE_STARTED_STATE, 
				DbqDataStreamManager.getDataStreamStoreId(dataStreamId), context))
		{
			try
			{
				return (boolean)XlHelper.readFromFolder(FOLDER_NAME_EXPERIENCE_STARTED_STATE, 
						DbqDataStreamManager.getDataStreamStoreId(dataStreamId), context);
			}
			catch (Exception e)
			{
				
			}
		}
		
		return false;
	}
	
	/**
	 * Registers that the user has started the experience.
	 * 
	 * @param context			The context of the activity that calls this function.
	 * @param dataStreamId		The data stream id of the data bundle that relates to the keys to be set for the session.
	 */
	public static void setHasStartedExperience(Context context, String dataStreamId)
	{
		XlHelper.writeToFolder(FOLDER_NAME_EXPERIENCE_STARTED_STATE, 
				DbqDataStreamManager.getDataStreamStoreId(dataStreamId), true, context);
	}
	
	/**
	 * Returns the experience timeline id.
	 * 
	 * @param context					The context of the activity that calls this function.
	 * @param dataStreamId				The data stream id of the data bundle that relates to the keys to be set for the session.
	 * 
	 * @return 			The stored experience timeline id, or an empty string if none was stored.
	 */
	public static String getExperienceTimelineId(Context context, String dataStreamId)
	{
		// An empty string means no timeline has been stored for this data stream.
		if (XlHelper.fileExistsInFolder(FOLDER_NAME_EXPERIENCE_TIMELINE_IDS, 
				DbqDataStreamManager.getDataStreamStoreId(dataStreamId), context))
		{
			return (String)XlHelper.readFromFolder(FOLDER_NAME_EXPERIENCE_TIMELINE_IDS, 
					DbqDataStreamManager.getDataStreamStoreId(dataStreamId), context);
		}
		
		return "";
	}
	
	/**
	 * Sets the experience timeline id.
	 * 
	 * @param context						The context of the activity that calls this function.
	 * @param dataStreamId					The data stream id of the data bundle that relates to the keys to be set for the session.
	 * @param experienceTimelineId			The timeline id to set.
	 */
	public static void setExperienceTimelineId(Context context, String dataStreamId, String experienceTimelineId)
	{
		XlHelper.writeToFolder(FOLDER_NAME_EXPERIENCE_TIMELINE_IDS, 
				DbqDataStreamManager.getDataStreamStoreId(dataStreamId), experienceTimelineId, context);
	}
	
	/**
	 * Returns if an experience segment step was set for a specific experience segment
	 * 
	 * @param context					The context of the activity that calls this function.
	 * @param dataStreamId				The data stream id of the data bundle that relates to the keys to be set for the session.
	 * @param experienceSegmentId		The toggle that is used for the keys to be checked for the session.
	 * @param experienceSegmentStepId	The toggle that is used for the keys to be checked for the session.
	 * 
	 * @return 			Whether the experience segment step was set.
	 */
	public static boolean hasSetExperienceSegmentStep(Context context, String dataStreamId, String experienceSegmentId, String experienceSegmentStepId)
	{
		// The key is the MD5 of the store id, the segment id and the step id joined together. The
		// same step id under another segment is therefore a separate flag.
		String experienceSegmentStepStateKey = DbqDataStreamManager.getDataStreamStoreId(dataStreamId) + experienceSegmentId;
		experienceSegmentStepStateKey = XlHelper.getMD5(experienceSegmentStepStateKey + experienceSegmentStepId);
		
		if (XlHelper.fileExistsInFolder(FOLDER_NAME_EXPERIENCE_STEP_STATE, experienceSegmentStepStateKey, context))
		{
			try
			{
				return (boolean)XlHelper.readFromFolder(FOLDER_NAME_EXPERIENCE_STEP_STATE, experienceSegmentStepStateKey, context);
			}
			catch (Exception e)
			{
				
			}
		}
		
		return false;
	}
	
	/**
	 * Registers that the experience segment step was set and stores it as the last segment and segment step.
	 * 
	 * @param context					The context of the activity that calls this function.
	 * @param dataStreamId				The data stream id of the data bundle that relates to the keys to be set for the session.
	 * @param experienceSegmentId		The toggle that is used for the keys to be set for the session.
	 * @param experienceSegmentStepId	The toggle that is used for the keys to be set for the session.
	 */
	public static void setHasSetExperienceSegmentStep(Context context, String dataStreamId, String experienceSegmentId, String experienceSegmentStepId)
	{
		// The key must be built exactly as in hasSetExperienceSegmentStep, or the stored flag
		// cannot be found again.
		String experienceSegmentStepStateKey = DbqDataStreamManager.getDataStreamStoreId(dataStreamId) + experienceSegmentId;
		experienceSegmentStepStateKey = XlHelper.getMD5(experienceSegmentStepStateKey + experienceSegmentStepId);
		
		XlHelper.writeToFolder(FOLDER_NAME_EXPERIENCE_STEP_STATE, experienceSegmentStepStateKey, true, context);
		
		// This always overwrites the last segment and step, even with an earlier step. The update
		// methods below only move them forward.
		DbqExperienceEngineManager.setExperienceLastSegmentId(context, dataStreamId, experienceSegmentId);
		DbqExperienceEngineManager.setExperienceLastSegmentStepId(context, dataStreamId, experienceSegmentStepId);
	}
	
	/**
	 * Returns if the given experience hint id was unlocked.
	 * 
	 * @param context					The context of the activity that calls this function.
	 * @param dataStreamId				The data stream id of the data bundle that relates to the keys to be set for the session.
	 * @param experienceHintId			The toggle that is used for the keys to be checked for the session.
	 * 
	 * @return 			Whether the hint was unlocked.
	 */
	public static boolean hasUnlockedHint(Context context, String dataStreamId, String experienceHintId)
	{
		// Hint flags are keyed by the MD5 of the store id plus the hint id, so the segment and
		// step do not matter.
		String experienceHintStateKey = DbqDataStreamManager.getDataStreamStoreId(dataStreamId) + experienceHintId;
		experienceHintStateKey = XlHelper.getMD5(experienceHintStateKey);
		
		if (XlHelper.fileExistsInFolder(FOLDER_NAME_EXPERIENCE_HINT_STATE, experienceHintStateKey, context))
		{
			try
			{
				return (boolean)XlHelper.readFromFolder(FOLDER_NAME_EXPERIENCE_HINT_STATE, experienceHintStateKey, context);
			}
			catch (Exception e)
			{
				
			}
		}
		
		return false;
	}
	
	/**
	 * Registers that the given hint was unlocked.
	 * 
	 * @param context					The context of the activity that calls this function.
	 * @param dataStreamId				The data stream id of the data bundle that relates to the keys to be set for the session.
	 * @param experienceHintId			The toggle that is used for the keys to be set for the session.
	 */
	public static void setHasUnlockedHint(Context context, String dataStreamId, String experienceHintId)
	{
		String experienceHintStateKey = DbqDataStreamManager.getDataStreamStoreId(dataStreamId) + experienceHintId;
		experienceHintStateKey = XlHelper.getMD5(experienceHintStateKey);
		XlHelper.writeToFolder(FOLDER_NAME_EXPERIENCE_HINT_STATE, experienceHintStateKey, true, context);
	}
	
	/**
	 * Returns whether the pause of the given experience segment step was used.
	 * 
	 * @param context					The context of the activity that calls this function.
	 * @param dataStreamId				The data stream id of the data bundle that relates to the keys to be set for the session.
	 * @param experienceSegmentStepId	The toggle that is used for the keys to be checked for the session.
	 * 
	 * @return 			Whether the pause was used.
	 */
	public static boolean hasUsedExperienceSegmentStepPause(Context context, String dataStreamId, String experienceSegmentStepId)
	{
		// The pause flag is keyed per step, by the MD5 of the store id plus the step id.
		String experiencePauseStateKey = DbqDataStreamManager.getDataStreamStoreId(dataStreamId) + experienceSegmentStepId;
		experiencePauseStateKey = XlHelper.getMD5(experiencePauseStateKey);
		
		if (XlHelper.fileExistsInFolder(FOLDER_NAME_EXPERIENCE_PAUSE_STATE, experiencePauseStateKey, context))
		{
			try
			{
				return (boolean)XlHelper.readFromFolder(FOLDER_NAME_EXPERIENCE_PAUSE_STATE, experiencePauseStateKey, context);
			}
			catch (Exception e)
			{
				
			}
		}
		
		return false;
	}
	
	/**
	 * Registers that the pause of the given experience segment step was used.
	 * 
	 * @param context					The context of the activity that calls this function.
	 * @param dataStreamId				The data stream id of the data bundle that relates to the keys to be set for the session.
	 * @param experienceSegmentStepId	The toggle that is used for the keys to be set for the session.
	 */
	public static void setHasUsedExperienceSegmentStepPause(Context context, String dataStreamId, String experienceSegmentStepId)
	{
		String experiencePauseStateKey = DbqDataStreamManager.getDataStreamStoreId(dataStreamId) + experienceSegmentStepId;
		experiencePauseStateKey = XlHelper.getMD5(experiencePauseStateKey);
		XlHelper.writeToFolder(FOLDER_NAME_EXPERIENCE_PAUSE_STATE, experiencePauseStateKey, true, context);
	}
	
	/**
	 * Returns the state of the experience segment step, indicating whether we have unlocked this step or not
	 * 
	 * @param context					The context of the activity that calls this function.
	 * @param dataStreamId				The data stream id of the data bundle that relates to the keys to be set for the session.
	 * @param experienceSegmentStepId	The toggle that is used for the keys to be checked for the session.
	 * 
	 * @return 			Whether the experience segment step was unlocked.
	 */
	public static boolean hasUnlockedExperienceSegmentStep(Context context, String dataStreamId, String experienceSegmentStepId)
	{
		// The unlocked flag uses the same folder as the current step indexes. Its hashed names
		// cannot collide with the "storeId_index" names.
		String experienceSegmentStepHasUnlockedStateKey = DbqDataStreamManager.getDataStreamStoreId(dataStreamId) + experienceSegmentStepId;
		experienceSegmentStepHasUnlockedStateKey = XlHelper.getMD5(experienceSegmentStepHasUnlockedStateKey);
		
		if (XlHelper.fileExistsInFolder(FOLDER_NAME_EXPERIENCE_SEGMENT_STEP_STATE, experienceSegmentStepHasUnlockedStateKey, context))
		{
			try
			{
				return (boolean)XlHelper.readFromFolder(FOLDER_NAME_EXPERIENCE_SEGMENT_STEP_STATE, experienceSegmentStepHasUnlockedStateKey, context);
			}
			catch (Exception e)
			{
				
			}
		}
		
		return false;
	}
	
	/**
	 * Sets a toggle for whether or not we have unlocked an experience segment step
	 * 
	 * @param context					The context of the activity that calls this function.
	 * @param dataStreamId				The data stream id of the data bundle that relates to the keys to be set for the session.
	 * @param experienceSegmentStepId	The toggle that is used for the keys to be set for the session.
	 */
	public static void setHasUnlockedExperienceSegmentStep(Context context, String dataStreamId, String experienceSegmentStepId)
	{
		String experienceSegmentStepHasUnlockedStateKey = DbqDataStreamManager.getDataStreamStoreId(dataStreamId) + experienceSegmentStepId;
		experienceSegmentStepHasUnlockedStateKey = XlHelper.getMD5(experienceSegmentStepHasUnlockedStateKey);
		XlHelper.writeToFolder(FOLDER_NAME_EXPERIENCE_SEGMENT_STEP_STATE, experienceSegmentStepHasUnlockedStateKey, true, context);
	}
	
	/**
	 * Returns whether we displayed the pause available dialog.
	 * 
	 * @param context			The context of the activity that calls this function.
	 * @param dataStreamId		The data stream id of the data bundle that relates to the keys to be set for the session.
	 * 
	 * @return 			Whether the pause available dialog was displayed.
	 */
	public static boolean hasDisplayedPauseAvailableDialog(Context context, String dataStreamId)
	{
		// There is one flag per data stream. Once it is set, the dialog counts as shown for the
		// whole experience.
		if (XlHelper.fileExistsInFolder(FOLDER_NAME_EXPERIENCE_DISPLAYED_PAUSE_AVAILABLE_STATE, 
				DbqDataStreamManager.getDataStreamStoreId(dataStreamId), context))
		{
			try
			{
				return (boolean)XlHelper.readFromFolder(FOLDER_NAME_EXPERIENCE_DISPLAYED_PAUSE_AVAILABLE_STATE, 
						DbqDataStreamManager.getDataStreamStoreId(dataStreamId), context);
			}
			catch (Exception e)
			{
				
			}
		}
		
		return false;
	}
	
	/**
	 * Registers that we have displayed the pause available dialog.
	 * 
	 * @param context			The context of the activity that calls this function.
	 * @param dataStreamId		The data stream id of the data bundle that relates to the keys to be set for the session.
	 */
	public static void setHasDisplayedPauseAvailableDialog(Context context, String dataStreamId)
	{
		XlHelper.writeToFolder(FOLDER_NAME_EXPERIENCE_DISPLAYED_PAUSE_AVAILABLE_STATE, 
				DbqDataStreamManager.getDataStreamStoreId(dataStreamId), true, context);
	}
	
	/**
	 * Returns the current experience segment index.
	 * 
	 * @param context			The context of the activity that calls this function.
	 * @param dataStreamId		The data stream id of the data bundle that relates to the keys to be set for the session.
	 * 
	 * @return The current segment index, or 0 if none was stored.
	 */
	public static int getCurrentSegmentIndex(Context context, String dataStreamId)
	{
		int currentSegmentIndex = 0;
		
		if (XlHelper.fileExistsInFolder(FOLDER_NAME_EXPERIENCE_SEGMENT_STATE, 
				DbqDataStreamManager.getDataStreamStoreId(dataStreamId), context))
		{				
			try
			{
				// A stored value that is not an int is logged and gives 0.
				currentSegmentIndex = (int)XlHelper.readFromFolder(FOLDER_NAME_EXPERIENCE_SEGMENT_STATE, 
						DbqDataStreamManager.getDataStreamStoreId(dataStreamId), context);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		
		return currentSegmentIndex;
	}
	
	/**
	 * Sets the current segment index of the current user's session.
	 * 
	 * @param context					The context of the activity that calls this function.
	 * @param dataStreamId				The data stream id of the data bundle that relates to the keys to be set for the session.
	 * @param experienceSegmentIndex	The segment index to set for the given user.
	 */
	public static void setCurrentSegmentIndex(Context context, String dataStreamId, int experienceSegmentIndex)
	{
		XlHelper.writeToFolder(FOLDER_NAME_EXPERIENCE_SEGMENT_STATE, DbqDataStreamManager.getDataStreamStoreId(dataStreamId), experienceSegmentIndex, context);
	}
	
	/**
	 * Returns the current experience segment step index stored for the given segment index.
	 * 
	 * @param context					The context of the activity that calls this function.
	 * @param dataStreamId				The data stream id of the data bundle that relates to the keys to be set for the session.
	 * @param experienceSegmentIndex	The segment index that the current step needs to be returned for.
	 * 
	 * @return 			The current experience segment step index belonging to the given segment index, or 0 if none was stored.
	 */
	public static int getCurrentSegmentStepIndex(Context context, String dataStreamId, int experienceSegmentIndex)
	{
		int currentSegmentStepIndex = 0;
		
		// There is one step index per segment, stored under "storeId_segmentIndex". For example,
		// segment 2 uses "storeId_2".
		if (XlHelper.fileExistsInFolder(FOLDER_NAME_EXPERIENCE_SEGMENT_STEP_STATE, 
				DbqDataStreamManager.getDataStreamStoreId(dataStreamId) + "_" + experienceSegmentIndex, context))
		{				
			try
			{
				currentSegmentStepIndex = (int)XlHelper.readFromFolder(FOLDER_NAME_EXPERIENCE_SEGMENT_STEP_STATE, 
						DbqDataStreamManager.getDataStreamStoreId(dataStreamId) + "_" + experienceSegmentIndex, context);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		
		return currentSegmentStepIndex;
	}
	
	/**
	 * Sets the current segment step index for the given segment index.
	 * 
	 * @param context					The context of the activity that calls this function.
	 * @param dataStreamId				The data stream id of the data bundle that relates to the keys to be set for the session.
	 * @param experienceSegmentIndex	The segment index that the current step needs to be set for.
	 * @param experienceSegmentStepIndex	The segment step index to set for the given segment index.
	 */
	public static void setCurrentSegmentStepIndex(Context context, String dataStreamId, int experienceSegmentIndex, int experienceSegmentStepIndex)
	{
		XlHelper.writeToFolder(FOLDER_NAME_EXPERIENCE_SEGMENT_STEP_STATE, DbqDataStreamManager.getDataStreamStoreId(dataStreamId) + "_" + experienceSegmentIndex, experienceSegmentStepIndex, context);
	}
	
	/**
	 * Returns whether an experience segment has at least one previous experience segment within the list of experience segments.
	 *
	 * @param experience		The experience to check for whether the selected experience segment has a previous experience segment within the experience segments.
	 * @param experienceSegment	The currently selected experience segment to check for whether it has a previous experience segment within the experience segments.
	 * 
	 * @return 			Whether the given experience segment has a previous experience segment.
	 */
	public static boolean hasPreviousExperienceSegment(DbqExperience experience, DbqExperienceSegment experienceSegment)
	{
		boolean hasPreviousExperienceSegment = false;
	
		// Previous and next are decided by sequence number, not by list position. Equal sequence
		// numbers count as neither previous nor next.
		int currentSequenceNumber = experienceSegment.getExperienceSegmentSequenceNumber();
		ArrayList<DbqExperienceSegment> experienceSegmentIdentifiers = experience.getExperienceSegments();
		
		for (DbqExperienceSegment experienceSegmentIdentifier : experienceSegmentIdentifiers)
		{
			if (experienceSegmentIdentifier.getExperienceSegmentSequenceNumber() >= currentSequenceNumber)
				continue;
			
			hasPreviousExperienceSegment = true;
			break;
		}
		
		return hasPreviousExperienceSegment;
	}
	

	/**
	 * Returns whether an experience segment has at least one next experience segment within the list of experience segments.
	 *
	 * @param experience		The experience to check for whether the selected experience segment has a next experience segment within the experience segments.
	 * @param experienceSegment	The currently selected experience segment to check for whether it has a next experience segment within the experience segments.
	 * 
	 * @return 			Whether the given experience segment has a next experience segment.
	 */
	public static boolean hasNextExperienceSegment(DbqExperience experience, DbqExperienceSegment experienceSegment)
	{
		boolean hasNextExperienceSegment = false;
		
		int currentSequenceNumber = experienceSegment.getExperienceSegmentSequenceNumber();
		ArrayList<DbqExperienceSegment> experienceSegmentIdentifiers = experience.getExperienceSegments();
		
		for (DbqExperienceSegment experienceSegmentIdentifier : experienceSegmentIdentifiers)
		{
			if (experienceSegmentIdentifier.getExperienceSegmentSequenceNumber() <= currentSequenceNumber)
				continue;
			
			hasNextExperienceSegment = true;
			break;
		}
		
		return hasNextExperienceSegment;
	}
	
	/**
	 * Updates the experience last segment id based on the given segment id.
	 *
	 * @param context			The context of the activity that calls this function.
	 * @param dataStreamId 		The data stream id of the data bundle that relates to the keys to be set for the session.
	 * @param experienceSegmentId	The experience segment id that is used to update the last experience segment id.
	 */
	public static void updateExperienceLastSegmentId(Context context, String dataStreamId, String experienceSegmentId)
	{
		String experienceLastSegmentId = getExperienceLastSegmentId(context, dataStreamId);
		boolean foundLastSegment = false;
		DbqExperience dbqExperience = getExperience(context, dataStreamId);
		ArrayList<DbqExperienceSegment> dbqExperienceSegments = getExperienceSegments(context, dataStreamId, dbqExperience);
		
		// With no stored last segment, any id is accepted, including one that is empty.
		if (XlString.isNullOrEmpty(experienceLastSegmentId))
		{
			// We have no last segment id stored, so just set it.
			setExperienceLastSegmentId(context, dataStreamId, experienceSegmentId);
			return;
		}
		
		for (DbqExperienceSegment dbqExperienceSegment : dbqExperienceSegments)
		{
			// The new id is only stored if it appears at or after the stored last segment in
			// experience order. An earlier or unknown id leaves the stored value as it is.
			if (dbqExperienceSegment.getSegmentId().equals(experienceLastSegmentId))
				foundLastSegment = true;
			
			// Only store the given id when it comes at or after the currently stored last segment.
			if (dbqExperienceSegment.getSegmentId().equals(experienceSegmentId) && foundLastSegment)
			{
				setExperienceLastSegmentId(context, dataStreamId, experienceSegmentId);
				break;
			}
		}
	}
	

	/**
	 * Returns the last experience segment id.
	 *
	 * @param context			The context of the activity that calls this function.
	 * @param dataStreamId		The data stream id of the data bundle that relates to the keys to be set for the session.
	 * 
	 * @return 					The last experience segment id, or an empty string if none was stored.
	 */
	public static String getExperienceLastSegmentId(Context context, String dataStreamId)
	{
		try
		{
			// The last ids share one folder and are told apart by the suffix on the store id.
			if (XlHelper.fileExistsInFolder(FOLDER_NAME_EXPERIENCE_STATE, 
					DbqDataStreamManager.getDataStreamStoreId(dataStreamId) + "_LastSegmentId", context))
			{				
				return (String)XlHelper.readFromFolder(FOLDER_NAME_EXPERIENCE_STATE, 
						DbqDataStreamManager.getDataStreamStoreId(dataStreamId) + "_LastSegmentId", context);
			}
		}
		catch (Exception e)
		{
			
		}
		
		return "";
	}
	
	/**
	 * Sets the experience segment id that was last completed.
	 *
	 * @param context					The context of the activity that calls this function.
	 * @param dataStreamId				The data stream id of the data bundle that relates to the keys to be set for the session.
	 * @param experienceSegmentId		The name of the experience segment id to set as last stored value.
	 */
	public static void setExperienceLastSegmentId(Context context, String dataStreamId, String experienceSegmentId)
	{
		XlHelper.writeToFolder(FOLDER_NAME_EXPERIENCE_STATE, DbqDataStreamManager.getDataStreamStoreId(dataStreamId) + "_LastSegmentId", experienceSegmentId, context);
	}
	
	/**
	 * Returns the last experience segment step id.
	 *
	 * @param context			The context of the activity that calls this function.
	 * @param dataStreamId		The data stream id of the data bundle that relates to the keys to be set for the session.
	 * 
	 * @return 			The last experience segment step id, or an empty string if none was stored.
	 */
	public static String getExperienceLastSegmentStepId(Context context, String dataStreamId)
	{
		try
		{
			if (XlHelper.fileExistsInFolder(FOLDER_NAME_EXPERIENCE_STATE, 
					DbqDataStreamManager.getDataStreamStoreId(dataStreamId) + "_LastSegmentStepId", context))
			{				
				return (String)XlHelper.readFromFolder(FOLDER_NAME_EXPERIENCE_STATE, 
						DbqDataStreamManager.getDataStreamStoreId(dataStreamId) + "_LastSegmentStepId", context);
			}
		}
		catch (Exception e)
		{
			
		}
		
		return "";
	}
	
	/**
	 * Sets the experience segment step id that was last completed.
	 *
	 * @param context					The context of the activity that calls this function.
	 * @param dataStreamId				The data stream id of the data bundle that relates to the keys to be set for the session.
	 * @param experienceSegmentStepId	The name of the experience segment step id to set as last stored value.
	 */
	public static void setExperienceLastSegmentStepId(Context context, String dataStreamId, String experienceSegmentStepId)
	{
		XlHelper.writeToFolder(FOLDER_NAME_EXPERIENCE_STATE, DbqDataStreamManager.getDataStreamStoreId(dataStreamId) + "_LastSegmentStepId", experienceSegmentStepId, context);
	}
	
	/**
	 * Updates the last completed segment step id, but only when the given step comes at or after the
	 * currently stored last step.
	 *
	 * @param context					The context of the activity that calls this function.
	 * @param dataStreamId				The data stream id of the data bundle that relates to the keys to be set for the session.
	 * @param experienceSegmentStepId	The name of the experience segment step id to set as last stored value.
	 */
	public static void updateExperienceLastSegmentStepId(Context context, String dataStreamId, String experienceSegmentStepId)
	{
		String experienceLastSegmentStepId = getExperienceLastSegmentStepId(context, dataStreamId);
		boolean foundLastStep = false;
		DbqExperience dbqExperience = getExperience(context, dataStreamId);
		ArrayList<DbqExperienceSegment> dbqExperienceSegments = getExperienceSegments(context, dataStreamId, dbqExperience);
		
		// With no stored last step, any id is accepted as is.
		if (XlString.isNullOrEmpty(experienceLastSegmentStepId))
		{
			// We have no last segment step id stored, so just set it.
			setExperienceLastSegmentStepId(context, dataStreamId, experienceSegmentStepId);
			return;
		}
		
		for (DbqExperienceSegment dbqExperienceSegment : dbqExperienceSegments)
		{
			for (DbqExperienceSegmentStep dbqExperienceSegmentStep : dbqExperienceSegment.getSegmentSteps())
			{
				// The new step is only stored when it appears at or after the stored last step in
				// experience order, so the stored progress never moves back.
				if (dbqExperienceSegmentStep.getStepId().equals(experienceLastSegmentStepId))
					foundLastStep = true;
				
				if (dbqExperienceSegmentStep.getStepId().equals(experienceSegmentStepId) && foundLastStep)
				{
					setExperienceLastSegmentStepId(context, dataStreamId, experienceSegmentStepId);
					return;
				}
			}
		}
	}
	
	/**
	 * This can be used to check if a certain experience segment step has passed before the last completed step
	 * 
	 * @param context					The context of the activity that calls this function.
	 * @param dataStreamId				The data stream id of the data bundle that relates to the keys to be set for the session.
	 * @param experienceSegmentStepId	The experience segment step id to check.
	 * 
	 * @return Whether the segment step has passed or not.
	 */
	public static boolean hasPassedExperienceSegmentStep(Context context, String dataStreamId, String experienceSegmentStepId)
	{
		DbqExperience dbqExperience = getExperience(context, dataStreamId);
		// The segments are loaded into the experience first, because the overload below reads only
		// the segments already loaded.
		dbqExperience.setLoadedExperienceSegments(getExperienceSegments(context, dataStreamId, dbqExperience));
		return hasPassedExperienceSegmentStep(context, dataStreamId, dbqExperience, experienceSegmentStepId);
	}
	
	/**
	 * This can be used to check if a certain experience segment step has passed before the last completed step
	 * 
	 * @param context					The context of the activity that calls this function.
	 * @param dataStreamId				The data stream id of the data bundle that relates to the keys to be set for the session.
	 * @param dbqExperience				The experience to be used as reference within the loaded experience steps.
	 * @param experienceSegmentStepId	The experience segment step id to check.
	 * 
	 * @return Whether the segment step has passed or not.
	 */
	public static boolean hasPassedExperienceSegmentStep(Context context, String dataStreamId, DbqExperience dbqExperience, String experienceSegmentStepId)
	{
		// With no last step stored, no step counts as passed.
		String experienceLastSegmentStepId = getExperienceLastSegmentStepId(context, dataStreamId);
		
		if (XlString.isNullOrEmpty(experienceLastSegmentStepId))
		{
			return false;
		}
		
		ArrayList<DbqExperienceSegment> dbqExperienceSegments = dbqExperience.getLoadedExperienceSegments();
		
		for (DbqExperienceSegment dbqExperienceSegment : dbqExperienceSegments)
		{
			for (DbqExperienceSegmentStep dbqExperienceSegmentStep : dbqExperienceSegment.getSegmentSteps())
			{
				// A step counts as passed only when it comes strictly before the last completed
				// step. The last step itself and later steps return false.
				if (dbqExperienceSegmentStep.getStepId().equals(experienceLastSegmentStepId))
					return false;
				
				if (dbqExperienceSegmentStep.getStepId().equals(experienceSegmentStepId))
					return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Returns the stored expired completion time (millis) of the experience segment step.
	 * 
	 * @param context					The context of the activity that calls this function.
	 * @param dataStreamId				The data stream id of the data bundle that relates to the keys to be set for the session.
	 * @param experienceSegmentStepId	The experience segment step id to get the total time value for.
	 * 
	 * @return 			The stored expired completion time, or 0 if none was stored.
	 */
	public static long getExperienceSegmentStepExpiredCompletionTime(Context context, String dataStreamId, String experienceSegmentStepId)
	{
		try
		{
			// The step id is part of the folder name here, not part of the file key, so each step
			// gets its own folder.
			if (XlHelper.fileExistsInFolder(FOLDER_NAME_EXPERIENCE_SEGMENT_STEP_TOTAL_TIME_EXPIRED_STATE + "_" + experienceSegmentStepId, 
					DbqDataStreamManager.getDataStreamStoreId(dataStreamId), context))
			{				
				// The stored value must be a Long. Any other type, or a read error, gives 0.
				long totalCompletionTime = (Long)XlHelper.readFromFolder(FOLDER_NAME_EXPERIENCE_SEGMENT_STEP_TOTAL_TIME_EXPIRED_STATE + "_" + experienceSegmentStepId, 
						DbqDataStreamManager.getDataStreamStoreId(dataStreamId), context);
				return totalCompletionTime;
			}
		}
		catch (Exception e)
		{
			
		}
		
		return 0;
	}
	
	/**
	 * Sets the total expired time of the given experience segment step.
	 * 
	 * @param context					The context of the activity that calls this function.
	 * @param dataStreamId				The data stream id of the data bundle that relates to the keys to be set for the session.
	 * @param experienceSegmentStepId	The experience segment step id to set the total time value for.
	 * @param totalCompletionTime		The total completion time (millis) of the experience segment step.
	 */
	public static void setExperienceSegmentStepExpiredCompletionTime(Context context, String dataStreamId, String experienceSegmentStepId, 
			long totalCompletionTime)
	{
		try
		{
			// Write errors are swallowed, so the caller cannot tell whether the time was stored.
			XlHelper.writeToFolder(FOLDER_NAME_EXPERIENCE_SEGMENT_STEP_TOTAL_TIME_EXPIRED_STATE + "_" + experienceSegmentStepId,
					DbqDataStreamManager.getDataStreamStoreId(dataStreamId), totalCompletionTime, context);
		}
		catch (Exception e)
		{
		
		}
	}
	
	/**
	 * Returns the stored penalty completion time (millis) of the experience segment step.
	 * 
	 * @param context					The context of the activity that calls this function.
	 * @param dataStreamId				The data stream id of the data bundle that relates to the keys to be set for the session.
	 * @param experienceSegmentStepId	The experience segment step id to get the total time value for.
	 * 
	 * @return 			The stored penalty completion time, or 0 if none was stored.
	 */
	public static long getExperienceSegmentStepPenaltyCompletionTime(Context context, String dataStreamId, String experienceSegmentStepId)
	{
		try
		{
			// Works the same way as the expired time, in a separate folder for each step.
			if (XlHelper.fileExistsInFolder(FOLDER_NAME_EXPERIENCE_SEGMENT_STEP_TOTAL_TIME_PENALTY_STATE + "_" + experienceSegmentStepId, 
					DbqDataStreamManager.getDataStreamStoreId(dataStreamId), context))
			{				
				long totalCompletionTime = (Long)XlHelper.readFromFolder(FOLDER_NAME_EXPERIENCE_SEGMENT_STEP_TOTAL_TIME_PENALTY_STATE + "_" + experienceSegmentStepId, 
						DbqDataStreamManager.getDataStreamStoreId(dataStreamId), context);
				return totalCompletionTime;
			}
		}
		catch (Exception e)
		{
			
		}
		
		return 0;
	}
	
	/**
	 * Sets the total penalty time of the given experience segment step.
	 * 
	 * @param context					The context of the activity that calls this function.
	 * @param dataStreamId				The data stream id of the data bundle that relates to the keys to be set for the session.
	 * @param experienceSegmentStepId	The experience segment step id to set the total time value for.
	 * @param totalCompletionTime		The total penalty time (millis) of the experience segment step.
	 */
	public static void setExperienceSegmentStepPenaltyCompletionTime(Context context, String dataStreamId, String experienceSegmentStepId, 
			long totalCompletionTime)
	{
		try
		{
			XlHelper.writeToFolder(FOLDER_NAME_EXPERIENCE_SEGMENT_STEP_TOTAL_TIME_PENALTY_STATE + "_" + experienceSegmentStepId,
					DbqDataStreamManager.getDataStreamStoreId(dataStreamId), totalCompletionTime, context);
		}
		catch (Exception e)
		{
		
		}
	}
	
	//endregion
	
	//region data bundle management
	/**
	 * Downloads the data bundle of the given data stream id and all of its data streams that are not downloaded yet.
	 *   
	 * @param dataStreamId		The data stream id that relates to the data bundle to download the streams for.
	 * @param listener			The listener to notify about the download progress and result.
	 */
	public void downloadDataBundle(String dataStreamId, DbqExperienceEngineDownloadDataBundleListener listener)
	{
		// Reads the bundle stored locally for this data stream. A missing bundle, or one without a
		// bundle id, means the bundle itself must be downloaded first.
		DbqDataBundle dataBundle = getDataBundle(context, dataStreamId);
		
		if (dataBundle == null || XlString.isNullOrEmpty(dataBundle.getDataBundleId()))
		{
			// The data bundle is not downloaded yet, so we need to make sure it gets downloaded.
			DbqDataStream dataStream = new DbqDataStream(dataStreamId);
			// The bundle file is written to the data bundle folder under the store id. It is read
			// back from the same location after the download finishes.
			File streamFile = XlHelper.getFileFromFolder(FOLDER_NAME_EXPERIENCE_DATA_BUNDLES, 
					DbqDataStreamManager.getDataStreamStoreId(dataStreamId), context);
			
			DbqDataStreamManager.downloadDataStream(context, dataStream, streamFile, new DbqDataStreamManager.DbqDownloadStreamListener()
			{
				@Override
				public void onDidDownloadStream(String streamId, XlException error)
				{
					if (error != null)
					{
						if (listener != null)
							listener.onDidDownloadDataBundle(null, error);
						
						return;
					}
					
					// If decompression fails, the bundle is built from an empty string and the
					// stream downloads continue with whatever that bundle contains.
					String dataBundleString = "";
					
					try
					{
						byte[] compressedData = XlHelper.readByteArrayFromFolder(FOLDER_NAME_EXPERIENCE_DATA_BUNDLES, 
								DbqDataStreamManager.getDataStreamStoreId(dataStreamId), context);
						
						byte[] decompressData = XlCompression.decompress(compressedData);
						dataBundleString = new String(decompressData, StandardCharsets.UTF_8);
					}
					catch (XlException exception)
					{
						exception.printStackTrace();
					}
					
					// Read all streams within the data bundle.
					DbqDataBundle dataBundle = new DbqDataBundle(dataBundleString);
					// The data stream id is set on the bundle so that downloadDataBundleStreams
					// can store it again under the same key later.
					dataBundle.setDataStreamId(dataStreamId);

					// The bundle is stored before its streams download. A restart then takes the
					// else-branch below and only fetches the missing streams.
					setDataBundle(context, dataStreamId, dataBundle);
					
					prepareDataBundleStreamDownload(dataBundle, listener);
				}

				@Override
				public void onDidDownloadSize(int size)
				{
					// The bundle's own download reports 0, because stream progress can only be
					// calculated after the bundle lists the stream sizes.
					if (listener != null)
						listener.onDidUpdateProgress(0);
				}
			});
		}
		else
		{
			// The data bundle is already downloaded earlier, so we just need to check if the streams are downloaded.
			if (dataBundle.dataBundleIsDownloaded())
			{
				if (listener != null)
					listener.onDidDownloadDataBundle(dataBundle, null);
			}
			else
				prepareDataBundleStreamDownload(dataBundle, listener);
		}
	}
	
	/**
	 * These counters belong to this manager instance. They cover one bundle download at a time,
	 * and prepareDataBundleStreamDownload resets them.
	 */
	private int totalDataStreamSize;
	private int totalDownloadedDataStreamSize;
	private int currentDataBundleDownloadedDataStreamSize;
	
	private void prepareDataBundleStreamDownload(DbqDataBundle dataBundle, DbqExperienceEngineDownloadDataBundleListener listener)
	{
		// The counters are reset here so that a second download on the same instance does not add
		// to the totals of the previous one.
		totalDataStreamSize = 0;
		totalDownloadedDataStreamSize = 0;
		
		if (dataBundle.getDataBundleStreams() != null)
		{
			for (DbqDataBundleStream dataBundleStream : dataBundle.getDataBundleStreams())
			{
				// Only streams that are not downloaded yet count toward the total, so a resumed
				// download starts again from 0 percent of the remaining bytes.
				if ( !dataBundleStream.dataStreamIsDownloaded())
					totalDataStreamSize += dataBundleStream.getDataStreamSize();
			}
		}
		
		downloadDataBundleStreams(dataBundle, listener);
	}
	
	/**
	 * Downloads one stream at a time. Each successful stream calls back into this method, which
	 * then picks the first stream still not downloaded, in the order of the bundle's list.
	 */
	private void downloadDataBundleStreams(DbqDataBundle dataBundle, DbqExperienceEngineDownloadDataBundleListener listener)
	{
		// Find the first stream that is not downloaded or null if no stream was found that can be downloaded.
		DbqDataBundleStream downloadStream = null;
		
		if (dataBundle.getDataBundleStreams() != null)
		{
			for (DbqDataBundleStream dataBundleStream : dataBundle.getDataBundleStreams())
			{
				if ( !dataBundleStream.dataStreamIsDownloaded())
				{
					downloadStream = dataBundleStream;
					break;
				}
			}
		}
		
		// No stream is left, so the bundle is marked complete and stored. The next
		// downloadDataBundle call then reports it at once without downloading anything.
		if (downloadStream == null)
		{
			// The full data bundle is downloaded. 
			dataBundle.setDataBundleIsDownloaded(true);
			setDataBundle(context, dataBundle.getDataStreamId(), dataBundle);
			
			if (listener != null)
			{
				// Report the download as complete.
				listener.onDidUpdateProgress(100);
				listener.onDidDownloadDataBundle(dataBundle, null);
			}
		}
		else
		{
			downloadDataBundleStream(dataBundle, downloadStream, listener);
		}
	}
	
	private void downloadDataBundleStream(DbqDataBundle dataBundle, DbqDataBundleStream dataBundleStream, DbqExperienceEngineDownloadDataBundleListener listener)
	{
		// The per-stream counter restarts at 0, so getProgress only adds the bytes of the stream
		// that is downloading now.
		currentDataBundleDownloadedDataStreamSize = 0;
		
		String dataBundleStreamId = dataBundleStream.getDataStreamId();
		DbqDataStream dataStream = new DbqDataStream(dataBundleStreamId);
		File streamFile = DbqDataStreamManager.getDataStreamFile(context, dataBundleStreamId);
		
		DbqDataStreamManager.downloadDataStream(context, dataStream, streamFile, new DbqDataStreamManager.DbqDownloadStreamListener()
		{
			@Override
			public void onDidDownloadSize(int downloadedDataStreamSize)
			{
				// The downloaded size reported here is taken as the running total for this stream,
				// not as an increment, so it replaces the previous value.
				currentDataBundleDownloadedDataStreamSize = downloadedDataStreamSize;
				
				if (listener != null)
					listener.onDidUpdateProgress(getProgress());
			}

			@Override
			public void onDidDownloadStream(String streamId, XlException error)
			{
				// Only download the next stream if we successfully downloaded the current one.
				if (error != null)
				{
					if (listener != null)
						listener.onDidDownloadDataBundle(null, error);
					
					return;
				}
	
				// The finished stream's bytes move into the total before the next stream resets
				// the per-stream counter.
				totalDownloadedDataStreamSize += currentDataBundleDownloadedDataStreamSize;
				
				// The stream flag and the bundle are both saved after every stream. An interrupted
				// download then resumes from the first stream that still lacks the flag.
				dataBundleStream.setDataStreamIsDownloaded(true);
				setDataBundleStream(context, dataBundleStreamId, dataBundleStream);
				setDataBundle(context, dataBundle.getDataStreamId(), dataBundle);
				
				downloadDataBundleStreams(dataBundle, listener);
			}
		});
	}

	/**
	 * Reads the three size counters that prepareDataBundleStreamDownload and
	 * downloadDataBundleStream keep up to date.
	 */
	private int getProgress()
	{
		// Progress is the share of bytes done across all streams that still needed downloading,
		// counting the stream in flight. Example: total 200, finished 50, current 30 gives
		// floor(80 / 200 * 100) = 40.
		int progress = (int)Math.floor((Double.valueOf(totalDownloadedDataStreamSize + currentDataBundleDownloadedDataStreamSize) / 
				Double.valueOf(totalDataStreamSize)) * 100);
		
		// The result is capped at 100 in case the received bytes go past the sizes declared in the
		// bundle.
		if (progress > 100)
			progress = 100;
		
		return progress;
	}
	//endregion

	//region data bundle
	/**
	 * @param context The context of the activity that calls this function.
	 * @param dataStreamId The data stream id of the data bundle to read.
	 * @return The stored data bundle for the given data stream id.
	 */
	public static DbqDataBundle getDataBundle(Context context, String dataStreamId)
	{
		// The cast fails if the file holds another type. The result is null whenever XlHelper
		// returns null for a missing file.
		return (DbqDataBundle)XlHelper.readFromFolder(FOLDER_NAME_EXPERIENCE_DATA_BUNDLES, 
				DbqDataStreamManager.getDataStreamStoreId(dataStreamId), context);
	}

	/**
	 * Overwrites any bundle stored for the same data stream.
	 */
	public static void setDataBundle(Context context, String dataStreamId, DbqDataBundle dataBundle)
	{
		// The bundle is stored under the store id derived from the data stream id, the same key
		// getDataBundle reads.
		XlHelper.writeToFolder(FOLDER_NAME_EXPERIENCE_DATA_BUNDLES, 
				DbqDataStreamManager.getDataStreamStoreId(dataStreamId), dataBundle, context);
	}
	//endregion

	//region data bundle stream
	public static DbqDataBundleStream getDataBundleStream(Context context, String dataStreamId)
	{
		// Reads a stream entry stored by setDataBundleStream under the stream's store id.
		return (DbqDataBundleStream)XlHelper.readFromFolder(FOLDER_NAME_EXPERIENCE_DATA_BUNDLE_STREAMS, 
				DbqDataStreamManager.getDataStreamStoreId(dataStreamId), context);
	}
	
	public static void setDataBundleStream(Context context, String dataStreamId, DbqDataBundleStream dataBundleStream)
	{
		// Stream entries are keyed by the stream's own id, not by the id of the bundle.
		XlHelper.writeToFolder(FOLDER_NAME_EXPERIENCE_DATA_BUNDLE_STREAMS, 
				DbqDataStreamManager.getDataStreamStoreId(dataStreamId), dataBundleStream, context);
	}
	//endregion
	
	//region combined functions
	public static void showConfirmDialogFragment(FragmentManager fragmentManager, String dialogTitle, String dialogDescription,
			String dialogCancelText, String dialogConfirmText, DbqExperiencePopupDialogFragmentListener listener)
	{
		// The dialog is not shown, and nothing is reported, when the fragment manager is missing
		// or the title or description is empty.
		if (fragmentManager == null)
			return;
		
		if (XlString.isNullOrEmpty(dialogTitle))
			return;
		
		if (XlString.isNullOrEmpty(dialogDescription))
			return;
		
		Bundle bundle = new Bundle();
		bundle.putString("DbqExperiencePopupDialogFragmentTitle", dialogTitle);
		// The cancel and confirm titles may be null. They are stored as they are, and the fragment
		// handles a missing button title.
		bundle.putSerializable("DbqExperiencePopupDialogFragmentDescription", dialogDescription);
		bundle.putSerializable("DbqExperiencePopupDialogFragmentCancelButtonTitle", dialogCancelText);
		bundle.putSerializable("DbqExperiencePopupDialogFragmentConfirmButtonTitle", dialogConfirmText);
		
		DbqExperiencePopupDialogFragment dialogFragment = new DbqExperiencePopupDialogFragment();
		dialogFragment.setArguments(bundle);
		dialogFragment.setListener(listener);
		// The tag tells this dialog apart from the error dialog in the fragment manager.
		dialogFragment.show(fragmentManager, "DbqExperienceConfirmDialogFragment");
	}
	
	/**
	 * Shows an information-only popup without buttons or a listener.
	 */
	public static void showErrorDialogFragment(FragmentManager fragmentManager, String dialogTitle, String dialogDescription)
	{
		if (fragmentManager == null)
			return;
		
		if (XlString.isNullOrEmpty(dialogTitle))
			return;
		
		if (XlString.isNullOrEmpty(dialogDescription))
			return;
	
		// The error dialog passes no button titles and no listener, so the caller is never told
		// when it closes.
		Bundle bundle = new Bundle();
		bundle.putString("DbqExperiencePopupDialogFragmentTitle", dialogTitle);
		bundle.putSerializable("DbqExperiencePopupDialogFragmentDescription", dialogDescription);
		
		DbqExperiencePopupDialogFragment dialogFragment = new DbqExperiencePopupDialogFragment();
		dialogFragment.setArguments(bundle);
		dialogFragment.show(fragmentManager, "DbqExperienceErrorDialogFragment");
	}
	//endregion
}
