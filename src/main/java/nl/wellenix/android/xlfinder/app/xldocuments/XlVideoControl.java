/*
 * A FrameLayout control that holds, records, plays and transfers one video for a document field.
 * setVideo accepts either a "binaryid:…,binarysize:…,binaryversion:…" descriptor or hex-encoded
 * content. A descriptor either reuses a local file of that name or fetches one through
 * downloadVideo. Hex content is written to external storage. Every load path and
 * VideoRecordFragment report back through onVideoRecorded, which stores the file path in
 * _fileName. surfaceCreated is the only place that gives a MediaPlayer its data source, so
 * _fileName must be set before the surface exists. saveVideo posts the file through uploadVideo,
 * and toString returns the descriptor that setVideo later parses back.
 */
package nl.wellenix.android.xlfinder.app.xldocuments;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.TimeZone;
import java.util.UUID;

import nl.wellenix.XlSupport.Generic.XlConversion;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.fragments.VideoRecordFragment;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.FileEntity;
import org.apache.http.impl.client.DefaultHttpClient;

public class XlVideoControl extends FrameLayout implements View.OnClickListener, VideoRecordFragment.RecordVideoListener, SurfaceHolder.Callback
{
	private XlVideoControl _this;
	private LinearLayout _videoPlayer;
	private LinearLayout _videoLoading;
	private LinearLayout _videoEmpty;
	private LinearLayout _playerButtons;
	private SurfaceView _surfaceView;
	private ImageButton _videoStartPlay;
	private ImageButton _videoPauzePlay;
	private TextView _progress;
	
	private Button _recordNew;
	private Button _deleteVideo;
	
	private Long _maxLength; // Maximum video  lengte in bytes
	private Integer _maxDuration; // Maximum video lengte in seconden
	private Activity _activity;
	private int _mode;
	private MediaPlayer _mediaPlayer;
	private boolean _isPlaying;
	private int _density;
	private Handler _progressHandler;
	private String _elementName;	
	
	/**
	 * Empty means the control holds no video; toString and saveVideo both check this. It briefly
	 * holds binaryId+version during setVideo and then the absolute path set by onVideoRecorded.
	 */
	private String _fileName="";
	/**
	 * Set by the delete button and cleared by onVideoRecorded. While it is true, setVideo ignores
	 * incoming values and stop leaves the player alone.
	 */
	private boolean _videoDeleted = false;
	private boolean _enabled=true;

	/**
	 * Cleared when setVideo receives hex content instead of a descriptor; exposed through
	 * isBinaryUploadUsed.
	 */
	private boolean _binaryUploadUsed = true;
	public boolean isBinaryUploadUsed()
	{
		return _binaryUploadUsed;
	}

	private VideoChangedListener _videoChangedListener;
	
	/**
	 * A fresh random id is used for a new recording and replaced by the descriptor's id in
	 * setVideo. Together with _binaryVersion it forms the local file name, e.g. id "X" and version
	 * 1 give "X1".
	 */
	private String _binaryId =  UUID.randomUUID().toString();
	private Integer _binaryVersion = 1;
	private Long _binarySize = (long) 0;

	/**
	 * Callback through which the control marks its owning document as modified.
	 */
	public interface VideoChangedListener
	{
		public void setDocumentDirty();
	}
	
