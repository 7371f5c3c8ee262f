/*
 * A service that is only started: each start stops itself with that start id and asks not to be
 * recreated, and binding returns null, so no client can bind to it.
 */
package nl.wellenix.android.map.xlbeacon;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by MapGeofenceManager once the geofences are known, to range the beacon geofences. No beacon
 * ranging library is part of the build, so there is nothing to range: the service ends at once.
 */
public class BeaconListenerService extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
