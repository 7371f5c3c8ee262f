/*
 * Builds and sends an ExecuteAsync request: callers set codes, ids, sync state and a tree of
 * property values, then send posts the object over an XlConnection and parses the answer into a
 * FolderDocumentObjectControl_ExecuteAsyncReply. pack writes the ExecuteAsync element and recurses
 * through the nested DocumentPropertyValue class for the property tree. The connection is held in
 * a transient field, so a deserialized request has none until send(connection) supplies one. reset
 * clears every data field but keeps the connection, letting one object be refilled and sent again.
 */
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

@SuppressWarnings({"unused", "unchecked"})
public class FolderDocumentObjectControl_ExecuteAsyncRequest implements IXlMessageRequest, Serializable
{
	private String m_ApplicationCode;
	private String m_DeviceCode;
	// There is no adder, so callers fill the request by adding to the list returned by
	// getDocumentPropertyValues; reset clears it in place.
	private ArrayList<DocumentPropertyValue> m_DocumentPropertyValues;
	private String m_FolderDocumentId;
	private String m_OrganisationCode;
	private String m_RuleCode;
	private String m_SyncTransactionId;
	// Held as text; setSyncTransactionState converts the enum to its value string and
	// getSyncTransactionState converts it back with fromString.
	private String m_SyncTransactionState;

	public FolderDocumentObjectControl_ExecuteAsyncRequest(XlConnection connection)
	{
		m_Connection = connection;
		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_DocumentPropertyValues = new ArrayList<DocumentPropertyValue>();
		m_FolderDocumentId = null;
		m_OrganisationCode = null;
		m_RuleCode = null;
		m_SyncTransactionId = null;
		m_SyncTransactionState = null;
	}

	public FolderDocumentObjectControl_ExecuteAsyncReply send() throws XlException
	{
		// A connection must come from the constructor or send(connection); a null one fails here
		// before any request is built.
		if (m_Connection == null)
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);

