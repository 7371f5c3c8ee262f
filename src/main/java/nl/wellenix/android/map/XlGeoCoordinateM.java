/*
 * Holds a WGS84 latitude and longitude together with accuracy and optional speed and bearing. It
 * also works out the matching RD x and y once, in the constructor. It offers a great-circle
 * distance in whole meters and an inclusive bounding-box test on latitude and longitude.
 */
package nl.wellenix.android.map;

import java.io.Serializable;

/**
 * Class representing a geo-coordinate with additional details such as speed and bearing.
 * 
 *
 */
public class XlGeoCoordinateM implements Serializable{
	private static final long serialVersionUID = 1L;
	private double m_Latitude;
	private double m_Longitude;
	private double m_RDX;
	private double m_RDY;
	private float m_Accuracy;
	/**
	 * Both stay 0.0 when the three-argument constructor is used.
	 */
	private double m_Speed = 0.0;
	private double m_Bearing = 0.0;

	public XlGeoCoordinateM(double latitude, double longitude, float accuracy){
		// Approximate conversion of WGS84 latitude/longitude to Rijksdriehoek (RD) coordinates
		double dphi;
		double dlam;
		// Offsets from the reference point (52.1551744, 5.38720621), each scaled by 0.36. At that
		// exact point dphi and dlam are 0, so every polynomial term vanishes and the result is RD
		// (155000, 463000).
		dphi = 0.36 * (latitude - 52.1551744);      //Convert latitude
		dlam = 0.36 * (longitude - 5.38720621);     //Convert longitude

		// Built only from odd powers of dlam, so it changes sign with the east–west offset. It is
		// stored in m_RDX.
		double dY = (190094.945 * dlam) +
		(-11832.228 * dphi * dlam) +
		(-144.221 * dphi * dphi * dlam) +
		(-32.391 * dlam * dlam * dlam) +
		( -0.705 * dphi) +
		(-2.34  * dphi * dphi * dphi * dlam) + 
		(-0.608 * dphi * dlam * dlam * dlam) + 
		( -0.008 * dlam * dlam) +
		(0.148 * dphi * dphi * dlam * dlam *dlam )+
		(0);
		
		// The north–south polynomial, stored in m_RDY; the local names dX and dY are crossed over
		// relative to the fields they fill.
		double dX = (309056.544 * dphi ) +
		(3638.893  * dlam * dlam ) +
		(73.077  *  dphi * dphi ) +
		(-157.984 * dphi * dlam * dlam ) +
		(59.788 * dphi * dphi * dphi ) +
		(0.433 * dlam )+
		(-6.439 * dphi * dphi * dlam * dlam ) +
		(-0.032 * dphi * dlam ) +
		(0.092 * dlam * dlam * dlam * dlam ) +
		(-0.054 * dphi * dlam * dlam * dlam * dlam ) + 
		(0);



		m_RDX = dY + 155000;
		m_RDY = dX + 463000;
		m_Accuracy = accuracy;
		m_Latitude = latitude;
		m_Longitude = longitude;
	}
	
	public XlGeoCoordinateM(double latitude, double longitude, float accuracy, double speed, double bearing){
		this(latitude,longitude,accuracy);
		this.m_Speed = speed;
		this.m_Bearing = bearing;
	}

	public double getLatitude() { return m_Latitude; }
	public double getLongitude() { return m_Longitude; }
	public double getRDX() { return m_RDX; }
	public double getRDY() { return m_RDY; }
	public float getAccuracy() { return m_Accuracy; }
	public double getSpeed() { return m_Speed; } 
	public double getBearing() { return m_Bearing; } 
		
	/**
	 * Used by deg2rad to convert degrees to radians.
	 */
	static final double g_Pi = 3.141592653589793;
	/**
	 * distanceToCoordinate calculates the distance between two coordinates using the spherical law of cosines.
	 * This method assumes that the earth is a sphere.
	 * 
	 * @param targetCoordinate the target coordinate
	 * @return the distance in meters
	 */
	public int distanceToCoordinate(XlGeoCoordinateM targetCoordinate){
		// Spherical law of cosines on colatitudes (90 minus latitude), multiplied by an earth
		// radius of 6371 km and 1000 to give meters. The int cast truncates. For example, points 1
		// degree of longitude apart on the equator give an angle of π/180 ≈ 0.0174533 rad, and
		// 6371000 × 0.0174533 gives 111194 m.
		return (int) (Math.acos(Math.cos(deg2rad(90-m_Latitude)) * Math.cos(deg2rad(90 - targetCoordinate.m_Latitude)) + 
				Math.sin(deg2rad(90 - m_Latitude)) * Math.sin(deg2rad(90 - targetCoordinate.m_Latitude)) *
						 Math.cos(deg2rad(m_Longitude - targetCoordinate.m_Longitude))) * 6371 
							* 1000 + 0); //meters
	}
	
	public boolean boundedWithin(XlGeoCoordinateM southWestCoordinate, XlGeoCoordinateM northEastCoordinate){
		// All four bounds are inclusive. A box whose southwest longitude is greater than its
		// northeast longitude contains no point.
		return m_Latitude >= southWestCoordinate.getLatitude() 
				&& m_Latitude <= northEastCoordinate.getLatitude()
				&& m_Longitude >= southWestCoordinate.getLongitude() 
				&& m_Longitude <= northEastCoordinate.getLongitude();
	}
	
	private double deg2rad(double deg) { return (deg * g_Pi / 180.0); }
	private double rad2deg(double rad) { return (rad * 180.0 / g_Pi); }
}
