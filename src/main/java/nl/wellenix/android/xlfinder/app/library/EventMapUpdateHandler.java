package nl.wellenix.android.xlfinder.app.library;

import android.util.Log;

import nl.wellenix.android.map.MapUpdateHandler;
import nl.wellenix.android.map.enums.MapLibraryState;
import nl.wellenix.android.map.enums.MapTraceType;
import nl.wellenix.android.xlfinder.BuildConfig;

/**
 * Turns library events into numeric messages for the app handlers: 1 for logged on, 2 for login
 * required, 3 for error.
 */
public class EventMapUpdateHandler implements MapUpdateHandler {
    /**
     * OnLogin function for the LoginUpdateHandler
     *
     */
    @Override
    public void onLogon(boolean didLoadProfileFromDevice)
    {
        Log.i(this.getClass().getName(), "onLogon");

        XlFinderApp.sendMessageToHandlers(XlFinderApp.MAPLIBRARYMANAGER_LOGIN_SUCCESSFULL);
    }

    /**
     * Executed when the user has logged off; only logs the event.
     */
    @Override
    public void onLogoff() {
        Log.i(this.getClass().getName(), "onLogoff");
    }

    /**
     * Will execute when there is a library error
     *
     */
    @Override
    public void onError(String source, Exception exception) {
        // exception is dereferenced, so a null exception would throw here.
        Log.i(this.getClass().getName(), String.valueOf(exception.getMessage()));

        XlFinderApp.sendMessageToHandlers(XlFinderApp.MAPLIBRARYMANAGER_LOGIN_FAILURE);
    }

    // The library has started: report the logon state, or log on anonymously
    // when no login is required
    @Override
    public void onLibraryStarted() {
        Log.i(this.getClass().getName(), "onLibraryStarted, state: " + XlFinderApp.getMapLibraryManager().getState());

        // An existing account session is only reported when a login is required and the app does
        // not start anonymously; otherwise an anonymous logon is started.
        if(BuildConfig.RequiresLogin && !BuildConfig.StartwithAnonymousLogin){
            if (XlFinderApp.getMapLibraryManager().getState().equals(MapLibraryState.Account)) {
                XlFinderApp.sendMessageToHandlers(XlFinderApp.MAPLIBRARYMANAGER_LOGIN_SUCCESSFULL);
            } else {
                XlFinderApp.sendMessageToHandlers(XlFinderApp.MAPLIBRARYMANAGER_STARTED);
            }
        } else {
            XlFinderApp.getMapLibraryManager().logonAnonymous();
        }
    }

    @Override
    public void onProfileLoaded() {

    }

    /**
     * This function will execute when there is a trace log message.
     *
     * @param traceName is the trace name
     * @param traceGroup is the trace group
     * @param traceMessage is the trace message content
     * @param traceType is the trace type
     */
    @Override
    public void onTraceLog(String traceName, String traceGroup, String traceMessage, MapTraceType traceType) {
        // Failures while collecting trace items are ignored so that logging never breaks the
        // library callback.
        try {
            XlFinderApp.addTraceItemToArray(traceName, traceGroup, traceMessage, traceType);
        } catch(Exception e){
            // Ignore
        }
    }
}
