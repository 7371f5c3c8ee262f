/*
 * Records video from the device camera into an MP4 file while showing a live preview and an
 * elapsed-time counter, then reports the file to a listener. onCreate reads the optional limits
 * and output name from the arguments. onCreateView wires the buttons and registers the fragment as
 * the surface callback, so the camera is opened and the preview started in surfaceCreated and
 * released in surfaceDestroyed. The record button toggles: starting stops the preview, unlocks the
 * camera and runs prepareRecorder; stopping, or hitting a limit, stops and resets the
 * MediaRecorder. Save hands the final absolute path to the RecordVideoListener and pops the back
 * stack, while Cancel pops it without notifying anyone.
 */
package nl.wellenix.android.xlfinder.app.fragments;

import android.Manifest;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;

import nl.wellenix.android.xlfinder.R;

public class VideoRecordFragment extends Fragment implements SurfaceHolder.Callback {

    private android.hardware.Camera _camera;
    private SurfaceView _surfaceView;
    private SurfaceHolder _surfaceHolder;
    private ImageButton _cameraChange;
    private ImageButton _cameraRecord;
    private Button _cameraSave;
    private Button _cameraCancel;
    private View _rootView;
    /**
     * Created in onCreateView, released and set to null in surfaceDestroyed, and recreated in
     * surfaceCreated whenever it is null.
     */
    private MediaRecorder _mediaRecorder;
    private SurfaceHolder _holder;
    // Keeps track of whether the camera preview is running
    private boolean previewRunning = false;
    // Keeps track of whether the video recorder is running
    private boolean _isRecording = false;
    private Handler _progressHandler = new Handler();
    /**
     * Counts the seconds elapsed in the current recording. It is reset to 0 on each start and
     * raised by updateProgressbarTask.
     */
    private Integer _counter = 0;
    /**
     * The time limit in seconds. prepareRecorder multiplies it by 1000 for setMaxDuration, so 30
     * becomes 30000 ms.
     */
    private Integer _maxDuration = 0;
    /**
     * Stays null when no MaxLength argument is given. prepareRecorder checks for null before
     * multiplying it by 1000 into a byte limit.
     */
    private Long _maxLength;
    /**
     * The output name from the arguments. prepareRecorder replaces it with the absolute path, and
     * that path is what Save reports.
     */
    private String _fileName = "";
    private Fragment _fragment = this;
    private RecordVideoListener _recordVideoListener;
    private SimpleDateFormat _simpleDateFormat;
    private TextView _txtCounter;
    /**
     * Holds the id of the camera in use, either 0 or 1. The switch button toggles it, and
     * prepareRecorder uses it to choose the orientation hint and the camcorder profile.
     */
    private int _currentCameraId = 0;

