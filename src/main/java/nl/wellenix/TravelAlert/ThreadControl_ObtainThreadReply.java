/*
 * Parses a reply whose only recognised child element is ThreadId, using the same reset-then-read
 * pull-parser loop as the other reply class.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class ThreadControl_ObtainThreadReply implements Serializable
{

	private String m_ThreadId = null; 
	
	/**
	 * Parsing happens at construction, so the parser's next events must be this reply's children.
	 * Failures surface as UnpackingFailed.
	 */
	public ThreadControl_ObtainThreadReply(XmlPullParser xpp) throws XlException
	{
		unpack(xpp);
	}

	public void reset()
	{
		m_ThreadId = null;
	}

	public void unpack(XmlPullParser xpp) throws XlException
	{
		try
		{
			// First reset this object.
			this.reset();
			
			// Unpack child objects
			String name = null;
			// Stops at the first END_TAG or END_DOCUMENT, and other element names go to
			// cleanupNode. A missing ThreadId element leaves the field null, so getThreadId then
			// throws ElementIsNull.
			for (   int Event = xpp.next();
		    		Event != XmlPullParser.END_DOCUMENT && Event != XmlPullParser.END_TAG;
					Event = xpp.next())
		    {
		    	switch (Event)
		    	{
				case XmlPullParser.START_TAG:
				   name = xpp.getName();
				   if      (name.equals("ThreadId")) { m_ThreadId = XlSerializationSupport.unpackAttribute(xpp); }
				   else { XlSerializationSupport.cleanupNode(xpp); }
		    	}
		    }
		}
		catch (Exception ex)
		{
			throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);			
		}
	}
	
	public boolean isNullThreadId()
	{
		return m_ThreadId == null;
	}

	public String getThreadId() throws XlException
	{
		if (m_ThreadId == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "ThreadId");
		}
		
		return m_ThreadId;
	}
	
	public void setThreadId(String value)
	{
		m_ThreadId = value;		
	}
	
	public void resetThreadId()
	{
		m_ThreadId = null;
	}
	
}
