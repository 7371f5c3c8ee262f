/*
 * Reads a trip-planning reply from an XML pull parser into a list of trips, each holding its own
 * list of legs, and exposes every value through typed getters and setters. The constructor calls
 * unpack, which walks the reply element's children and hands each child of "Trips" to a new Trip;
 * Trip.unpack reads its leaf elements and passes each child of "TripLegs" to a new TripLeg. Every
 * level keeps values as the raw text received and converts only when a getter is called. Absent
 * values stay null, and their getters throw XlException with ElementIsNull. Each unpack stops at
 * the first unmatched end tag, so the parser must sit on that element's start tag when unpack is
 * called.
 */
package nl.wellenix.TravelAlert;

import java.text.SimpleDateFormat;

import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class GoAbout_ObtainPossibleTripsReply implements java.io.Serializable
{
	/**
	 * One possible trip. It is a non-static inner class, so each instance holds a reference to the
	 * enclosing reply, and serializing a Trip also serializes that reply.
	 */
	public class Trip implements java.io.Serializable
	{
		/**
		 * Every scalar field holds the element text exactly as unpacked, and null means the
		 * element was absent. Dates use the pattern yyyy/MM/dd HH:mm:ss:SSS, and numbers and
		 * booleans are parsed only when read.
		 */
		private String m_TripArrivalTime = null;
		private String m_TripDepartureTime = null;
		private String m_TripDescription = null;
		private String m_TripDescriptor = null;
		private String m_TripDistance = null;
		private String m_TripDuration = null;
		private String m_TripFromLocationLatitude = null;
		private String m_TripFromLocationLongitude = null;
		private String m_TripHRef = null;
		/**
		 * Never null. reset clears this list in place instead of replacing it, so a list obtained
		 * earlier from getTripLegs sees the cleared contents.
		 */
		private java.util.ArrayList<TripLeg> m_TripLegs = new java.util.ArrayList<TripLeg>();
		private String m_TripModalityBus = null;
		private String m_TripModalityTrain = null;
		private String m_TripModalityWalk = null;
		private String m_TripToLocationLatitude = null;
		private String m_TripToLocationLongitude = null;
		private String m_TripTransferCount = null;
		private String m_TripUrl = null;

		/**
		 * Returns every field to the absent state and empties the leg list. unpack calls it first.
		 */
		public void reset()
		{
			m_TripArrivalTime = null;
			m_TripDepartureTime = null;
			m_TripDescription = null;
			m_TripDescriptor = null;
			m_TripDistance = null;
			m_TripDuration = null;
			m_TripFromLocationLatitude = null;
			m_TripFromLocationLongitude = null;
			m_TripHRef = null;
			m_TripLegs.clear();
			m_TripModalityBus = null;
			m_TripModalityTrain = null;
			m_TripModalityWalk = null;
			m_TripToLocationLatitude = null;
			m_TripToLocationLongitude = null;
			m_TripTransferCount = null;
			m_TripUrl = null;
		}

		/**
		 * Expects the parser on this trip's start tag. It consumes the children and returns with
		 * the parser on the trip's closing end tag, and the caller's next() then steps past that
		 * tag.
		 */
		public void unpack(XmlPullParser p) throws nl.wellenix.XlSupport.Generic.XlException
		{
			try
			{
				// Clearing first means a reused Trip keeps nothing from an earlier message. It
				// also means a failed unpack leaves only the fields read before the failure.
				reset();

				int xml_event = p.next();
				// The first END_TAG seen at this level is taken as the trip's own end tag. The
				// leaf and skip helpers must therefore consume their element through its end tag,
				// or that tag would end this loop early.
				while (xml_event != XmlPullParser.END_DOCUMENT && xml_event != XmlPullParser.END_TAG)
				{
					// Text and whitespace between child elements produce other event types and are
					// skipped.
					if (xml_event == XmlPullParser.START_TAG)
					{
						String name = p.getName();
						// If an element name appears twice, the later value overwrites the earlier
						// one.
						if (name.equals("TripArrivalTime"))
						{
							m_TripArrivalTime = XlSerializationSupport.unpackAttribute(p);
						}
						else if (name.equals("TripDepartureTime"))
						{
							m_TripDepartureTime = XlSerializationSupport.unpackAttribute(p);
						}
						else if (name.equals("TripDescription"))
						{
							m_TripDescription = XlSerializationSupport.unpackAttribute(p);
						}
						else if (name.equals("TripDescriptor"))
						{
							m_TripDescriptor = XlSerializationSupport.unpackAttribute(p);
						}
						else if (name.equals("TripDistance"))
						{
							m_TripDistance = XlSerializationSupport.unpackAttribute(p);
						}
						else if (name.equals("TripDuration"))
						{
							m_TripDuration = XlSerializationSupport.unpackAttribute(p);
						}
						else if (name.equals("TripFromLocationLatitude"))
						{
							m_TripFromLocationLatitude = XlSerializationSupport.unpackAttribute(p);
						}
						else if (name.equals("TripFromLocationLongitude"))
						{
							m_TripFromLocationLongitude = XlSerializationSupport.unpackAttribute(p);
						}
						else if (name.equals("TripHRef"))
						{
							m_TripHRef = XlSerializationSupport.unpackAttribute(p);
						}
						else if (name.equals("TripLegs"))
						{
							// Steps into the TripLegs element. An empty TripLegs yields END_TAG at
							// once, so the list stays empty.
							xml_event = p.next();
							while (xml_event != XmlPullParser.END_DOCUMENT && xml_event != XmlPullParser.END_TAG)
							{
								if (xml_event == XmlPullParser.START_TAG)
								{
									// Every child start tag is treated as a leg, whatever its
									// name. If TripLegs occurs twice, the legs of both occurrences
									// are appended to the same list.
									TripLeg obj = new TripLeg();
									obj.unpack(p);
									m_TripLegs.add(obj);
								}
								// After a leg's unpack the parser is on that leg's end tag. This
								// next() moves to the following sibling, or to the TripLegs end
								// tag that ends the inner loop.
								xml_event = p.next();
							}
						}
						else if (name.equals("TripModalityBus"))
						{
							m_TripModalityBus = XlSerializationSupport.unpackAttribute(p);
						}
						else if (name.equals("TripModalityTrain"))
						{
							m_TripModalityTrain = XlSerializationSupport.unpackAttribute(p);
						}
						else if (name.equals("TripModalityWalk"))
						{
							m_TripModalityWalk = XlSerializationSupport.unpackAttribute(p);
						}
						else if (name.equals("TripToLocationLatitude"))
						{
							m_TripToLocationLatitude = XlSerializationSupport.unpackAttribute(p);
						}
						else if (name.equals("TripToLocationLongitude"))
						{
							m_TripToLocationLongitude = XlSerializationSupport.unpackAttribute(p);
						}
						else if (name.equals("TripTransferCount"))
						{
							m_TripTransferCount = XlSerializationSupport.unpackAttribute(p);
						}
						else if (name.equals("TripUrl"))
						{
							m_TripUrl = XlSerializationSupport.unpackAttribute(p);
						}
						else
						{
							// Unrecognized children are handed to the helper so that their content
							// is consumed and the loop does not mistake their end tag for the
							// trip's own.
							XlSerializationSupport.cleanupNode(p);
						}
					}
					// Advances past the element just handled. For TripLegs this steps over its
					// closing end tag.
					xml_event = p.next();
				}
			}
			catch(Exception ex)
			{
				// Any failure is wrapped as UnpackingFailed, including an XlException thrown by a
				// nested TripLeg.unpack, so the original cause sits one level deeper.
				throw new nl.wellenix.XlSupport.Generic.XlException(ex, XlMessagingExceptions.UnpackingFailed);
			}
		}
		
		public boolean isNullTripArrivalTime()
		{
			return m_TripArrivalTime == null;
		}
		/**
		 * Parses the stored text with the same pattern the setters write. Text that does not match
		 * becomes XlException with InvalidDateTimeValue carrying the offending string.
		 */
		public java.util.Date getTripArrivalTime() throws nl.wellenix.XlSupport.Generic.XlException
		{
			if(m_TripArrivalTime == null)
			{
				throw new nl.wellenix.XlSupport.Generic.XlException(XlGenericExceptions.ElementIsNull, "TripArrivalTime");
			}
			try
			{
				// A new formatter on each call means no SimpleDateFormat instance, which is not
				// thread-safe, is shared between calls. Parsing uses the JVM's default time zone.
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS");
				return simpleDateFormat.parse(m_TripArrivalTime);
			}
			catch(Exception ex)
			{
				throw new nl.wellenix.XlSupport.Generic.XlException(XlGenericExceptions.InvalidDateTimeValue, m_TripArrivalTime);
			}
		}
		public void setTripArrivalTime(java.util.Date value)
		{
			// Formats in the default time zone, including the Date's own milliseconds. A null
			// value makes format throw, so use resetTripArrivalTime to clear the value instead.
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS");
			m_TripArrivalTime = simpleDateFormat.format(value);
		}
		/**
		 * Replaces the Date's millisecond part with the given number, padded to three digits: 7
		 * becomes ":007". A number above 999 yields more than three digits, for example ":1234".
		 */
		public void setTripArrivalTime(java.util.Date value, int milliseconds)
		{
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss");
			m_TripArrivalTime = simpleDateFormat.format(value) + String.format(":%03d", milliseconds);
		}
		/**
		 * Marks the value absent. isNullTripArrivalTime then returns true and the getter throws
		 * ElementIsNull.
		 */
		public void resetTripArrivalTime()
		{
			m_TripArrivalTime = null;
		}
		public boolean isNullTripDepartureTime()
		{
			return m_TripDepartureTime == null;
		}
		public java.util.Date getTripDepartureTime() throws nl.wellenix.XlSupport.Generic.XlException
		{
			if(m_TripDepartureTime == null)
			{
				throw new nl.wellenix.XlSupport.Generic.XlException(XlGenericExceptions.ElementIsNull, "TripDepartureTime");
			}
			try
			{
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS");
				return simpleDateFormat.parse(m_TripDepartureTime);
			}
			catch(Exception ex)
			{
				throw new nl.wellenix.XlSupport.Generic.XlException(XlGenericExceptions.InvalidDateTimeValue, m_TripDepartureTime);
			}
		}
		public void setTripDepartureTime(java.util.Date value)
		{
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS");
			m_TripDepartureTime = simpleDateFormat.format(value);
		}
		public void setTripDepartureTime(java.util.Date value, int milliseconds)
		{
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss");
			m_TripDepartureTime = simpleDateFormat.format(value) + String.format(":%03d", milliseconds);
		}
		public void resetTripDepartureTime()
		{
			m_TripDepartureTime = null;
		}
		public boolean isNullTripDescription()
		{
			return m_TripDescription == null;
		}
		public String getTripDescription() throws nl.wellenix.XlSupport.Generic.XlException
		{
			if(m_TripDescription == null)
			{
				throw new nl.wellenix.XlSupport.Generic.XlException(XlGenericExceptions.ElementIsNull, "TripDescription");
			}
			return m_TripDescription;
		}
		public void setTripDescription(String value)
		{
			m_TripDescription = value;
		}
		public void resetTripDescription()
		{
			m_TripDescription = null;
		}
		public boolean isNullTripDescriptor()
		{
			return m_TripDescriptor == null;
		}
		public String getTripDescriptor() throws nl.wellenix.XlSupport.Generic.XlException
		{
			if(m_TripDescriptor == null)
			{
				throw new nl.wellenix.XlSupport.Generic.XlException(XlGenericExceptions.ElementIsNull, "TripDescriptor");
			}
			return m_TripDescriptor;
		}
		public void setTripDescriptor(String value)
		{
			m_TripDescriptor = value;
		}
		public void resetTripDescriptor()
		{
			m_TripDescriptor = null;
		}
		public boolean isNullTripDistance()
		{
			return m_TripDistance == null;
		}
		/**
		 * The Double constructor throws NumberFormatException for non-numeric text. That exception
		 * is unchecked and passes out as is, not as XlException.
		 */
		public Double getTripDistance() throws nl.wellenix.XlSupport.Generic.XlException
		{
			if(m_TripDistance == null)
			{
				throw new nl.wellenix.XlSupport.Generic.XlException(XlGenericExceptions.ElementIsNull, "TripDistance");
			}
			return new Double(m_TripDistance);
		}
		public void setTripDistance(Double value)
		{
			// Stores Double.toString output, which switches to exponent form for large magnitudes
			// (12345678.0 becomes "1.2345678E7"). The getter parses that form back. A null
			// argument throws NullPointerException.
			m_TripDistance = value.toString();
		}
		public void resetTripDistance()
		{
			m_TripDistance = null;
		}
		public boolean isNullTripDuration()
		{
			return m_TripDuration == null;
		}
		/**
		 * Only integer text parses. Text such as "12.5" makes the Long constructor throw
		 * NumberFormatException.
		 */
		public Long getTripDuration() throws nl.wellenix.XlSupport.Generic.XlException
		{
			if(m_TripDuration == null)
			{
				throw new nl.wellenix.XlSupport.Generic.XlException(XlGenericExceptions.ElementIsNull, "TripDuration");
			}
			return new Long(m_TripDuration);
		}
		public void setTripDuration(Long value)
		{
			m_TripDuration = value.toString();
		}
		public void resetTripDuration()
		{
			m_TripDuration = null;
		}
		public boolean isNullTripFromLocationLatitude()
		{
			return m_TripFromLocationLatitude == null;
		}
		public Double getTripFromLocationLatitude() throws nl.wellenix.XlSupport.Generic.XlException
		{
			if(m_TripFromLocationLatitude == null)
			{
				throw new nl.wellenix.XlSupport.Generic.XlException(XlGenericExceptions.ElementIsNull, "TripFromLocationLatitude");
			}
			return new Double(m_TripFromLocationLatitude);
		}
		public void setTripFromLocationLatitude(Double value)
		{
			m_TripFromLocationLatitude = value.toString();
		}
		public void resetTripFromLocationLatitude()
		{
			m_TripFromLocationLatitude = null;
		}
		public boolean isNullTripFromLocationLongitude()
		{
			return m_TripFromLocationLongitude == null;
		}
		public Double getTripFromLocationLongitude() throws nl.wellenix.XlSupport.Generic.XlException
		{
			if(m_TripFromLocationLongitude == null)
			{
				throw new nl.wellenix.XlSupport.Generic.XlException(XlGenericExceptions.ElementIsNull, "TripFromLocationLongitude");
			}
			return new Double(m_TripFromLocationLongitude);
		}
		public void setTripFromLocationLongitude(Double value)
		{
			m_TripFromLocationLongitude = value.toString();
		}
		public void resetTripFromLocationLongitude()
		{
			m_TripFromLocationLongitude = null;
		}
		public boolean isNullTripHRef()
		{
			return m_TripHRef == null;
		}
		public String getTripHRef() throws nl.wellenix.XlSupport.Generic.XlException
		{
			if(m_TripHRef == null)
			{
				throw new nl.wellenix.XlSupport.Generic.XlException(XlGenericExceptions.ElementIsNull, "TripHRef");
			}
			return m_TripHRef;
		}
		public void setTripHRef(String value)
		{
			m_TripHRef = value;
		}
		public void resetTripHRef()
		{
			m_TripHRef = null;
		}
		/**
		 * Returns the live list, not a copy. Callers can add or remove legs, and the next unpack
		 * or reset empties it.
		 */
		public java.util.ArrayList<TripLeg> getTripLegs()
		{
			return m_TripLegs;
		}
		public boolean isNullTripModalityBus()
		{
			return m_TripModalityBus == null;
		}
		/**
		 * The Boolean constructor yields true only for "true" in any letter case. Any other
		 * non-null text, such as "1" or "yes", yields false rather than an error.
		 */
		public Boolean getTripModalityBus() throws nl.wellenix.XlSupport.Generic.XlException
		{
			if(m_TripModalityBus == null)
			{
				throw new nl.wellenix.XlSupport.Generic.XlException(XlGenericExceptions.ElementIsNull, "TripModalityBus");
			}
			return new Boolean(m_TripModalityBus);
		}
		public void setTripModalityBus(Boolean value)
		{
			// Stores "true" or "false". A null argument throws NullPointerException.
			m_TripModalityBus = value.toString();
		}
		public void resetTripModalityBus()
		{
			m_TripModalityBus = null;
		}
		public boolean isNullTripModalityTrain()
		{
			return m_TripModalityTrain == null;
		}
		public Boolean getTripModalityTrain() throws nl.wellenix.XlSupport.Generic.XlException
		{
			if(m_TripModalityTrain == null)
			{
				throw new nl.wellenix.XlSupport.Generic.XlException(XlGenericExceptions.ElementIsNull, "TripModalityTrain");
			}
			return new Boolean(m_TripModalityTrain);
		}
		public void setTripModalityTrain(Boolean value)
		{
			m_TripModalityTrain = value.toString();
		}
		public void resetTripModalityTrain()
		{
			m_TripModalityTrain = null;
		}
		public boolean isNullTripModalityWalk()
		{
			return m_TripModalityWalk == null;
		}
		public Boolean getTripModalityWalk() throws nl.wellenix.XlSupport.Generic.XlException
		{
			if(m_TripModalityWalk == null)
			{
				throw new nl.wellenix.XlSupport.Generic.XlException(XlGenericExceptions.ElementIsNull, "TripModalityWalk");
			}
			return new Boolean(m_TripModalityWalk);
		}
		public void setTripModalityWalk(Boolean value)
		{
			m_TripModalityWalk = value.toString();
		}
		public void resetTripModalityWalk()
		{
			m_TripModalityWalk = null;
		}
		public boolean isNullTripToLocationLatitude()
		{
			return m_TripToLocationLatitude == null;
		}
		public Double getTripToLocationLatitude() throws nl.wellenix.XlSupport.Generic.XlException
		{
			if(m_TripToLocationLatitude == null)
			{
				throw new nl.wellenix.XlSupport.Generic.XlException(XlGenericExceptions.ElementIsNull, "TripToLocationLatitude");
			}
			return new Double(m_TripToLocationLatitude);
		}
		public void setTripToLocationLatitude(Double value)
		{
			m_TripToLocationLatitude = value.toString();
		}
		public void resetTripToLocationLatitude()
		{
			m_TripToLocationLatitude = null;
		}
		public boolean isNullTripToLocationLongitude()
		{
			return m_TripToLocationLongitude == null;
		}
		public Double getTripToLocationLongitude() throws nl.wellenix.XlSupport.Generic.XlException
		{
			if(m_TripToLocationLongitude == null)
			{
				throw new nl.wellenix.XlSupport.Generic.XlException(XlGenericExceptions.ElementIsNull, "TripToLocationLongitude");
			}
			return new Double(m_TripToLocationLongitude);
		}
		public void setTripToLocationLongitude(Double value)
		{
			m_TripToLocationLongitude = value.toString();
		}
		public void resetTripToLocationLongitude()
		{
			m_TripToLocationLongitude = null;
		}
		public boolean isNullTripTransferCount()
		{
			return m_TripTransferCount == null;
		}
		/**
		 * Same conversion as getTripDuration: decimal or non-numeric text throws
		 * NumberFormatException.
		 */
		public Long getTripTransferCount() throws nl.wellenix.XlSupport.Generic.XlException
		{
			if(m_TripTransferCount == null)
			{
				throw new nl.wellenix.XlSupport.Generic.XlException(XlGenericExceptions.ElementIsNull, "TripTransferCount");
			}
			return new Long(m_TripTransferCount);
		}
		public void setTripTransferCount(Long value)
		{
			m_TripTransferCount = value.toString();
		}
		public void resetTripTransferCount()
		{
			m_TripTransferCount = null;
		}
		public boolean isNullTripUrl()
		{
			return m_TripUrl == null;
		}
		public String getTripUrl() throws nl.wellenix.XlSupport.Generic.XlException
		{
			if(m_TripUrl == null)
			{
				throw new nl.wellenix.XlSupport.Generic.XlException(XlGenericExceptions.ElementIsNull, "TripUrl");
			}
			return m_TripUrl;
		}
		public void setTripUrl(String value)
		{
			m_TripUrl = value;
		}
		public void resetTripUrl()
		{
			m_TripUrl = null;
		}
	};

	/**
	 * One leg of a trip. Like Trip it is an inner class bound to the enclosing reply, and it
	 * stores raw text that its getters convert on demand.
	 */
	public class TripLeg implements java.io.Serializable
	{
		private String m_TripLegArrivalTime = null;
		private String m_TripLegDepartureTime = null;
		private String m_TripLegFromLocationDescription = null;
		private String m_TripLegFromLocationLatitude = null;
		private String m_TripLegFromLocationLongitude = null;
		private String m_TripLegLineInformation = null;
		private String m_TripLegModality = null;
		private String m_TripLegToLocationDescription = null;
		private String m_TripLegToLocationLatitude = null;
		private String m_TripLegToLocationLongitude = null;

		public void reset()
		{
			m_TripLegArrivalTime = null;
			m_TripLegDepartureTime = null;
			m_TripLegFromLocationDescription = null;
			m_TripLegFromLocationLatitude = null;
			m_TripLegFromLocationLongitude = null;
			m_TripLegLineInformation = null;
			m_TripLegModality = null;
			m_TripLegToLocationDescription = null;
			m_TripLegToLocationLatitude = null;
			m_TripLegToLocationLongitude = null;
		}

		/**
		 * Follows the same parser contract as Trip.unpack: it starts on the leg's start tag and
		 * returns on its end tag. It has no nested lists, so every recognized child is a single
		 * value.
		 */
		public void unpack(XmlPullParser p) throws nl.wellenix.XlSupport.Generic.XlException
		{
			try
			{
				// Clears all ten fields so that values from an earlier message cannot survive into
				// this leg.
				reset();

				int xml_event = p.next();
				while (xml_event != XmlPullParser.END_DOCUMENT && xml_event != XmlPullParser.END_TAG)
				{
					if (xml_event == XmlPullParser.START_TAG)
					{
						String name = p.getName();
						if (name.equals("TripLegArrivalTime"))
						{
							m_TripLegArrivalTime = XlSerializationSupport.unpackAttribute(p);
						}
						else if (name.equals("TripLegDepartureTime"))
						{
							m_TripLegDepartureTime = XlSerializationSupport.unpackAttribute(p);
						}
						else if (name.equals("TripLegFromLocationDescription"))
						{
							m_TripLegFromLocationDescription = XlSerializationSupport.unpackAttribute(p);
						}
						else if (name.equals("TripLegFromLocationLatitude"))
						{
							m_TripLegFromLocationLatitude = XlSerializationSupport.unpackAttribute(p);
						}
						else if (name.equals("TripLegFromLocationLongitude"))
						{
							m_TripLegFromLocationLongitude = XlSerializationSupport.unpackAttribute(p);
						}
						else if (name.equals("TripLegLineInformation"))
						{
							m_TripLegLineInformation = XlSerializationSupport.unpackAttribute(p);
						}
						else if (name.equals("TripLegModality"))
						{
							m_TripLegModality = XlSerializationSupport.unpackAttribute(p);
						}
						else if (name.equals("TripLegToLocationDescription"))
						{
							m_TripLegToLocationDescription = XlSerializationSupport.unpackAttribute(p);
						}
						else if (name.equals("TripLegToLocationLatitude"))
						{
							m_TripLegToLocationLatitude = XlSerializationSupport.unpackAttribute(p);
						}
						else if (name.equals("TripLegToLocationLongitude"))
						{
							m_TripLegToLocationLongitude = XlSerializationSupport.unpackAttribute(p);
						}
						else
						{
							// Skips an unrecognized child, consuming it so that its end tag does
							// not end this leg's loop.
							XlSerializationSupport.cleanupNode(p);
						}
					}
					xml_event = p.next();
				}
			}
			catch(Exception ex)
			{
				// Wrapped as UnpackingFailed. Trip.unpack catches this and wraps it once more.
				throw new nl.wellenix.XlSupport.Generic.XlException(ex, XlMessagingExceptions.UnpackingFailed);
			}
		}
		
		public boolean isNullTripLegArrivalTime()
		{
			return m_TripLegArrivalTime == null;
		}
		/**
		 * Parses with the shared millisecond pattern in the default time zone. Text that does not
		 * match raises InvalidDateTimeValue with the raw string.
		 */
		public java.util.Date getTripLegArrivalTime() throws nl.wellenix.XlSupport.Generic.XlException
		{
			if(m_TripLegArrivalTime == null)
			{
				throw new nl.wellenix.XlSupport.Generic.XlException(XlGenericExceptions.ElementIsNull, "TripLegArrivalTime");
			}
			try
			{
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS");
				return simpleDateFormat.parse(m_TripLegArrivalTime);
			}
			catch(Exception ex)
			{
				throw new nl.wellenix.XlSupport.Generic.XlException(XlGenericExceptions.InvalidDateTimeValue, m_TripLegArrivalTime);
			}
		}
		public void setTripLegArrivalTime(java.util.Date value)
		{
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS");
			m_TripLegArrivalTime = simpleDateFormat.format(value);
		}
		public void setTripLegArrivalTime(java.util.Date value, int milliseconds)
		{
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss");
			// Writes seconds-precision text followed by the millisecond argument padded to three
			// digits, so 45 becomes ":045".
			m_TripLegArrivalTime = simpleDateFormat.format(value) + String.format(":%03d", milliseconds);
		}
		public void resetTripLegArrivalTime()
		{
			m_TripLegArrivalTime = null;
		}
		public boolean isNullTripLegDepartureTime()
		{
			return m_TripLegDepartureTime == null;
		}
		public java.util.Date getTripLegDepartureTime() throws nl.wellenix.XlSupport.Generic.XlException
		{
			if(m_TripLegDepartureTime == null)
			{
				throw new nl.wellenix.XlSupport.Generic.XlException(XlGenericExceptions.ElementIsNull, "TripLegDepartureTime");
			}
			try
			{
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS");
				return simpleDateFormat.parse(m_TripLegDepartureTime);
			}
			catch(Exception ex)
			{
				throw new nl.wellenix.XlSupport.Generic.XlException(XlGenericExceptions.InvalidDateTimeValue, m_TripLegDepartureTime);
			}
		}
		public void setTripLegDepartureTime(java.util.Date value)
		{
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS");
			m_TripLegDepartureTime = simpleDateFormat.format(value);
		}
		public void setTripLegDepartureTime(java.util.Date value, int milliseconds)
		{
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss");
			m_TripLegDepartureTime = simpleDateFormat.format(value) + String.format(":%03d", milliseconds);
		}
		public void resetTripLegDepartureTime()
		{
			m_TripLegDepartureTime = null;
		}
		public boolean isNullTripLegFromLocationDescription()
		{
			return m_TripLegFromLocationDescription == null;
		}
		public String getTripLegFromLocationDescription() throws nl.wellenix.XlSupport.Generic.XlException
		{
			if(m_TripLegFromLocationDescription == null)
			{
				throw new nl.wellenix.XlSupport.Generic.XlException(XlGenericExceptions.ElementIsNull, "TripLegFromLocationDescription");
			}
			return m_TripLegFromLocationDescription;
		}
		public void setTripLegFromLocationDescription(String value)
		{
			m_TripLegFromLocationDescription = value;
		}
		public void resetTripLegFromLocationDescription()
		{
			m_TripLegFromLocationDescription = null;
		}
		public boolean isNullTripLegFromLocationLatitude()
		{
			return m_TripLegFromLocationLatitude == null;
		}
		/**
		 * Non-numeric text throws NumberFormatException from the Double constructor instead of
		 * XlException.
		 */
		public Double getTripLegFromLocationLatitude() throws nl.wellenix.XlSupport.Generic.XlException
		{
			if(m_TripLegFromLocationLatitude == null)
			{
				throw new nl.wellenix.XlSupport.Generic.XlException(XlGenericExceptions.ElementIsNull, "TripLegFromLocationLatitude");
			}
			return new Double(m_TripLegFromLocationLatitude);
		}
		public void setTripLegFromLocationLatitude(Double value)
		{
			m_TripLegFromLocationLatitude = value.toString();
		}
		public void resetTripLegFromLocationLatitude()
		{
			m_TripLegFromLocationLatitude = null;
		}
		public boolean isNullTripLegFromLocationLongitude()
		{
			return m_TripLegFromLocationLongitude == null;
		}
		public Double getTripLegFromLocationLongitude() throws nl.wellenix.XlSupport.Generic.XlException
		{
			if(m_TripLegFromLocationLongitude == null)
			{
				throw new nl.wellenix.XlSupport.Generic.XlException(XlGenericExceptions.ElementIsNull, "TripLegFromLocationLongitude");
			}
			return new Double(m_TripLegFromLocationLongitude);
		}
		public void setTripLegFromLocationLongitude(Double value)
		{
			m_TripLegFromLocationLongitude = value.toString();
		}
		public void resetTripLegFromLocationLongitude()
		{
			m_TripLegFromLocationLongitude = null;
		}
		public boolean isNullTripLegLineInformation()
		{
			return m_TripLegLineInformation == null;
		}
		public String getTripLegLineInformation() throws nl.wellenix.XlSupport.Generic.XlException
		{
			if(m_TripLegLineInformation == null)
			{
				throw new nl.wellenix.XlSupport.Generic.XlException(XlGenericExceptions.ElementIsNull, "TripLegLineInformation");
			}
			return m_TripLegLineInformation;
		}
		public void setTripLegLineInformation(String value)
		{
			m_TripLegLineInformation = value;
		}
		public void resetTripLegLineInformation()
		{
			m_TripLegLineInformation = null;
		}
		public boolean isNullTripLegModality()
		{
			return m_TripLegModality == null;
		}
		/**
		 * Delegates the mapping of the stored text to TripLegModality.fromString. What happens
		 * with unknown text depends on that method.
		 */
		public TripLegModality getTripLegModality() throws nl.wellenix.XlSupport.Generic.XlException
		{
			if(m_TripLegModality == null)
			{
				throw new nl.wellenix.XlSupport.Generic.XlException(XlGenericExceptions.ElementIsNull, "TripLegModality");
			}
			return TripLegModality.fromString(m_TripLegModality);
		}
		public void setTripLegModality(TripLegModality value)
		{
			// Stores the string form of the value's getValue(). Reading it back works only as long
			// as fromString accepts exactly that form.
			m_TripLegModality = value.getValue().toString();
		}
		public void resetTripLegModality()
		{
			m_TripLegModality = null;
		}
		public boolean isNullTripLegToLocationDescription()
		{
			return m_TripLegToLocationDescription == null;
		}
		public String getTripLegToLocationDescription() throws nl.wellenix.XlSupport.Generic.XlException
		{
			if(m_TripLegToLocationDescription == null)
			{
				throw new nl.wellenix.XlSupport.Generic.XlException(XlGenericExceptions.ElementIsNull, "TripLegToLocationDescription");
			}
			return m_TripLegToLocationDescription;
		}
		public void setTripLegToLocationDescription(String value)
		{
			m_TripLegToLocationDescription = value;
		}
		public void resetTripLegToLocationDescription()
		{
			m_TripLegToLocationDescription = null;
		}
		public boolean isNullTripLegToLocationLatitude()
		{
			return m_TripLegToLocationLatitude == null;
		}
		public Double getTripLegToLocationLatitude() throws nl.wellenix.XlSupport.Generic.XlException
		{
			if(m_TripLegToLocationLatitude == null)
			{
				throw new nl.wellenix.XlSupport.Generic.XlException(XlGenericExceptions.ElementIsNull, "TripLegToLocationLatitude");
			}
			return new Double(m_TripLegToLocationLatitude);
		}
		public void setTripLegToLocationLatitude(Double value)
		{
			m_TripLegToLocationLatitude = value.toString();
		}
		public void resetTripLegToLocationLatitude()
		{
			m_TripLegToLocationLatitude = null;
		}
		public boolean isNullTripLegToLocationLongitude()
		{
			return m_TripLegToLocationLongitude == null;
		}
		public Double getTripLegToLocationLongitude() throws nl.wellenix.XlSupport.Generic.XlException
		{
			if(m_TripLegToLocationLongitude == null)
			{
				throw new nl.wellenix.XlSupport.Generic.XlException(XlGenericExceptions.ElementIsNull, "TripLegToLocationLongitude");
			}
			return new Double(m_TripLegToLocationLongitude);
		}
		public void setTripLegToLocationLongitude(Double value)
		{
			m_TripLegToLocationLongitude = value.toString();
		}
		public void resetTripLegToLocationLongitude()
		{
			m_TripLegToLocationLongitude = null;
		}
	};

	/**
	 * The trips read from the reply, in document order. The list is never null; reset empties it
	 * in place.
	 */
	private java.util.ArrayList<Trip> m_Trips = new java.util.ArrayList<Trip>();

	/**
	 * Parses immediately, so a reply object exists only after a complete unpack. Any failure
	 * propagates as XlException and no instance is returned.
	 */
	public GoAbout_ObtainPossibleTripsReply(XmlPullParser p) throws nl.wellenix.XlSupport.Generic.XlException
	{
		unpack(p);
	}

	public void reset()
	{
		m_Trips.clear();
	}

	/**
	 * Expects the parser on the reply element's start tag. The first next() steps into its
	 * children, and the loop ends on the end tag that closes the reply.
	 */
	public void unpack(XmlPullParser p) throws nl.wellenix.XlSupport.Generic.XlException
	{
		try
		{
			// Empties the trip list so that a second unpack on the same object does not append to
			// the earlier trips.
			reset();

			int xml_event = p.next();
			while (xml_event != XmlPullParser.END_DOCUMENT && xml_event != XmlPullParser.END_TAG)
			{
				if (xml_event == XmlPullParser.START_TAG)
				{
					String name = p.getName();
					// Only "Trips" is recognized at this level. Its children are read in the inner
					// loop below.
					if (name.equals("Trips"))
					{
						xml_event = p.next();
						while (xml_event != XmlPullParser.END_DOCUMENT && xml_event != XmlPullParser.END_TAG)
						{
							if (xml_event == XmlPullParser.START_TAG)
							{
								// Each child start tag inside Trips becomes a Trip, whatever its
								// name. A second Trips element appends to the same list.
								Trip obj = new Trip();
								obj.unpack(p);
								m_Trips.add(obj);
							}
							xml_event = p.next();
						}
					}
					else
					{
						// Consumes any other top-level element in full, so its end tag is not
						// taken for the reply's own.
						XlSerializationSupport.cleanupNode(p);
					}
				}
				// Advances past the element just handled. For Trips this moves beyond its closing
				// end tag.
				xml_event = p.next();
			}
		}
		catch(Exception ex)
		{
			// Wraps any failure, including a nested Trip failure, as UnpackingFailed. The trips
			// read before the failure remain in the list.
			throw new nl.wellenix.XlSupport.Generic.XlException(ex, XlMessagingExceptions.UnpackingFailed);
		}
	}

	/**
	 * Returns the live list, so changes made by callers alter this reply directly.
	 */
	public java.util.ArrayList<Trip> getTrips()
	{
		return m_Trips;
	}
};
