/*
 * Holds the parsed answer to an ObtainThreadInfo call. The constructor walks an XML pull parser
 * and stores the text of each recognised child element in a string field, and the nested item
 * object does the same for the LastThreadItem element. Values stay strings until a getter converts
 * them: to Long through the Long constructor, to Date through the fixed "yyyy/MM/dd HH:mm:ss:SSS"
 * pattern, or to ThreadUserAccessMode through fromString. Each field has an isNull check, a getter
 * that throws ElementIsNull when the field is unset, a setter that stores the string form and a
 * reset that clears it, so callers should test isNull before reading an optional value.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class ThreadControl_ObtainThreadInfoReply implements Serializable
{
	/**
	 * Created once and never replaced, so getLastThreadItem never returns null. unpack and reset
	 * change this one instance in place, and a reply without a LastThreadItem element leaves all
	 * of its fields null.
	 */
	private ThreadItemInfo m_LastThreadItem = new ThreadItemInfo();

	/**
	 * Every scalar field holds raw element text. Null means the element was absent or has been
	 * reset, and the typed getters parse the text again on each call.
	 */
	private String m_ThreadCreateTime = null; 
	private String m_ThreadItemCount = null; 
	private String m_ThreadItemLastCreateTime = null; 
	private String m_ThreadItemNumberReadByUser = null; 
	private String m_ThreadName = null; 
	private String m_ThreadUserAccessMode = null; 
	private String m_ThreadUserId = null; 
	
	/**
	 * Parsing happens at construction, so the parser's next events must be this reply's child
	 * elements. Any failure surfaces as an XlException wrapping UnpackingFailed.
	 */
	public ThreadControl_ObtainThreadInfoReply(XmlPullParser xpp) throws XlException
	{
		unpack(xpp);
	}

	public void reset()
	{
		// Clears the nested item's fields instead of replacing the object, so references already
		// handed out by getLastThreadItem stay attached to this reply.
		m_LastThreadItem.reset();
		m_ThreadCreateTime = null;
		m_ThreadItemCount = null;
		m_ThreadItemLastCreateTime = null;
		m_ThreadItemNumberReadByUser = null;
		m_ThreadName = null;
		m_ThreadUserAccessMode = null;
		m_ThreadUserId = null;
	}

	/**
	 * Can be called again on an existing reply. The reset first means elements missing from the
	 * new XML read as null instead of keeping values from an earlier parse.
	 */
	public void unpack(XmlPullParser xpp) throws XlException
	{
		try
		{
			// First reset this object.
			this.reset();
			
			// Unpack child objects
			String name = null;
			// Reads events until the first END_TAG or END_DOCUMENT at this level, which ends the
			// reply. Each child handler is therefore relied on to consume its element up to its
			// own end tag; otherwise next() would return that child's end tag here and stop the
			// loop early.
			for (   int Event = xpp.next();
		    		Event != XmlPullParser.END_DOCUMENT && Event != XmlPullParser.END_TAG;
					Event = xpp.next())
		    {
		    	// Only START_TAG is handled, so text, whitespace and other event types between
		    	// children are ignored.
		    	switch (Event)
		    	{
				case XmlPullParser.START_TAG:
				   // Names are matched case-sensitively, and element names not listed below go to
				   // cleanupNode without being stored.
				   name = xpp.getName();
				   // Delegates to ThreadItemInfo.unpack, which runs the same loop one level deeper
				   // and returns on the LastThreadItem end tag, so this loop then continues with
				   // the next sibling.
				   if      (name.equals("LastThreadItem")) { m_LastThreadItem.unpack(xpp); }
				   else if (name.equals("ThreadCreateTime")) { m_ThreadCreateTime = XlSerializationSupport.unpackAttribute(xpp); }
				   else if (name.equals("ThreadItemCount")) { m_ThreadItemCount = XlSerializationSupport.unpackAttribute(xpp); }
				   else if (name.equals("ThreadItemLastCreateTime")) { m_ThreadItemLastCreateTime = XlSerializationSupport.unpackAttribute(xpp); }
				   else if (name.equals("ThreadItemNumberReadByUser")) { m_ThreadItemNumberReadByUser = XlSerializationSupport.unpackAttribute(xpp); }
				   else if (name.equals("ThreadName")) { m_ThreadName = XlSerializationSupport.unpackAttribute(xpp); }
				   else if (name.equals("ThreadUserAccessMode")) { m_ThreadUserAccessMode = XlSerializationSupport.unpackAttribute(xpp); }
				   else if (name.equals("ThreadUserId")) { m_ThreadUserId = XlSerializationSupport.unpackAttribute(xpp); }
				   else { XlSerializationSupport.cleanupNode(xpp); }
		    	}
		    }
		}
		catch (Exception ex)
		{
			// Parser and helper failures, including those from the nested item, are wrapped with
			// UnpackingFailed. Fields assigned before the failure keep their new values.
			throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);			
		}
	}
	
	public ThreadItemInfo getLastThreadItem()
	{
		// Returns the inner instance itself, not a copy, so changes made through it alter this
		// reply.
		return m_LastThreadItem;
	}
	
	public boolean isNullThreadCreateTime()
	{
		return m_ThreadCreateTime == null;
	}

	public Date getThreadCreateTime() throws XlException
	{
		if (m_ThreadCreateTime == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "ThreadCreateTime");
		}
		
		try
		{
			// A new SimpleDateFormat is built on each call because instances of that class are not
			// safe to share between threads. The quoted ' ' is a literal space, and parsing uses
			// the default time zone.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS");
			return sdf.parse(m_ThreadCreateTime);
		}
		catch(Exception ex)
		{
			// The parse error is rethrown as InvalidDateTimeValue carrying the raw text, without
			// the original exception attached.
			throw new XlException(XlGenericExceptions.InvalidDateTimeValue, m_ThreadCreateTime);
		}
	}
	
	public void setThreadCreateTime(Date value)
	{
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS");
		// The SSS field keeps the Date's milliseconds. A null value fails inside format, so clear
		// the field with resetThreadCreateTime instead.
		m_ThreadCreateTime = sdf.format(value);		
	}
	
	/**
	 * The format stops at seconds, so this appends the ":NNN" milliseconds group,
	 * zero padded to three digits (ms 7 gives ":007").
	 */
	public void setThreadCreateTime(Date value, int ms)
	{
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss");
		// ms is not range-checked, so 1234 gives ":1234". The Date's own milliseconds are dropped
		// because this pattern ends at seconds.
		m_ThreadCreateTime = sdf.format(value) + String.format(":%03d", ms);
	}
	
	public void resetThreadCreateTime()
	{
		m_ThreadCreateTime = null;
	}

	public boolean isNullThreadItemCount()
	{
		return m_ThreadItemCount == null;
	}

	public Long getThreadItemCount() throws XlException
	{
		if (m_ThreadItemCount == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "ThreadItemCount");
		}
		
		// Parsed on every call. Non-numeric text throws NumberFormatException unwrapped, unlike
		// the date getters, which wrap their parse errors.
		return new Long(m_ThreadItemCount);
	}
	
	public void setThreadItemCount(Long value)
	{
		// Stores the decimal string form. A null value throws NullPointerException, so clearing
		// goes through resetThreadItemCount.
		m_ThreadItemCount = value.toString();		
	}
	
	public void resetThreadItemCount()
	{
		m_ThreadItemCount = null;
	}

	public boolean isNullThreadItemLastCreateTime()
	{
		return m_ThreadItemLastCreateTime == null;
	}

	public Date getThreadItemLastCreateTime() throws XlException
	{
		if (m_ThreadItemLastCreateTime == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "ThreadItemLastCreateTime");
		}
		
		try
		{
			// Same pattern, per-call formatter and error handling as getThreadCreateTime.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS");
			return sdf.parse(m_ThreadItemLastCreateTime);
		}
		catch(Exception ex)
		{
			throw new XlException(XlGenericExceptions.InvalidDateTimeValue, m_ThreadItemLastCreateTime);
		}
	}
	
	public void setThreadItemLastCreateTime(Date value)
	{
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS");
		m_ThreadItemLastCreateTime = sdf.format(value);		
	}
	
	/**
	 * Appends the ":NNN" milliseconds group after the formatted seconds, as in
	 * setThreadCreateTime(Date, int).
	 */
	public void setThreadItemLastCreateTime(Date value, int ms)
	{
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss");
		// As with the create time, ms takes the place of the Date's milliseconds: ms 45 stores
		// ":045" whatever the Date holds.
		m_ThreadItemLastCreateTime = sdf.format(value) + String.format(":%03d", ms);
	}
	
	public void resetThreadItemLastCreateTime()
	{
		m_ThreadItemLastCreateTime = null;
	}

	public boolean isNullThreadItemNumberReadByUser()
	{
		return m_ThreadItemNumberReadByUser == null;
	}

	public Long getThreadItemNumberReadByUser() throws XlException
	{
		if (m_ThreadItemNumberReadByUser == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "ThreadItemNumberReadByUser");
		}
		
		// A stored "12" returns 12, while blank or non-numeric text throws NumberFormatException.
		return new Long(m_ThreadItemNumberReadByUser);
	}
	
	public void setThreadItemNumberReadByUser(Long value)
	{
		m_ThreadItemNumberReadByUser = value.toString();		
	}
	
	public void resetThreadItemNumberReadByUser()
	{
		m_ThreadItemNumberReadByUser = null;
	}

	public boolean isNullThreadName()
	{
		return m_ThreadName == null;
	}

	public String getThreadName() throws XlException
	{
		if (m_ThreadName == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "ThreadName");
		}
		
		return m_ThreadName;
	}
	
	public void setThreadName(String value)
	{
		m_ThreadName = value;		
	}
	
	public void resetThreadName()
	{
		m_ThreadName = null;
	}

	public boolean isNullThreadUserAccessMode()
	{
		return m_ThreadUserAccessMode == null;
	}

	public ThreadUserAccessMode getThreadUserAccessMode() throws XlException
	{
		if (m_ThreadUserAccessMode == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "ThreadUserAccessMode");
		}
		
		// Converts the stored text through fromString on every call. The setter stores
		// value.getValue().toString(), which is the form this getter reads back.
		return ThreadUserAccessMode.fromString(m_ThreadUserAccessMode);
	}
	
	public void setThreadUserAccessMode(ThreadUserAccessMode value)
	{
		// A null value throws NullPointerException here, so use resetThreadUserAccessMode to clear
		// the field.
		m_ThreadUserAccessMode = value.getValue().toString();		
	}
	
	public void resetThreadUserAccessMode()
	{
		m_ThreadUserAccessMode = null;
	}

	public boolean isNullThreadUserId()
	{
		return m_ThreadUserId == null;
	}

	public String getThreadUserId() throws XlException
	{
		if (m_ThreadUserId == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "ThreadUserId");
		}
		
		return m_ThreadUserId;
	}
	
	public void setThreadUserId(String value)
	{
		m_ThreadUserId = value;		
	}
	
	public void resetThreadUserId()
	{
		m_ThreadUserId = null;
	}
	
	/**
	 * Non-static inner class, so each instance keeps a reference to its enclosing reply and must
	 * be created through one. It carries the fields of a single thread item under the same
	 * string-storage and accessor rules as the outer class.
	 */
	public class ThreadItemInfo implements Serializable
	{
		private String m_SourceThreadId = null; 
		private String m_SourceThreadItemNumber = null; 
		private String m_ThreadItemCreateTime = null; 
		private String m_ThreadItemCreateUserId = null; 
		private String m_ThreadItemNumber = null; 
		private String m_ThreadItemText = null; 
		
		public void reset()
		{
			m_SourceThreadId = null;
			m_SourceThreadItemNumber = null;
			m_ThreadItemCreateTime = null;
			m_ThreadItemCreateUserId = null;
			m_ThreadItemNumber = null;
			m_ThreadItemText = null;
		}

		/**
		 * Called by the outer unpack right after the LastThreadItem start tag. It reads that
		 * element's children and returns when next() yields the element's end tag.
		 */
		public void unpack(XmlPullParser xpp) throws XlException
		{
			try
			{
				// First reset this object.
				this.reset();
				
				// Unpack child objects
				String name = null;
				for (   int Event = xpp.next();
			    		Event != XmlPullParser.END_DOCUMENT && Event != XmlPullParser.END_TAG;
						Event = xpp.next())
			    {
			    	switch (Event)
			    	{
					case XmlPullParser.START_TAG:
					   name = xpp.getName();
					   if      (name.equals("SourceThreadId")) { m_SourceThreadId = XlSerializationSupport.unpackAttribute(xpp); }
					   else if (name.equals("SourceThreadItemNumber")) { m_SourceThreadItemNumber = XlSerializationSupport.unpackAttribute(xpp); }
					   else if (name.equals("ThreadItemCreateTime")) { m_ThreadItemCreateTime = XlSerializationSupport.unpackAttribute(xpp); }
					   else if (name.equals("ThreadItemCreateUserId")) { m_ThreadItemCreateUserId = XlSerializationSupport.unpackAttribute(xpp); }
					   else if (name.equals("ThreadItemNumber")) { m_ThreadItemNumber = XlSerializationSupport.unpackAttribute(xpp); }
					   else if (name.equals("ThreadItemText")) { m_ThreadItemText = XlSerializationSupport.unpackAttribute(xpp); }
					   else { XlSerializationSupport.cleanupNode(xpp); }
			    	}
			    }
			}
			catch (Exception ex)
			{
				// Parser and helper failures become UnpackingFailed, and fields set before the
				// failure keep their values.
				throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);			
			}
		}
		
		public boolean isNullSourceThreadId()
		{
			return m_SourceThreadId == null;
		}

		public String getSourceThreadId() throws XlException
		{
			if (m_SourceThreadId == null)
			{
				throw new XlException(XlGenericExceptions.ElementIsNull, "SourceThreadId");
			}
			
			return m_SourceThreadId;
		}
		
		public void setSourceThreadId(String value)
		{
			m_SourceThreadId = value;		
		}
		
		public void resetSourceThreadId()
		{
			m_SourceThreadId = null;
		}

		public boolean isNullSourceThreadItemNumber()
		{
			return m_SourceThreadItemNumber == null;
		}

		public Long getSourceThreadItemNumber() throws XlException
		{
			if (m_SourceThreadItemNumber == null)
			{
				throw new XlException(XlGenericExceptions.ElementIsNull, "SourceThreadItemNumber");
			}
			
			// Decimal text becomes a Long. Non-numeric text throws NumberFormatException rather
			// than XlException.
			return new Long(m_SourceThreadItemNumber);
		}
		
		public void setSourceThreadItemNumber(Long value)
		{
			m_SourceThreadItemNumber = value.toString();		
		}
		
		public void resetSourceThreadItemNumber()
		{
			m_SourceThreadItemNumber = null;
		}

		public boolean isNullThreadItemCreateTime()
		{
			return m_ThreadItemCreateTime == null;
		}

		public Date getThreadItemCreateTime() throws XlException
		{
			if (m_ThreadItemCreateTime == null)
			{
				throw new XlException(XlGenericExceptions.ElementIsNull, "ThreadItemCreateTime");
			}
			
			try
			{
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS");
				// Uses the same pattern as the outer timestamps, with a fresh formatter on each
				// call.
				return sdf.parse(m_ThreadItemCreateTime);
			}
			catch(Exception ex)
			{
				throw new XlException(XlGenericExceptions.InvalidDateTimeValue, m_ThreadItemCreateTime);
			}
		}
		
		public void setThreadItemCreateTime(Date value)
		{
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS");
			m_ThreadItemCreateTime = sdf.format(value);		
		}
		
		/**
		 * Adds the ":NNN" milliseconds group after the formatted seconds, zero padded to three
		 * digits.
		 */
		public void setThreadItemCreateTime(Date value, int ms)
		{
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss");
			m_ThreadItemCreateTime = sdf.format(value) + String.format(":%03d", ms);
		}
		
		public void resetThreadItemCreateTime()
		{
			m_ThreadItemCreateTime = null;
		}

		public boolean isNullThreadItemCreateUserId()
		{
			return m_ThreadItemCreateUserId == null;
		}

		public String getThreadItemCreateUserId() throws XlException
		{
			if (m_ThreadItemCreateUserId == null)
			{
				throw new XlException(XlGenericExceptions.ElementIsNull, "ThreadItemCreateUserId");
			}
			
			return m_ThreadItemCreateUserId;
		}
		
		public void setThreadItemCreateUserId(String value)
		{
			m_ThreadItemCreateUserId = value;		
		}
		
		public void resetThreadItemCreateUserId()
		{
			m_ThreadItemCreateUserId = null;
		}

		public boolean isNullThreadItemNumber()
		{
			return m_ThreadItemNumber == null;
		}

		public Long getThreadItemNumber() throws XlException
		{
			if (m_ThreadItemNumber == null)
			{
				throw new XlException(XlGenericExceptions.ElementIsNull, "ThreadItemNumber");
			}
			
			// Parsed on each call, like SourceThreadItemNumber.
			return new Long(m_ThreadItemNumber);
		}
		
		public void setThreadItemNumber(Long value)
		{
			m_ThreadItemNumber = value.toString();		
		}
		
		public void resetThreadItemNumber()
		{
			m_ThreadItemNumber = null;
		}

		public boolean isNullThreadItemText()
		{
			return m_ThreadItemText == null;
		}

		public String getThreadItemText() throws XlException
		{
			if (m_ThreadItemText == null)
			{
				throw new XlException(XlGenericExceptions.ElementIsNull, "ThreadItemText");
			}
			
			return m_ThreadItemText;
		}
		
		public void setThreadItemText(String value)
		{
			// Stores the text exactly as given. An empty string counts as set, so
			// isNullThreadItemText returns false for it.
			m_ThreadItemText = value;		
		}
		
		public void resetThreadItemText()
		{
			m_ThreadItemText = null;
		}
		
	}
	
}
