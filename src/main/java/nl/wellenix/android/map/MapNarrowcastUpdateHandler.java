/*
 * Callbacks for narrowcast changes: a whole refreshed list, a failure with its message, or one
 * message received by push.
 */
package nl.wellenix.android.map;

import java.util.ArrayList;

public interface MapNarrowcastUpdateHandler {
    public void onNarrowcastRefresh(ArrayList<MapNarrowcast> i_NarrowcastReply);

    public void onError(String i_Message, Exception i_Exception);

    public void onNarrowcastReceived(MapNarrowcast i_JamInfo);
}
