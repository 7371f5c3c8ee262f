/*
 * Holds the reply to a GetUserLanguage call. The constructor reads it straight from an
 * XmlPullParser and keeps the user language as a string, converting it to a UserLanguage only when
 * it is read.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class FolderDocumentObjectControl_GetUserLanguageReply implements Serializable
{

	private String m_UserLanguage = null;

	public FolderDocumentObjectControl_GetUserLanguageReply(XmlPullParser aParser) throws XlException
	{
		unpack(aParser);
	}
	public void reset()
	{
		m_UserLanguage = null;
	}
	/**
	 * Clears state, then advances with next() until the first END_TAG or END_DOCUMENT at this
	 * level. A UserLanguage child is read with unpackAttribute, and any other child goes to
	 * cleanupNode. Any error is rethrown as UnpackingFailed.
	 */
	public void unpack(XmlPullParser aParser) throws XlException
	{
		try
		{
			// reset member variables
			reset();
			// loop through the elements
			int aType = aParser.next();
			while ((aType != XmlPullParser.END_DOCUMENT) && (aType != XmlPullParser.END_TAG))
			{
				if (aType == XmlPullParser.START_TAG)
				{
					String aName = aParser.getName();
					if (aName.equals("UserLanguage"))
					{
						m_UserLanguage = XlSerializationSupport.unpackAttribute(aParser);
					}
					else XlSerializationSupport.cleanupNode(aParser);
				}
				aType = aParser.next();
			}
		}
		catch (Exception e)
		{
			throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
		}
	}
	public boolean isNullUserLanguage()
	{
		return (m_UserLanguage == null);
	}
	public UserLanguage getUserLanguage() throws XlException
	{
		if (m_UserLanguage == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserLanguage");
		}
		else return UserLanguage.fromString(m_UserLanguage);
	}
	public void setUserLanguage(UserLanguage aValue)
	{
		// A null aValue throws NullPointerException here.
		m_UserLanguage = aValue.getValue().toString();
	}
	public void resetUserLanguage()
	{
		m_UserLanguage = null;
	}

}
