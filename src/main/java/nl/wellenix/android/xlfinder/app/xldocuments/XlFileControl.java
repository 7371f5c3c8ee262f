/*
 * Form control for a single file attachment: the user picks a file through the system document
 * picker, the bytes are kept as a hexadecimal string for the document property, a copy is written
 * under the app cache, and the view switches between empty, loading and shown panels.
 * performFileSearch starts the picker on the host activity, which must pass its result to
 * onActivityResult; setFile instead loads an existing value from document property values. Both
 * paths end in saveFile, which writes on a background task and calls onFileUploaded to update the
 * panels on the UI thread. The name, hex value, deleted flag and local file fields are shared by
 * these UI and background steps.
 */
package nl.wellenix.android.xlfinder.app.xldocuments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlConversion;
import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.map.xldocumentobjects.XlDocumentPropertyValue;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.xlfilecontrol.XlFile;
import nl.wellenix.android.xlfinder.app.xlfilecontrol.XlFilesViewer;

//Used in forms for uploading files as attachment
public class XlFileControl extends FrameLayout {
	/**
	 * Set only by the five-argument constructor, as are the view fields; the one-argument
	 * constructor leaves them null.
	 */
	private Activity _activity;

	private String _fileName = "";
	private String _fileHexadecimalValue = "";
	/**
	 * Limit in kilobytes, compared against the picked file's size; zero or less turns the check
	 * off.
	 */
	private Long _maxLength;
	private String _allowedExtensions;
	private String _documentPropertyCode;
	/**
	 * Set when the user confirms deletion so that a later setFile does not restore the old file;
	 * onFileUploaded clears it on a new pick or save.
	 */
	private boolean _fileDeleted = false;
	/**
	 * Briefly holds the target folder during saveFile, then the saved file that a tap on the file
	 * panel opens.
	 */
	private File _localFile = null;
	/**
	 * Used as a folder segment in the cache path; when it is empty, saveFile uses a new GUID
	 * instead.
	 */
	private String _folderDocumentObjectId;

	private View _rootView;
	private LinearLayout _fileEmpty;
	private LinearLayout _fileLoading;
	private LinearLayout _fileShow;
	private ImageView _fileType;
	private LinearLayout _fileClick;
	private Button _deleteFile;
	private TextView _fileNameTxt;

	/**
	 * Must match the check in onActivityResult, or picked files are ignored.
	 */
	private static final int READ_REQUEST_CODE = 42;
	private static final String TAG = "XL-INFO";

	/**
	 * Does not hide the shown-file panel; onFileUploaded or onFileSaveFailed set the final
	 * visibility.
	 */
	public void setLoading() {
		this._fileEmpty.setVisibility(GONE);
		this._fileLoading.setVisibility(VISIBLE);
	}

	/**
	 * Only shows or hides the delete button; picking from the empty panel and opening the file are
	 * not affected by this override.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		this._deleteFile.setVisibility(enabled ? VISIBLE : GONE);
	}
	private void onFileUploaded(String fileName) {
		// Posted to the UI thread because saveFile calls this from its background task.
		this._activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				_fileName = fileName;
				// A successful load or save counts as a new file, so any earlier delete
				// confirmation is undone.
				_fileDeleted = false;

				_fileLoading.setVisibility(GONE);
				_fileShow.setVisibility(VISIBLE);
				_fileEmpty.setVisibility(GONE);

				updateFileIconAndName();
			}
		});
	}

	private void updateFileIconAndName() {
		_fileNameTxt.setText(_fileName);
		int icon_id = XlFilesViewer.getCorrectIcon(XlFile.FileType.File, this._fileName);
		_fileType.setImageResource(icon_id);
	}

	public XlFileControl(Context context) {
		super(context);
	}

	public XlFileControl(final Context context, final Activity activity, final String documentPropertyCode, final Long maxLength, final String allowedExtensions) {
		super(context);

		this._activity = activity;

		this._maxLength = maxLength;
		this._documentPropertyCode = documentPropertyCode;
		this._allowedExtensions = allowedExtensions;

		// Inflated without a parent and attached by addView at the end of the constructor.
		this._rootView = inflate(getContext(), R.layout.file_control, null);
		this._fileEmpty = _rootView.findViewById(R.id.file_empty);
		this._fileLoading = _rootView.findViewById(R.id.file_loading);
		this._fileShow = _rootView.findViewById(R.id.file_show);
		this._fileType = _rootView.findViewById(R.id.image_file_type);

		this._fileClick = _rootView.findViewById(R.id.file_click);
		this._deleteFile = _rootView.findViewById(R.id.button_delete_file);
		this._fileNameTxt = _rootView.findViewById(R.id.image_filename);

		this._fileClick.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				//Only when there is a file
				if (!_fileName.isEmpty() && _localFile != null) {
					// Opening needs both a name and a saved copy; after a delete the name is
					// empty, so the leftover _localFile is not opened.
					try {
						XlFilesViewer.openFile(_activity, _localFile);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		});

		_deleteFile.setOnClickListener(v -> new AlertDialog.Builder(activity).setMessage(R.string.file_delete_question).setNegativeButton(R.string.general_no, (dialog, which) -> {
            dialog.dismiss();
        }).setPositiveButton(R.string.general_yes, (dialog, which) -> {
            // Clears the name and hex value so the getters report no file, and sets the flag that
            // stops setFile from reloading; the cached copy is not removed.
            _fileDeleted = true;
            _fileName = "";
            _fileHexadecimalValue = "";
            _fileShow.setVisibility(GONE);
            _fileEmpty.setVisibility(VISIBLE);
        }).show());


		this._fileEmpty.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				performFileSearch();
			}
		});

		this.addView(_rootView);
	}

	/**
	 * Opens the system file picker
	 */
	@SuppressLint("Range")
	public void performFileSearch() {
		// ACTION_OPEN_DOCUMENT is the intent to choose a file via the system's file
		// browser.
		Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);