	/**
	 * Inflates the layout, looks up the child views and wires the buttons. The MediaPlayer made
	 * here is replaced each time surfaceCreated runs.
	 */
	public XlVideoControl(Context context, Activity activity, Integer maxDuration, Long maxLength, int mode) 
	{
		super(context);
		
		_activity = activity;

		_maxDuration = maxDuration;
		_maxLength = maxLength;
		_mode = mode;
		_this = this;
		// The cast truncates the density, so 2.75 becomes 2.
		_density = (int)Resources.getSystem().getDisplayMetrics().density;
		_progressHandler = new Handler();
				
		_mediaPlayer = new MediaPlayer();
		_mediaPlayer.setScreenOnWhilePlaying(true);
		
		View contentView = inflate(getContext(), R.layout.video_control, null);
		this.addView(contentView);
	
		_videoPlayer = (LinearLayout) contentView.findViewById(R.id.video_player);
		_videoLoading  = (LinearLayout) contentView.findViewById(R.id.video_loading);
		_videoEmpty = (LinearLayout) contentView.findViewById(R.id.video_empty);
		_playerButtons = (LinearLayout) contentView.findViewById(R.id.buttons);
		_surfaceView = (SurfaceView) contentView.findViewById(R.id.surface_view);
		_videoStartPlay = (ImageButton) contentView.findViewById(R.id.video_start_play);
		_videoPauzePlay = (ImageButton) contentView.findViewById(R.id.video_pauze_play);
		_progress = (TextView)contentView.findViewById(R.id.text_progress);
				
		_recordNew = (Button)contentView.findViewById(R.id.button_record_new);
		_deleteVideo = (Button)contentView.findViewById(R.id.button_delete_video);
				
		_surfaceView.getHolder().addCallback(this);
		
		_recordNew.setOnClickListener(this);
		_videoEmpty.setOnClickListener(this);
		// Swaps the play button for pause, starts playback and schedules the progress task after 1
		// ms; the task then reposts itself every second.
		_videoStartPlay.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				_videoStartPlay.setVisibility(View.GONE);
				_videoPauzePlay.setVisibility(View.VISIBLE);
		        
				_mediaPlayer.start();
				
				_progress.setVisibility(View.VISIBLE);
				_progressHandler.postDelayed(updateProgressbarTask, 1);
			}
		});
		
		// Releases the player and clears _fileName, so toString returns "" and saveVideo uploads
		// nothing. _videoDeleted keeps later setVideo calls from restoring the old video, and the
		// document is marked dirty.
		_deleteVideo.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				_videoDeleted = true;
				_deleteVideo.setVisibility(View.GONE);

				_mediaPlayer.release();
				_videoEmpty.setVisibility(View.VISIBLE);
				_videoPlayer.setVisibility(View.GONE);
				
				_progress.setVisibility(View.GONE);
				_fileName="";
				
				setDocumentDirty();
			}
		});
		
		// Removing the pending progress callbacks freezes the time label at the paused position.
		_videoPauzePlay.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				_mediaPlayer.pause();
				
				_videoStartPlay.setVisibility(View.VISIBLE);
				_videoPauzePlay.setVisibility(View.GONE);
				
				_progressHandler.removeCallbacks(updateProgressbarTask);
			}
		});
	}
	
	/**
	 * Produces the descriptor that setVideo parses, e.g.
	 * "binaryid:X,binarysize:1024,binaryversion:2,binaryname:Clip". setVideo reads only the first
	 * three fields. Because setVideo has already incremented the version, a video loaded as
	 * version 1 is reported here as version 2.
	 */
	@Override
	public String toString()
	{
		if(_fileName.isEmpty())
		{
			return "";
		}
		else
		{
			String returnString = "binaryid:" + _binaryId + ",binarysize:" + _binarySize.toString() + ",binaryversion:" + _binaryVersion.toString() + ",binaryname:" + _elementName;
			return returnString;
		}
	}
		
	public void setVideoChangedListener(VideoChangedListener videoChangedListener)
	{
		_videoChangedListener = videoChangedListener;
	}
	
	/**
	 * Forwards to the listener only when one has been set; without a listener the change goes
	 * unreported.
	 */
	private void setDocumentDirty()
	{
		if(_videoChangedListener != null)
		{
			_videoChangedListener.setDocumentDirty();
		}
	}

	/**
	 * True from the moment setVideo starts a download until downloadVideo.onPostExecute clears it.
	 */
	public boolean isVideoIsLoading() {
		return _videoIsLoading;
	}

	public void setVideoIsLoading(boolean _videoIsLoading) {
		this._videoIsLoading = _videoIsLoading;
	}
/**
 * Hides everything except the loading panel.
 */
public void setLoading()
{
	_recordNew.setVisibility(View.GONE);
	_videoEmpty.setVisibility(View.GONE);
	_videoPlayer.setVisibility(View.GONE);
	_videoLoading.setVisibility(View.VISIBLE);
}
/**
 * Returns to the empty state with the record button shown; the player stays hidden until
 * onPrepared reveals it.
 */
