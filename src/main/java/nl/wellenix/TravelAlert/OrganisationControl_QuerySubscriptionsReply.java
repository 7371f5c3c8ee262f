/*
 * Reads the reply to a subscription query from an XML pull parser into a list of Subscription
 * objects, each holding one organisation code. The constructor runs unpack at once. unpack walks
 * the children of the current element: it descends into a Subscriptions element, and turns each
 * child start tag there into a Subscription that parses itself. Each loop ends at the first
 * END_TAG or END_DOCUMENT it meets, so each nested handler must leave the parser on its own end
 * tag.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class OrganisationControl_QuerySubscriptionsReply implements Serializable
{
	public OrganisationControl_QuerySubscriptionsReply(XmlPullParser xpp) throws XlException
	{
		unpack(xpp);
	}
	
	public void reset()
	{
		// Clearing first means a second unpack replaces the list instead of appending to it.
		m_Subscriptions.clear();
	}
	
	public void unpack(XmlPullParser xpp) throws XlException
	{
		try
		{
			reset();
			
			// Reading begins with next(), so the parser must be positioned on the reply's start
			// tag when unpack is called.
			int eventType = xpp.next();
			for (;
				 eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG;
				 eventType = xpp.next())
			{
				if (eventType == XmlPullParser.START_TAG)
				{
					String name = xpp.getName();
					if (name.equals("Subscriptions"))
					{
						for (eventType = xpp.next();
							 eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG;
							 eventType = xpp.next())
						{
							// Every child element of Subscriptions becomes a Subscription,
							// whatever its name.
							if (eventType == XmlPullParser.START_TAG)
							{
								Subscription subscription = new Subscription();
								subscription.unpack(xpp);
								m_Subscriptions.add(subscription);
							}
						}
					}
					else
						XlSerializationSupport.cleanupNode(xpp);
				}
			}
		}
		catch(Exception e)
		{
			// Any exception raised while reading, including parser I/O errors, reaches the caller
			// as an XlException tagged UnpackingFailed.
			throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
		}
	}
	
	/**
	 * As an inner class, each Subscription keeps a reference to its enclosing reply, and Java
	 * serialization writes that reply out with it.
	 */
	public class Subscription implements Serializable
	{
		public void reset()
		{
			m_OrganisationCode = null;
		}
		
		public void unpack(XmlPullParser xpp) throws XlException
		{
			try
			{
				reset();
				
				int eventType = xpp.next();
				for (;
					 eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG;
					 eventType = xpp.next())
				{
					if (eventType == XmlPullParser.START_TAG)
					{
						String name = xpp.getName();
						if (name.equals("OrganisationCode"))
							m_OrganisationCode = XlSerializationSupport.unpackAttribute(xpp);
						else
							XlSerializationSupport.cleanupNode(xpp);
					}
				}
			}
			catch(Exception e)
			{
				throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
			}
		}
		
		public boolean isNullOrganisationCode()
		{
			return m_OrganisationCode == null;
		}
		
		/**
		 * Throws ElementIsNull when the reply had no OrganisationCode; isNullOrganisationCode
		 * tests for that without throwing.
		 */
		public String getOrganisationCode() throws XlException
		{
			if (m_OrganisationCode == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationCode");
			return m_OrganisationCode;
		}
		
		public void setOrganisationCode(String value)
		{
			m_OrganisationCode = value;
		}
		
		public void resetOrganisationCode()
		{
			m_OrganisationCode = null;
		}
		
		private String m_OrganisationCode = null;
	}
	
	/**
	 * Returns the live list, so changes made by the caller alter this reply.
	 */
	public ArrayList<Subscription> getSubscriptions()
	{
		return m_Subscriptions;
	}
	
	private ArrayList<Subscription> m_Subscriptions = new ArrayList<Subscription>();
}
