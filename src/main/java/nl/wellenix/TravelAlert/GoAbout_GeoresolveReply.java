package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

/**
 * Reply to Georesolve; it holds the Location entries found under the Locations element, in
 * document order.
 */
public class GoAbout_GeoresolveReply implements Serializable
{

	private ArrayList<Location> m_Locations = new ArrayList<Location>();

	/**
	 * Parsing happens in the constructor, so a malformed reply fails construction with
	 * UnpackingFailed.
	 */
	public GoAbout_GeoresolveReply(XmlPullParser xp) throws XlException
	{
		unpack(xp);
	}

	public void reset()
	{
		m_Locations.clear();
	}

	/**
	 * Reads child elements until the END_TAG that closes the current element, so the parser must
	 * already be positioned inside the reply element.
	 */
	public void unpack(XmlPullParser xp) throws XlException
	{
		try
		{
			// Clearing first means a second unpack replaces the earlier locations rather than
			// adding to them.
			reset();
			int eventType = xp.next();
			while (eventType != XmlPullParser.END_DOCUMENT
					&& eventType != XmlPullParser.END_TAG)
			{
				if (eventType == XmlPullParser.START_TAG)
				{
					String name = xp.getName();

					// Every child start tag inside Locations is read as a Location, whatever its
					// name. Each Location.unpack consumes its own end tag, so the inner loop stops
					// only at the end of Locations.
					if (name.equals("Locations"))
					{
						eventType = xp.next();
						while (eventType != XmlPullParser.END_DOCUMENT
								&& eventType != XmlPullParser.END_TAG)
						{
							if (eventType == XmlPullParser.START_TAG)
							{
								Location v = new Location();
								v.unpack(xp);
								m_Locations.add(v);
							}
							eventType = xp.next();
						}
					}
					else
						XlSerializationSupport.cleanupNode(xp);
				}
				eventType = xp.next();
			}
		}
		catch (Exception e)
		{
			// Parser and I/O errors, and NumberFormatException from nested code, all reach the
			// caller as UnpackingFailed.
			throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
		}
	}

	/**
	 * Returns the live list rather than a copy; changes to it alter this reply, and the next
	 * unpack clears it.
	 */
	public ArrayList<Location> getLocations()
	{
		return m_Locations;
	}

	/**
	 * Inner (non-static) class: every Location keeps a reference to its enclosing reply, and that
	 * reply is serialized with it.
	 */
	public class Location implements Serializable
	{

		/** Contains the field LocationCity **/
		private String m_LocationCity = null;

		/** Contains the field LocationDescriptor **/
		private String m_LocationDescriptor = null;

		/** Contains the field LocationDistance **/
		private String m_LocationDistance = null;

		/** Contains the field LocationHRef **/
		private String m_LocationHRef = null;

		/** Contains the field LocationLatitude **/
		private String m_LocationLatitude = null;

		/** Contains the field LocationLongitude **/
		private String m_LocationLongitude = null;

		/** Contains the field LocationPostalCode **/
		private String m_LocationPostalCode = null;

		/** Contains the field LocationResolvedDescription **/
		private String m_LocationResolvedDescription = null;

		/** Contains the field LocationStreetAddress **/
		private String m_LocationStreetAddress = null;

		/** Contains the field LocationStreetNumber **/
		private String m_LocationStreetNumber = null;

		/** Contains the field LocationType **/
		private String m_LocationType = null;

		public Location()
		{
			super();
		}

		public void reset()
		{
			m_LocationCity = null;
			m_LocationDescriptor = null;
			m_LocationDistance = null;
			m_LocationHRef = null;
			m_LocationLatitude = null;
			m_LocationLongitude = null;
			m_LocationPostalCode = null;
			m_LocationResolvedDescription = null;
			m_LocationStreetAddress = null;
			m_LocationStreetNumber = null;
			m_LocationType = null;
		}

