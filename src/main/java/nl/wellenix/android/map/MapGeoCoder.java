/*
 * Turns a free-text location description into candidate locations, and a latitude/longitude pair
 * back into locations. Each method sends a geocoding request over the given connection and returns
 * the location list from the reply. Both methods are stateless and block until the reply arrives.
 * An XlException is logged under the "XL-GeoCode" tag and the method returns null, so callers must
 * tell a null (failed request) apart from a returned list.
 */
package nl.wellenix.android.map;

import android.util.Log;

import java.util.ArrayList;

import nl.wellenix.TravelAlert.GeocodingControl_GeocodeReply;
import nl.wellenix.TravelAlert.GeocodingControl_GeocodeRequest;
import nl.wellenix.TravelAlert.GeocodingControl_GeoresolveReply;
import nl.wellenix.TravelAlert.GeocodingControl_GeoresolveRequest;
import nl.wellenix.TravelAlert.TravelAlertConnection;
import nl.wellenix.XlSupport.Generic.XlException;

public class MapGeoCoder {
	public static ArrayList<GeocodingControl_GeocodeReply.Location> geocode(TravelAlertConnection p_Connection, String p_LocationDescription) {
		// Stays null unless both send() and getLocations() return without an XlException, so null
		// is the failure result.
		ArrayList<GeocodingControl_GeocodeReply.Location> l_GeoCodes = null;  
	 	GeocodingControl_GeocodeRequest l_Request = new GeocodingControl_GeocodeRequest(p_Connection);
	 	l_Request.setLocationDescription(p_LocationDescription);
		
		try {
	         GeocodingControl_GeocodeReply l_Reply = l_Request.send();
	         l_GeoCodes = l_Reply.getLocations();
		 } catch (XlException e) {
			 Log.d("XL-GeoCode", e.getMessage());
		 }
		
		 return l_GeoCodes;
	 }

	public static ArrayList<GeocodingControl_GeoresolveReply.Location> geoResolve(TravelAlertConnection p_Connection, double p_Latitude, double p_Longitude) {
		ArrayList<GeocodingControl_GeoresolveReply.Location> l_GeoCodes = null;  
	 	GeocodingControl_GeoresolveRequest l_Request = new GeocodingControl_GeoresolveRequest(p_Connection);
	 	l_Request.setLocationLatitude(p_Latitude);
	 	l_Request.setLocationLongitude(p_Longitude);
		
			try {
		         GeocodingControl_GeoresolveReply l_Reply = l_Request.send();
		         l_GeoCodes = l_Reply.getLocations();
			 } catch (XlException e) {
				 Log.d("XL-GeoCode", e.getMessage());
			 }
			
			 return l_GeoCodes;
		 }
}