		XlRequest request = m_Connection.createRequest();
		// Passes this request, the service path and the operation name ExecuteAsync, and hands the
		// returned parser straight to the reply constructor, so a parsing error surfaces from send
		// as UnpackingFailed.
		return new FolderDocumentObjectControl_ExecuteAsyncReply(request.postServiceRequest(this, "/ErpFx/FolderDocumentObjectControlMgr/ErpFx.Document.Generic.FolderDocumentObjectControl", "ExecuteAsync"));
	}

	public FolderDocumentObjectControl_ExecuteAsyncReply send(XlConnection connection) throws XlException
	{
		// Replaces the stored connection for this send and every later call to send().
		m_Connection = connection;
		return send();
	}

	public void reset()
	{
		m_ApplicationCode = null;
		m_DeviceCode = null;
		// Clears the list in place, so lists obtained earlier from getDocumentPropertyValues are
		// emptied too; m_Connection is left as it is.
		m_DocumentPropertyValues.clear();
		m_FolderDocumentId = null;
		m_OrganisationCode = null;
		m_RuleCode = null;
		m_SyncTransactionId = null;
		m_SyncTransactionState = null;
	}

	@Override
	public void pack(XmlSerializer serializer) throws XlException
	{
		try
		{
			// Element order is fixed: ApplicationCode, DeviceCode, the property list, then
			// FolderDocumentId, OrganisationCode, RuleCode and the two sync fields; reordering
			// these calls changes the XML sent.
			serializer.startTag("", "ExecuteAsync");
			XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute(serializer, "DeviceCode", m_DeviceCode);

			// With an empty list no wrapper element is written at all. Each entry is written under
			// the same tag name as the wrapper, so one entry with one child yields four nested
			// DocumentPropertyValues elements: wrapper, entry, the entry's own wrapper, child.
			if (m_DocumentPropertyValues.size() > 0)
			{
				serializer.startTag("", "DocumentPropertyValues");

				for (DocumentPropertyValue value : m_DocumentPropertyValues)
				{
					value.pack(serializer, "DocumentPropertyValues");
				}

				serializer.endTag("", "DocumentPropertyValues");
			}

			XlSerializationSupport.packAttribute(serializer, "FolderDocumentId", m_FolderDocumentId);
			XlSerializationSupport.packAttribute(serializer, "OrganisationCode", m_OrganisationCode);
			XlSerializationSupport.packAttribute(serializer, "RuleCode", m_RuleCode);
			XlSerializationSupport.packAttribute(serializer, "SyncTransactionId", m_SyncTransactionId);
			XlSerializationSupport.packAttribute(serializer, "SyncTransactionState", m_SyncTransactionState);

			serializer.endTag("", "ExecuteAsync");
		}
		catch (Exception e)
		{
			// Any failure, including one from a nested entry, is rethrown as PackingFailed with
			// the cause attached.
			throw new XlException(e, XlMessagingExceptions.PackingFailed);
		}
	}

	public boolean isNullApplicationCode()
	{
		return m_ApplicationCode == null;
	}

	public String getApplicationCode() throws XlException
	{
		if (m_ApplicationCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");

		return m_ApplicationCode;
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
		return m_DeviceCode == null;
	}

	public String getDeviceCode() throws XlException
	{
		if (m_DeviceCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");

		return m_DeviceCode;
	}

	public void setDeviceCode(String deviceCode)
	{
		m_DeviceCode = deviceCode;
	}

	public void resetDeviceCode()
	{
		m_DeviceCode = null;
	}

	public ArrayList<DocumentPropertyValue> getDocumentPropertyValues()
	{
		return m_DocumentPropertyValues;
	}

	public boolean isNullFolderDocumentId()
	{
		return m_FolderDocumentId == null;
	}

	public String getFolderDocumentId() throws XlException
	{
		if (m_FolderDocumentId == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentId");

		return m_FolderDocumentId;
	}

	public void setFolderDocumentId(String folderDocumentId)
	{
		m_FolderDocumentId = folderDocumentId;
	}

	public void resetFolderDocumentId()
	{
		m_FolderDocumentId = null;
	}

	public boolean isNullOrganisationCode()
	{
		return m_OrganisationCode == null;
	}

	public String getOrganisationCode() throws XlException
	{
		if (m_OrganisationCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationCode");

		return m_OrganisationCode;
	}

	public void setOrganisationCode(String organisationCode)
	{
		m_OrganisationCode = organisationCode;
	}

	public void resetOrganisationCode()
	{
		m_OrganisationCode = null;
	}

	public boolean isNullRuleCode()
	{
		return m_RuleCode == null;
	}

	public String getRuleCode() throws XlException
	{
		if (m_RuleCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "RuleCode");

		return m_RuleCode;
	}

	public void setRuleCode(String ruleCode)
	{
		m_RuleCode = ruleCode;
	}

	public void resetRuleCode()
	{
		m_RuleCode = null;
	}

	public boolean isNullSyncTransactionId()
	{
		return m_SyncTransactionId == null;
	}

	public String getSyncTransactionId() throws XlException
	{
		if (m_SyncTransactionId == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "SyncTransactionId");

		return m_SyncTransactionId;
	}

	public void setSyncTransactionId(String syncTransactionId)
	{
		m_SyncTransactionId = syncTransactionId;
	}

	public void resetSyncTransactionId()
	{
		m_SyncTransactionId = null;
	}

	public boolean isNullSyncTransactionState()
	{
		return m_SyncTransactionState == null;
	}

	public SyncTransactionState getSyncTransactionState() throws XlException
	{
		if (m_SyncTransactionState == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "SyncTransactionState");

		return SyncTransactionState.fromString(m_SyncTransactionState);
	}

	public void setSyncTransactionState(SyncTransactionState syncTransactionState)
	{
		// A null argument throws NullPointerException at getValue; use resetSyncTransactionState
		// to clear the field.
		m_SyncTransactionState = syncTransactionState.getValue().toString();
	}

	public void resetSyncTransactionState()
	{
		m_SyncTransactionState = null;
	}

	// Transient, so Java serialization skips it and a deserialized request has a null connection
	// until send(connection) is used.
	private transient XlConnection m_Connection;


	// Non-static inner class: outside code creates entries with request.new
	// DocumentPropertyValue(), and each entry holds a reference to its request.
	public class DocumentPropertyValue implements Serializable
	{
		public void reset()
		{
			m_DocumentPropertyCode = null;
			m_DocumentPropertyValue = null;
			// Only this entry's own list is cleared; child entries that were in it are not reset.
			m_DocumentPropertyValues.clear();
		}

		/**
		 * The caller supplies tagName so the same method writes top-level and nested entries; both
		 * call sites pass DocumentPropertyValues.
		 */
		public void pack(XmlSerializer serializer, String tagName) throws XlException
		{
			try
			{
				serializer.startTag("", tagName);
				XlSerializationSupport.packAttribute(serializer, "DocumentPropertyCode", m_DocumentPropertyCode);
				XlSerializationSupport.packAttribute(serializer, "DocumentPropertyValue", m_DocumentPropertyValue);

				// A leaf entry writes just its two fields; each level of nesting adds a wrapper
				// element and an entry element, with no limit on depth.
				if (m_DocumentPropertyValues.size() > 0)
				{
					serializer.startTag("", "DocumentPropertyValues");

					for (DocumentPropertyValue value : m_DocumentPropertyValues)
					{
						value.pack(serializer, "DocumentPropertyValues");
					}

					serializer.endTag("", "DocumentPropertyValues");
				}

				serializer.endTag("", tagName);
			}
			catch (Exception e)
			{
				throw new XlException(e, XlMessagingExceptions.PackingFailed);
			}
		}

		public boolean isNullDocumentPropertyCode()
		{
			return m_DocumentPropertyCode == null;
		}

		public String getDocumentPropertyCode() throws XlException
		{
			if (m_DocumentPropertyCode == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyCode");

			return m_DocumentPropertyCode;
		}

		public void setDocumentPropertyCode(String documentPropertyCode)
		{
			m_DocumentPropertyCode = documentPropertyCode;
		}

		public void resetDocumentPropertyCode()
		{
			m_DocumentPropertyCode = null;
		}

		public boolean isNullDocumentPropertyValue()
		{
			return m_DocumentPropertyValue == null;
		}

		public String getDocumentPropertyValue() throws XlException
		{
			if (m_DocumentPropertyValue == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyValue");

			return m_DocumentPropertyValue;
		}

		public void setDocumentPropertyValue(String documentPropertyValue)
		{
			m_DocumentPropertyValue = documentPropertyValue;
		}

		public void resetDocumentPropertyValue()
		{
			m_DocumentPropertyValue = null;
		}

		public ArrayList<DocumentPropertyValue> getDocumentPropertyValues()
		{
			return m_DocumentPropertyValues;
		}

		private String m_DocumentPropertyCode;
		private String m_DocumentPropertyValue;
		private ArrayList<DocumentPropertyValue> m_DocumentPropertyValues;

		public DocumentPropertyValue()
		{
			m_DocumentPropertyCode = null;
			m_DocumentPropertyValue = null;
			m_DocumentPropertyValues = new ArrayList<DocumentPropertyValue>();
		}
	}
}
