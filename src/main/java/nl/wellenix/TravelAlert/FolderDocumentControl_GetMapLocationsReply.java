package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

/*
 * This class represent the interface elements for the reply of the service request GetMapLocations
 * in the service FolderDocumentControl in the ERP FX-application.
 */
// Derived class for reply message
public class FolderDocumentControl_GetMapLocationsReply implements Serializable 
{

	/**
	 * One location in the reply. Its coordinates are held as the text received, and are converted
	 * to Double only when read.
	 */
	public class MapLocation implements Serializable 
	{
		private String m_MapLocationLatitude = null;
		private String m_MapLocationLongitude = null;
		private String m_MapLocationMarkerImage = null;
		private String m_MapLocationName = null;
		private ArrayList<MapProperty> m_MapProperties = new ArrayList<MapProperty>();
		// Resets all member variables to default values		
		public void reset() 
		{
			m_MapLocationLatitude = null;
			m_MapLocationLongitude = null;
			m_MapLocationMarkerImage = null;
			m_MapLocationName = null;
			m_MapProperties.clear();
		}
		
		// Unpacks this item from a XmlPullParser
		public void unpack(XmlPullParser parser) throws XlException
		{
			// Any parse error, including one from a nested MapProperty or from a malformed
			// element, is wrapped as UnpackingFailed.
			try
			{
				// reset our values first
				reset();
	
				// unpack all the elements from this node
				int parserEvent = parser.next();
	
				// continue until node is finished
				while ((parserEvent != XmlPullParser.END_DOCUMENT) && (parserEvent != XmlPullParser.END_TAG))
				{
					// check for StartTag
					if (parserEvent == XmlPullParser.START_TAG)
					{
						// check for the expected tags
						String itemTag = parser.getName();
	
						// check for tag to parse
						if (itemTag.equals("MapLocationLatitude"))
						{
							// Tags may come in any order. If a tag is repeated, the last value
							// read wins.
							m_MapLocationLatitude = XlSerializationSupport.unpackAttribute(parser);
						}
						else if (itemTag.equals("MapLocationLongitude"))
						{
							m_MapLocationLongitude = XlSerializationSupport.unpackAttribute(parser);
						}
						else if (itemTag.equals("MapLocationMarkerImage"))
						{
							m_MapLocationMarkerImage = XlSerializationSupport.unpackAttribute(parser);
						}
						else if (itemTag.equals("MapLocationName"))
						{
							m_MapLocationName = XlSerializationSupport.unpackAttribute(parser);
						}
						else if (itemTag.equals("MapProperties"))
						{
							// Every start tag inside MapProperties is parsed as one MapProperty,
							// whatever its name. The inner loop ends on the END_TAG that closes
							// MapProperties.
							int parserEvent2 = parser.next();

							while ((parserEvent2 != XmlPullParser.END_DOCUMENT) && (parserEvent2 != XmlPullParser.END_TAG))
							{
								// MapProperty
								if (parserEvent2 == XmlPullParser.START_TAG)
								{
									MapProperty newItem = new MapProperty();
									// The child unpack consumes through its own end tag, so the
									// next event belongs to the following sibling.
									newItem.unpack(parser);
									// Items are appended, and reset() has already cleared the
									// list, so repeated MapProperties sections are added together.
									m_MapProperties.add(newItem);
								}
								// check for next event
								parserEvent2 = parser.next();
							}
						}
						// when we reached this far, we are skipping elements in the input stream  
						else
						{
							// clean up the remaining parts
							XlSerializationSupport.cleanupNode(parser);
						}
					}
					// check for next event
					parserEvent = parser.next();
				}
			}
			catch (Exception e) {
				throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
			}
		}
		// Checks if the item 'MapLocationLatitude' is filled
		public boolean isNullMapLocationLatitude()
		{
			return m_MapLocationLatitude == null;
		}
		
		// Returns the item 'MapLocationLatitude'
		public Double getMapLocationLatitude() throws XlException
		{
			if (m_MapLocationLatitude == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "MapLocationLatitude");
			// Text that is not numeric throws NumberFormatException here, not ElementIsNull, for
			// example "52,1" with a comma as the decimal separator.
			return new Double(m_MapLocationLatitude);
		}
		
		// Sets the item 'MapLocationLatitude'
		public void setMapLocationLatitude(Double value)
		{
			// A null value throws NullPointerException. Use resetMapLocationLatitude to clear the
			// field. 52.1 is stored as "52.1".
			m_MapLocationLatitude = value.toString();
		}

