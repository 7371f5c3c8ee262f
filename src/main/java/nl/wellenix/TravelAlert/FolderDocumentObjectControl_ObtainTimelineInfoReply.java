/*
 * Holds the reply to an ObtainTimelineInfo request, filled from an XML pull parser as soon as it
 * is constructed. unpack first clears every field, then reads child elements one by one, storing
 * each recognised element's text as a raw string and building one TimelineSupportedViewPeriod
 * entry per child of the TimelineSupportedViewPeriods element. Conversion happens only when a
 * getter is called, turning the stored text into an enum, Boolean, Date or Long, and each getter
 * throws XlException if the element was absent. Setters convert typed values back into the same
 * string form, and the reset methods return a field to null.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

@SuppressWarnings("serial")
public class FolderDocumentObjectControl_ObtainTimelineInfoReply
		implements Serializable
{
	/**
	 * Parsing happens inside the constructor, so a reply is fully populated when it is created,
	 * and any parse failure makes construction itself throw XlException.
	 */
	public FolderDocumentObjectControl_ObtainTimelineInfoReply ( XmlPullParser parser )
	throws XlException
	{
		unpack( parser );
	};

	/**
	 * Resets all fields to their default NULL/empty values, then unpacks a series of attributes from the
	 * given parser.
	 * 
	 * @param parser XML PullParser object with current node an attribute.
	 * @throws XlException
	 */
	public void unpack ( XmlPullParser parser )
	throws XlException
	{
		// Any exception raised while reading, from the parser or from a helper, is rethrown as an
		// XlException with UnpackingFailed, and the original exception is kept as its cause.
		try
		{
			// Clearing first means a value from an earlier unpack cannot survive when the new XML
			// omits that element, and the list does not gather duplicate entries across calls.
			reset();

			// The parser is advanced before the first check, so the event it is positioned on at
			// entry is never examined; the loop stops at the first END_TAG or END_DOCUMENT event
			// it meets, and text and other events between children are ignored.
			for ( int eventType = parser.next(); (eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG); eventType = parser.next() )
			{
				// Check if the current tag is a start tag.
				if ( eventType == XmlPullParser.START_TAG)
				{
						// Check the attributes.
		             	String name = parser.getName();
		             	
						// Element names are matched exactly and case-sensitively; if the same
						// element appears twice, the later value overwrites the earlier one.
						if ( name.equals( "TimelineDataTimeZone" ) )
						{
							m_TimelineDataTimeZone = XlSerializationSupport.unpackAttribute( parser );
						}
						else if ( name.equals( "TimelineDayIsCombined" ) )
						{
							m_TimelineDayIsCombined = XlSerializationSupport.unpackAttribute( parser );
						}
						else if ( name.equals( "TimelineDefaultDisplayTime" ) )
						{
							m_TimelineDefaultDisplayTime = XlSerializationSupport.unpackAttribute( parser );
						}
						else if ( name.equals( "TimelineDefaultViewPeriod" ) )
						{
							m_TimelineDefaultViewPeriod = XlSerializationSupport.unpackAttribute( parser );
						}
						else if ( name.equals( "TimelineEventBeginTimePropertyCode" ) )
						{
							m_TimelineEventBeginTimePropertyCode = XlSerializationSupport.unpackAttribute( parser );
						}
						else if ( name.equals( "TimelineEventEndTimePropertyCode" ) )
						{
							m_TimelineEventEndTimePropertyCode = XlSerializationSupport.unpackAttribute( parser );
						}
						else if ( name.equals( "TimelineShowCloneOption" ) )
						{
							m_TimelineShowCloneOption = XlSerializationSupport.unpackAttribute( parser );
						}
						else if ( name.equals( "TimelineShowPeriodInfo" ) )
						{
							m_TimelineShowPeriodInfo = XlSerializationSupport.unpackAttribute( parser );
						}
						else if ( name.equals( "TimelineShowTimeInPopup" ) )
						{
							m_TimelineShowTimeInPopup = XlSerializationSupport.unpackAttribute( parser );
						}
						else if ( name.equals( "TimelineSupportedViewPeriods" ) )
						{
							// Every start tag inside the list element becomes an entry, whatever
							// its name; this inner loop stops at the next END_TAG or END_DOCUMENT
							// event.
							for ( int eventType2 = parser.next(); (eventType2 != XmlPullParser.END_DOCUMENT && eventType2 != XmlPullParser.END_TAG); eventType2 = parser.next() )
							{
								if ( eventType2 == XmlPullParser.START_TAG)
								{
									// The inner class is not static, so each entry is bound to
									// this reply instance; entries are appended in document order.
									TimelineSupportedViewPeriod obj = new TimelineSupportedViewPeriod();
									obj.unpack( parser );
									m_TimelineSupportedViewPeriods.add( obj );
								}
							}
						}
						else if ( name.equals( "TimelineViewBeginTime" ) )
						{
							m_TimelineViewBeginTime = XlSerializationSupport.unpackAttribute( parser );
						}
						else if ( name.equals( "TimelineViewEndTime" ) )
						{
							m_TimelineViewEndTime = XlSerializationSupport.unpackAttribute( parser );
						}
						else if ( name.equals( "TimelineViewPeriodStartDate" ) )
						{
							m_TimelineViewPeriodStartDate = XlSerializationSupport.unpackAttribute( parser );
						}
						else if ( name.equals( "TimelineViewStepDuration" ) )
						{
							m_TimelineViewStepDuration = XlSerializationSupport.unpackAttribute( parser );
						}
						else if ( name.equals( "TimelineViewTimeZone" ) )
						{
							m_TimelineViewTimeZone = XlSerializationSupport.unpackAttribute( parser );
						}
						else
						{
							// Unrecognised elements are handed to cleanupNode, so the loop can go
							// on to the next sibling.
							XlSerializationSupport.cleanupNode( parser );
						}
					
				}
			}
		}
		catch ( Exception x )
		{
			throw new XlException( x, XlMessagingExceptions.UnpackingFailed);
		}
	}

	/**
	 * The list is cleared in place rather than replaced, so a reference obtained earlier from
	 * getTimelineSupportedViewPeriods also becomes empty.
	 */
	public void reset()
	{
		m_TimelineDataTimeZone = null;
		m_TimelineDayIsCombined = null;
		m_TimelineDefaultDisplayTime = null;
		m_TimelineDefaultViewPeriod = null;
		m_TimelineEventBeginTimePropertyCode = null;
		m_TimelineEventEndTimePropertyCode = null;
		m_TimelineShowCloneOption = null;
		m_TimelineShowPeriodInfo = null;
		m_TimelineShowTimeInPopup = null;
		m_TimelineSupportedViewPeriods.clear();
		m_TimelineViewBeginTime = null;
		m_TimelineViewEndTime = null;
		m_TimelineViewPeriodStartDate = null;
		m_TimelineViewStepDuration = null;
		m_TimelineViewTimeZone = null;
	}

	/**
	 * Each value is kept as the raw element text, and null means the element was absent; callers
	 * can test isNull first to avoid the ElementIsNull exception, which names the element.
	 */
	private String m_TimelineDataTimeZone = null;
	public boolean isNullTimelineDataTimeZone() { return (m_TimelineDataTimeZone == null); }
	public TimelineDataTimeZone getTimelineDataTimeZone()
	throws XlException
	{
		String sResult = m_TimelineDataTimeZone;
		if ( sResult == null )
		{
			throw new XlException( XlGenericExceptions.ElementIsNull, "TimelineDataTimeZone" );
		}
		return( TimelineDataTimeZone.fromString( sResult ) );
	}

	public void setTimelineDataTimeZone( TimelineDataTimeZone v )
	{
		// The enum's value is stored as its string form; passing null throws NullPointerException,
		// so use resetTimelineDataTimeZone to clear the field.
		m_TimelineDataTimeZone = v.getValue().toString();
	}

	public void resetTimelineDataTimeZone()
	{
		m_TimelineDataTimeZone = null;
	}
	
	private String m_TimelineDayIsCombined = null;
	public boolean isNullTimelineDayIsCombined() { return (m_TimelineDayIsCombined == null); }
	public Boolean getTimelineDayIsCombined()
	throws XlException
	{
		String sResult = m_TimelineDayIsCombined;
		if ( sResult == null )
		{
			throw new XlException( XlGenericExceptions.ElementIsNull, "TimelineDayIsCombined" );
		}
		// new Boolean(String) gives true only for "true" in any letter case; any other non-null
		// text, such as "yes" or "1", gives false rather than an error.
		return( new Boolean( sResult ) );
	}

	public void setTimelineDayIsCombined( Boolean v )
	{
		// Stores "true" or "false"; a null argument throws NullPointerException.
		m_TimelineDayIsCombined = v.toString();
	}

	public void resetTimelineDayIsCombined()
	{
		m_TimelineDayIsCombined = null;
	}
	
	private String m_TimelineDefaultDisplayTime = null;
	public boolean isNullTimelineDefaultDisplayTime() { return (m_TimelineDefaultDisplayTime == null); }
	public Date getTimelineDefaultDisplayTime()
	throws XlException
	{
		String sResult = m_TimelineDefaultDisplayTime;
		if ( sResult == null )
		{
			throw new XlException( XlGenericExceptions.ElementIsNull, "TimelineDefaultDisplayTime" );
		}

		try
		{
	        // Time of day in the form hours:minutes:seconds:milliseconds, with a colon before the
	        // milliseconds; "14:30:05:250" parses to a Date on the epoch day at 14:30:05.250 in
	        // the default time zone. A new formatter is made on each call, so no formatter state
	        // is shared between calls.
	        SimpleDateFormat fmt = new SimpleDateFormat("HH:mm:ss:SSS");
	        return( fmt.parse( sResult ) );
		}
		catch ( Exception x )
		{
			// A value that does not fit the pattern becomes InvalidDateTimeValue carrying the raw
			// text, and the parse exception itself is not attached.
			throw new XlException( XlGenericExceptions.InvalidDateTimeValue, sResult );
		}
	}

	public void setTimelineDefaultDisplayTime( Date v )
	{
		SimpleDateFormat fmt = new SimpleDateFormat("HH:mm:ss:SSS");
        // Only the time of day is kept and the date part of v is dropped, so reading the value
        // back returns that time on the epoch day; formatting uses the default time zone.
        m_TimelineDefaultDisplayTime = fmt.format( v );
	}

	public void resetTimelineDefaultDisplayTime()
	{
		m_TimelineDefaultDisplayTime = null;
	}
	
	private String m_TimelineDefaultViewPeriod = null;
	public boolean isNullTimelineDefaultViewPeriod() { return (m_TimelineDefaultViewPeriod == null); }
	public TimelineDefaultViewPeriod getTimelineDefaultViewPeriod()
	throws XlException
	{
		String sResult = m_TimelineDefaultViewPeriod;
		if ( sResult == null )
		{
			throw new XlException( XlGenericExceptions.ElementIsNull, "TimelineDefaultViewPeriod" );
		}
		// The stored text is converted by the enum's own fromString, at the moment the getter is
		// called.
		return( TimelineDefaultViewPeriod.fromString( sResult ) );
	}

	public void setTimelineDefaultViewPeriod( TimelineDefaultViewPeriod v )
	{
		m_TimelineDefaultViewPeriod = v.getValue().toString();
	}

	public void resetTimelineDefaultViewPeriod()
	{
		m_TimelineDefaultViewPeriod = null;
	}
	
	private String m_TimelineEventBeginTimePropertyCode = null;
	public boolean isNullTimelineEventBeginTimePropertyCode() { return (m_TimelineEventBeginTimePropertyCode == null); }
	public String getTimelineEventBeginTimePropertyCode()
	throws XlException
	{
		String sResult = m_TimelineEventBeginTimePropertyCode;
		if ( sResult == null )
		{
			throw new XlException( XlGenericExceptions.ElementIsNull, "TimelineEventBeginTimePropertyCode" );
		}
		// Property-code strings are returned exactly as read, with no conversion.
		return( sResult );
	}

	public void setTimelineEventBeginTimePropertyCode( String v )
	{
		m_TimelineEventBeginTimePropertyCode = v;
	}

	public void resetTimelineEventBeginTimePropertyCode()
	{
		m_TimelineEventBeginTimePropertyCode = null;
	}
	
	private String m_TimelineEventEndTimePropertyCode = null;
	public boolean isNullTimelineEventEndTimePropertyCode() { return (m_TimelineEventEndTimePropertyCode == null); }
	public String getTimelineEventEndTimePropertyCode()
	throws XlException
	{
		String sResult = m_TimelineEventEndTimePropertyCode;
		if ( sResult == null )
		{
			throw new XlException( XlGenericExceptions.ElementIsNull, "TimelineEventEndTimePropertyCode" );
		}
		return( sResult );
	}

	public void setTimelineEventEndTimePropertyCode( String v )
	{
		m_TimelineEventEndTimePropertyCode = v;
	}

	public void resetTimelineEventEndTimePropertyCode()
	{
		m_TimelineEventEndTimePropertyCode = null;
	}
	
	private String m_TimelineShowCloneOption = null;
	public boolean isNullTimelineShowCloneOption() { return (m_TimelineShowCloneOption == null); }
	public Boolean getTimelineShowCloneOption()
	throws XlException
	{
		String sResult = m_TimelineShowCloneOption;
		if ( sResult == null )
		{
			throw new XlException( XlGenericExceptions.ElementIsNull, "TimelineShowCloneOption" );
		}
		// Same conversion as TimelineDayIsCombined: only "true", ignoring case, yields true.
		return( new Boolean( sResult ) );
	}

	public void setTimelineShowCloneOption( Boolean v )
	{
		m_TimelineShowCloneOption = v.toString();
	}

	public void resetTimelineShowCloneOption()
	{
		m_TimelineShowCloneOption = null;
	}
	
	private String m_TimelineShowPeriodInfo = null;
	public boolean isNullTimelineShowPeriodInfo() { return (m_TimelineShowPeriodInfo == null); }
	public Boolean getTimelineShowPeriodInfo()
	throws XlException
	{
		String sResult = m_TimelineShowPeriodInfo;
		if ( sResult == null )
		{
			throw new XlException( XlGenericExceptions.ElementIsNull, "TimelineShowPeriodInfo" );
		}
		return( new Boolean( sResult ) );
	}

	public void setTimelineShowPeriodInfo( Boolean v )
	{
		m_TimelineShowPeriodInfo = v.toString();
	}

	public void resetTimelineShowPeriodInfo()
	{
		m_TimelineShowPeriodInfo = null;
	}
	
	private String m_TimelineShowTimeInPopup = null;
	public boolean isNullTimelineShowTimeInPopup() { return (m_TimelineShowTimeInPopup == null); }
	public Boolean getTimelineShowTimeInPopup()
	throws XlException
	{
		String sResult = m_TimelineShowTimeInPopup;
		if ( sResult == null )
		{
			throw new XlException( XlGenericExceptions.ElementIsNull, "TimelineShowTimeInPopup" );
		}
		return( new Boolean( sResult ) );
	}

	public void setTimelineShowTimeInPopup( Boolean v )
	{
		m_TimelineShowTimeInPopup = v.toString();
	}

	public void resetTimelineShowTimeInPopup()
	{
		m_TimelineShowTimeInPopup = null;
	}
	
	/**
	 * The list is created once and never set to null, so the getter never returns null; on an
	 * empty or missing list element it is simply empty.
	 */
	private ArrayList<TimelineSupportedViewPeriod> m_TimelineSupportedViewPeriods = new ArrayList<TimelineSupportedViewPeriod>();
	public ArrayList<TimelineSupportedViewPeriod> getTimelineSupportedViewPeriods()
	{
		// The live list is returned rather than a copy, so changes made by the caller alter this
		// reply and are wiped by the next reset or unpack.
		return( m_TimelineSupportedViewPeriods );
	}
	
	private String m_TimelineViewBeginTime = null;
	public boolean isNullTimelineViewBeginTime() { return (m_TimelineViewBeginTime == null); }
	public Date getTimelineViewBeginTime()
	throws XlException
	{
		String sResult = m_TimelineViewBeginTime;
		if ( sResult == null )
		{
			throw new XlException( XlGenericExceptions.ElementIsNull, "TimelineViewBeginTime" );
		}

		try
		{
	        SimpleDateFormat fmt = new SimpleDateFormat("HH:mm:ss:SSS");
	        // Same pattern and epoch-day result as TimelineDefaultDisplayTime.
	        return( fmt.parse( sResult ) );
		}
		catch ( Exception x )
		{
			throw new XlException( XlGenericExceptions.InvalidDateTimeValue, sResult );
		}
	}

	public void setTimelineViewBeginTime( Date v )
	{
		SimpleDateFormat fmt = new SimpleDateFormat("HH:mm:ss:SSS");
        m_TimelineViewBeginTime = fmt.format( v );
	}

	public void resetTimelineViewBeginTime()
	{
		m_TimelineViewBeginTime = null;
	}
	
	private String m_TimelineViewEndTime = null;
	public boolean isNullTimelineViewEndTime() { return (m_TimelineViewEndTime == null); }
	public Date getTimelineViewEndTime()
	throws XlException
	{
		String sResult = m_TimelineViewEndTime;
		if ( sResult == null )
		{
			throw new XlException( XlGenericExceptions.ElementIsNull, "TimelineViewEndTime" );
		}

		try
		{
	        SimpleDateFormat fmt = new SimpleDateFormat("HH:mm:ss:SSS");
	        // Same pattern as TimelineViewBeginTime; begin and end are parsed independently, so
	        // nothing here checks that end follows begin.
	        return( fmt.parse( sResult ) );
		}
		catch ( Exception x )
		{
			throw new XlException( XlGenericExceptions.InvalidDateTimeValue, sResult );
		}
	}

	public void setTimelineViewEndTime( Date v )
	{
		SimpleDateFormat fmt = new SimpleDateFormat("HH:mm:ss:SSS");
        m_TimelineViewEndTime = fmt.format( v );
	}

	public void resetTimelineViewEndTime()
	{
		m_TimelineViewEndTime = null;
	}
	
	private String m_TimelineViewPeriodStartDate = null;
	public boolean isNullTimelineViewPeriodStartDate() { return (m_TimelineViewPeriodStartDate == null); }
	public Date getTimelineViewPeriodStartDate()
	throws XlException
	{
		String sResult = m_TimelineViewPeriodStartDate;
		if ( sResult == null )
		{
			throw new XlException( XlGenericExceptions.ElementIsNull, "TimelineViewPeriodStartDate" );
		}

		try
		{
	        // A calendar date as year/month/day separated by slashes, with no time part; the
	        // resulting Date is at midnight in the default time zone.
	        SimpleDateFormat fmt = new SimpleDateFormat("yyyy/MM/dd");
	        return( fmt.parse( sResult ) );
		}
		catch ( Exception x )
		{
			throw new XlException( XlGenericExceptions.InvalidDateTimeValue, sResult );
		}
	}

	public void setTimelineViewPeriodStartDate( Date v )
	{
		SimpleDateFormat fmt = new SimpleDateFormat("yyyy/MM/dd");
        // Only the date part of v is kept; its time of day is dropped.
        m_TimelineViewPeriodStartDate = fmt.format( v );
	}

	public void resetTimelineViewPeriodStartDate()
	{
		m_TimelineViewPeriodStartDate = null;
	}
	
	private String m_TimelineViewStepDuration = null;
	public boolean isNullTimelineViewStepDuration() { return (m_TimelineViewStepDuration == null); }
	public Long getTimelineViewStepDuration()
	throws XlException
	{
		String sResult = m_TimelineViewStepDuration;
		if ( sResult == null )
		{
			throw new XlException( XlGenericExceptions.ElementIsNull, "TimelineViewStepDuration" );
		}
		// new Long(String) accepts only a plain decimal integer within the long range; text such
		// as "5s" throws NumberFormatException, which reaches the caller as is rather than as an
		// XlException.
		return( new Long( sResult ) );
	}

	public void setTimelineViewStepDuration( Long v )
	{
		m_TimelineViewStepDuration = v.toString();
	}

	public void resetTimelineViewStepDuration()
	{
		m_TimelineViewStepDuration = null;
	}
	
	private String m_TimelineViewTimeZone = null;
	public boolean isNullTimelineViewTimeZone() { return (m_TimelineViewTimeZone == null); }
	public TimelineViewTimeZone getTimelineViewTimeZone()
	throws XlException
	{
		String sResult = m_TimelineViewTimeZone;
		if ( sResult == null )
		{
			throw new XlException( XlGenericExceptions.ElementIsNull, "TimelineViewTimeZone" );
		}
		// Converted on each call by the enum's fromString, like the other time-zone field.
		return( TimelineViewTimeZone.fromString( sResult ) );
	}

	public void setTimelineViewTimeZone( TimelineViewTimeZone v )
	{
		m_TimelineViewTimeZone = v.getValue().toString();
	}

	public void resetTimelineViewTimeZone()
	{
		m_TimelineViewTimeZone = null;
	}
	
	/**
	 * One entry of the supported view period list, holding a single value read from its
	 * TimelineViewPeriod child element; instances are created only by the enclosing reply's unpack
	 * and are tied to that reply.
	 */
	public class TimelineSupportedViewPeriod
		implements Serializable
	{
		/**
		 * Resets all fields to their default NULL/empty values, then unpacks a series of attributes from
		 * the given parser.
		 * 
		 * @param parser XML PullParser object with current node an attribute.
		 * @throws XlException
		 */
		public void unpack ( XmlPullParser parser )
		throws XlException
		{
			try
			{
				// Clears the single field so a reused entry does not keep a stale value.
				reset();

				// Same loop as the outer unpack: it advances before checking and stops at the
				// first END_TAG or END_DOCUMENT event.
				for ( int eventType = parser.next(); (eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG); eventType = parser.next() )
				{
					// Check if the current tag is a start tag.
					if ( eventType == XmlPullParser.START_TAG)
					{
							// Check the attributes.
			             	String name = parser.getName();
			             	
							if ( name.equals( "TimelineViewPeriod" ) )
							{
								m_TimelineViewPeriod = XlSerializationSupport.unpackAttribute( parser );
							}
							else
							{
								// Any child other than TimelineViewPeriod is skipped through
								// cleanupNode.
								XlSerializationSupport.cleanupNode( parser );
							}
						
					}
				}
			}
			catch ( Exception x )
			{
				throw new XlException( x, XlMessagingExceptions.UnpackingFailed);
			}
		}

		public void reset()
		{
			m_TimelineViewPeriod = null;
		}

		/**
		 * Raw element text; null means the entry carried no TimelineViewPeriod element.
		 */
		private String m_TimelineViewPeriod = null;
		public boolean isNullTimelineViewPeriod() { return (m_TimelineViewPeriod == null); }
		public TimelineViewPeriod getTimelineViewPeriod()
		throws XlException
		{
			String sResult = m_TimelineViewPeriod;
			if ( sResult == null )
			{
				throw new XlException( XlGenericExceptions.ElementIsNull, "TimelineViewPeriod" );
			}
			// Converted by the enum's fromString when the getter is called; an absent value throws
			// ElementIsNull instead.
			return( TimelineViewPeriod.fromString( sResult ) );
		}

		public void setTimelineViewPeriod( TimelineViewPeriod v )
		{
			// Stores the enum's value as a string; a null argument throws NullPointerException.
			m_TimelineViewPeriod = v.getValue().toString();
		}

		public void resetTimelineViewPeriod()
		{
			m_TimelineViewPeriod = null;
		}
		
	};
}
