/*
 * Downloads a server data stream into a local file through three chained HTTP calls, and keeps
 * per-stream records and raw values in two app storage folders. downloadDataStream runs
 * openStream, then readStream, then closeStream, each on the AsyncTask thread pool. Each next step
 * starts from the previous step's main-thread callback, and the chain stops at the first error.
 * Request URLs are prefixes built once from app and device settings, completed with the stream
 * coordinates or with the transaction id returned by the open call. Items in both folders are
 * keyed by the MD5 of the stream id, so a record and its value share one key.
 */
package nl.wellenix.android.xlfinder.app.dbqdatastreams;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.map.XlHelper;
import nl.wellenix.android.xlfinder.app.dbqcontrols.DbqString;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;

import org.w3c.dom.Document;

public class DbqDataStreamManager {

	// region CONSTANTS

	public static final String KEY_DATA_STREAM_ID = "DataStreamId";

	// endregion



	// region PRIVATE STATIC PROPERTIES

	private static final String FOLDER_NAME_DATA_STREAMS = "DbqDataStreamStore";
	/**
	 * Stream records and their byte values live in separate folders under the same derived key.
	 */
	private static final String FOLDER_NAME_DATA_STREAM_VALUES = "DbqDataStreamValueStore";

	/**
	 * These prefixes are static finals, so the server URL, application code and device identifier
	 * are read once, when the class is first loaded, and later changes are not seen. The prefixes
	 * ending in "&StreamTransactionId=" only need the id appended.
	 */
	private static final String databaseServerUrl = XlFinderApp.getServerUrl();
	private static final String downloadBaseUrl = "http://" + databaseServerUrl + "/scripts/amwebconnector.dll/~services?";
	private static final String createStreamUrl = downloadBaseUrl + "CreateStream&ApplicationCode=" + XlFinderApp.getApplicationCode() + "&DeviceCode=" + XlFinderApp.getMapLibraryManager().getDeviceIdentifier();
	private static final String writeStreamUrl = downloadBaseUrl + "WriteStream&ApplicationCode=" + XlFinderApp.getApplicationCode() + "&DeviceCode=" + XlFinderApp.getMapLibraryManager().getDeviceIdentifier() + "&StreamTransactionId=";
	private static final String closeStreamUrl = downloadBaseUrl + "CloseStream&ApplicationCode=" + XlFinderApp.getApplicationCode() + "&DeviceCode=" + XlFinderApp.getMapLibraryManager().getDeviceIdentifier() + "&StreamTransactionId=";
	private static final String openStreamUrl = downloadBaseUrl + "OpenStream&ApplicationCode=" + XlFinderApp.getApplicationCode() + "&DeviceCode=" + XlFinderApp.getMapLibraryManager().getDeviceIdentifier();
	private static final String readStreamUrl = downloadBaseUrl + "ReadStream&ApplicationCode=" + XlFinderApp.getApplicationCode() + "&DeviceCode=" + XlFinderApp.getMapLibraryManager().getDeviceIdentifier() + "&StreamTransactionId=";

	// endregion


	
	// region STATIC METHODS
	
	public static void downloadDataStream(final Context context, final DbqDataStream dataStream, final File targetFile, final DbqDownloadStreamListener  listener) {

		// The steps are nested callbacks: read only starts after open delivers an id, and close
		// only after the file has been fully written. Each path returns after one
		// onDidDownloadStream call, so a non-null listener hears the outcome exactly once.
		openStream(context, dataStream, new DbqDataStreamManager.DbqOpenStreamListener() {

			@Override
			public void onDidOpenStream(final String streamTransactionId, XlException exception) {

				// The empty id is checked before the exception, and openStream leaves the id empty
				// whenever an IOException occurred. An open failure therefore always reaches the
				// listener as the generic MissingValue error, with a null transaction id.
				if (XlString.isNullOrEmpty(streamTransactionId)) {
					if (listener != null) {
						listener.onDidDownloadStream(null, new XlException("MissingValue", "DbqDataStreamManager", "Failed to open stream."));
					}
					return;
				}

				if (exception != null) {
					if (listener != null) {
						listener.onDidDownloadStream(null, exception);
					}
					return;
				}

				readStream(context, streamTransactionId, targetFile, new DbqReadStreamListener() {

					@Override
					public void onDidDownloadSize(int bytes) {
						if (listener != null) {
							listener.onDidDownloadSize(bytes);
						}
					}

					@Override
					public void onDidReadStream(XlException exception) {
						if (exception != null) {
							if (listener != null) {
								// closeStream is not called on this path; the error is passed on
								// together with the opened transaction id.
								listener.onDidDownloadStream(streamTransactionId, exception);
							}
							return;
						}

						closeStream(context, streamTransactionId, new DbqCloseStreamListener() {

							@Override
							public void onDidCloseStream(XlException exception) {

								if (exception != null) {
									if (listener != null) {
										listener.onDidDownloadStream(streamTransactionId, exception);
									}
									return;
								}

								if (listener != null) {
									// Success is a null exception plus the transaction id;
									// targetFile now holds every byte read from the stream.
									listener.onDidDownloadStream(streamTransactionId, null);
								}
							}

						});
					}

				});
			}

		});

	}