		/**
		 * Each recognised child element fills one field; an element that is missing leaves its
		 * field null, and a repeated one keeps the last value read.
		 */
		public void unpack(XmlPullParser xp) throws XlException
		{
			try
			{
				// Fields are cleared first, so reusing a Location never keeps values from an
				// earlier parse.
				reset();
				int eventType = xp.next();
				while (eventType != XmlPullParser.END_DOCUMENT
						&& eventType != XmlPullParser.END_TAG)
				{
					if (eventType == XmlPullParser.START_TAG)
					{
						String name = xp.getName();

						if (name.equals("LocationCity"))
							m_LocationCity = XlSerializationSupport
									.unpackAttribute(xp);
						else if (name.equals("LocationDescriptor"))
							m_LocationDescriptor = XlSerializationSupport
									.unpackAttribute(xp);
						else if (name.equals("LocationDistance"))
							m_LocationDistance = XlSerializationSupport
									.unpackAttribute(xp);
						else if (name.equals("LocationHRef"))
							m_LocationHRef = XlSerializationSupport
									.unpackAttribute(xp);
						else if (name.equals("LocationLatitude"))
							m_LocationLatitude = XlSerializationSupport
									.unpackAttribute(xp);
						else if (name.equals("LocationLongitude"))
							m_LocationLongitude = XlSerializationSupport
									.unpackAttribute(xp);
						else if (name.equals("LocationPostalCode"))
							m_LocationPostalCode = XlSerializationSupport
									.unpackAttribute(xp);
						else if (name.equals("LocationResolvedDescription"))
							m_LocationResolvedDescription = XlSerializationSupport
									.unpackAttribute(xp);
						else if (name.equals("LocationStreetAddress"))
							m_LocationStreetAddress = XlSerializationSupport
									.unpackAttribute(xp);
						else if (name.equals("LocationStreetNumber"))
							m_LocationStreetNumber = XlSerializationSupport
									.unpackAttribute(xp);
						else if (name.equals("LocationType"))
							m_LocationType = XlSerializationSupport
									.unpackAttribute(xp);
						else
							XlSerializationSupport.cleanupNode(xp);
					}
					// The loop stops at the END_TAG of the Location element itself, leaving the
					// caller's parser just past this entry.
					eventType = xp.next();
				}
			}
			catch (Exception e)
			{
				throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
			}
		}

		/**
		 * Get the null-state for the LocationCity element.
		 * 
		 */
		public boolean isNullLocationCity()
		{
			if (m_LocationCity == null)
				return true;
			else
				return false;
		}

		/**
		 * Get the value of LocationCity.
		 * 
		 */
		public String getLocationCity() throws XlException
		{
			if (m_LocationCity == null)
				throw new XlException(XlGenericExceptions.ElementIsNull,
						"LocationCity");

			return m_LocationCity;
		}

		/**
		 * Get the null-state for the LocationDescriptor element.
		 * 
		 */
		public boolean isNullLocationDescriptor()
		{
			if (m_LocationDescriptor == null)
				return true;
			else
				return false;
		}

		/**
		 * Get the value of LocationDescriptor.
		 * 
		 */
		public String getLocationDescriptor() throws XlException
		{
			if (m_LocationDescriptor == null)
				throw new XlException(XlGenericExceptions.ElementIsNull,
						"LocationDescriptor");

			return m_LocationDescriptor;
		}

		/**
		 * Get the null-state for the LocationDistance element.
		 * 
		 */
		public boolean isNullLocationDistance()
		{
			if (m_LocationDistance == null)
				return true;
			else
				return false;
		}

		/**
		 * Get the value of LocationDistance.
		 * 
		 */
		public Double getLocationDistance() throws XlException
		{
			// Numeric fields are kept as text; getLocationDistance parses them when called, so
			// text that is not a number throws NumberFormatException here and not during unpack.
			if (m_LocationDistance == null)
				throw new XlException(XlGenericExceptions.ElementIsNull,
						"LocationDistance");

			// Parsed by Double, so "12.5" becomes 12.5.
			return new Double(m_LocationDistance);
		}

		/**
		 * Get the null-state for the LocationHRef element.
		 * 
		 */
		public boolean isNullLocationHRef()
		{
			if (m_LocationHRef == null)
				return true;
			else
				return false;
		}

