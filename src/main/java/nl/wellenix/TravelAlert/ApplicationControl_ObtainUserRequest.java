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
 * Request for the ObtainUser service call; it carries an application code and a user code, and
 * send() parses the answer into an ObtainUserReply.
 */
public class ApplicationControl_ObtainUserRequest implements IXlMessageRequest, Serializable
{
	// Private class members
    private String                  m_ApplicationCode = null;
    private String                  m_UserCode        = null;
    /**
     * Marked transient so that serializing the request leaves out the connection; a deserialized
     * request needs send(XlConnection) before it can be sent.
     */
    private transient XlConnection  m_Connection      = null;

	// Class constructor
	public ApplicationControl_ObtainUserRequest(XlConnection p_Connection)
	{
        // Keep the connection
        m_Connection = p_Connection;
	}

	// Execute the request
	public ApplicationControl_ObtainUserReply send()
		throws XlException
	{
        // Check if a connection has been specified
        if (m_Connection == null)
            throw new XlException(XlMessagingExceptions.NoConnectionAvailable);

        // Get the right request
        XlRequest obj = m_Connection.createRequest();
		
		// Post the request and get the reply
        return new ApplicationControl_ObtainUserReply(obj.postServiceRequest(this, "/AppFx/ApplicationControlMgr/AppFx.Application.Generic.ApplicationControl", "ObtainUser"));
	}

	// Execute the request
	public ApplicationControl_ObtainUserReply send(XlConnection p_Connection)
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
        // The connection is kept, so the same request object can be filled in again and resent.
        m_UserCode = null;

		return;
	}

	// Pack the contents of the present object into an XML document
	@Override
	public void pack(XmlSerializer p_Serializer)
		throws XlException
	{
		// Any serializer failure is wrapped as PackingFailed, with the cause preserved.
		try
		{
            // Create a new node
            p_Serializer.startTag("", "ObtainUser");

            // Pack the request
            // The ApplicationCode
            XlSerializationSupport.packAttribute(p_Serializer, "ApplicationCode", m_ApplicationCode);
            // The UserCode
            XlSerializationSupport.packAttribute(p_Serializer, "UserCode", m_UserCode);

            // Close the node
            p_Serializer.endTag("", "ObtainUser");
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
	 * Throws ElementIsNull when the code is unset; isNullApplicationCode lets callers check first
	 * without catching.
	 */
	public String getApplicationCode()
		throws XlException
	{
		if (m_ApplicationCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
		return m_ApplicationCode;
	}
	/**
	 * Null is accepted here and clears the value, just as resetApplicationCode does.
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
	 * Throws ElementIsNull when the code is unset; isNullUserCode lets callers check first.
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
