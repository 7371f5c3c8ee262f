package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.IXlMessageRequest;
import nl.wellenix.XlSupport.Messaging.XlConnection;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;
import nl.wellenix.XlSupport.Messaging.XlRequest;

import org.xmlpull.v1.XmlSerializer;

/// Request to obtain the states of the supplied threads.
public class ThreadControl_ObtainThreadStatesRequest implements IXlMessageRequest, Serializable {
	
	/// The code for the local application
	private String m_ApplicationCode = null;

	/// The code for the local device
	private String m_DeviceCode = null;

	/// The code of the instance/organisation
	private String m_OrganisationCode = null;

	/// The thread state items.
	private ArrayList<ThreadState> m_ThreadStates;

	/**
	 * Transient, so a deserialized request needs send(connection) before it can be sent.
	 */
	private transient XlConnection m_Connection;

	/// Initializes a ObtainThreadStatesRequest. The request is identified as '/ErpFx/ThreadControlMgr/ErpFx.Document.Generic.ThreadControl/ObtainThreadStates'
	/// \param connection Connection to communicate with the provider.
	public ThreadControl_ObtainThreadStatesRequest(XlConnection connection) {
		m_Connection = connection;
		// The list is created at once so reset, pack and getThreadStates never see null.
		m_ThreadStates = new ArrayList<ThreadState>();
	}

	/// Sends the request and returns a ObtainThreadStatesReply.
	/// \return The reply for the request is returned.
	public ThreadControl_ObtainThreadStatesReply send() throws XlException {
		// The connection may be null from construction or serialization, so it is checked on every
		// send.
		if (m_Connection == null)
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);

		XlRequest request = m_Connection.createRequest();
		// A fresh XlRequest is made each time; the reply is unpacked straight from the returned
		// parser.
		return new ThreadControl_ObtainThreadStatesReply(request.postServiceRequest(this, "/ErpFx/ThreadControlMgr/ErpFx.Document.Generic.ThreadControl", "ObtainThreadStates"));
	}

	/// Sends the request using the provided connection and returns a ObtainThreadStatesReply.
	/// \param connection Connection to communicate with the provider.
	/// \return The reply for the request is returned.
	public ThreadControl_ObtainThreadStatesReply send(XlConnection connection) throws XlException {
		// The given connection replaces the stored one and is used by later calls to send().
		m_Connection = connection;
		return send();
	}

	/// Resets the object, all properties are reset.
	public void reset() {
		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_OrganisationCode = null;
		// Clearing empties the list in place, so a list reference got from getThreadStates sees
		// the change.
		m_ThreadStates.clear();
	}

	/// Packs the object into the supplied packer.
	@Override
	public void pack(XmlSerializer serializer) throws XlException {
		// Any serializer failure is rewrapped as PackingFailed with the cause kept.
		try {
			serializer.startTag("" , "ObtainThreadStates" );
			XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute(serializer, "DeviceCode", m_DeviceCode);
			XlSerializationSupport.packAttribute(serializer, "OrganisationCode", m_OrganisationCode);
			// An empty list writes no ThreadStates element at all rather than an empty one.
			if (m_ThreadStates.size() > 0) {
				serializer.startTag("" , "ThreadStates" );
				for (ThreadState aItem : m_ThreadStates) {
					// Each item is written as its own element also named ThreadStates, nested
					// inside the ThreadStates wrapper.
					aItem.pack(serializer, "ThreadStates");
				}
				serializer.endTag("" , "ThreadStates" );
			}
			serializer.endTag("" , "ObtainThreadStates" );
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

	/// Gets a reference to the Thread States.
	public ArrayList<ThreadState> getThreadStates() {
		// The live list is returned; items are added through it, because the request has no add
		// method.
		return m_ThreadStates;
	}

	/// Contains the status information for a single thread item.
	public class ThreadState implements  Serializable {

		/// A thread parent item code or id.
		private String m_ThreadId;

		/// Resets the object, all properties are reset.
		public void reset() {
			m_ThreadId = null;
		}

		/// Packs the object into the supplied packer.
		public void pack(XmlSerializer serializer, String tagName) throws XlException {
			try {
				// The element name comes from the caller, so the same item layout can be written
				// under any tag.
				serializer.startTag("" , tagName );
				XlSerializationSupport.packAttribute(serializer, "ThreadId", m_ThreadId);
				serializer.endTag("" , tagName );
			} catch (Exception e)	{
				throw new XlException(e, XlMessagingExceptions.PackingFailed);
			}
		}

		/// Returns true if ThreadId element is null.
		public boolean isNullThreadId() {
			return (m_ThreadId == null);
		}

		/// Gets a reference to the Thread Id.
		public String getThreadId() throws XlException {
			if (m_ThreadId == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "ThreadId");
			return m_ThreadId;
		}

		/// Sets the Thread Id.
		public void setThreadId(String aValue) {
			m_ThreadId = aValue;
		}

		/// Reset the Thread Id. The Thread Id element is set to null/not used.
		public void resetThreadId() {
			m_ThreadId = null;
		}
	}
}