		// Resets the item 'MapLocationLatitude' to its initial state
		public void resetMapLocationLatitude()
		{
			m_MapLocationLatitude = null;
		}

		// Checks if the item 'MapLocationLongitude' is filled
		public boolean isNullMapLocationLongitude()
		{
			return m_MapLocationLongitude == null;
		}
		
		// Returns the item 'MapLocationLongitude'
		public Double getMapLocationLongitude() throws XlException
		{
			if (m_MapLocationLongitude == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "MapLocationLongitude");
			return new Double(m_MapLocationLongitude);
		}
		
		// Sets the item 'MapLocationLongitude'
		public void setMapLocationLongitude(Double value)
		{
			// As with latitude, a null value throws. Clear the field with
			// resetMapLocationLongitude.
			m_MapLocationLongitude = value.toString();
		}

		// Resets the item 'MapLocationLongitude' to its initial state
		public void resetMapLocationLongitude()
		{
			m_MapLocationLongitude = null;
		}

		// Checks if the item 'MapLocationMarkerImage' is filled
		public boolean isNullMapLocationMarkerImage()
		{
			return m_MapLocationMarkerImage == null;
		}
		
		// Returns the item 'MapLocationMarkerImage'
		public String getMapLocationMarkerImage() throws XlException
		{
			if (m_MapLocationMarkerImage == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "MapLocationMarkerImage");
			return m_MapLocationMarkerImage;
		}
		
		// Sets the item 'MapLocationMarkerImage'
		public void setMapLocationMarkerImage(String value)
		{
			m_MapLocationMarkerImage = value;
		}

		// Resets the item 'MapLocationMarkerImage' to its initial state
		public void resetMapLocationMarkerImage()
		{
			m_MapLocationMarkerImage = null;
		}

		// Checks if the item 'MapLocationName' is filled
		public boolean isNullMapLocationName()
		{
			return m_MapLocationName == null;
		}
		
		// Returns the item 'MapLocationName'
		public String getMapLocationName() throws XlException
		{
			if (m_MapLocationName == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "MapLocationName");
			return m_MapLocationName;
		}
		
		// Sets the item 'MapLocationName'
		public void setMapLocationName(String value)
		{
			m_MapLocationName = value;
		}

		// Resets the item 'MapLocationName' to its initial state
		public void resetMapLocationName()
		{
			m_MapLocationName = null;
		}

		// Access to the list 'MapProperties'
		public ArrayList<MapProperty> getMapProperties()
		{
			// Returns the live list, which the next unpack clears.
			return m_MapProperties;
		}
		
	}

	/**
	 * A single name/type/value entry attached to a map location.
	 */
	public class MapProperty implements Serializable 
	{
		private String m_MapPropertyName = null;
		private String m_MapPropertyType = null;
		private String m_MapPropertyValue = null;
		// Resets all member variables to default values		
		public void reset() 
		{
			m_MapPropertyName = null;
			m_MapPropertyType = null;
			m_MapPropertyValue = null;
		}
		
		// Unpacks this item from a XmlPullParser
		public void unpack(XmlPullParser parser) throws XlException
		{
			try
			{
				// reset our values first
				reset();
	
				// unpack all the elements from this node
				int parserEvent = parser.next();
	
				// continue until node is finished
				while ((parserEvent != XmlPullParser.END_DOCUMENT) && (parserEvent != XmlPullParser.END_TAG))
				{
					// check for StartTag
					if (parserEvent == XmlPullParser.START_TAG)
					{
						// check for the expected tags
						String itemTag = parser.getName();
	
						// check for tag to parse
						if (itemTag.equals("MapPropertyName"))
						{
							m_MapPropertyName = XlSerializationSupport.unpackAttribute(parser);
						}
						else if (itemTag.equals("MapPropertyType"))
						{
							m_MapPropertyType = XlSerializationSupport.unpackAttribute(parser);
						}
						else if (itemTag.equals("MapPropertyValue"))
						{
							m_MapPropertyValue = XlSerializationSupport.unpackAttribute(parser);
						}
						// when we reached this far, we are skipping elements in the input stream  
						else
						{
							// clean up the remaining parts
							XlSerializationSupport.cleanupNode(parser);
						}
					}
					// check for next event
					parserEvent = parser.next();
				}
			}
			catch (Exception e) {
				throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
			}
		}
		// Checks if the item 'MapPropertyName' is filled
		public boolean isNullMapPropertyName()
		{
			return m_MapPropertyName == null;
		}
		