public void stopLoading()
{
	_recordNew.setVisibility(View.VISIBLE);
	_videoEmpty.setVisibility(View.VISIBLE);
	_videoPlayer.setVisibility(View.GONE);
	_videoLoading.setVisibility(View.GONE);
}
	/**
	 * Hides or shows only the editing controls (record, delete, play/pause) and stores the flag.
	 */
	@Override
	public void setEnabled(boolean enabled)
	{
		_enabled = enabled;

		if(enabled)
		{
			_recordNew.setVisibility(View.VISIBLE);
			_deleteVideo.setVisibility(View.VISIBLE);
			_playerButtons.setVisibility(View.VISIBLE);
		}
		else
		{
			_recordNew.setVisibility(View.GONE);
			_deleteVideo.setVisibility(View.GONE);
			_playerButtons.setVisibility(View.GONE);
		}
	}
	
	private boolean _videoIsLoading = false;
	
	/**
	 * Loads a stored value into the control. Both branches end in onVideoRecorded with
	 * acceptClicked false, so loading never marks the document dirty.
	 */
	public void setVideo(String elementName, String video)
	{
		//Check of de video niet is verwijderd door de gebruiker
		if(!_videoDeleted)
		{	
			_elementName = elementName;
			
			// For example, "binaryid:{X},binarysize:2048,binaryversion:3" gives id "{X}", size
			// 2048 and local name "{X}3", after which the version becomes 4. Any missing field or
			// non-numeric number is caught and logged, and fields already assigned keep their new
			// values.
			if(video.startsWith("binaryid"))
			{
				try
				{
					String[] videoArray = video.split(",");
				
					_binaryId = videoArray[0].split(":")[1].trim();
					_binarySize = Long.parseLong(videoArray[1].split(":")[1].trim());
					_binaryVersion = Integer.parseInt(videoArray[2].split(":")[1].trim());
					
					_fileName = _binaryId + _binaryVersion;
					Log.d("XL-INFO", "FileName: " + _fileName);

					// getFileStreamPath resolves the name inside the app's private files
					// directory, the same place downloadVideo writes to.
					File file = new File(_activity.getFileStreamPath( _binaryId + _binaryVersion).toString());

					// Raising the version before any recording means a new recording gets a new
					// name, "{X}4" in the example, instead of overwriting the loaded file.
					_binaryVersion = _binaryVersion + 1;

					if (file.exists() == false) 
					{
						Log.d("XL-INFO", "File does not exists locally");

						_videoIsLoading = true;
						// _fileName still holds the old name, so the download lands where this
						// existence check looks next time.
						new downloadVideo(_activity, _binaryId, _fileName, this).execute();
					} 
					else 
					{
						Log.d("XL-INFO", "File does exist locally");

						onVideoRecorded(file.getAbsolutePath(), false);
					}
				}
				catch(Exception exception)
				{
					Log.d("XL-INFO", "Invalid binary information");
				}
			}
			else
			{
				// Any value not starting with "binaryid" is treated as hex-encoded video bytes.
				_binaryUploadUsed = false;

				// Hex-gecodeerde video wegschrijven naar externe opslag (synchroon uitgevoerd)
				Thread thread = new Thread(new Runnable() 
				{
					@Override
					public void run() 
					{
						BufferedOutputStream bos = null;

						try
						{						
							File baseDir = Environment.getExternalStorageDirectory();
							File file = new File(baseDir, _elementName);
							// Rejects element names whose canonical path falls outside the
							// external storage directory, such as "../clip".
							if (!file.getCanonicalPath().startsWith(baseDir.getCanonicalPath() + File.separator))
							{
								throw new IOException("Invalid file name: " + _elementName);
							}
							byte[] buffer = XlConversion.hexToByteArray(video);
				
							bos = new BufferedOutputStream(SentryFileOutputStream.Factory.create(new FileOutputStream(file), file));
							bos.write(buffer, 0, buffer.length);
							bos.flush();
									
							onVideoRecorded(file.getAbsolutePath(), false);
						} 
						catch (FileNotFoundException e1) 
						{
							e1.printStackTrace();
						} 
						catch (IOException e1) 
						{
							e1.printStackTrace();
						} 
						finally 
						{
							if(bos != null) 
							{
								try 
								{
									bos.close();	
								} 
								catch (IOException e) 
								{
									e.printStackTrace();
								}
							}
						}
					}
				});
				thread.run();
			}
		}
	}
	
	/**
	 * Does nothing when no video is held. The id is passed with any braces, which uploadVideo
	 * strips.
	 */
	public void saveVideo(String folderDocumentId, String binaryCode)
	{
		if(!_fileName.isEmpty())
		{
			new uploadVideo(_activity, _binaryId, folderDocumentId, binaryCode, _fileName, this).execute();
		}
	}
		
	/**
	 * Handles the record button and the empty panel. It stops the progress updates, passes the
	 * duration and size limits plus the target name id+version to the recorder, and replaces the
	 * container with it. The back-stack entry lets Back return to the document.
	 */
	@Override
	public void onClick(View v) 
	{
		_progressHandler.removeCallbacks(updateProgressbarTask);
		
		VideoRecordFragment videoRecordFragment = new VideoRecordFragment();
	
	    Bundle bundle = new Bundle();
	    bundle.putInt("MaxDuration", _maxDuration);
	    bundle.putLong("MaxLength", _maxLength);
	    bundle.putString("FileName", _binaryId + _binaryVersion);
	    
	    videoRecordFragment.setArguments(bundle);

	    videoRecordFragment.setOnVideoRecorderListener(XlVideoControl.this);	
	    		
		_activity.getFragmentManager().beginTransaction()
				.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
				.replace(R.id.container, videoRecordFragment).addToBackStack("stack").commit();	
	}
	
	/**
	 * Clears the keep-screen-on window flag. It stops the player only when it is playing and the
	 * video was not deleted, because the delete handler has already released the player. Any
	 * exception from the player is printed and ignored.
	 */
	public void stop()
	{
	    _activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);   
	    
		try
		{		
			if(!_videoDeleted)
			{		
				if(_mediaPlayer.isPlaying()) 
				{
					_mediaPlayer.stop();
				}
			}
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}
	}
	
	public String getFileName()
	{
		return _fileName;
	}
	
	/**
	 * Takes the path and its size from the file; File.length() yields 0 if the file is missing.
	 * Only an accepted recording marks the document dirty.
	 */
	@Override
	public void onVideoRecorded(String filePath, boolean acceptClicked) 
	{
		
		_videoDeleted = false;
		_videoPlayer.setVisibility(View.VISIBLE);
		
		_fileName = filePath;
		_binarySize = new File(_fileName).length();
		
		if(acceptClicked)
		{
			setDocumentDirty();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) 
	{

	}

	/**
	 * Builds a new player bound to this surface every time one is created; surfaceDestroyed
	 * releases it again. prepare() is synchronous, so onPrepared switches the UI to the player
	 * once the file is readable.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) 
	{
		_mediaPlayer = new MediaPlayer();
		_mediaPlayer.setDisplay(holder);
	            
		try 
		{

			//Listener die aangeroepen wordt wanneer de mediaplayer klaar is om af te spelen
			_mediaPlayer.setOnPreparedListener(new android.media.MediaPlayer.OnPreparedListener() 
			{
				@Override
				public void onPrepared(MediaPlayer mp) 
				{
							_videoEmpty.setVisibility(View.GONE);
				            _videoPlayer.setVisibility(View.VISIBLE);
							_videoLoading.setVisibility(View.GONE);
							_recordNew.setVisibility(View.VISIBLE);
							_videoStartPlay.setVisibility(View.VISIBLE);

						_deleteVideo.setVisibility(View.VISIBLE);
							_videoPauzePlay.setVisibility(View.GONE);
							
							// Positions the player at 1 ms, with play shown and pause hidden.
							_mediaPlayer.seekTo(1);
				}
			});
			
			// On completion, returns to 1 ms, hides the time label and offers play again.
			_mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() 
			{    
			    @Override
			    public void onCompletion(MediaPlayer mp) 
			    {
			        _mediaPlayer.seekTo(1);
			        
			        _progress.setVisibility(View.GONE);
			        
			        _videoStartPlay.setVisibility(View.VISIBLE);
			        _videoPauzePlay.setVisibility(View.GONE);
			    }
			});
			
			// Fits the view within 75% of the display while keeping the aspect ratio. On a
			// 1080x1920 display, a 1280x720 video gives width 810 and height 810*720/1280 = 455
			// with integer division. A 720x1280 video gives height 1440 and width 810.
			_mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() 
			{
				@Override
				public void onVideoSizeChanged(MediaPlayer mp, int width, int height) 
				{
					 if (mp != null) 
					 { 
						 // 75% van de display breedte en hoogte
						 Integer dimw = (int) (0.75 * _activity.getWindowManager().getDefaultDisplay().getWidth()); 
						 Integer dimh = (int) (0.75 * _activity.getWindowManager().getDefaultDisplay().getHeight());
						  
						 // Current size of SurfaceView
						 FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) _surfaceView.getLayoutParams();
						
						 if (width > height)
						 { 
							 lp.width = dimw; 
							 lp.height = (dimw * height / width); 
						 } 
						 else 
						 { 
							 lp.width = (dimh * width / height); 
							 lp.height = dimh;
						 }
						  
						 _surfaceView.setLayoutParams(lp);
					 }      
				}
			});
			
	         // If _fileName is empty or unreadable, the exception is caught and printed, and the
	         // player stays unprepared with no controls revealed.
	         _mediaPlayer.setDataSource(_fileName);
	         _mediaPlayer.prepare();
	         
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) 
	{
		_mediaPlayer.release();
	}

	/**
	 * Stops the self-reposting progress task when the view leaves the window.
	 */
	@Override
	protected void onDetachedFromWindow() 
	{
	  super.onDetachedFromWindow();
	  _progressHandler.removeCallbacks(updateProgressbarTask);
	}
	
	/**
	 * Formats the position in milliseconds as mm:ss in UTC so no time-zone offset is added; 83000
	 * ms shows "01:23". An exception, such as one from a released player, is swallowed before the
	 * repost, which ends the loop.
	 */
	private Runnable updateProgressbarTask = new Runnable() 
	{
	    public void run() 
	    {
	    	try
	    	{
	    		SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
	    		sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
	    		_progress.setText(sdf.format(_mediaPlayer.getCurrentPosition()));
	    		_progressHandler.postDelayed(this, 1000);
	    	}
	    	catch(Exception exception)
	    	{
	    	
	    	}
	    }
	};
	
	/**
	 * Being static and holding weak references, a pending download does not keep the control or
	 * activity alive. onPostExecute skips the UI update if the control is gone.
	 */
	private static class downloadVideo extends AsyncTask<Void, Void, File>
	{
		private WeakReference<Activity> _activity;
		private WeakReference<String> _objectBinaryId;
		private WeakReference<String> _fieldName;
		private WeakReference<XlVideoControl> _videoControl;

		public downloadVideo(Activity activity, String objectBinaryId, String fieldName, XlVideoControl videoControl)
		{
			_activity = new WeakReference<>(activity);
			_objectBinaryId = new WeakReference<>(objectBinaryId);
			_fieldName = new WeakReference<>(fieldName);
			_videoControl = new WeakReference<>(videoControl);
		}
		
		@Override
		protected File doInBackground(Void... params) 
		{			
			String applicationCode = XlFinderApp.getMapLibraryManager().getApplicationCode();
			String organisationCode = XlFinderApp.getOrganisationCode();
			String deviceCode = XlFinderApp.getMapLibraryManager().getDeviceIdentifier();				
			String fieldName = _fieldName.get();

			Log.d("XL-INFO", "VeldName: " + _fieldName.get());

			// Builds a GET request for the binary identified by the id, together with the
			// application, device and organisation codes.
			String uploadDocumentUrl = String.format(
					"http://" + XlFinderApp.getServerUrl() + "/scripts/amwebconnector.dll/~services/GetWebDocument?ApplicationCode="
					+ "%1$s"
					+ "&DeviceCode="
					+ "%2$s"
					+ "&FolderDocumentObjectBinaryId="
					+ "%3$s"
					+ "&OrganisationCode=" 
					+ "%4$s", applicationCode, deviceCode, _objectBinaryId.get(), organisationCode);
		
			int count;
			InputStream input = null;
			FileOutputStream output = null;
			File downloadedFile = null;

			// With no target name nothing is fetched, and null is returned.
			if(fieldName != null  && !fieldName.isEmpty())
			{
				try 
				{
					URL url = new URL(uploadDocumentUrl);
					URLConnection connection = url.openConnection();
					// A stalled read fails after 10 seconds and is handled like any other failure.
					connection.setReadTimeout(10000);
					
					// open the InputStream of this connection
					input = connection.getInputStream();

					// create a buffered stream for reading
					BufferedInputStream bufferedInputStream = new BufferedInputStream(input);
					byte[] data = new byte[32768];

					// Writes to the app-private file named fieldName (id+version), the name
					// setVideo checks, so the next load finds it locally.
					downloadedFile = new File(_activity.get().getFileStreamPath(fieldName).toString());

					// create an OutputStream
					output = SentryFileOutputStream.Factory.create(new FileOutputStream(downloadedFile), downloadedFile);

					// Read through the input buffer and write the contents to the file
					while ((count = bufferedInputStream.read(data)) != -1) 
					{
						output.write(data, 0, count);
					}

					output.flush();

					// Makes the file readable for every user, not only the owner.
					downloadedFile.setReadable(true, false);

				}
				catch (Exception e) 
				{
					e.printStackTrace();
					// A partial file is deleted and null is returned, so onPostExecute does not
					// hand a broken path to onVideoRecorded.
					if(downloadedFile != null)
					{
						downloadedFile.delete();
						downloadedFile = null;
					}
				}
				finally
				{

					try 
					{
						if(input != null)
						{
							input.close();
						}

						if(output != null)
						{
							output.close();
						}
					} 
					catch (IOException e) 
					{
						e.printStackTrace();
					}
				}
			}
			
			return downloadedFile;
		}
 
		/**
		 * After completing background task
		 * **/

		@Override
		protected void onPostExecute(File downloadedFile) 
		{
			// Runs on the UI thread and resets the loading state even when the download failed;
			// only a successful download loads the video.
			super.onPostExecute(downloadedFile);

			if(_videoControl.get()!=null)
			{
				_videoControl.get().stopLoading();
				_videoControl.get().stopLoading();
				_videoControl.get().setVideoIsLoading(false);

				if(downloadedFile != null)
				{
					_videoControl.get().onVideoRecorded(downloadedFile.getAbsolutePath(), false);
				}
			}
		}
	}

	/**
	 * An inner class holding strong references to the activity and control until the upload
	 * finishes.
	 */
	private class uploadVideo extends AsyncTask<Void, Void, File>
	{
		private Activity _activity;
		private String _objectBinaryId;
		private String _folderDocumentId;
		private String _binaryCode;
		private String _fileName;
		private XlVideoControl _videoControl;

		uploadVideo(Activity activity, String objectBinaryId, String folderDocumentId, String binaryCode, String fileName, XlVideoControl videoControl)
		{
			_activity = activity;
			_objectBinaryId = objectBinaryId;
			_folderDocumentId = folderDocumentId;
			_binaryCode = binaryCode;
			_fileName = fileName;
			_videoControl = videoControl;
		}

		@Override
		protected File doInBackground(Void... params)
		{
			String applicationCode = XlFinderApp.getMapLibraryManager().getApplicationCode();
			String organisationCode = XlFinderApp.getOrganisationCode();
			String deviceCode = XlFinderApp.getMapLibraryManager().getDeviceIdentifier();

			// Braces are removed from both ids, so "{A-B}" is sent as "A-B".
			String folderDocumentId = _folderDocumentId.replace("{", "");
			folderDocumentId = folderDocumentId.replace("}","");

			String binaryId = _objectBinaryId.replace("{", "");
			binaryId = binaryId.replace("}","");

			// The file's raw bytes form the POST body as application/octet-stream, and the
			// identifiers travel in the query string.
			String uploadDocumentUrl = String.format(
					"http://" + XlFinderApp.getServerUrl() + "/scripts/amwebconnector.dll/~services/PutWebDocument?ApplicationCode="
							+ "%1$s"
							+ "&DeviceCode="
							+ "%2$s"
							+ "&FolderDocumentObjectId="
							+ "%3$s"
							+ "&OrganisationCode="
							+ "%4$s"
							+ "&FolderDocumentObjectBinaryId="
							+ "%5$s"
							+ "&FolderDocumentObjectBinaryCode="
							+ "%6$s", applicationCode, deviceCode, folderDocumentId, organisationCode, binaryId, _binaryCode);

			try{

				HttpClient httpclient = new DefaultHttpClient();
				HttpPost postMethod = new HttpPost(uploadDocumentUrl);

				File file = new File(_fileName);

				FileEntity fileEntity = new FileEntity(file, "application/octet-stream");

				postMethod.setEntity(fileEntity);

				HttpResponse httpResponse = httpclient.execute(postMethod);

				Log.d("XL-INFO", "RESPONSE CODE: " + httpResponse.getStatusLine().getStatusCode() + " : " + httpResponse.getStatusLine().getReasonPhrase());
				// Any 2xx status counts as success, e.g. 204 / 100 == 2. Other statuses and
				// exceptions return null.
				if (httpResponse.getStatusLine().getStatusCode() / 100 == 2)
					return file;

			} catch(Exception e){
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(File uploadedFile)
		{
			// Only failures are reported to the user, with a long toast; a successful upload stays
			// silent.
			if (uploadedFile == null)
				Toast.makeText(_activity, R.string.video_upload_failed, Toast.LENGTH_LONG).show();
		}
	}
}
