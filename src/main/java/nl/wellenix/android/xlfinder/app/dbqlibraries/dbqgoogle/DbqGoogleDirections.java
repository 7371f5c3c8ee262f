/*
 * Requests a route from the Google Routes computeRoutes endpoint. directionsFromLocation builds a
 * JSON body by hand, reads the API key from the app's manifest meta-data, and hands both to a
 * background thread that POSTs the request. The response text becomes a DbqGoogleRoute, and the
 * listener is then called on the UI thread with either that route or the exception. The call
 * returns at once, so the result arrives only through the listener, and the context must be a
 * MainActivity because both callbacks are posted through its runOnUiThread.
 */
package nl.wellenix.android.xlfinder.app.dbqlibraries.dbqgoogle;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.android.gms.maps.model.LatLng;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import nl.wellenix.android.xlfinder.app.activities.MainActivity;

public class DbqGoogleDirections {
    /**
     * Integer codes 0 to 3 are kept per mode, but the request uses getTravelModeAsString instead.
     */
    public enum DbqGoogleTravelMode {
        Driving(0),
        Walking(1),
        Bicycling(2),
        Transit(3);
        private int travelMode;

        DbqGoogleTravelMode(int travelMode) {
            this.travelMode = travelMode;
        }

        public int getTravelMode() {
            return this.travelMode;
        }
    }

    /**
     * Exactly one argument is non-null: a route on success, or the exception on failure.
     */
    public interface DbqGoogleDirectionsListener {
        void onDidGetGoogleDirections(DbqGoogleRoute route, Exception error);
    }

    /**
     * departureTime and arrivalTime may each be null and are then left out of the body. A null or
     * empty waypoints list also adds no intermediates.
     */
    public void directionsFromLocation(Context context, LatLng origin, LatLng destination, DbqGoogleTravelMode travelMode, Date departureTime, Date arrivalTime, ArrayList<LatLng> waypoints, boolean provideAlternatives, DbqGoogleDirectionsListener listener){
        String googleURL = "https://routes.googleapis.com/directions/v2:computeRoutes";
        String requestBody = this.getJsonRequestBody(origin, destination, travelMode, departureTime, arrivalTime, waypoints, provideAlternatives);
        final String apiKey = this.getApiKey(context);
        this.sendGoogleDirectionsJsonRequest(context, googleURL, requestBody, apiKey, listener);
    }

    private void sendGoogleDirectionsJsonRequest(Context context, String googleURL, String requestBody, String apiKey, DbqGoogleDirectionsListener listener){
        // The request runs on its own thread because Android rejects network calls on the main
        // thread.
        Thread thread = new Thread(() -> {
            try {
                // Create URL object
                URL url = new URL(googleURL);

                // Open connection to the URL
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                // The field mask limits the response to the three fields DbqGoogleRoute reads. If
                // one is removed, parsing hits a JSONException and leaves the route's fields
                // unset.
                connection.setRequestProperty("X-Goog-FieldMask", "routes.duration,routes.distanceMeters,routes.polyline.encodedPolyline");
                connection.setDoOutput(true);
                connection.setDoInput(true);

                // Write data to the request body
                DataOutputStream wr = new DataOutputStream(connection.getOutputStream());
                // writeBytes keeps only the low byte of each char, so the body must stay ASCII.
                // The numbers, fixed keys and timestamps built here are all ASCII.
                wr.writeBytes(requestBody);
                wr.flush();
                wr.close();

                // Read the response from the server
                InputStream in = new BufferedInputStream(connection.getInputStream());
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                StringBuilder response = new StringBuilder();
                String line;
                // readLine drops line breaks, which only ever appear as whitespace between JSON
                // tokens, so joining the lines keeps the JSON valid.
                while ((line = reader.readLine()) != null) {
                    response.append(line);
                }
                reader.close();

                // Get response as a string
                String responseString = response.toString();

                // Parse JSON String to google directions response
                DbqGoogleRoute route = new DbqGoogleRoute(responseString);

                connection.disconnect();

                // Run on UI thread
                ((MainActivity)context).runOnUiThread(() -> {
                    // Callback
                    if (listener != null){
                        listener.onDidGetGoogleDirections(route, null);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                // Run on UI thread
                ((MainActivity)context).runOnUiThread(() -> {
                    if (listener != null){
                        listener.onDidGetGoogleDirections(null, e);
                    }
                });
            }

        });
        thread.start();
    }

    /**
     * Returns "" when the context is null or the package lookup fails. Otherwise it returns the
     * manifest value stored under the maps API key name.
     */
    private String getApiKey(Context context){
        if (context == null){ return ""; }

        try {
            ApplicationInfo app = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = app.metaData;
            return bundle.getString("com.google.android.maps.v2.API_KEY");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Every optional entry ends with a comma, and the final units entry has none, so the object
     * stays valid whichever parts are present. For example, with no waypoints or times it holds
     * origin, destination, travelMode, computeAlternativeRoutes, languageCode and units.
     * Coordinates use Java's double text, so a latitude of 52.37 is written as 52.37.
     */
    private String getJsonRequestBody(LatLng origin, LatLng destination, DbqGoogleTravelMode travelMode, Date departureTime, Date arrivalTime, ArrayList<LatLng> waypoints, boolean provideAlternatives){
        String json = "";

        json = json + "{";

        // origin
        json = json + "\"origin\":{ \"location\":{ \"latLng\":{ \"latitude\": " + origin.latitude + ", \"longitude\": " + origin.longitude + " } } },";

        // destination
        json = json + "\"destination\":{ \"location\":{ \"latLng\":{ \"latitude\": " + destination.latitude + ", \"longitude\": " + destination.longitude + " } } },";

        // travel mode
        json = json + "\"travelMode\": \"" + this.getTravelModeAsString(travelMode) + "\",";

        if (waypoints != null && !waypoints.isEmpty()){
            // intermediates
            json = json + "\"intermediates\": [";
            for (int i = 0; i < waypoints.size(); i++){
                LatLng waypoint = waypoints.get(i);
                // The comma goes before every entry except the first, so three waypoints give
                // {..},{..},{..}.
                json = json + ((i > 0) ? "," : "") + "{ \"location\":{ \"latLng\":{ \"latitude\": " + waypoint.latitude + ", \"longitude\": " + waypoint.longitude + " } } }";
            }
            json = json + "],";
        }

        if (departureTime != null){
            // departure time
            json = json + "\"departureTime\": \"" + this.getDateAsZuluTimestamp(departureTime) + "\",";
        }

        if (arrivalTime != null){
            // arrival time
            json = json + "\"arrivalTime\": \"" + this.getDateAsZuluTimestamp(arrivalTime) + "\",";
        }

        // provide alternatives
        json = json + "\"computeAlternativeRoutes\": " + ((provideAlternatives) ? "true" : "false") + ",";

        // language code
        json = json + "\"languageCode\": \"en-US\",";

        // units
        json = json + "\"units\": \"METRIC\"";

        // end
        json = json + "}";

        return json;
    }

    /**
     * Driving, and any mode without its own case, falls through to DRIVE.
     */
    private String getTravelModeAsString(DbqGoogleTravelMode travelMode){
        switch(travelMode){
            case Transit:
                return "TRANSIT";
            case Walking:
                return "WALK";
            case Bicycling:
                return "BICYCLE";
            default:
                return "DRIVE";
        }
    }

    /**
     * The formatter is set to UTC, so the literal Z is correct. The epoch instant, for example,
     * formats as 1970-01-01T00:00:00.000Z.
     */
    private String getDateAsZuluTimestamp(Date date){
        if (date == null){ return ""; }

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormat.format(date);
    }

}