    /**
     * Each run adds one second to the counter, refreshes the "elapsed / limit" text and then
     * reposts itself after 1000 ms. The loop continues until removeCallbacks is called with this
     * runnable.
     */
    private Runnable updateProgressbarTask = new Runnable() {
        public void run() {

            try {
                _counter = _counter + 1;
                // The counter and the limit are converted to milliseconds and formatted with the
                // mm:ss pattern set in onCreateView.
                _txtCounter.setText( String.format(
                        getResources().getString(R.string.video_time_display),
                         _simpleDateFormat.format((_counter * 1000)),
                        _simpleDateFormat.format((_maxDuration * 1000))
                        )
                );
                //repeat every second
                _progressHandler.postDelayed(this, 1000);
            } catch ( java.lang.Exception e) {
                //Don't care
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        // Any missing key keeps the field default: _maxDuration stays 0, which means no limit.
        if (args != null){
            if (args.containsKey("MaxDuration"))
                _maxDuration = args.getInt("MaxDuration");

            if (args.containsKey("MaxLength"))
                _maxLength = args.getLong("MaxLength");

            if (args.containsKey("FileName"))
                _fileName = args.getString("FileName");

        }
    }

    /**
     * Receives the absolute path of the recorded file. The save button always passes true for
     * confirmed.
     */
    public interface RecordVideoListener
    {
        public void onVideoRecorded(String fileName, boolean confirmed);
    }

    public void setOnVideoRecorderListener(RecordVideoListener listener)
    {
        _recordVideoListener = listener;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        _rootView = inflater.inflate(R.layout.fragment_video_record,container,false);
        _surfaceView = (SurfaceView) _rootView.findViewById(R.id.surfaceview);
        _cameraChange = (ImageButton)_rootView.findViewById(R.id.camera_change);
        _cameraRecord = (ImageButton) _rootView.findViewById(R.id.camera_record);
        _cameraCancel = (Button)_rootView.findViewById(R.id.camera_cancel);
        _cameraSave = (Button) _rootView.findViewById(R.id.camera_save);
        _txtCounter = (TextView) _rootView.findViewById(R.id.counter);
        // The formatter must be created before the initial counter text and before any tick of
        // updateProgressbarTask, because both depend on it.
        _simpleDateFormat = new SimpleDateFormat("mm:ss");

        _txtCounter.setText(
                String.format(
                    getResources().getString(R.string.video_time_display),
                    _simpleDateFormat.format((_counter * 1000)),
                    _simpleDateFormat.format((_maxDuration * 1000))
                )
        );

        // The surface is made visible only once both permissions are held, and surfaceCreated,
        // which opens the camera, follows from that. Otherwise request code 1 is handled in
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            _surfaceView.setVisibility(View.VISIBLE);
        } else {
            requestPermissions(new String[] { Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO }, 1);
        }


        _cameraCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_isRecording) {
                    _isRecording = false;
                    try {
                        // MediaRecorder.stop throws a RuntimeException when no valid data has been
                        // recorded yet. Catching it lets the tick removal and the back-stack pop
                        // still run.
                        _mediaRecorder.stop();
                    } catch (RuntimeException ex) {
                        Log.d("XL-INFO video", ex.toString());
                    }
                }
                _progressHandler.removeCallbacks(updateProgressbarTask);

                //pop the video recorder from stack
                getFragmentManager().popBackStack();
            }
        });


        //switch camera
        _cameraChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The current camera has to be released before Camera.open can take the other one.
                // Reopening repeats the orientation setup from surfaceCreated and restarts the
                // preview on the same holder.
                if (previewRunning) {
                    _camera.stopPreview();
                    previewRunning = false;
                }
                _camera.release();

                //Camera id 1 = front facing..
                if (_currentCameraId == 0)
                    _currentCameraId = 1;
                else
                    _currentCameraId = 0;

                _camera = Camera.open(_currentCameraId);

                Camera.Parameters parameters = _camera.getParameters();
                parameters.set("orientation", "portrait");
                _camera.setDisplayOrientation(90);
                _camera.setParameters(parameters);

                try {
                    _camera.setPreviewDisplay(_surfaceHolder);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                _camera.startPreview();
                previewRunning = true;

            }
        });


        _cameraSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // _fileName holds the absolute path once a recording has been prepared. Before
                // that it still holds the argument value.
                if (_recordVideoListener != null)
                    _recordVideoListener.onVideoRecorded(_fileName, true);

                //pop the video recorder from stack
                getFragmentManager().popBackStack();
            }
        });

        //Start or stop recording
        _cameraRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This branch also runs when the info listener reaches a size or time limit,
                // because it calls callOnClick on this button.
                if (_isRecording) {
                    try {
                        _isRecording = false;
                        try {
                            _mediaRecorder.stop();
                        } catch (RuntimeException ex) {
                            Log.d("XL-INFO video", ex.toString());
                        }
                        // reset returns the recorder to its initial state, so the next start can
                        // configure it again from scratch in prepareRecorder.
                        _mediaRecorder.reset();
                        _progressHandler.removeCallbacks(updateProgressbarTask);
                        _cameraChange.setVisibility(View.VISIBLE);
                        _cameraSave.setVisibility(View.VISIBLE);
                        _cameraRecord.setImageResource(R.drawable.video_record_startover);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    _isRecording = true;
                    _counter = 0;
                    _cameraSave.setVisibility(View.INVISIBLE);
                    _cameraRecord.setImageResource(R.drawable.video_record_stop);
                    // The 1 ms delay makes the first tick almost immediate, so the display shows
                    // one second as soon as recording starts.
                    _progressHandler.postDelayed(updateProgressbarTask, 1);
                    _cameraChange.setVisibility(View.INVISIBLE);
                    // The preview is stopped and the camera unlocked so that
                    // MediaRecorder.setCamera can take over the camera in prepareRecorder.
                    _camera.stopPreview();
                    _camera.unlock();
                    //Do preparation of recorder
                    prepareRecorder();
                }
            }
        });


        //Initialize media recorder
        _mediaRecorder = new MediaRecorder();
        // Initiate the Surface Holder properties

        _surfaceHolder = _surfaceView.getHolder();
        // Registering this fragment as the callback means the camera opens only once the surface
        // exists, in surfaceCreated.
        _surfaceHolder.addCallback(this);

        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();

        return _rootView;
    }


    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1: {

                // The two results line up with the CAMERA and RECORD_AUDIO request. If either is
                // denied, the fragment pops itself, but only when the back stack holds more than
                // one entry.
                if (grantResults.length == 2
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                    _surfaceView.setVisibility(View.VISIBLE);
                } else {
                    // permission denied
                    if (getFragmentManager().getBackStackEntryCount() > 1)
                        getFragmentManager().popBackStack();
                }
                break;
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The calls follow the order MediaRecorder requires: camera, then sources, then profile, then
     * output file and limits, then prepare, then start. Putting setProfile before the sources, or
     * the output file after prepare, would make the recorder throw an IllegalStateException.
     */
    private void prepareRecorder() {
        //Add camera
        _mediaRecorder.setCamera(_camera);

        //Set audio and video source
        _mediaRecorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
        _mediaRecorder.setVideoSource(MediaRecorder.VideoSource.DEFAULT);

        //Rotate due to portrait mode
        if (_currentCameraId == 1) {
            // Camera 1 gets 270 degrees and any other id gets 90, so the saved file plays back
            // upright in portrait.
            _mediaRecorder.setOrientationHint(270);
        } else {
            _mediaRecorder.setOrientationHint(90);
        }

        // QVGA is fetched for the current camera id, so after a camera switch the profile follows
        // the new camera.
        _mediaRecorder.setProfile(CamcorderProfile.get(_currentCameraId, CamcorderProfile.QUALITY_QVGA));

        File videoFile;
        try {

            // An empty name creates a new temp file on external storage; an absolute path is used
            // as is; otherwise the file lives in app private storage under the given name.
            if (_fileName.isEmpty()) {
                videoFile = File.createTempFile("videocapture", ".mp4", Environment.getExternalStorageDirectory());
            } else if (new File(_fileName).isAbsolute()) {
                videoFile = new File(_fileName);
            } else {
                videoFile = new File(String.valueOf(getActivity().getFileStreamPath(_fileName)));
            }

            // Passing false for ownerOnly makes the file readable by everyone, not only by this
            // app.
            videoFile.setReadable(true, false);
            // Overwriting the name with the absolute path means a later "start over" recording
            // writes to the same file, which is then treated as absolute. For example, the
            // relative name clip.mp4 becomes the full path returned by getFileStreamPath.
            _fileName = videoFile.getAbsolutePath();

            _mediaRecorder.setOutputFile(_fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (_maxDuration != null && _maxDuration > 0)
            _mediaRecorder.setMaxDuration(_maxDuration * 1000);

        // The value is multiplied by 1000 to give bytes. For example, 2048 becomes a limit of
        // 2048000 bytes.
        if (_maxLength != null && _maxLength > 0)
            _mediaRecorder.setMaxFileSize(_maxLength * 1000);

        _mediaRecorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
            @Override
            public void onInfo(MediaRecorder mr, int what, int extra) {
                Log.d("XL-INFO", "Info listener");
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED
                        || what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED) {
                    //Stop recording
                    _cameraRecord.callOnClick();
                }
            }
        });

        // Set the preview output
        _mediaRecorder.setPreviewDisplay(_surfaceHolder.getSurface());

        try {
            _mediaRecorder.prepare();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        //Start recorder
        _mediaRecorder.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The camera opened here is _currentCameraId, so a switch made earlier survives the
        // surface being recreated.
        try {
            _holder = holder;
            if (_mediaRecorder == null)
                _mediaRecorder = new MediaRecorder();
            //open the current camera on the device
            _camera = android.hardware.Camera.open(_currentCameraId);
            Camera.Parameters parameters = _camera.getParameters();
            parameters.set("orientation", "portrait");
            _camera.setDisplayOrientation(90);
            _camera.setParameters(parameters);

            // On a device with a single camera, the switch button is hidden, since there is no
            // second id to toggle to.
            if (android.hardware.Camera.getNumberOfCameras() == 1) {
                _cameraChange.setVisibility(View.INVISIBLE);
            }

            // connect the preview to the surface
            _camera.setPreviewDisplay(holder);
            _camera.startPreview();
            previewRunning = true;
        } catch (IOException e) {
            // invalid preview surface
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // A recording still running is stopped first, and only then are the recorder and the
        // camera released. Setting the recorder to null lets surfaceCreated build a new one when
        // the surface comes back.
        if (_isRecording) {
            _mediaRecorder.stop();
            _isRecording = false;
        }
        _mediaRecorder.release();
        _mediaRecorder = null;
        _camera.release();
    }
}