		/**
		 * Get the value of LocationHRef.
		 * 
		 */
		public String getLocationHRef() throws XlException
		{
			if (m_LocationHRef == null)
				throw new XlException(XlGenericExceptions.ElementIsNull,
						"LocationHRef");

			return m_LocationHRef;
		}

		/**
		 * Get the null-state for the LocationLatitude element.
		 * 
		 */
		public boolean isNullLocationLatitude()
		{
			if (m_LocationLatitude == null)
				return true;
			else
				return false;
		}

		/**
		 * Get the value of LocationLatitude.
		 * 
		 */
		public Double getLocationLatitude() throws XlException
		{
			if (m_LocationLatitude == null)
				throw new XlException(XlGenericExceptions.ElementIsNull,
						"LocationLatitude");

			return new Double(m_LocationLatitude);
		}

		/**
		 * Get the null-state for the LocationLongitude element.
		 * 
		 */
		public boolean isNullLocationLongitude()
		{
			if (m_LocationLongitude == null)
				return true;
			else
				return false;
		}

		/**
		 * Get the value of LocationLongitude.
		 * 
		 */
		public Double getLocationLongitude() throws XlException
		{
			if (m_LocationLongitude == null)
				throw new XlException(XlGenericExceptions.ElementIsNull,
						"LocationLongitude");

			return new Double(m_LocationLongitude);
		}

		/**
		 * Get the null-state for the LocationPostalCode element.
		 * 
		 */
		public boolean isNullLocationPostalCode()
		{
			if (m_LocationPostalCode == null)
				return true;
			else
				return false;
		}

		/**
		 * Get the value of LocationPostalCode.
		 * 
		 */
		public String getLocationPostalCode() throws XlException
		{
			if (m_LocationPostalCode == null)
				throw new XlException(XlGenericExceptions.ElementIsNull,
						"LocationPostalCode");

			return m_LocationPostalCode;
		}

		/**
		 * Get the null-state for the LocationResolvedDescription element.
		 * 
		 */
		public boolean isNullLocationResolvedDescription()
		{
			if (m_LocationResolvedDescription == null)
				return true;
			else
				return false;
		}

		/**
		 * Get the value of LocationResolvedDescription.
		 * 
		 */
		public String getLocationResolvedDescription() throws XlException
		{
			if (m_LocationResolvedDescription == null)
				throw new XlException(XlGenericExceptions.ElementIsNull,
						"LocationResolvedDescription");

			return m_LocationResolvedDescription;
		}

		/**
		 * Get the null-state for the LocationStreetAddress element.
		 * 
		 */
		public boolean isNullLocationStreetAddress()
		{
			if (m_LocationStreetAddress == null)
				return true;
			else
				return false;
		}

		/**
		 * Get the value of LocationStreetAddress.
		 * 
		 */
		public String getLocationStreetAddress() throws XlException
		{
			if (m_LocationStreetAddress == null)
				throw new XlException(XlGenericExceptions.ElementIsNull,
						"LocationStreetAddress");

			return m_LocationStreetAddress;
		}

		/**
		 * Get the null-state for the LocationStreetNumber element.
		 * 
		 */
		public boolean isNullLocationStreetNumber()
		{
			if (m_LocationStreetNumber == null)
				return true;
			else
				return false;
		}

		/**
		 * Get the value of LocationStreetNumber.
		 * 
		 */
		public String getLocationStreetNumber() throws XlException
		{
			if (m_LocationStreetNumber == null)
				throw new XlException(XlGenericExceptions.ElementIsNull,
						"LocationStreetNumber");

			return m_LocationStreetNumber;
		}

		/**
		 * Get the null-state for the LocationType element.
		 * 
		 */
		public boolean isNullLocationType()
		{
			if (m_LocationType == null)
				return true;
			else
				return false;
		}

		/**
		 * Get the value of LocationType.
		 * 
		 */
		public String getLocationType() throws XlException
		{
			if (m_LocationType == null)
				throw new XlException(XlGenericExceptions.ElementIsNull,
						"LocationType");

			return m_LocationType;
		}

		/**
		 * Set the LocationCity element.
		 * 
		 */
		public void setLocationCity(String LocationCity)
		{
			this.m_LocationCity = LocationCity;
		}