		// Returns the item 'MapPropertyName'
		public String getMapPropertyName() throws XlException
		{
			if (m_MapPropertyName == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "MapPropertyName");
			return m_MapPropertyName;
		}
		
		// Sets the item 'MapPropertyName'
		public void setMapPropertyName(String value)
		{
			m_MapPropertyName = value;
		}

		// Resets the item 'MapPropertyName' to its initial state
		public void resetMapPropertyName()
		{
			m_MapPropertyName = null;
		}

		// Checks if the item 'MapPropertyType' is filled
		public boolean isNullMapPropertyType()
		{
			return m_MapPropertyType == null;
		}
		
		// Returns the item 'MapPropertyType'
		public MapPropertyType getMapPropertyType() throws XlException
		{
			if (m_MapPropertyType == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "MapPropertyType");
			// The raw text is converted through MapPropertyType.fromString. How unknown text is
			// handled depends on that method.
			return MapPropertyType.fromString(m_MapPropertyType);
		}
		
		// Sets the item 'MapPropertyType'
		public void setMapPropertyType(MapPropertyType value)
		{
			// Stores the enum's underlying value as text, so a later read converts it back through
			// fromString. A null value throws.
			m_MapPropertyType = value.getValue().toString();
		}

		// Resets the item 'MapPropertyType' to its initial state
		public void resetMapPropertyType()
		{
			m_MapPropertyType = null;
		}

		// Checks if the item 'MapPropertyValue' is filled
		public boolean isNullMapPropertyValue()
		{
			return m_MapPropertyValue == null;
		}
		
		// Returns the item 'MapPropertyValue'
		public String getMapPropertyValue() throws XlException
		{
			if (m_MapPropertyValue == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "MapPropertyValue");
			return m_MapPropertyValue;
		}
		
		// Sets the item 'MapPropertyValue'
		public void setMapPropertyValue(String value)
		{
			m_MapPropertyValue = value;
		}

		// Resets the item 'MapPropertyValue' to its initial state
		public void resetMapPropertyValue()
		{
			m_MapPropertyValue = null;
		}

	}

	/**
	 * Filled only from the MapLocations section. The list stays empty if the reply has no such
	 * section.
	 */
	private ArrayList<MapLocation> m_MapLocations = new ArrayList<MapLocation>();
	// Resets all member variables to default values		
	public void reset() 
	{
		m_MapLocations.clear();
	}
	
	// Constructor from a XmlPullParser
	public FolderDocumentControl_GetMapLocationsReply(XmlPullParser parser) throws XlException
	{
		// The constructor parses right away, so a malformed reply throws during construction and
		// no object is produced.
		unpack(parser);
	}
	
	// main unpack method
	public void unpack(XmlPullParser parser) throws XlException
	{
		try
		{
			// reset our values first
			reset();

			// unpack all the elements from this node
			int parserEvent = parser.next();
			
			// continue until node is finished
			while ((parserEvent != XmlPullParser.END_DOCUMENT) && (parserEvent != XmlPullParser.END_TAG))
			{
				// check for StartTag
				if (parserEvent == XmlPullParser.START_TAG)
				{
					// check for the expected tags
					String itemTag = parser.getName();

					// container sections may be added or not
					if (itemTag.equals("MapLocations"))
					{
						// Every start tag inside MapLocations is read as one MapLocation, whatever
						// its element name.
						int parserEvent2 = parser.next();

						while ((parserEvent2 != XmlPullParser.END_DOCUMENT) && (parserEvent2 != XmlPullParser.END_TAG))
						{
							// MapLocations
							if (parserEvent2 == XmlPullParser.START_TAG)
							{
								MapLocation newItem = new MapLocation();
								// The child's unpack reads up to and including its own end tag, so
								// this loop sees only sibling start tags and the closing tag of
								// MapLocations.
								newItem.unpack(parser);
								m_MapLocations.add(newItem);
							}
							// check for next event
							parserEvent2 = parser.next();
						}
					}
					// when we reached this far, we are skipping elements in the input stream  
					else
					{
						// clean up the remaining parts
						XlSerializationSupport.cleanupNode(parser);
					}
				}
				// check for next event
				parserEvent = parser.next();
			}
		}
		catch (Exception e) {
			throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
		}
	}
	
	// Access to the list 'MapLocations'
	public ArrayList<MapLocation> getMapLocations()
	{
		return m_MapLocations;
	}
	
}
