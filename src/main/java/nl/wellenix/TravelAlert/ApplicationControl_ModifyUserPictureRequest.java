/*
 * Builds and sends a request that replaces a user's picture. The application code, user code and
 * picture are each held as a String. send posts this object to the ApplicationControl service as
 * operation ModifyUserPicture and wraps the returned parser in a reply. pack writes the three
 * values as attributes of a single ModifyUserPicture element. reset clears those values but not
 * the connection, so the same instance can be refilled and sent again.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.IXlMessageRequest;
import nl.wellenix.XlSupport.Messaging.XlConnection;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;
import nl.wellenix.XlSupport.Messaging.XlRequest;

import org.xmlpull.v1.XmlSerializer;

public class ApplicationControl_ModifyUserPictureRequest implements IXlMessageRequest, Serializable
{
	public	ApplicationControl_ModifyUserPictureRequest(XlConnection p_Connection)
	{
		m_Connection = p_Connection;
	}


	public ApplicationControl_ModifyUserPictureReply send()
		throws XlException
	{
		// After deserialization the transient connection is null, so this check throws
		// NoConnectionAvailable unless send(XlConnection) has set a connection first.
		if (m_Connection == null) throw new XlException(XlMessagingExceptions.NoConnectionAvailable);

		XlRequest	req = m_Connection.createRequest();

		return new ApplicationControl_ModifyUserPictureReply(req.postServiceRequest(this, "/AppFx/ApplicationControlMgr/AppFx.Application.Generic.ApplicationControl", "ModifyUserPicture"));
	}


	public ApplicationControl_ModifyUserPictureReply send(XlConnection p_Connection)
		throws XlException
	{
		// This overload stores the argument, so subsequent send() calls reuse that connection.
		m_Connection = p_Connection;
		return send();
	}


	public void reset()
	{
		m_ApplicationCode = null;
		m_UserCode = null;
		m_UserPicture = null;
	}



	@Override
	public void pack(XmlSerializer p_Serializer)
		throws XlException
	{
		try
		{
			String	ns = "";

			p_Serializer.startTag(ns, "ModifyUserPicture");

			XlSerializationSupport.packAttribute(p_Serializer, "ApplicationCode", m_ApplicationCode);

			XlSerializationSupport.packAttribute(p_Serializer, "UserCode", m_UserCode);

			// The picture is written as an ordinary attribute string, the same way as the two
			// codes.
			XlSerializationSupport.packAttribute(p_Serializer, "UserPicture", m_UserPicture);

			p_Serializer.endTag(ns, "ModifyUserPicture");
		}
		catch (Exception e)
		{
			// Serializer failures are wrapped as XlException marked PackingFailed.
			throw new XlException(e, XlMessagingExceptions.PackingFailed);
		}
	}





	public boolean isNullApplicationCode()
	{
		return m_ApplicationCode == null;
	}

	public String getApplicationCode()
		throws XlException
	{
		if (m_ApplicationCode == null) throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
		return m_ApplicationCode;
	}

	public void setApplicationCode(String p_Value)
	{
		m_ApplicationCode = p_Value;
	}

	public void resetApplicationCode()
	{
		m_ApplicationCode = null;
	}



	public boolean isNullUserCode()
	{
		return m_UserCode == null;
	}

	public String getUserCode()
		throws XlException
	{
		if (m_UserCode == null) throw new XlException(XlGenericExceptions.ElementIsNull, "UserCode");
		return m_UserCode;
	}

	public void setUserCode(String p_Value)
	{
		m_UserCode = p_Value;
	}

	public void resetUserCode()
	{
		m_UserCode = null;
	}



	public boolean isNullUserPicture()
	{
		return m_UserPicture == null;
	}

	public String getUserPicture()
		throws XlException
	{
		// Asking for an unset picture throws ElementIsNull naming UserPicture. isNullUserPicture
		// checks for this without an exception.
		if (m_UserPicture == null) throw new XlException(XlGenericExceptions.ElementIsNull, "UserPicture");
		return m_UserPicture;
	}

	public void setUserPicture(String p_Value)
	{
		m_UserPicture = p_Value;
	}

	public void resetUserPicture()
	{
		m_UserPicture = null;
	}







	private String	m_ApplicationCode = null;
	private String	m_UserCode = null;
	private String	m_UserPicture = null;


	private transient XlConnection		m_Connection = null;
}
