package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

/**
 * Answer to a RegisterAnonymousUser call; the only field it reads is the user code the server
 * assigns.
 */
public class ApplicationControl_RegisterAnonymousUserReply implements Serializable
{
	// Private class members
	private String m_UserCode = null;

	// Class constructor
	public ApplicationControl_RegisterAnonymousUserReply(XmlPullParser p_Parser)
		throws XlException
	{
		unpack(p_Parser);
	}

	// Reset the object to its original values
	public void reset()
	{
		// Reset the storage elements
		m_UserCode = null;

		return;
	}

	// Unpack the XML node into the native structures
	public void unpack(XmlPullParser p_Parser)
		throws XlException
	{
		try
		{
			// The parser must already be positioned on the reply's own start tag, so the loop sees
			// only its children and its closing tag.
			String strTagName;
			// We are now at the first tag. It is the reply tag.
			// So read the next...
			reset();
			while (true)
			{
				switch (p_Parser.next())
				{
					case XmlPullParser.START_TAG:
						strTagName = p_Parser.getName();
						// Every element other than UserCode is skipped with cleanupNode, so extra
						// elements in the reply are ignored.
						if (strTagName.equals("UserCode"))
							m_UserCode = XlSerializationSupport.unpackAttribute(p_Parser);
						else
							XlSerializationSupport.cleanupNode(p_Parser);
						break;
					case XmlPullParser.DOCDECL:
						// Skip any declarations
						break;
					case XmlPullParser.ENTITY_REF:
						// Skip any entities
						break;
					case XmlPullParser.START_DOCUMENT:
						// We are now at the beginning of the document, skip it
						break;
					// Child end tags are consumed by unpackAttribute or cleanupNode, so this
					// END_TAG is the reply tag itself.
					case XmlPullParser.END_TAG:
						// When we reach the end tag of the res tag we know that the document is actually processed
						return;
					case XmlPullParser.END_DOCUMENT:
						// The document is processed and still we could not find an end tag?
						return;
				}
			}
		}

		catch (Exception exc)
		{
			throw new XlException(exc, XlMessagingExceptions.UnpackingFailed);
		}
	}


	// Reply contents
	// UserCode
	public boolean isNullUserCode()
	{
		return (m_UserCode == null);
	}
	/**
	 * Throws ElementIsNull when the reply held no UserCode; check isNullUserCode first.
	 */
	public String getUserCode()
		throws XlException
	{
		if (m_UserCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserCode");
		return m_UserCode;
	}
	public void setUserCode(String p_UserCode)
	{
		m_UserCode = p_UserCode;
		return;
	}
	public void resetUserCode()
	{
		m_UserCode = null;
		return;
	}

}
