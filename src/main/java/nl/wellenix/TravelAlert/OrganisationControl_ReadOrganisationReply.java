/*
 * Turns the reply to an organisation read into one Organisation object with four string fields:
 * category code, organisation code, logo and name. The constructor calls unpack, which scans the
 * children of the current element. It hands an Organisation element to the single Organisation
 * instance held by the reply and passes any other element to XlSerializationSupport.cleanupNode.
 * Organisation.unpack scans its own children the same way, matching four element names and storing
 * each value from XlSerializationSupport.unpackAttribute. Both loops stop at the first END_TAG or
 * END_DOCUMENT they meet.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class OrganisationControl_ReadOrganisationReply implements Serializable
{
	public OrganisationControl_ReadOrganisationReply(XmlPullParser xpp) throws XlException
	{
		unpack(xpp);
	}
	
	public void reset()
	{
		// The Organisation object is reused rather than replaced, so resetting its fields is what
		// gives a fresh unpack a clean start. If the reply has no Organisation element,
		// getOrganisation returns an object whose four fields are all null.
		m_Organisation.reset();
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
					// If Organisation appears twice, its unpack resets before reading. The second
					// element's values win, and any field missing from that element ends up null.
					if (name.equals("Organisation"))
						m_Organisation.unpack(xpp);
					else
						XlSerializationSupport.cleanupNode(xpp);
				}
			}
		}
		catch(Exception e)
		{
			// Any exception while reading reaches the caller as an XlException tagged
			// UnpackingFailed.
			throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
		}
	}
	
	/**
	 * As an inner class, each instance is tied to the reply that holds it and is serialized
	 * together with it.
	 */
	public class Organisation implements Serializable
	{
		public void reset()
		{
			m_CategoryCode = null;
			m_OrganisationCode = null;
			m_OrganisationLogo = null;
			m_OrganisationName = null;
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
						// Names are matched exactly and with case. A repeated element overwrites
						// the earlier value.
						if (name.equals("CategoryCode"))
							m_CategoryCode = XlSerializationSupport.unpackAttribute(xpp);
						else if (name.equals("OrganisationCode"))
							m_OrganisationCode = XlSerializationSupport.unpackAttribute(xpp);
						else if (name.equals("OrganisationLogo"))
							m_OrganisationLogo = XlSerializationSupport.unpackAttribute(xpp);
						else if (name.equals("OrganisationName"))
							m_OrganisationName = XlSerializationSupport.unpackAttribute(xpp);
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
		
		public boolean isNullCategoryCode()
		{
			return m_CategoryCode == null;
		}
		
		/**
		 * Each getter throws ElementIsNull for a field the reply did not contain. For example, a
		 * reply without OrganisationLogo makes getOrganisationLogo throw while
		 * isNullOrganisationLogo returns true.
		 */
		public String getCategoryCode() throws XlException
		{
			if (m_CategoryCode == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "CategoryCode");
			return m_CategoryCode;
		}
		
		public void setCategoryCode(String value)
		{
			m_CategoryCode = value;
		}
		
		public void resetCategoryCode()
		{
			m_CategoryCode = null;
		}
		
		public boolean isNullOrganisationCode()
		{
			return m_OrganisationCode == null;
		}
		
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
		
		public boolean isNullOrganisationLogo()
		{
			return m_OrganisationLogo == null;
		}
		
		public String getOrganisationLogo() throws XlException
		{
			if (m_OrganisationLogo == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationLogo");
			return m_OrganisationLogo;
		}
		
		public void setOrganisationLogo(String value)
		{
			m_OrganisationLogo = value;
		}
		
		public void resetOrganisationLogo()
		{
			m_OrganisationLogo = null;
		}
		
		public boolean isNullOrganisationName()
		{
			return m_OrganisationName == null;
		}
		
		public String getOrganisationName() throws XlException
		{
			if (m_OrganisationName == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationName");
			return m_OrganisationName;
		}
		
		public void setOrganisationName(String value)
		{
			m_OrganisationName = value;
		}
		
		public void resetOrganisationName()
		{
			m_OrganisationName = null;
		}
		
		private String m_CategoryCode = null;
		private String m_OrganisationCode = null;
		private String m_OrganisationLogo = null;
		private String m_OrganisationName = null;
	}
	
	public Organisation getOrganisation()
	{
		return m_Organisation;
	}
	
	/**
	 * Created once with the reply and kept for its lifetime; unpack fills it in place.
	 */
	private Organisation m_Organisation = new Organisation();
}
