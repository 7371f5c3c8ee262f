package nl.wellenix.android.map;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import nl.wellenix.TravelAlert.TraceControl_LogRequest;
import nl.wellenix.TravelAlert.TraceType;
import nl.wellenix.TravelAlert.TravelAlertConnection;

/**
 * Class representing a trace manager used by the client to trace
 * and save local traces to the webservice.
 * 
 *
 */
public final class MapTraceManager {
	/**
	 * Only the suffix decides which files count as traces, because readRequestsFromFile lists the
	 * whole app file directory and never uses this directory name.
	 */
	private final String NAME_LOG_DIR_TRACES = "logtraces" + MapLibraryConfig.getApplicationCode();
	private final String EXTENSION = ".trace";
	static final String DATEFORMAT = "yyyy-MM-dd HH:mm:ss";
	
	private ArrayList<String> _uploadFiles;
	
	private MapConnectionManager _connection;
	private String _applicationCode; 
	private String _deviceCode; 
	private Context _context;

	private MapUpdateManager updateManager;
		
	protected MapTraceManager(Context context, MapConnectionManager connection){
		this._connection = connection;
		this._applicationCode = MapLibraryConfig.getApplicationCode();
		_context=context;
		_deviceCode = MapLibraryConfig.getDeviceCode();
	}

	/**
	 * logTrace saves a trace to the local device. 
	 * The client is responsible for uploading the traces to the server 
	 * by calling uploadTraces().
	 * 
	 * @param code 
	 * @param source
	 * @param text
	 * @param type
	 */
	protected void logTrace(String code, String source, String text, TraceType type) {
		MapTrace l_Trace = new MapTrace(code, source, text, type);
		// Example: a timestamp of 1700000000000 gives "lf1700000000000.trace". A second trace in
		// the same millisecond overwrites the first file.
		String l_FileName = "lf" + l_Trace.getTimestamp() + EXTENSION;
		this.writeRequestToFile(l_FileName, l_Trace);
		
		if(updateManager != null){
			this.updateManager.fireTraceLog(source, code, text, type);
		}
	}

	/**
	 * logTrace saves a trace to the local device. 
	 * The client is responsible for uploading the traces to the server 
	 * by calling uploadTraces().
	 * 
	 * @param source
	 * @param text
	 * @param type
	 */
	protected void logTrace(String source, String text, TraceType type) {
		MapTrace l_Trace = new MapTrace(source, text, type);
		String l_FileName = "lf" + l_Trace.getTimestamp() + EXTENSION;
		this.writeRequestToFile(l_FileName, l_Trace);
		
		if(updateManager != null){
			this.updateManager.fireTraceLog(source, "" , text, type);
		}
	}
	
	protected void logException(Exception exception, String source){
		logException(exception, source, TraceType.ERROR);
	}
	
	protected void logException(Exception exception, String source, TraceType traceType){
		// This logs exception.getMessage() before the null check below, so a null exception with
		// CRASH or ERROR throws here.
		if (traceType == TraceType.CRASH || traceType == TraceType.ERROR) {
			Log.d("XL-MapTraceManager", exception.getMessage() + " : source: "
					+ source);
		}
		// If we can, log as exception
		String exceptionMessage = "";
		if(exception != null) {
			if(exception.getMessage() != null) {
				exceptionMessage = exception.getMessage();
			}
		}
		
		MapTrace l_Trace = new MapTrace(source, exceptionMessage, traceType);
		String l_FileName = "lf" + l_Trace.getTimestamp() + EXTENSION;
		this.writeRequestToFile(l_FileName, l_Trace);
				
		if(traceType.equals(TraceType.ERROR)){
		}
		
		if(updateManager != null){
			// Listeners always receive ERROR as the type, whatever traceType was passed in.
			this.updateManager.fireTraceLog(source, "", exceptionMessage, TraceType.ERROR);
		}
	}
	
