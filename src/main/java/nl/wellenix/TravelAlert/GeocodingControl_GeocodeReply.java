/*
 * Reads a geocode reply from an XML pull parser into a list of Location objects, each holding
 * eight optional text values. The reply's unpack walks the children of the current element, goes
 * down into a Locations element and hands every child start tag to a new Location. Each Location's
 * own unpack reads its fields until its closing tag. Values stay as strings exactly as read, and
 * the latitude and longitude getters parse them to Double on each call.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class GeocodingControl_GeocodeReply implements Serializable
{
	/**
	 * The list handed out by getLocations(); callers see it cleared and refilled whenever reset or
	 * unpack runs.
	 */
	private ArrayList<Location> m_Locations = new ArrayList<Location>();

	/**
	 * Returns the list itself, not a copy, so changes made by the caller alter this reply.
	 */
	public ArrayList<Location> getLocations()
	{
		return (m_Locations);
	}

	/**
	 * Parsing starts at construction, so the parser must already be on the start of the reply
	 * element whose children are to be read.
	 */
	public GeocodingControl_GeocodeReply(XmlPullParser argParser) throws XlException
	{
		unpack(argParser);
	}

	public void reset()
	{
		m_Locations.clear();
	}

	public void unpack(XmlPullParser argParser) throws XlException
	{
		try
		{
			// Clearing first keeps a reused reply from appending to the locations of an earlier
			// parse.
			reset();
			int aEventType = argParser.next();
			// Stops at the first end tag on this level, which is the closing tag of the element
			// the parser started on, or at end of document.
			while ((aEventType != XmlPullParser.END_DOCUMENT) && (aEventType != XmlPullParser.END_TAG))
			{
				if (aEventType == XmlPullParser.START_TAG)
				{
					String aElementName = argParser.getName();
					if (aElementName.equals("Locations"))
					{
						aEventType = argParser.next();
						// Every start tag inside Locations becomes a Location, whatever its name.
						// Location.unpack consumes everything through that child's end tag, so
						// this loop next sees the following sibling.
						while ((aEventType != XmlPullParser.END_DOCUMENT) && (aEventType != XmlPullParser.END_TAG))
						{
							if (aEventType == XmlPullParser.START_TAG)
							{
								Location aCollectionItem = new Location();
								aCollectionItem.unpack(argParser);
								m_Locations.add(aCollectionItem);
							}
							aEventType = argParser.next();
						}
					}
					else
					{
						// * Unpack error: unknown element
						XlSerializationSupport.cleanupNode(argParser);
					}
				}
				// Once the inner loop has stopped on the Locations end tag, this step moves past
				// it so the outer loop does not end there.
				aEventType = argParser.next();
			}
		}
		catch (Exception e)
		{
			// Parser errors and any failure inside a Location are reported as UnpackingFailed with
			// the cause kept.
			throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
		}
	}

	/**
	 * An inner class, so each Location belongs to the reply instance that created it; its fields
	 * stay null until set by unpack or a setter.
	 */
	public class Location implements Serializable
	{
		private String m_LocationCity = null;
		private String m_LocationLatitude = null;
		private String m_LocationLongitude = null;
		private String m_LocationPostalCode = null;
		private String m_LocationResolvedDescription = null;
		private String m_LocationStreetAddress = null;
		private String m_LocationStreetNumber = null;
		private String m_LocationType = null;

		public String getLocationCity() throws XlException
		{
			if (m_LocationCity == null)
			{
				throw new XlException(XlGenericExceptions.ElementIsNull, "LocationCity");
			}
			return m_LocationCity;
		}
		public boolean isNullLocationCity()
		{
			return (m_LocationCity == null);
		}
		public void setLocationCity(String argValue)
		{
			m_LocationCity = argValue;
		}
		public void resetLocationCity()
		{
			m_LocationCity = null;
		}
		public Double getLocationLatitude() throws XlException
		{
			if (m_LocationLatitude == null)
			{
				throw new XlException(XlGenericExceptions.ElementIsNull, "LocationLatitude");
			}
			// The text is parsed on each call; text that is not a number makes the Double
			// constructor throw NumberFormatException, which is not wrapped in XlException.
			return(new Double(m_LocationLatitude));
		}
		public boolean isNullLocationLatitude()
		{
			return (m_LocationLatitude == null);
		}
		public void setLocationLatitude(Double argValue)
		{
			// Stores Double.toString of the value, so 52.5 is kept as "52.5"; passing null throws
			// NullPointerException.
			m_LocationLatitude = argValue.toString();
		}
		public void resetLocationLatitude()
		{
			m_LocationLatitude = null;
		}
		public Double getLocationLongitude() throws XlException
		{
			if (m_LocationLongitude == null)
			{
				throw new XlException(XlGenericExceptions.ElementIsNull, "LocationLongitude");
			}
			return(new Double(m_LocationLongitude));
		}
		public boolean isNullLocationLongitude()
		{
			return (m_LocationLongitude == null);
		}
		public void setLocationLongitude(Double argValue)
		{
			m_LocationLongitude = argValue.toString();
		}
		public void resetLocationLongitude()
		{
			m_LocationLongitude = null;
		}
		public String getLocationPostalCode() throws XlException
		{
			if (m_LocationPostalCode == null)
			{
				throw new XlException(XlGenericExceptions.ElementIsNull, "LocationPostalCode");
			}
			return m_LocationPostalCode;
		}
		public boolean isNullLocationPostalCode()
		{
			return (m_LocationPostalCode == null);
		}
		public void setLocationPostalCode(String argValue)
		{
			m_LocationPostalCode = argValue;
		}
		public void resetLocationPostalCode()
		{
			m_LocationPostalCode = null;
		}
		public String getLocationResolvedDescription() throws XlException
		{
			if (m_LocationResolvedDescription == null)
			{
				throw new XlException(XlGenericExceptions.ElementIsNull, "LocationResolvedDescription");
			}
			return m_LocationResolvedDescription;
		}
		public boolean isNullLocationResolvedDescription()
		{
			return (m_LocationResolvedDescription == null);
		}
		public void setLocationResolvedDescription(String argValue)
		{
			m_LocationResolvedDescription = argValue;
		}
		public void resetLocationResolvedDescription()
		{
			m_LocationResolvedDescription = null;
		}
		public String getLocationStreetAddress() throws XlException
		{
			if (m_LocationStreetAddress == null)
			{
				throw new XlException(XlGenericExceptions.ElementIsNull, "LocationStreetAddress");
			}
			return m_LocationStreetAddress;
		}
		public boolean isNullLocationStreetAddress()
		{
			return (m_LocationStreetAddress == null);
		}
		public void setLocationStreetAddress(String argValue)
		{
			m_LocationStreetAddress = argValue;
		}
		public void resetLocationStreetAddress()
		{
			m_LocationStreetAddress = null;
		}
		public String getLocationStreetNumber() throws XlException
		{
			if (m_LocationStreetNumber == null)
			{
				throw new XlException(XlGenericExceptions.ElementIsNull, "LocationStreetNumber");
			}
			return m_LocationStreetNumber;
		}
		public boolean isNullLocationStreetNumber()
		{
			return (m_LocationStreetNumber == null);
		}
		public void setLocationStreetNumber(String argValue)
		{
			m_LocationStreetNumber = argValue;
		}
		public void resetLocationStreetNumber()
		{
			m_LocationStreetNumber = null;
		}
		public String getLocationType() throws XlException
		{
			if (m_LocationType == null)
			{
				throw new XlException(XlGenericExceptions.ElementIsNull, "LocationType");
			}
			return m_LocationType;
		}
		public boolean isNullLocationType()
		{
			return (m_LocationType == null);
		}
		public void setLocationType(String argValue)
		{
			m_LocationType = argValue;
		}
		public void resetLocationType()
		{
			m_LocationType = null;
		}

		/**
		 * Called at the start of unpack; it clears only the values, so the Location can be filled
		 * from another element.
		 */
		public void reset()
		{
			m_LocationCity = null;
			m_LocationLatitude = null;
			m_LocationLongitude = null;
			m_LocationPostalCode = null;
			m_LocationResolvedDescription = null;
			m_LocationStreetAddress = null;
			m_LocationStreetNumber = null;
			m_LocationType = null;
		}

		public void unpack(XmlPullParser argParser) throws XlException
		{
			try
			{
				// Fields absent from this element stay null after the reset and keep no values
				// from an earlier parse.
				reset();
				int aEventType = argParser.next();
				while ((aEventType != XmlPullParser.END_DOCUMENT) && (aEventType != XmlPullParser.END_TAG))
				{
					if (aEventType == XmlPullParser.START_TAG)
					{
						String aElementName = argParser.getName();
						// If an element name repeats, the later value overwrites the earlier one.
						if (aElementName.equals("LocationCity"))
						{
							m_LocationCity = XlSerializationSupport.unpackAttribute(argParser);
						}
						else if (aElementName.equals("LocationLatitude"))
						{
							m_LocationLatitude = XlSerializationSupport.unpackAttribute(argParser);
						}
						else if (aElementName.equals("LocationLongitude"))
						{
							m_LocationLongitude = XlSerializationSupport.unpackAttribute(argParser);
						}
						else if (aElementName.equals("LocationPostalCode"))
						{
							m_LocationPostalCode = XlSerializationSupport.unpackAttribute(argParser);
						}
						else if (aElementName.equals("LocationResolvedDescription"))
						{
							m_LocationResolvedDescription = XlSerializationSupport.unpackAttribute(argParser);
						}
						else if (aElementName.equals("LocationStreetAddress"))
						{
							m_LocationStreetAddress = XlSerializationSupport.unpackAttribute(argParser);
						}
						else if (aElementName.equals("LocationStreetNumber"))
						{
							m_LocationStreetNumber = XlSerializationSupport.unpackAttribute(argParser);
						}
						else if (aElementName.equals("LocationType"))
						{
							m_LocationType = XlSerializationSupport.unpackAttribute(argParser);
						}
						else
						{
							// * Unpack error: unknown element
							XlSerializationSupport.cleanupNode(argParser);
						}
					}
					aEventType = argParser.next();
				}
			}
			catch (Exception e)
			{
				throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
			}
		}
	}

}
