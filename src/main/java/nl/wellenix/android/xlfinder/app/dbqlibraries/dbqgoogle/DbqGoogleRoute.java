/*
 * Keeps the first route of a Routes API JSON response: its encoded polyline, its distance in
 * meters and its duration string. The constructor parses the text at once.
 */
package nl.wellenix.android.xlfinder.app.dbqlibraries.dbqgoogle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DbqGoogleRoute {
    private String encodedPolyline;
    private int distanceInMeters;
    private String duration;

    public DbqGoogleRoute(String jsonString){
        this.parseJson(jsonString);
    }

    private void parseJson(String jsonString){
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray jsonRoutes = jsonObject.getJSONArray("routes");
            // If the routes array is empty, or on any JSON error, the fields keep their defaults:
            // null strings and a distance of 0.
            if (jsonRoutes.length() < 1){ return; }

            JSONObject routeObject = jsonRoutes.getJSONObject(0);
            JSONObject polylineObject = routeObject.getJSONObject("polyline");
            String encodedPolyline = polylineObject.getString("encodedPolyline");
            int distance = routeObject.getInt("distanceMeters");
            String duration = routeObject.getString("duration");

            // Set properties
            this.encodedPolyline = encodedPolyline;
            this.distanceInMeters = distance;
            this.duration = duration;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getEncodedPolyline() {
        return encodedPolyline;
    }

    public int getDistanceInMeters() {
        return distanceInMeters;
    }

    public String getDuration() {
        return duration;
    }
}