	/**
	 * Uploads the local saved traces to the webservice.
	 * 
	 * @param stopLibraryService 
	 */
	protected void uploadTraces(final boolean stopLibraryService) {		
		// Runs on a background thread. _uploadFiles is shared with removeAllTraces, which deletes
		// whatever list the last run stored.
		AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {
		    @Override
		    protected Boolean doInBackground(Void... nothing) {
				try{
					// At most 50 files are taken per run, in fileList order, so a larger backlog
					// needs several calls.
					_uploadFiles = readRequestsFromFile(NAME_LOG_DIR_TRACES, EXTENSION, 50);//max 50
					
					if(_uploadFiles.size() == 0){
						return true; //Nothing to retrieve, just be done
					}
					
					if(MapLibraryConfig.getApplicationCode() != null
							&& !MapLibraryConfig.getApplicationCode().isEmpty()) {
						
						TraceControl_LogRequest request = _connection.getConnection().getTraceControlInterface().createLogRequest();
						request.setApplicationCode(_applicationCode);
						request.setDeviceCode(_deviceCode);
						TraceControl_LogRequest requestSingle = null;
						for (String fileName : _uploadFiles) {
							try {
								// readRequestFromFile returns null for a file it cannot read, and
								// such files are skipped but still deleted after send. Only an
								// exception thrown here deletes the file straight away.
								requestSingle = readRequestFromFile(fileName);
							} catch (Exception e){
								e.printStackTrace();
								deleteFile(fileName);//delete none readable files
								requestSingle=null;
							}
							if(requestSingle!= null) {
								request.getTraces().addAll(requestSingle.getTraces());
							}
						}
	
						// Files are deleted only after send returns. If send throws, the catch
						// below keeps them for a later upload.
						request.send();
						
						for (String fileName : _uploadFiles) {
							deleteFile(fileName);
						}
						
					} else {
						Log.d("XL-MapTraceManager","Empty application code");
						return true;
					}
				}
				catch(Exception e){
					Log.d("XL-MapTraceManager",String.valueOf(e.getMessage()));
					_uploadFiles = null;
					logException(e,"MapTraceManager");
					return true; // the files wait for the next upload; another at once would fail again
				}
				// A successful send returns false. With stopLibraryService set, onPostExecute
				// then starts another upload, and this repeats until a run finds no files or fails.
				return false;
		    }
		    @Override
			protected void onPostExecute(Boolean result) {
				super.onPostExecute(result);
				if (stopLibraryService) {
					// Only when the caller asked to stop the service. Every sent batch starts a
					// new task for the next one; a run that could not send starts none.
					if (!result) {
						// restart, for the traces that are left.
						uploadTraces(true);
					}
				}
			}
		};
		// The task is executed with no parameters, since doInBackground ignores its argument.
		task.execute((Void[])null);
	}
	
	protected void removeAllTraces(){		
		if(_uploadFiles != null){
			for (String fileName : _uploadFiles) {
				File l_File = _context.getFileStreamPath(fileName);
				if(l_File != null){
					l_File.delete();
				}
			}
		}
	}
	
	private TraceControl_LogRequest readRequestFromFile(String fileName)
	{
		TraceControl_LogRequest l_ReturnRequest = null;
		try {
			FileInputStream l_FileInput = _context.openFileInput(fileName);
			ObjectInputStream l_Stream = new ObjectInputStream(l_FileInput);
			l_ReturnRequest = (TraceControl_LogRequest)l_Stream.readObject();
			l_Stream.close();
		} catch (Exception e) {
		}
		return l_ReturnRequest;
	}	
		
	/**
	 * The directory argument is not used. Every app-private file ending in the extension is
	 * counted, up to maxFiles.
	 */
	private ArrayList<String> readRequestsFromFile(String directory,String extension, int maxFiles){
		ArrayList<String> files = new ArrayList<String>();
		// loop only on files in directory
		String[] listFiles = _context.fileList();
		int filecount = 0;
		for (final String file : listFiles) {
			if (filecount<maxFiles&&file.endsWith(extension)){
				files.add(file);
				filecount++;
			}
		}
		return files;
	}   
	