	public static void openStream(final Context context, final DbqDataStream dataStream, final DbqOpenStreamListener listener) {

		// The stream coordinates are appended as-is, exactly as returned by the DbqDataStream
		// getters.
		final String openStreamUrl2 = openStreamUrl + "&DataStoreCode=" + dataStream.getDataStoreCode();
		final String openStreamUrl3 = openStreamUrl2 + "&DataNodePath=" + dataStream.getDataNodePath();
		final String openStreamUrl4 = openStreamUrl3 + "&DataStreamCode=" + dataStream.getDataStreamCode();

		new AsyncTask<Void, Integer, Bundle>() 	{

			@Override
            protected Bundle doInBackground(Void... voids) {

				Bundle result = new Bundle();
				try {

					URL url = new URL(openStreamUrl4);

					HttpURLConnection connection = (HttpURLConnection) url.openConnection();
					connection.setRequestMethod("POST");
					connection.setDoOutput(false);
					connection.connect();

					BufferedReader in;
					// Status 100 to 399 reads the normal body and any other status reads the error
					// body. Both are parsed the same way, so an error body without a
					// StreamTransactionId element simply yields no id.
					if(100 <= connection.getResponseCode() && connection.getResponseCode() <= 399)
						in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
					else
						in = new BufferedReader(new InputStreamReader(connection.getErrorStream()));

					StringBuilder http_result = new StringBuilder();
					String inp;
					// readLine drops line breaks, so the XML is parsed from the lines joined
					// without separators.
					while ((inp = in.readLine()) != null) {
						http_result.append(inp);
					}
					String streamTransactionId = getStreamTransactionIdFromXml(http_result.toString());

					// The key is only set for a non-empty id; otherwise onPostExecute falls back
					// to "", which downloadDataStream treats as a failed open.
					if (!XlString.isNullOrEmpty(streamTransactionId))
						result.putString("StreamTransactionId", streamTransactionId);

				
				} catch (IOException e) {
					// IO failures travel back through the Bundle as a serializable XlException
					// with empty code and source. onPostExecute unpacks it on the main thread.
					result.putSerializable("XlException", new XlException("", "", e.getLocalizedMessage()));
					e.printStackTrace();
				}

				return result;
			}

            @Override
            protected void onPostExecute(Bundle result) {
                super.onPostExecute(result);

		        String streamTransactionId = "";
		        XlException xlException = null;

		        if (result.containsKey("StreamTransactionId")) {
		            streamTransactionId = result.getString("StreamTransactionId");
		        }

		        if (result.containsKey("XlException")) {
		            xlException = (XlException)result.getSerializable("XlException");
		        }

		        if (listener != null) {
					listener.onDidOpenStream(streamTransactionId, xlException);
				}
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

	}

	public static void readStream(final Context context, final String streamTransactionId, final File targetFile, final DbqReadStreamListener listener) {

		final String readStreamUrl2 = readStreamUrl + streamTransactionId;

		new AsyncTask<Void, Integer, Bundle>() 	{

			@Override
            protected Bundle doInBackground(Void... voids) {

				Bundle result = new Bundle();
				try {

					URL url = new URL(readStreamUrl2);

					HttpURLConnection connection = (HttpURLConnection) url.openConnection();
					connection.setRequestMethod("POST");
					connection.setDoOutput(false);
					connection.connect();

					InputStream in;
					if(100 <= connection.getResponseCode() && connection.getResponseCode() <= 399)
						in = connection.getInputStream();
					else
						in = connection.getErrorStream();
					// Unlike open and close, read turns an HTTP status above 399 into an error
					// before the file is created, so that body is never written to targetFile.
					if (connection.getResponseCode() > 399)
						throw new IOException("Server returned HTTP " + connection.getResponseCode());

					// The plain stream is wrapped through Sentry's file-instrumentation factory.
					// Opening by path without append mode overwrites any existing targetFile.
					FileOutputStream outputStream = SentryFileOutputStream.Factory.create(new FileOutputStream(targetFile.getAbsolutePath()), targetFile.getAbsolutePath());
					byte[] buffer = new byte[5120];
					int read = in.read(buffer, 0, buffer.length);
					int totalRead = 0;
					while (read != -1) {
						outputStream.write(buffer, 0, read);
						totalRead = totalRead + read;
						// Progress is the cumulative byte count, not the chunk size. With a
						// 12000-byte body and full 5120-byte reads, listeners see 5120, 10240,
						// then 12000.
						publishProgress(totalRead);
						read = in.read(buffer, 0, buffer.length);
					}
					outputStream.flush();
					outputStream.close();

				} catch (IOException e) {
					result.putSerializable("XlException", new XlException("", "", e.getLocalizedMessage()));
					e.printStackTrace();
				}

				return result;

			}

            @Override
            protected void onProgressUpdate(Integer... progress) {
                super.onProgressUpdate(progress);

                if (listener != null) {
					// Runs on the main thread; each publishProgress call passes a single count, so
					// only progress[0] is forwarded.
					listener.onDidDownloadSize(progress[0]);
				}
            }

            @Override
            protected void onPostExecute(Bundle result) {
                super.onPostExecute(result);

		        XlException xlException = null;

		        if (result.containsKey("XlException")) {
		            xlException = (XlException)result.getSerializable("XlException");
		        }

		        if (listener != null) {
					listener.onDidReadStream(xlException);
				}
            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

	}

	public static void closeStream(final Context context, final String streamTransactionId, final DbqCloseStreamListener listener) {

		// DestroyStream=true is always sent with the close request.
		final String closeStreamUrl2 = closeStreamUrl + streamTransactionId + "&DestroyStream=true";
		new AsyncTask<Void, Integer, Bundle>() 	{

            @Override
            protected Bundle doInBackground(Void... voids) {
		
				Bundle result = new Bundle();
				try {

					URL url = new URL(closeStreamUrl2);

					HttpURLConnection connection = (HttpURLConnection) url.openConnection();
					connection.setRequestMethod("POST");
					connection.setDoOutput(false);
					connection.connect();

					BufferedReader in;
					// Only connection or read failures produce an error here. The status code just
					// picks which body to drain, so an HTTP error status still reports a
					// successful close.
					if(100 <= connection.getResponseCode() && connection.getResponseCode() <= 399)
						in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
					else
						in = new BufferedReader(new InputStreamReader(connection.getErrorStream()));

					// Drain the response; its content is not used
					while ((in.readLine()) != null) ;

				} catch (IOException e) {
					result.putSerializable("XlException", new XlException("", "", e.getLocalizedMessage()));
					e.printStackTrace();
				}

				return result;

			}

            @Override
            protected void onPostExecute(Bundle result) {
                super.onPostExecute(result);

                XlException xlException = null;

                if (result.containsKey("XlException")) {
                    xlException = (XlException)result.getSerializable("XlException");
                }

				if (listener != null) {
					listener.onDidCloseStream(xlException);
				}

            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

	}
	
	/**
	 * Returns the text of the first StreamTransactionId element, or "" when the XML cannot be
	 * parsed or lacks that element. For example,
	 * "<R><StreamTransactionId>T1</StreamTransactionId></R>" gives "T1". A missing element shows
	 * up as a null item(0) and is caught by the broad catch; the xml parameter is reused to hold
	 * the result.
	 */
	public static String getStreamTransactionIdFromXml(String xml){
		
		Document doc = null;
		try {
			doc = DbqString.loadXmlFromString(xml);
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		if(doc == null)
			return "";
		try {
			xml = doc.getElementsByTagName("StreamTransactionId").item(0).getTextContent();
		}  catch(Exception e){
			xml="";
			e.printStackTrace();
		}
		return xml;
	}
	
	// endregion

	
	
	// region STATIC ACCESSOR METHODS
	
	public static boolean hasDownloadedDataStream(Context context, String dataStreamId) {
		
		// False both when no record is stored for the id and when the stored record is not marked
		// as downloaded.
		DbqDataStream dataStream = getDataStream(context, dataStreamId);
		if (dataStream != null) {
			return dataStream.getDataStreamIsDownloaded();
		} else {
			return false;
		}
	}
	
	public static void setDataStream(Context context, DbqDataStream dataStream) {
		
		// Keyed by the record's own id, so getDataStream and deleteDataStream called with that
		// same id reach the same entry.
		XlHelper.writeToFolder(FOLDER_NAME_DATA_STREAMS, getDataStreamStoreId(dataStream.getDataStreamId()), dataStream, context);
	}
	
	public static DbqDataStream getDataStream(Context context, String dataStreamId) {
		
		return (DbqDataStream) XlHelper.readFromFolder(FOLDER_NAME_DATA_STREAMS, getDataStreamStoreId(dataStreamId), context);
	}
	
	public static void deleteDataStream(Context context, String dataStreamId) {
		
		XlHelper.deleteFromFolder(FOLDER_NAME_DATA_STREAMS, getDataStreamStoreId(dataStreamId), context);
	}
	
	public static void setDataStreamValue(Context context, String dataStreamId, byte[] value) {
		
		XlHelper.writeToFolder(FOLDER_NAME_DATA_STREAM_VALUES, getDataStreamStoreId(dataStreamId), value, context);
	}
	
	public static byte[] getDataStreamValue(Context context, String dataStreamId) {
		
		return XlHelper.readByteArrayFromFolder(FOLDER_NAME_DATA_STREAM_VALUES, getDataStreamStoreId(dataStreamId), context);
	}
	
	/**
	 * Resolves to the same folder and key that setDataStreamValue writes and getDataStreamValue
	 * reads.
	 */
	public static File getDataStreamFile(Context context, String dataStreamId) {
		
		return XlHelper.getFileFromFolder(FOLDER_NAME_DATA_STREAM_VALUES, getDataStreamStoreId(dataStreamId), context);
	}
	
	public static void deleteDataStreamValue(Context context, String dataStreamId) {

		XlHelper.deleteFromFolder(FOLDER_NAME_DATA_STREAM_VALUES, getDataStreamStoreId(dataStreamId), context);
	}
	
	public static String getDataStreamStoreId(String dataStreamId) {

		// Every accessor goes through this mapping, so records and values for one id always share
		// a storage name, and equal ids always give equal names.
		return XlHelper.getMD5(dataStreamId);
	}
	
	// endregion



	// region INTERFACES

	public interface DbqOpenStreamListener {

		/**
		 * Called on the main thread. streamTransactionId is "" when no id was found, and
		 * xlException is non-null only for IO failures.
		 */
		void onDidOpenStream(String streamTransactionId, XlException xlException);

	}

	public interface DbqReadStreamListener {

		/**
		 * Receives the cumulative number of bytes written so far.
		 */
		void onDidDownloadSize(int bytes);

		/**
		 * A null exception means the whole response body was written to the target file.
		 */
		void onDidReadStream(XlException xlException);

	}

	public interface DbqCloseStreamListener {

		void onDidCloseStream(XlException xlException);

	}

	public interface DbqDownloadStreamListener {

		void onDidDownloadSize(int bytes);

		/**
		 * streamTransactionId is null only when opening failed. It is set for read or close
		 * failures as well as on success, and a null xlException means the file was written and
		 * the stream closed.
		 */
		void onDidDownloadStream(String streamTransactionId, XlException xlException);

	}

	// endregion

}