		// Filter to only show results that can be "opened", such as a
		// file (as opposed to a list of contacts or timezones)
		intent.addCategory(Intent.CATEGORY_OPENABLE);

		// Allow all document types.
		intent.setType("*/*");

		// The result arrives in the host activity, not here, and the activity has to forward it to
		// onActivityResult.
		this._activity.startActivityForResult(intent, READ_REQUEST_CODE);
	}

	/**
	 * Used for setting result from the file picker
	 */
	@SuppressLint("Range")
	public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
		// The ACTION_OPEN_DOCUMENT intent was sent with the request code
		// READ_REQUEST_CODE. If the request code seen here doesn't match, it's the
		// response to some other intent, and the code below shouldn't run at all.

		if (resultCode != Activity.RESULT_OK) {
			// A cancelled or failed pick leaves the current file and the panels unchanged.
			return;
		}

		Cursor cursor = null;
		if (requestCode == READ_REQUEST_CODE) {// The document selected by the user won't be returned in the intent.
			// Instead, a URI to that document will be contained in the return intent
			// provided to this method as a parameter.
			// Pull that URI using resultData.getData().
			Uri uri = resultData.getData();

			try {
				cursor = this._activity.getContentResolver().query(uri, null, null, null, null);
				if (cursor.moveToFirst()) {
					//Check the size
					if (this._maxLength > 0) {
						// The byte count is divided by 1024 with integer division, so the limit is
						// in whole kilobytes: 1,500,000 bytes gives 1464 and is rejected by a
						// limit of 1000, while 1,024,999 bytes gives 1000 and passes.
						long _size = cursor.getLong(cursor.getColumnIndex("_size")) / 1024;
						if (_size > this._maxLength) {
							//Display too big
							new AlertDialog.Builder(this._activity).setMessage(R.string.file_upload_too_big).setPositiveButton(R.string.general_close, new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).show();
							// An oversize file leaves the previous name and hex value untouched.
							return;
						}
					}

					_fileName = cursor.getString(cursor.getColumnIndex("_display_name"));

					// The whole file is read into memory and then hex-encoded, so memory use grows
					// with file size.
					byte[] readBytes = this.getBytes(this._activity.getContentResolver().openInputStream(uri));
					_fileHexadecimalValue = XlConversion.byteArrayToHex(readBytes);
					saveFile(_fileName, readBytes);

					// This shows the file before saveFile has finished writing; saveFile calls
					// onFileUploaded again once the copy is on disk.
					onFileUploaded(_fileName);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	public void setFile(String folderDocumentObjectId, ArrayList<XlDocumentPropertyValue> documentPropertyValues) {
		String fileValue = "";
		String fileNamePropertyValue = "";

		// A property whose code contains _FileName supplies the name, and any other property
		// supplies the hex content; if several match, the last one wins.
		for (XlDocumentPropertyValue prop : documentPropertyValues) {
			if (prop.getDocumentPropertyCode().contains("_FileName")) {
				fileNamePropertyValue = prop.getDocumentPropertyValue();
			} else {
				fileValue = prop.getDocumentPropertyValue();
			}
		}

		// The hex value is replaced even when _fileDeleted is set; only the reload and save below
		// are skipped.
		_fileHexadecimalValue = fileValue;
		if (!_fileDeleted) {
			_folderDocumentObjectId = folderDocumentObjectId;
			this.setLoading();

			String finalFileValue = fileValue;
			String finalFileNamePropertyValue = fileNamePropertyValue;
			// run is called directly, so this body executes on the calling thread; the write
			// itself still happens on saveFile's background task.
			new Thread(new Runnable() {
				public void run() {
					//Convert to byte array from hexadecimal value
					byte[] readBytes = XlConversion.hexToByteArray(finalFileValue);

					//Save file to device
					saveFile(finalFileNamePropertyValue, readBytes);
				}
			}).run();
		}
	}

	/**
	 * Saves the file in the app's cache directory
	 */
	private void saveFile(String filename, byte[] readBytes) {
		// AsyncTask.execute runs this on a shared background executor, so the disk write does not
		// block the caller.
		AsyncTask.execute(new Runnable() {
			@Override
			public void run() {
				BufferedOutputStream bos = null;
				try {
					// Example: property code DOC_File, object id 123 and name a.pdf give
					// cache/UploadedFiles/DOC_File/123/a.pdf; with no object id, each save gets a
					// fresh GUID folder.
					String folder = "/UploadedFiles/" + _documentPropertyCode;
					if (!XlString.isNullOrEmpty(_folderDocumentObjectId)) {
						folder += "/" + _folderDocumentObjectId;
					} else {
						folder += "/" + XlString.createGUID();
					}

					File uploadDir = new File(_activity.getCacheDir(), "UploadedFiles");
					File folderDir = new File(_activity.getCacheDir() + folder);
					String filePath = folder + "/" + filename;
					File targetFile = new File(_activity.getCacheDir() + filePath);
					// Canonical paths resolve any .. or separators in the code, id or name; a name
					// of ../x would land in DOC_File rather than 123, fail this check and go to
					// onFileSaveFailed.
					if (!isInsideDirectory(uploadDir, folderDir) || !isInsideDirectory(folderDir, targetFile)) {
						throw new IOException("Invalid file location: " + filename);
					}

					_localFile = folderDir;
					_localFile.mkdirs();

					//Create new file
					_localFile = targetFile;

					// The Sentry factory wraps the file stream so Sentry can instrument this
					// write.
					bos = new BufferedOutputStream(SentryFileOutputStream.Factory.create(new FileOutputStream(_localFile), _localFile));

					bos.write(readBytes, 0, readBytes.length);
					bos.flush();

					// The panels switch to the file only after the bytes are flushed.
					XlFileControl.this.onFileUploaded(filename);

				} catch (FileNotFoundException e) {
					e.printStackTrace();
					onFileSaveFailed(filename);
				} catch (IOException e) {
					e.printStackTrace();
					onFileSaveFailed(filename);
				}  finally {
					if (bos != null) {
						try {
							bos.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
		});
	}

	/**
	 * With a known name the control still shows the file, since the hex value is already held;
	 * without one it falls back to the empty panel.
	 */
	private void onFileSaveFailed(String fileName) {
		if (!XlString.isNullOrEmpty(fileName)) {
			onFileUploaded(fileName);
			return;
		}
		this._activity.runOnUiThread(() -> {
			_fileLoading.setVisibility(GONE);
			_fileShow.setVisibility(GONE);
			_fileEmpty.setVisibility(VISIBLE);
		});
	}

	private static boolean isInsideDirectory(File directory, File file) throws IOException {
		// The trailing separator keeps sibling prefixes out: /a/bc does not start with /a/b/, and
		// the directory itself does not count as inside.
		String directoryPath = directory.getCanonicalPath() + File.separator;
		return file.getCanonicalPath().startsWith(directoryPath);
	}

	public String getFileName() {
		return this._fileName;
	}

	public String getFileHexadecimalValue() {
		return this._fileHexadecimalValue;
	}

	@Override
	public String toString() {
		return this._fileName;
	}

	/**
	 * Used for getting the file name after picking from file picker
	 */
	@SuppressLint("Range")
	public String getFileName(Uri uri) {
		String result = null;
		// Content URIs ask the provider for a display name; other schemes, or a missing name, fall
		// back to the text after the last slash, so /docs/report.pdf gives report.pdf.
		if (uri.getScheme().equals("content")) {
			Cursor cursor = this._activity.getContentResolver().query(uri, null, null, null, null);
			try {
				if (cursor != null && cursor.moveToFirst()) {
					result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
				}
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
		if (result == null) {
			result = uri.getPath();
			int cut = result.lastIndexOf('/');
			if (cut != -1) {
				result = result.substring(cut + 1);
			}
		}
		return result;
	}

	/**
	 * Used for getting the bytes after picking from file picker
	 */
	private byte[] getBytes(InputStream inputStream) throws IOException {
		ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
		int bufferSize = 1024;
		byte[] buffer = new byte[bufferSize];

		int len = 0;
		// Reads 1024-byte chunks until read returns -1, copying only len bytes each time because
		// the last chunk is usually short.
		while ((len = inputStream.read(buffer)) != -1) {
			byteBuffer.write(buffer, 0, len);
		}
		return byteBuffer.toByteArray();
	}
}
