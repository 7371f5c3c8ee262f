package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.IXlMessageRequest;
import nl.wellenix.XlSupport.Messaging.XlConnection;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;
import nl.wellenix.XlSupport.Messaging.XlRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

/**
 * Request for the DeleteMessage service call. Fields are inactive while null, and the connection
 * is transient, so it is lost on serialization and must be supplied again through
 * send(connection).
 */
public class MessageControl_DeleteMessageRequest implements IXlMessageRequest, Serializable
{
	/**
	 * Creates a new request instance, associating it with the supplied connection
	 * 
	 * @param connection An <code>XlConnection</code> instance to associate with
	 * this request
	 */
	public MessageControl_DeleteMessageRequest(XlConnection connection)
	{
		m_Connection = connection;
	}
	
	/**
	 * Sends this request
	 * 
	 * @return <code>MessageControl_DeleteMessageReply</code> instance containing the server's response
	 * 
	 * @throws XlException Thrown if either there isn't a connection available, or if there's
	 * a problem while sending the request, receiving the result or while trying to
	 * unpack the server result
	 */
	public MessageControl_DeleteMessageReply send()
		throws XlException
	{
		// Deserialized instances, and those created without a connection, fail here.
		if (m_Connection == null)
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
		
		XlRequest request = m_Connection.createRequest();
		// The server path and operation name are fixed, and the parser is handed straight to the
		// reply for unpacking.
		XmlPullParser parser = request.postServiceRequest(this, "/AppFx/MessageControlMgr/AppFx.Application.Generic.MessageControl", "DeleteMessage");

		return new MessageControl_DeleteMessageReply(parser);
	}

	/**
	 * Sends this request over the specified connection, replacing any
	 * 	connection that was previously associated
	 * 
	 * @param connection <code>XlConnection</code> instance to use for the request
	 * 
	 * @return <code>MessageControl_DeleteMessageReply</code> instance containing the server's response
	 * 
	 * @throws XlException Thrown if either there isn't a connection available, or if there's
	 * a problem while sending the request, receiving the result or while trying to
	 * unpack the server result
	 */
	public MessageControl_DeleteMessageReply send(XlConnection connection)
		throws XlException
	{
		// The replacement connection sticks to this request for any later send().
		m_Connection = connection;
		return send();
	}

	/**
	 * Resets this message's contents, setting every defined field to inactive
	 */
	public void reset()
	{
		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_MessageId = null;
	}
	
	/**
	 * Writes the DeleteMessage element with its three fields in a fixed order. How inactive (null)
	 * fields are written is up to packAttribute. Failures are wrapped as PackingFailed.
	 */
	public void pack(XmlSerializer serializer)
		throws XlException
    {
		try
		{
			serializer.startTag("", "DeleteMessage");
			XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute(serializer, "DeviceCode", m_DeviceCode);
			XlSerializationSupport.packAttribute(serializer, "MessageId", m_MessageId);
			serializer.endTag("", "DeleteMessage");
		}
		catch (Exception e)
		{
			throw new XlException(e, XlMessagingExceptions.PackingFailed);
		}
    }
	
	/**
	 * Allows testing whether field ApplicationCode is active
	 * 
	 * @return <code>true</code> if field ApplicationCode is inactive (ie, is <code>null</code>), <code>false</code> if field is active
	 */
	public boolean isNullApplicationCode()
	{
		return (m_ApplicationCode == null);
	}
	
	/**
	 * Gets the contents of field ApplicationCode
	 * 
	 * @return A <code>string</code> containing the contents of field ApplicationCode
	 * 
	 * @throws XlException Thrown when the field being accessed is not active
	 */
	public String getApplicationCode()
		throws XlException
	{
		if (m_ApplicationCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");	
	
		return m_ApplicationCode;
	}
		
	/**
	 * Sets the contents of field ApplicationCode
	 * 
	 * @param value Value to set the contents of the field to
	 */
	public void setApplicationCode(String value)
	{
		m_ApplicationCode = value;
	}
	
	/**
	 * Resets (ie, sets to <code>null</code>) the contents of field ApplicationCode
	 */
	public void resetApplicationCode()
	{
		m_ApplicationCode = null;
	}
	
	/**
	 * Allows testing whether field DeviceCode is active
	 * 
	 * @return <code>true</code> if field DeviceCode is inactive (ie, is <code>null</code>), <code>false</code> if field is active
	 */
	public boolean isNullDeviceCode()
	{
		return (m_DeviceCode == null);
	}
	
	/**
	 * Gets the contents of field DeviceCode
	 * 
	 * @return A <code>string</code> containing the contents of field DeviceCode
	 * 
	 * @throws XlException Thrown when the field being accessed is not active
	 */
	public String getDeviceCode()
		throws XlException
	{
		if (m_DeviceCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");	
	
		return m_DeviceCode;
	}
		
	/**
	 * Sets the contents of field DeviceCode
	 * 
	 * @param value Value to set the contents of the field to
	 */
	public void setDeviceCode(String value)
	{
		m_DeviceCode = value;
	}
	
	/**
	 * Resets (ie, sets to <code>null</code>) the contents of field DeviceCode
	 */
	public void resetDeviceCode()
	{
		m_DeviceCode = null;
	}
	
	/**
	 * Allows testing whether field MessageId is active
	 * 
	 * @return <code>true</code> if field MessageId is inactive (ie, is <code>null</code>), <code>false</code> if field is active
	 */
	public boolean isNullMessageId()
	{
		return (m_MessageId == null);
	}
	
	/**
	 * Gets the contents of field MessageId
	 * 
	 * @return A <code>string</code> containing the contents of field MessageId
	 * 
	 * @throws XlException Thrown when the field being accessed is not active
	 */
	public String getMessageId()
		throws XlException
	{
		if (m_MessageId == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "MessageId");	
	
		return m_MessageId;
	}
		
	/**
	 * Sets the contents of field MessageId
	 * 
	 * @param value Value to set the contents of the field to
	 */
	public void setMessageId(String value)
	{
		m_MessageId = value;
	}
	
	/**
	 * Resets (ie, sets to <code>null</code>) the contents of field MessageId
	 */
	public void resetMessageId()
	{
		m_MessageId = null;
	}
	
	
	private String m_ApplicationCode;
	private String m_DeviceCode;
	private String m_MessageId;
	/**
	 * Transient, so it is not part of the serialized state.
	 */
	private transient XlConnection m_Connection;
	
}
