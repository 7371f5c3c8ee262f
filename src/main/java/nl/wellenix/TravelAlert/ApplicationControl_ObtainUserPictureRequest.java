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

/**
 * Request for the ObtainUserPicture service call; it carries an application code and a user code,
 * and send() turns the server's answer into an ObtainUserReply.
 */
public class ApplicationControl_ObtainUserPictureRequest implements IXlMessageRequest, Serializable
{
	// Private class members
    private String                  m_ApplicationCode = null;
    private String                  m_UserCode        = null;
    /**
     * Marked transient so a serialized request carries only its field values; after
     * deserialization the connection is null and send() throws until one is supplied again.
     */
    private transient XlConnection  m_Connection      = null;

	// Class constructor
	public ApplicationControl_ObtainUserPictureRequest(XlConnection p_Connection)
	{
        // Keep the connection
        m_Connection = p_Connection;
	}

	// Execute the request
	public ApplicationControl_ObtainUserPictureReply send()
		throws XlException
	{
        // Check if a connection has been specified
        if (m_Connection == null)
            throw new XlException(XlMessagingExceptions.NoConnectionAvailable);

        // Get the right request
        XlRequest obj = m_Connection.createRequest();
		
		// Post the request and get the reply
        return new ApplicationControl_ObtainUserPictureReply(obj.postServiceRequest(this, "/AppFx/ApplicationControlMgr/AppFx.Application.Generic.ApplicationControl", "ObtainUserPicture"));
	}

	// Execute the request
	public ApplicationControl_ObtainUserPictureReply send(XlConnection p_Connection)
		throws XlException
	{
	    // Keep the connection
        m_Connection = p_Connection;
        
		// Post the request and get the reply
        return this.send();
	}

	// Reset the object to its original values
	public void reset()
	{
        // Reset the storage members
        m_ApplicationCode = null;
        // The connection is left in place, so a reset request can be refilled and sent again on
        // the same connection.
        m_UserCode = null;

		return;
	}

	// Pack the contents of the present object into an XML document
	@Override
	public void pack(XmlSerializer p_Serializer)
		throws XlException
	{
		// Any failure while writing, including one from the serializer, is rethrown as a single
		// PackingFailed error that keeps the original cause.
		try
		{
            // Create a new node
            p_Serializer.startTag("", "ObtainUserPicture");

            // Pack the request
            // The ApplicationCode
            XlSerializationSupport.packAttribute(p_Serializer, "ApplicationCode", m_ApplicationCode);
            // The UserCode
            XlSerializationSupport.packAttribute(p_Serializer, "UserCode", m_UserCode);

            // Close the node
            p_Serializer.endTag("", "ObtainUserPicture");
		}

		catch (Exception exc)
		{
			throw new XlException(exc, XlMessagingExceptions.PackingFailed);
		}

		return;
	}


	// Request contents
	// ApplicationCode
	public boolean isNullApplicationCode()
	{
		return (m_ApplicationCode == null);
	}
	/**
	 * Callers should test isNullApplicationCode first, because a null value throws ElementIsNull
	 * here instead of returning null.
	 */
	public String getApplicationCode()
		throws XlException
	{
		if (m_ApplicationCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
		return m_ApplicationCode;
	}
	/**
	 * Passing null is allowed and has the same effect as resetApplicationCode.
	 */
	public void setApplicationCode(String p_ApplicationCode)
	{
		m_ApplicationCode = p_ApplicationCode;
		return;
	}
	public void resetApplicationCode()
	{
		m_ApplicationCode = null;
		return;
	}

	// Request contents
	// UserCode
	public boolean isNullUserCode()
	{
		return (m_UserCode == null);
	}
	/**
	 * Throws ElementIsNull when no user code has been set, so check isNullUserCode first.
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
