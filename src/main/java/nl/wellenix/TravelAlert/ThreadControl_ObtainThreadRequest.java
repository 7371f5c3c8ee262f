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

/// Request to obtain a thread.
public class ThreadControl_ObtainThreadRequest implements IXlMessageRequest, Serializable {
	
	/// The code for the local application
	private String m_ApplicationCode = null;

	/// The code for the local device
	private String m_DeviceCode = null;

	/// The code of the instance/organisation
	private String m_OrganisationCode = null;

	/// The optional thread code if known
	private String m_ThreadCode = null;

	/// The thread parent id if known
	private String m_ThreadParentId = null;

	/**
	 * Transient, so a deserialized request has no connection and send() fails with
	 * NoConnectionAvailable until send(connection) supplies one.
	 */
	private transient XlConnection m_Connection;

	/// Initializes a ObtainThreadRequest. The request is identified as '/ErpFx/ThreadControlMgr/ErpFx.Document.Generic.ThreadControl/ObtainThread'
	/// \param connection Connection to communicate with the provider.
	public ThreadControl_ObtainThreadRequest(XlConnection connection) {
		// A null connection is accepted here; the check is deferred to send().
		m_Connection = connection;
	}

	/// Sends the request and returns a ObtainThreadReply.
	/// \return The reply for the request is returned.
	public ThreadControl_ObtainThreadReply send() throws XlException {
		// Checked on every send because the connection may be null from construction or lost
		// through serialization.
		if (m_Connection == null)
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);

		// A fresh XlRequest per send, so the same request object can be sent more than once with
		// its current field values.
		XlRequest request = m_Connection.createRequest();
		// The service path and the operation name together form the identifier named in the
		// constructor comment; the reply parses the returned parser right away, so unpacking
		// errors surface from this call.
		return new ThreadControl_ObtainThreadReply(request.postServiceRequest(this, "/ErpFx/ThreadControlMgr/ErpFx.Document.Generic.ThreadControl", "ObtainThread"));
	}

	/// Sends the request using the provided connection and returns a ObtainThreadReply.
	/// \param connection Connection to communicate with the provider.
	/// \return The reply for the request is returned.
	public ThreadControl_ObtainThreadReply send(XlConnection connection) throws XlException {
		// The supplied connection replaces the stored one and stays for later calls to send();
		// passing null makes this send fail.
		m_Connection = connection;
		return send();
	}

	/// Resets the object, all properties are reset.
	public void reset() {
		// Only the data fields are cleared; the connection is kept, so a reset request can be
		// filled and sent again.
		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_OrganisationCode = null;
		m_ThreadCode = null;
		m_ThreadParentId = null;
	}

	/// Packs the object into the supplied packer.
	@Override
	public void pack(XmlSerializer serializer) throws XlException {
		// Any serializer failure, including one from a field helper, is rewrapped as PackingFailed
		// with the cause kept.
		try {
			serializer.startTag("" , "ObtainThread" );
			// Fields are written in this fixed order inside ObtainThread; how a null field is
			// written is left to packAttribute.
			XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute(serializer, "DeviceCode", m_DeviceCode);
			XlSerializationSupport.packAttribute(serializer, "OrganisationCode", m_OrganisationCode);
			XlSerializationSupport.packAttribute(serializer, "ThreadCode", m_ThreadCode);
			XlSerializationSupport.packAttribute(serializer, "ThreadParentId", m_ThreadParentId);
			serializer.endTag("" , "ObtainThread" );
		} catch (Exception e)	{
			throw new XlException(e, XlMessagingExceptions.PackingFailed);
		}
	}

    /// Returns true if ApplicationCode element is null.
	public boolean isNullApplicationCode() {
		return (m_ApplicationCode == null);
	}
	
	/// Gets a reference to the Application Code.
	public String getApplicationCode() throws XlException {
		// Getters never return null: an unset field throws ElementIsNull naming the element, so
		// callers test isNull first when a field is optional.
		if (m_ApplicationCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
		return m_ApplicationCode;
	}

    /// Sets the Application Code.
	public void setApplicationCode(String aValue) {
		m_ApplicationCode = aValue;
	}

	/// Reset the Application Code. The Application Code element is set to null/not used.
	public void resetApplicationCode() {
		m_ApplicationCode = null;
	}

    /// Returns true if DeviceCode element is null.
	public boolean isNullDeviceCode() {
		return (m_DeviceCode == null);
	}
	
	/// Gets a reference to the Device Code.
	public String getDeviceCode() throws XlException {
		if (m_DeviceCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");
		return m_DeviceCode;
	}

    /// Sets the Device Code.
	public void setDeviceCode(String aValue) {
		m_DeviceCode = aValue;
	}

	/// Reset the Device Code. The Device Code element is set to null/not used.
	public void resetDeviceCode() {
		m_DeviceCode = null;
	}

    /// Returns true if OrganisationCode element is null.
	public boolean isNullOrganisationCode() {
		return (m_OrganisationCode == null);
	}
	
	/// Gets a reference to the Organisation Code.
	public String getOrganisationCode() throws XlException {
		if (m_OrganisationCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationCode");
		return m_OrganisationCode;
	}

    /// Sets the Organisation Code.
	public void setOrganisationCode(String aValue) {
		m_OrganisationCode = aValue;
	}

	/// Reset the Organisation Code. The Organisation Code element is set to null/not used.
	public void resetOrganisationCode() {
		m_OrganisationCode = null;
	}

    /// Returns true if ThreadCode element is null.
	public boolean isNullThreadCode() {
		return (m_ThreadCode == null);
	}
	
	/// Gets a reference to the Thread Code.
	public String getThreadCode() throws XlException {
		if (m_ThreadCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "ThreadCode");
		return m_ThreadCode;
	}

    /// Sets the Thread Code.
	public void setThreadCode(String aValue) {
		m_ThreadCode = aValue;
	}

	/// Reset the Thread Code. The Thread Code element is set to null/not used.
	public void resetThreadCode() {
		m_ThreadCode = null;
	}

    /// Returns true if ThreadParentId element is null.
	public boolean isNullThreadParentId() {
		return (m_ThreadParentId == null);
	}
	
	/// Gets a reference to the Thread Parent Id.
	public String getThreadParentId() throws XlException {
		if (m_ThreadParentId == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "ThreadParentId");
		return m_ThreadParentId;
	}

    /// Sets the Thread Parent Id.
	public void setThreadParentId(String aValue) {
		m_ThreadParentId = aValue;
	}

	/// Reset the Thread Parent Id. The Thread Parent Id element is set to null/not used.
	public void resetThreadParentId() {
		m_ThreadParentId = null;
	}
	
}
