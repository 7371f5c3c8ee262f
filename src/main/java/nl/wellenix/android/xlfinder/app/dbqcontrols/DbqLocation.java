/*
 * Asks the user for fine-location permission and fetches the device's last known location,
 * reporting each outcome through a one-method listener. requestLocationPermission turns the
 * Permissions library's callbacks into true only when the permission is granted, and false for
 * denial or blocking. getLocation requires the GPS provider to be enabled, then queries the fused
 * location client. It answers with a Location, or with null when GPS is off, the task fails or is
 * cancelled, or starting the query throws.
 */
package nl.wellenix.android.xlfinder.app.dbqcontrols;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

import java.util.ArrayList;

public class DbqLocation implements LocationListener {

    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10L;
    private static final long MIN_TIME_BW_UPDATES = 1L;

    public static void requestLocationPermission(Context context, final OnDidRequestLocationPermissionListener listener) {

        // Only ACCESS_FINE_LOCATION is requested, with null passed for the rationale and options
        // arguments.
        Permissions.check(context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, null, null, new PermissionHandler() {
            @Override
            public void onGranted() {
                if(listener != null) {
                    listener.onDidRequestLocationPermission(true);
                }


            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                super.onDenied(context, deniedPermissions);
                if(listener != null) {
                    listener.onDidRequestLocationPermission(false);
                }
            }

            @Override
            public boolean onBlocked(Context context, ArrayList<String> blockedList) {
                if(listener != null) {
                    listener.onDidRequestLocationPermission(false);
                }
                // The listener hears false before super.onBlocked runs, and that super result is
                // returned unchanged to the library.
                return super.onBlocked(context, blockedList);
            }

            @Override
            public void onJustBlocked(Context context, ArrayList<String> justBlockedList, ArrayList<String> deniedPermissions) {
                super.onJustBlocked(context, justBlockedList, deniedPermissions);
                if(listener != null) {
                    listener.onDidRequestLocationPermission(false);
                }
            }
        });
    }

    /**
     * Reads the last cached fix rather than requesting a fresh one, so a successful task can still
     * carry a null Location when the device holds none.
     */
    public static void getLocation(Context context, final OnDidGetLocationListener listener) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        // getting GPS status
        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        // getting network status
        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // GPS state alone decides here; with GPS off, the listener is answered synchronously with
        // null and no location query is made.
        if (!isGPSEnabled) {
            // GPS provider is disabled
            listener.onDidGetLocation(null);
            return;
        }
        else {
            if (isGPSEnabled) {
                try {
                    FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);

                    fusedLocationClient.getLastLocation()
                            .addOnSuccessListener((Activity) context, location -> {
                                if (listener != null) {
                                    listener.onDidGetLocation(location);
                                }
                            })
                            .addOnFailureListener((Activity) context, e -> {
                                if (listener != null) {
                                    listener.onDidGetLocation(null);
                                }
                            })
                            .addOnCanceledListener((Activity) context, () -> {
                                if (listener != null) {
                                    listener.onDidGetLocation(null);
                                }
                            });
                }
                catch (Exception ex) {
                    ex.printStackTrace();

                    if (listener != null) {
                        listener.onDidGetLocation(null);
                    }
                }

                // Logged right after the request is issued or has failed, before any task callback
                // can run.
                Log.d("GPS Enabled", "GPS Enabled");
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    /**
     * Success is true only from onGranted.
     */
    public interface OnDidRequestLocationPermissionListener {
        public void onDidRequestLocationPermission(boolean Success);
    }

    /**
     * location is null on every failure path and when no last location is known.
     */
    public interface OnDidGetLocationListener {
        public void onDidGetLocation(Location location);
    }
}