	private void writeRequestToFile(String fileName, MapTrace trace) {
		FileOutputStream l_FileOutput;
		try {
			TravelAlertConnection l_Connection = _connection.getConnection();
			TraceControl_LogRequest l_LogRequest = new TraceControl_LogRequest(l_Connection);
			
			l_LogRequest.setApplicationCode(this._applicationCode);
			l_LogRequest.setDeviceCode(this._deviceCode);
			
			TraceControl_LogRequest.Trace t = l_LogRequest.new Trace();
			t.setTraceSource(trace.getTraceSource());
			t.setTraceText(trace.getTraceText());
			if(trace.getTraceCode() != null){
				t.setTraceCode(trace.getTraceCode());
			}
			// The stored timestamp is the time of writing, not MapTrace.getTimestamp(). The offset
			// 0 is passed through unchanged.
			t.setTraceTimestamp(new Date(), 0);
			t.setTraceType(trace.getTraceType());
			l_LogRequest.getTraces().add(t);
			
			// MODE_PRIVATE overwrites any existing file of the same name. Each file holds one
			// request that contains a single trace.
			l_FileOutput = _context.openFileOutput(fileName, Context.MODE_PRIVATE);
			ObjectOutputStream l_Stream = new ObjectOutputStream(l_FileOutput);
			l_Stream.writeObject(l_LogRequest);
			l_Stream.close();
		} catch (IOException e) {
		}
	}
		
	/**
	 * Unlike readRequestsFromFile, this applies no maximum, and the directory argument is likewise
	 * ignored.
	 */
	private ArrayList<String> readRequestsFileNames(String directory, String ext)
	{
		ArrayList<String> l_FileNames = new ArrayList<String>();
		String[] files = this._context.fileList();
		for (final String file : files) {
			if(file.endsWith(ext)){
				l_FileNames.add(file);
			}
		}
		return l_FileNames;
	}   
	
	public void deleteFile(String fileName){ 
		try{
		    File l_File = _context.getFileStreamPath(fileName);
			if(l_File != null){
				l_File.delete();
			}
		}
		catch(Exception se){
			se.printStackTrace();
		}
	}

	protected void setUpdateManager(MapUpdateManager updateManager) {
		this.updateManager = updateManager;
	}
	
	/**
	 * Returns the UTC as a Date object.
	 * 
	 * @return The UTC timestamp as a Date object.
	 */
	public static Date GetUTCdatetimeAsDate(){
		// The round trip drops milliseconds. StringDateToDate parses in the default time zone, so
		// the Date is shifted by the device's UTC offset.
		return StringDateToDate(GetUTCdatetimeAsString());
	}
	
	/**
	 * Returns the UTC as a string
	 * 
	 * @return The UTC timestamp as a string conforming the DATEFORMAT.
	 */
	public static String GetUTCdatetimeAsString(){
		// A new formatter is created on every call, so concurrent callers never share a
		// SimpleDateFormat.
		final SimpleDateFormat sdf = new SimpleDateFormat(DATEFORMAT);
		sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
	    final String utcTime = sdf.format(new Date());

	    return utcTime;
	}
	
	/**
	 * Returns a Date object from a date given as a String.
	 * 
	 * @param StrDate The date and time as a String
	 * @return The Date Object
	 */
	public static Date StringDateToDate(String StrDate){
		final SimpleDateFormat dateFormat = new SimpleDateFormat(DATEFORMAT);
		Date dateToReturn = null;
		
		try{
			// Returns null on text that does not match DATEFORMAT, for example "2020-01-01".
			dateToReturn = dateFormat.parse(StrDate);
		} catch (ParseException e){
			e.printStackTrace();
		}
		return dateToReturn;
	}
}
