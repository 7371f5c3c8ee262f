/*
 * All state is static: init stores the application context and the handler, start registers one
 * fused-provider request and stop removes it. A non-null m_Client marks monitoring as running, and
 * start and stop are synchronized on the class, so they cannot interleave. The active flag in
 * MapLibraryConfig follows that state.
 */
package nl.wellenix.android.map;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;

import nl.wellenix.android.map.enums.LoggingMode;

/**
 * Monitors significant location changes through the fused location provider: an update at most every
 * communication threshold and only after the movement detection distance. Each new coordinate goes to
 * the update handler, if any.
 */
final class MapLocationManager {
	private static Context m_Context;
	private static MapLocationUpdateHandler m_UpdateHandler;
	private static FusedLocationProviderClient m_Client;

	private static final LocationCallback m_Callback = new LocationCallback() {
		@Override
		public void onLocationResult(@NonNull LocationResult p_Result) {
			// Only the newest location of a delivered batch is reported; results arrive on the
			// main looper, so the handler runs on the main thread.
			Location l_Location = p_Result.getLastLocation();
			if (l_Location != null && m_UpdateHandler != null) {
				m_UpdateHandler.onLocationUpdate(new XlGeoCoordinateM(l_Location.getLatitude(), l_Location.getLongitude(), l_Location.getAccuracy()));
			}
		}
	};

	protected static void init(Context p_Context, MapLocationUpdateHandler p_UpdateHandler) {
		// The application context is kept instead of the caller's, so the static field does not
		// hold on to an activity.
		m_Context = p_Context.getApplicationContext();
		m_UpdateHandler = p_UpdateHandler;
	}

	/**
	 * Does nothing while monitoring already runs, with logging mode NoMonitoring or without a location
	 * permission.
	 */
	protected static synchronized void startMonitoringSignificantLocationChanges() {
		// init must have run first; without it, or while a client exists, start returns without
		// touching the active flag.
		if (m_Context == null || m_Client != null || LoggingMode.NoMonitoring.equals(MapLibraryConfig.getLoggingMode())) {
			return;
		}
		// Either fine or coarse permission is enough; with neither, monitoring stays off without
		// any error.
		if (ContextCompat.checkSelfPermission(m_Context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
				&& ContextCompat.checkSelfPermission(m_Context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			return;
		}
		// The builder takes the communication threshold as its interval in milliseconds, and the
		// movement-detection distance becomes the minimum displacement in metres.
		LocationRequest l_Request = new LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, MapLibraryConfig.getCommunicationThreshold())
				.setMinUpdateDistanceMeters(MapLibraryConfig.getDistanceForMovementDetection())
				.build();
		m_Client = LocationServices.getFusedLocationProviderClient(m_Context);
		m_Client.requestLocationUpdates(l_Request, m_Callback, Looper.getMainLooper());
		MapLibraryConfig.setSignificationLocationChangeActive(true);
	}

	protected static synchronized void stopMonitoringSignificantLocationChanges() {
		if (m_Client != null) {
			m_Client.removeLocationUpdates(m_Callback);
			m_Client = null;
		}
		// The flag is cleared even when no client was running.
		MapLibraryConfig.setSignificationLocationChangeActive(false);
	}
}