		/**
		 * Reset the LocationCity element to null.
		 * 
		 */
		public void resetLocationCity()
		{
			this.m_LocationCity = null;
		}

		/**
		 * Set the LocationDescriptor element.
		 * 
		 */
		public void setLocationDescriptor(String LocationDescriptor)
		{
			this.m_LocationDescriptor = LocationDescriptor;
		}

		/**
		 * Reset the LocationDescriptor element to null.
		 * 
		 */
		public void resetLocationDescriptor()
		{
			this.m_LocationDescriptor = null;
		}

		/**
		 * Set the LocationDistance element.
		 * 
		 */
		public void setLocationDistance(Double LocationDistance)
		{
			// Stored using Double.toString, so 3.0 becomes "3.0"; a null argument throws
			// NullPointerException, and resetLocationDistance clears the field instead.
			this.m_LocationDistance = LocationDistance.toString();
		}

		/**
		 * Reset the LocationDistance element to null.
		 * 
		 */
		public void resetLocationDistance()
		{
			this.m_LocationDistance = null;
		}

		/**
		 * Set the LocationHRef element.
		 * 
		 */
		public void setLocationHRef(String LocationHRef)
		{
			this.m_LocationHRef = LocationHRef;
		}

		/**
		 * Reset the LocationHRef element to null.
		 * 
		 */
		public void resetLocationHRef()
		{
			this.m_LocationHRef = null;
		}

		/**
		 * Set the LocationLatitude element.
		 * 
		 */
		public void setLocationLatitude(Double LocationLatitude)
		{
			this.m_LocationLatitude = LocationLatitude.toString();
		}

		/**
		 * Reset the LocationLatitude element to null.
		 * 
		 */
		public void resetLocationLatitude()
		{
			this.m_LocationLatitude = null;
		}

		/**
		 * Set the LocationLongitude element.
		 * 
		 */
		public void setLocationLongitude(Double LocationLongitude)
		{
			this.m_LocationLongitude = LocationLongitude.toString();
		}

		/**
		 * Reset the LocationLongitude element to null.
		 * 
		 */
		public void resetLocationLongitude()
		{
			this.m_LocationLongitude = null;
		}

		/**
		 * Set the LocationPostalCode element.
		 * 
		 */
		public void setLocationPostalCode(String LocationPostalCode)
		{
			this.m_LocationPostalCode = LocationPostalCode;
		}

		/**
		 * Reset the LocationPostalCode element to null.
		 * 
		 */
		public void resetLocationPostalCode()
		{
			this.m_LocationPostalCode = null;
		}

		/**
		 * Set the LocationResolvedDescription element.
		 * 
		 */
		public void setLocationResolvedDescription(
				String LocationResolvedDescription)
		{
			this.m_LocationResolvedDescription = LocationResolvedDescription;
		}

		/**
		 * Reset the LocationResolvedDescription element to null.
		 * 
		 */
		public void resetLocationResolvedDescription()
		{
			this.m_LocationResolvedDescription = null;
		}

		/**
		 * Set the LocationStreetAddress element.
		 * 
		 */
		public void setLocationStreetAddress(String LocationStreetAddress)
		{
			this.m_LocationStreetAddress = LocationStreetAddress;
		}

		/**
		 * Reset the LocationStreetAddress element to null.
		 * 
		 */
		public void resetLocationStreetAddress()
		{
			this.m_LocationStreetAddress = null;
		}

		/**
		 * Set the LocationStreetNumber element.
		 * 
		 */
		public void setLocationStreetNumber(String LocationStreetNumber)
		{
			this.m_LocationStreetNumber = LocationStreetNumber;
		}

		/**
		 * Reset the LocationStreetNumber element to null.
		 * 
		 */
		public void resetLocationStreetNumber()
		{
			this.m_LocationStreetNumber = null;
		}

		/**
		 * Set the LocationType element.
		 * 
		 */
		public void setLocationType(String LocationType)
		{
			this.m_LocationType = LocationType;
		}

		/**
		 * Reset the LocationType element to null.
		 * 
		 */
		public void resetLocationType()
		{
			this.m_LocationType = null;
		}
	}
}
