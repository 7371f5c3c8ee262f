package nl.wellenix.android.map;

import nl.wellenix.android.map.enums.MapTraceType;

/**
 * Callback handler for receiving MapUpdate.
 *
 */
public interface MapUpdateHandler {
	/**
	 * Called when the library has successfully been started.
	 */
	void onLibraryStarted();
	
	/**
	 * Called when the library has logged on.
	 */
	void onLogon(boolean authorized);	
	
	/**
	 * Called when the library has been logged off.
	 */
	void onLogoff();
 
	/**
	 * Called when an error has occurred.
	 * 
	 * @param source The source of the error
	 * @param exception The exception that occurred
	 */
	void onError(String source, Exception exception);
	
	/**
	 * 	Called when a profile has been loaded.
	 */
	void onProfileLoaded();

	/**
	 * 	Debug messages captured by the library
	 */
	void onTraceLog(String traceSource, String traceCode, String text, MapTraceType type);
}
