/*
 * Builds and sends the LoadItems call of the ThreadControl service: a caller fills in up to six
 * optional values, then send posts this object over an XlConnection and wraps the result in a
 * ThreadControl_LoadItemsReply. pack writes the values as one LoadItems element, with one packed
 * attribute per field in a fixed order. Unset values stay null, and each getter refuses null with
 * an ElementIsNull exception, so callers test with the isNull methods first. The connection is
 * held apart from the values and is left out of Java serialization.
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

public class ThreadControl_LoadItemsRequest implements IXlMessageRequest, Serializable 
{
	////////////////////////////////////////////////////////////////
    // Member Variables
	////////////////////////////////////////////////////////////////
	private String 	m_ApplicationCode = null;
	private String 	m_DeviceCode = null;
	private String 	m_OrganisationCode = null;
	private String 	m_ThreadId = null;
	/**
	 * The item number bounds are kept as decimal text, like the other fields, and only converted
	 * to and from Long in their accessors; for example, setThreadItemNumberFrom(42L) stores "42".
	 */
	private String 	m_ThreadItemNumberFrom = null;
	private String 	m_ThreadItemNumberTo = null;

	/**
	 * Transient, so a deserialized copy has a null connection, and send() fails with
	 * NoConnectionAvailable until send(XlConnection) supplies one.
	 */
	private transient XlConnection m_Connection;

	////////////////////////////////////////////////////////////////
    // Constructors
	////////////////////////////////////////////////////////////////
	public ThreadControl_LoadItemsRequest(XlConnection connection) 
	{
		m_Connection = connection;
	}

	////////////////////////////////////////////////////////////////
    // Interface support
	////////////////////////////////////////////////////////////////
	public ThreadControl_LoadItemsReply send() throws XlException 
	{
		if (m_Connection == null)
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);

		// createRequest runs on every send; this request object goes to postServiceRequest with
		// the service path and the operation name LoadItems, and whatever that returns is handed
		// to the reply constructor.
		XlRequest req = m_Connection.createRequest();
		return(new ThreadControl_LoadItemsReply(req.postServiceRequest(
											this,
											"/ErpFx/ThreadControlMgr/ErpFx.Document.Generic.ThreadControl",
											"LoadItems")));
	}

	public ThreadControl_LoadItemsReply send(XlConnection connection) throws XlException 
	{
		// The new connection replaces any earlier one and stays stored, so later calls to send()
		// use it too.
		m_Connection = connection;
		return(send());
	}

	public void reset() 
	{
		// Clears all six values but keeps the connection, so the same object can be refilled and
		// sent again.
		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_OrganisationCode = null;
		m_ThreadId = null;
		m_ThreadItemNumberFrom = null;
		m_ThreadItemNumberTo = null;
	}

	public void pack(XmlSerializer xs) throws XlException 
	{
		try
		{
			// The element name matches the operation name given in send, and the six attributes
			// follow inside it in the order below.
			xs.startTag("", "LoadItems");
			XlSerializationSupport.packAttribute(xs, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute(xs, "DeviceCode", m_DeviceCode);
			XlSerializationSupport.packAttribute(xs, "OrganisationCode", m_OrganisationCode);
			XlSerializationSupport.packAttribute(xs, "ThreadId", m_ThreadId);
			XlSerializationSupport.packAttribute(xs, "ThreadItemNumberFrom", m_ThreadItemNumberFrom);
			XlSerializationSupport.packAttribute(xs, "ThreadItemNumberTo", m_ThreadItemNumberTo);
			xs.endTag("", "LoadItems");
		}
		catch(Exception e)
		{
			// Any failure from the serializer or from packAttribute is rethrown as PackingFailed,
			// with the original exception kept as the cause.
			throw(new XlException(e, XlMessagingExceptions.PackingFailed));
		}

	}

	////////////////////////////////////////////////////////////////
    // Property Methods
	////////////////////////////////////////////////////////////////
	public boolean isNullApplicationCode()
	{
		// True while the value is unset: never assigned, cleared by reset or resetApplicationCode,
		// or set to null. The same pattern holds for every field below.
		return((m_ApplicationCode == null ? true : false));
	}

	public String getApplicationCode()
		throws XlException
	{
		if (m_ApplicationCode == null)
			throw(new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode"));
		return(m_ApplicationCode);
	}

	public void setApplicationCode(String applicationCode)
	{
		m_ApplicationCode = applicationCode;
	}

	public void resetApplicationCode()
	{
		m_ApplicationCode = null;
	}

	public boolean isNullDeviceCode()
	{
		return((m_DeviceCode == null ? true : false));
	}

	public String getDeviceCode()
		throws XlException
	{
		if (m_DeviceCode == null)
			throw(new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode"));
		return(m_DeviceCode);
	}

	public void setDeviceCode(String deviceCode)
	{
		m_DeviceCode = deviceCode;
	}

	public void resetDeviceCode()
	{
		m_DeviceCode = null;
	}

	public boolean isNullOrganisationCode()
	{
		return((m_OrganisationCode == null ? true : false));
	}

	public String getOrganisationCode()
		throws XlException
	{
		if (m_OrganisationCode == null)
			throw(new XlException(XlGenericExceptions.ElementIsNull, "OrganisationCode"));
		return(m_OrganisationCode);
	}

	public void setOrganisationCode(String organisationCode)
	{
		m_OrganisationCode = organisationCode;
	}

	public void resetOrganisationCode()
	{
		m_OrganisationCode = null;
	}

	public boolean isNullThreadId()
	{
		return((m_ThreadId == null ? true : false));
	}

	public String getThreadId()
		throws XlException
	{
		if (m_ThreadId == null)
			throw(new XlException(XlGenericExceptions.ElementIsNull, "ThreadId"));
		return(m_ThreadId);
	}

	public void setThreadId(String threadId)
	{
		m_ThreadId = threadId;
	}

	public void resetThreadId()
	{
		m_ThreadId = null;
	}

	public boolean isNullThreadItemNumberFrom()
	{
		return((m_ThreadItemNumberFrom == null ? true : false));
	}

	public Long getThreadItemNumberFrom()
		throws XlException
	{
		if (m_ThreadItemNumberFrom == null)
			throw(new XlException(XlGenericExceptions.ElementIsNull, "ThreadItemNumberFrom"));
		// Parses the stored decimal text. The field is only filled from a Long, so the text always
		// parses back to the same value; for example, "42" gives 42.
		return(new Long(m_ThreadItemNumberFrom));
	}

	public void setThreadItemNumberFrom(Long threadItemNumberFrom)
	{
		// Passing null throws a NullPointerException from toString; use resetThreadItemNumberFrom
		// to clear the bound instead.
		m_ThreadItemNumberFrom = threadItemNumberFrom.toString();
	}

	public void resetThreadItemNumberFrom()
	{
		m_ThreadItemNumberFrom = null;
	}

	public boolean isNullThreadItemNumberTo()
	{
		return((m_ThreadItemNumberTo == null ? true : false));
	}

	public Long getThreadItemNumberTo()
		throws XlException
	{
		if (m_ThreadItemNumberTo == null)
			throw(new XlException(XlGenericExceptions.ElementIsNull, "ThreadItemNumberTo"));
		return(new Long(m_ThreadItemNumberTo));
	}

	public void setThreadItemNumberTo(Long threadItemNumberTo)
	{
		m_ThreadItemNumberTo = threadItemNumberTo.toString();
	}

	public void resetThreadItemNumberTo()
	{
		m_ThreadItemNumberTo = null;
	}

}
