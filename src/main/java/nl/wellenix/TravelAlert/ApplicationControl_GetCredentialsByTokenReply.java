/*
 * Parses the reply to GetCredentialsByToken into a user code, a token state and a password, all
 * held as strings. The constructor runs unpack on the parser returned by the request's post, so a
 * built instance already holds whatever the reply carried. Elements absent from the reply stay
 * null, and their getters throw ElementIsNull.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class ApplicationControl_GetCredentialsByTokenReply implements Serializable
{
	/* attributes */
	private String m_UserCode = null;
	private String m_UserCredentialsTokenState = null;
	private String m_UserPassword = null;
	
	public ApplicationControl_GetCredentialsByTokenReply(XmlPullParser p) throws XlException
	{
		unpack(p);
	}
	
	/* reset for reuse */
	public void reset()
	{
		// reset all elements
		m_UserCode = null;
		m_UserCredentialsTokenState = null;
		m_UserPassword = null;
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
				// The loop stops at the first end tag it meets, which is the end of the enclosing
				// reply element only if unpackAttribute and cleanupNode consume each child through
				// its own end tag; text events are skipped.
				if (NodeType == XmlPullParser.END_DOCUMENT || NodeType == XmlPullParser.END_TAG)
				{
					break;
				}
				if (NodeType == XmlPullParser.START_TAG)
				{
					String NodeName = p.getName();
					// If a name appears more than once, the last value wins; unrecognised elements
					// go to cleanupNode so they do not stop parsing.
					if (NodeName.equals("UserCode"))
					{
						m_UserCode = XlSerializationSupport.unpackAttribute(p);
					}
					else if (NodeName.equals("UserCredentialsTokenState"))
					{
						m_UserCredentialsTokenState = XlSerializationSupport.unpackAttribute(p);
					}
					else if (NodeName.equals("UserPassword"))
					{
						m_UserPassword = XlSerializationSupport.unpackAttribute(p);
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
			throw new XlException(E, XlMessagingExceptions.UnpackingFailed);
		}
	}
	
	public boolean isNullUserCode()
	{
	if (null == m_UserCode)
	{
		return true;
	}
	
	return false;
	}
	
	public String getUserCode() throws XlException
	{
	if (null != m_UserCode)
	{
		return m_UserCode;
	}
	
	throw new XlException(XlGenericExceptions.ElementIsNull, "UserCode");
	}
	
	public void setUserCode(String InValue)
	{
	m_UserCode = InValue;
	}
	
	public void resetUserCode()
	{
		m_UserCode = null;
	}
	
	public boolean isNullUserCredentialsTokenState()
	{
	if (null == m_UserCredentialsTokenState)
	{
		return true;
	}
	
	return false;
	}
	
	public UserCredentialsTokenState getUserCredentialsTokenState() throws XlException
	{
	if (null != m_UserCredentialsTokenState)
	{
		// The token state is kept as text and converted with UserCredentialsTokenState.fromString
		// on each call.
		return UserCredentialsTokenState.fromString(m_UserCredentialsTokenState);
	}
	
	throw new XlException(XlGenericExceptions.ElementIsNull, "UserCredentialsTokenState");
	}
	
	public void setUserCredentialsTokenState(UserCredentialsTokenState InValue)
	{
	// A null InValue throws NullPointerException; resetUserCredentialsTokenState clears the field
	// instead.
	m_UserCredentialsTokenState = InValue.getValue().toString();
	}
	
	public void resetUserCredentialsTokenState()
	{
		m_UserCredentialsTokenState = null;
	}
	
	public boolean isNullUserPassword()
	{
	if (null == m_UserPassword)
	{
		return true;
	}
	
	return false;
	}
	
	public String getUserPassword() throws XlException
	{
	if (null != m_UserPassword)
	{
		return m_UserPassword;
	}
	
	throw new XlException(XlGenericExceptions.ElementIsNull, "UserPassword");
	}
	
	public void setUserPassword(String InValue)
	{
	m_UserPassword = InValue;
	}
	
	public void resetUserPassword()
	{
		m_UserPassword = null;
	}
}
