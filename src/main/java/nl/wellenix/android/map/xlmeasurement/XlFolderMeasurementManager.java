/*
 * Fetches collated folder measurements from the server off the main thread and hands them to a
 * listener. loadFolderMeasurementsCollations builds a collate request from the service's
 * connection, application code and device identifier plus the caller's filters, sends it in an
 * AsyncTask on the thread pool, converts each reply entry into an XlFolderMeasurementCollation,
 * and reports either the list or a failure through the listener on the main thread.
 */
package nl.wellenix.android.map.xlmeasurement;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Date;

import nl.wellenix.TravelAlert.FolderMeasurementCollationType;
import nl.wellenix.TravelAlert.FolderMeasurementControl_CollateReply;
import nl.wellenix.TravelAlert.FolderMeasurementControl_CollateRequest;
import nl.wellenix.TravelAlert.FolderMeasurementSortDirection;
import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.android.map.MapLibraryService;

public class XlFolderMeasurementManager
{	
	private MapLibraryService _mapLibraryService;
	private XlFolderMeasurementUpdateListener _folderMeasurementUpdateListener;
	private String _organisationCode;
	
	public XlFolderMeasurementManager(XlFolderMeasurementUpdateListener _folderMeasurementUpdateListener, MapLibraryService _mapLibraryService, String _organisationCode) 
	{
		super();
		this._folderMeasurementUpdateListener = _folderMeasurementUpdateListener;
		this._mapLibraryService = _mapLibraryService;
		this._organisationCode = _organisationCode;
	}

	public void loadFolderMeasurementsCollations(String folderId, Date beginDate, Date endDate, String measurementCode, FolderMeasurementCollationType collationType, FolderMeasurementSortDirection sortDirection)
	{
		// Without a listener nobody could receive the outcome, so no request is sent and no
		// callback fires.
		if (_folderMeasurementUpdateListener == null)
			return;
		
		new AsyncTask<Void, Void, ArrayList<XlFolderMeasurementCollation>>()
		{
			@Override
			protected ArrayList<XlFolderMeasurementCollation> doInBackground(Void... params) 
			{
				FolderMeasurementControl_CollateRequest request = null;
				
				try
				{
					request = new FolderMeasurementControl_CollateRequest(_mapLibraryService.getConnection());
					request.setApplicationCode(_mapLibraryService.getApplicationCode());
					request.setDeviceCode(_mapLibraryService.getDeviceIdentifier());
					
					// An empty folder id leaves the request's folder unset rather than sending an
					// empty string.
					if( false == folderId.isEmpty())
						request.setFolderId(folderId);
					
					request.setFolderMeasurementBeginDate(beginDate);
					request.setFolderMeasurementEndDate(endDate);
					request.setFolderMeasurementCode(measurementCode);
					request.setFolderMeasurementCollationType(collationType);
					request.setFolderMeasurementSortDirection(sortDirection);
					
					// Waits synchronously for the reply, which is why this work runs in
					// doInBackground instead of on the caller's thread.
					FolderMeasurementControl_CollateReply	reply = request.send();

					ArrayList<XlFolderMeasurementCollation> 			result = new ArrayList<XlFolderMeasurementCollation>();

					for (nl.wellenix.TravelAlert.FolderMeasurementControl_CollateReply.FolderMeasurementCollation folderMeasurementCollation : reply.getFolderMeasurementCollations()) 
					{
						XlFolderMeasurementCollation xlFolderMeasurementCollation = new XlFolderMeasurementCollation(folderMeasurementCollation.getFolderMeasurementSourceCode(), folderMeasurementCollation.getFolderMeasurementSourceName(), folderMeasurementCollation.getFolderMeasurementValue().doubleValue());
						
						result.add(xlFolderMeasurementCollation);
					}
					
					return result;
				}
				catch(XlException e)
				{
					// An XlException is only logged; execution then falls through to return null,
					// which onPostExecute reports as a failure.
					e.printStackTrace();
				}
				
				return null;
			}
			
			@Override
			protected void onPostExecute(ArrayList<XlFolderMeasurementCollation> result) 
			{
				super.onPostExecute(result);
				
				// Null means the request failed, while an empty list is still a successful load;
				// the measurement code is passed back with the results so the listener can tell
				// which request they belong to.
				if (result == null)
					_folderMeasurementUpdateListener.onFolderMeasurementsLoadingFailed();
				else
					_folderMeasurementUpdateListener.onFolderMeasurementsLoaded(measurementCode, result);
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);		
	}
}
