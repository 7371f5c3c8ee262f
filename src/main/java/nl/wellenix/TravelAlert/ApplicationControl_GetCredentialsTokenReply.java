/*
 * Parses the reply to GetCredentialsToken, keeping only the UserCredentialsToken element. The
 * constructor runs unpack at once: it clears the field, reads parser events until an end tag or
 * the document end, stores the value unpackAttribute returns for the token, and hands any other
 * element to cleanupNode. If the token is absent the field stays null and getUserCredentialsToken
 * throws ElementIsNull.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class ApplicationControl_GetCredentialsTokenReply implements Serializable
{
	/* attributes */
	private String m_UserCredentialsToken = null;
	
	public ApplicationControl_GetCredentialsTokenReply(XmlPullParser p) throws XlException
	{
		unpack(p);
	}
	
	/* reset for reuse */
	public void reset()
	{
		// reset all elements
		m_UserCredentialsToken = null;
	}
	
	public void unpack(XmlPullParser p) throws XlException
	{
		try
		{
			// reset for reuse
			reset();
			int NodeType;
			while (true)
			{
				NodeType = p.next();
				if (NodeType == XmlPullParser.END_DOCUMENT || NodeType == XmlPullParser.END_TAG)
				{
					break;
				}
				if (NodeType == XmlPullParser.START_TAG)
				{
					String NodeName = p.getName();
					if (NodeName.equals("UserCredentialsToken"))
					{
						// A repeated UserCredentialsToken element overwrites the earlier value, so
						// the last one wins.
						m_UserCredentialsToken = XlSerializationSupport.unpackAttribute(p);
					}
					else
					{
						/* cleanup node */
						XlSerializationSupport.cleanupNode(p);
					}
				}
			}
		}
		catch (Exception E)
		{
			// Parser and I/O errors, and errors from the support helpers, are all rethrown as
			// UnpackingFailed.
			throw new XlException(E, XlMessagingExceptions.UnpackingFailed);
		}
	}
	
	public boolean isNullUserCredentialsToken()
	{
	if (null == m_UserCredentialsToken)
	{
		return true;
	}
	
	return false;
	}
	
	public String getUserCredentialsToken() throws XlException
	{
	if (null != m_UserCredentialsToken)
	{
		return m_UserCredentialsToken;
	}
	
	throw new XlException(XlGenericExceptions.ElementIsNull, "UserCredentialsToken");
	}
	
	public void setUserCredentialsToken(String InValue)
	{
	m_UserCredentialsToken = InValue;
	}
	
	public void resetUserCredentialsToken()
	{
		m_UserCredentialsToken = null;
	}
}
