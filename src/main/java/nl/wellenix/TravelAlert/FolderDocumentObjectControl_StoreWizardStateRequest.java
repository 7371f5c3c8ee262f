/*
 * Builds the StoreWizardState service message. Callers fill string fields and a tree of property
 * code/value pairs through setters and the live list, then send posts the object through a request
 * created from the held connection and wraps the answer in a StoreWizardStateReply. pack writes
 * the message as one StoreWizardState element, and each DocumentPropertyValue writes itself and
 * its own children recursively. Unset fields stay null and their getters throw ElementIsNull, so
 * callers test isNull first. The connection is transient, so after Java deserialization send fails
 * until send(connection) supplies one.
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

public class FolderDocumentObjectControl_StoreWizardStateRequest implements IXlMessageRequest, Serializable
{
	/**
	 * Non-static inner class: each instance belongs to an enclosing request, so outside code
	 * creates one as request.new DocumentPropertyValue(). Nesting has no depth limit because every
	 * node owns a list of further nodes.
	 */
	public class DocumentPropertyValue implements Serializable
	{
		private String m_DocumentPropertyCode;
		private String m_DocumentPropertyValue;
		/**
		 * Child nodes; never null, so pack and reset use it without checks.
		 */
		private ArrayList<DocumentPropertyValue> m_DocumentPropertyValues;
		
		public DocumentPropertyValue()
		{
			m_DocumentPropertyCode = null;
			m_DocumentPropertyValue = null;
			m_DocumentPropertyValues = new ArrayList<DocumentPropertyValue>();
		}
		
		public void reset()
		{
			m_DocumentPropertyCode = null;
			m_DocumentPropertyValue = null;
			m_DocumentPropertyValues.clear();
		}
		
		/**
		 * Writes this node as an element called name, then its two fields, then its children. The
		 * tag DocumentPropertyValues is used both for the wrapper and for each child, so a node
		 * with two children yields a DocumentPropertyValues wrapper holding two
		 * DocumentPropertyValues elements. Any failure comes back as XlException with
		 * PackingFailed.
		 */
		public void pack(XmlSerializer xmlSerializer, String name) throws XlException
		{
			try
			{
				// start of element
				
				xmlSerializer.startTag("", name);
	
				// attributes
				
				XlSerializationSupport.packAttribute(xmlSerializer, "DocumentPropertyCode", m_DocumentPropertyCode);
				XlSerializationSupport.packAttribute(xmlSerializer, "DocumentPropertyValue", m_DocumentPropertyValue);
				
				// child elements
				
				if (m_DocumentPropertyValues.size() > 0)
				{
					xmlSerializer.startTag("", "DocumentPropertyValues");
					for (DocumentPropertyValue documentPropertyValue : m_DocumentPropertyValues)
					{
						documentPropertyValue.pack(xmlSerializer, "DocumentPropertyValues");
					}
					xmlSerializer.endTag("", "DocumentPropertyValues");
				}
				
				// end of element
				
				xmlSerializer.endTag("", name);
			}
			catch (Exception ex)
			{
				throw new XlException(ex, XlMessagingExceptions.PackingFailed);
			}
		}
	
		public boolean isNullDocumentPropertyCode()
		{
			return (m_DocumentPropertyCode == null);
		}
		
		/**
		 * Throws ElementIsNull naming the field when it is unset, instead of returning null; the
		 * same holds for the value getter below.
		 */
		public String getDocumentPropertyCode() throws XlException
		{
			if (m_DocumentPropertyCode == null)
			{
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyCode");
			}
			else
			{
				return m_DocumentPropertyCode;
			}
		}
		
		public void setDocumentPropertyCode(String value)
		{
			m_DocumentPropertyCode = value;
		}
		
		public void resetDocumentPropertyCode()
		{
			m_DocumentPropertyCode = null;
		}
	
		public boolean isNullDocumentPropertyValue()
		{
			return (m_DocumentPropertyValue == null);
		}
		
		public String getDocumentPropertyValue() throws XlException
		{
			if (m_DocumentPropertyValue == null)
			{
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyValue");
			}
			else
			{
				return m_DocumentPropertyValue;
			}
		}
		
		public void setDocumentPropertyValue(String value)
		{
			m_DocumentPropertyValue = value;
		}
		
		public void resetDocumentPropertyValue()
		{
			m_DocumentPropertyValue = null;
		}
	
		/**
		 * Returns the live list, not a copy: adding to it is how children are attached, and reset
		 * clears this same list.
		 */
		public ArrayList<DocumentPropertyValue> getDocumentPropertyValues()
		{
			return m_DocumentPropertyValues;
		}
		
	}

	private String m_ApplicationCode;
	private String m_DeviceCode;
	private ArrayList<DocumentPropertyValue> m_DocumentPropertyValues;
	private String m_FolderDocumentObjectId;
	private String m_OrganisationCode;

	/**
	 * transient keeps the connection out of Java serialization, so a deserialized request has it
	 * null.
	 */
	private transient XlConnection m_Connection;
	
	/**
	 * connection may be null here; send then throws NoConnectionAvailable until send(connection)
	 * provides one.
	 */
	public FolderDocumentObjectControl_StoreWizardStateRequest(XlConnection connection)
	{
		m_Connection = connection;
		
		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_DocumentPropertyValues = new ArrayList<DocumentPropertyValue>();
		m_FolderDocumentObjectId = null;
		m_OrganisationCode = null;
	}

	/**
	 * Checks the connection first, then creates a new request on each call and posts this object
	 * to the FolderDocumentObjectControl service path with operation StoreWizardState. The posted
	 * result goes straight to the reply constructor, which reads it.
	 */
	public FolderDocumentObjectControl_StoreWizardStateReply send() throws XlException
	{
		if (m_Connection == null)
		{
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
		}
		else
		{
			XlRequest request = m_Connection.createRequest();
			return new FolderDocumentObjectControl_StoreWizardStateReply(request.postServiceRequest(this, "/ErpFx/FolderDocumentObjectControlMgr/ErpFx.Document.Generic.FolderDocumentObjectControl", "StoreWizardState"));
		}
	}
	
	/**
	 * Stores the connection before delegating, so later calls to send() reuse it.
	 */
	public FolderDocumentObjectControl_StoreWizardStateReply send(XlConnection connection) throws XlException
	{
		m_Connection = connection;
		
		return send();
	}
	
	/**
	 * Clears the list in place instead of replacing it, so a list already returned by
	 * getDocumentPropertyValues stays attached to this request.
	 */
	public void reset()
	{
		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_DocumentPropertyValues.clear();
		m_FolderDocumentObjectId = null;
		m_OrganisationCode = null;
	}

	/**
	 * The order of calls fixes the order of output inside the one StoreWizardState element:
	 * ApplicationCode, DeviceCode, the DocumentPropertyValues wrapper when the list is not empty,
	 * then FolderDocumentObjectId and OrganisationCode. Nested errors and serializer errors alike
	 * come back as XlException with PackingFailed.
	 */
	public void pack(XmlSerializer xmlSerializer) throws XlException
	{
		try
		{
			// start of element
			
			xmlSerializer.startTag("", "StoreWizardState");

			// attributes
			
			XlSerializationSupport.packAttribute(xmlSerializer, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute(xmlSerializer, "DeviceCode", m_DeviceCode);
			
			// child elements
			
			if (m_DocumentPropertyValues.size() > 0)
			{
				xmlSerializer.startTag("", "DocumentPropertyValues");
				for (DocumentPropertyValue documentPropertyValue : m_DocumentPropertyValues)
				{
					documentPropertyValue.pack(xmlSerializer, "DocumentPropertyValues");
				}
				xmlSerializer.endTag("", "DocumentPropertyValues");
			}
			
			// remaining attributes
			
			XlSerializationSupport.packAttribute(xmlSerializer, "FolderDocumentObjectId", m_FolderDocumentObjectId);
			XlSerializationSupport.packAttribute(xmlSerializer, "OrganisationCode", m_OrganisationCode);
			
			// end of element
			
			xmlSerializer.endTag("", "StoreWizardState");
		}
		catch (Exception ex)
		{
			throw new XlException(ex, XlMessagingExceptions.PackingFailed);
		}
	}
	
	public boolean isNullApplicationCode()
	{
		return (m_ApplicationCode == null);
	}
	
	/**
	 * Like every getter here, throws ElementIsNull naming the field instead of returning null;
	 * call isNullApplicationCode first when the field may be unset.
	 */
	public String getApplicationCode() throws XlException
	{
		if (m_ApplicationCode == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
		}
		else
		{
			return m_ApplicationCode;
		}
	}
	
	public void setApplicationCode(String value)
	{
		m_ApplicationCode = value;
	}
	
	public void resetApplicationCode()
	{
		m_ApplicationCode = null;
	}

	public boolean isNullDeviceCode()
	{
		return (m_DeviceCode == null);
	}
	
	public String getDeviceCode() throws XlException
	{
		if (m_DeviceCode == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");
		}
		else
		{
			return m_DeviceCode;
		}
	}
	
	public void setDeviceCode(String value)
	{
		m_DeviceCode = value;
	}
	
	public void resetDeviceCode()
	{
		m_DeviceCode = null;
	}

	/**
	 * Live list, not a copy; callers add nodes to it directly.
	 */
	public ArrayList<DocumentPropertyValue> getDocumentPropertyValues()
	{
		return m_DocumentPropertyValues;
	}
	
	public boolean isNullFolderDocumentObjectId()
	{
		return (m_FolderDocumentObjectId == null);
	}
	
	public String getFolderDocumentObjectId() throws XlException
	{
		if (m_FolderDocumentObjectId == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentObjectId");
		}
		else
		{
			return m_FolderDocumentObjectId;
		}
	}
	
	public void setFolderDocumentObjectId(String value)
	{
		m_FolderDocumentObjectId = value;
	}
	
	public void resetFolderDocumentObjectId()
	{
		m_FolderDocumentObjectId = null;
	}

	public boolean isNullOrganisationCode()
	{
		return (m_OrganisationCode == null);
	}
	
	public String getOrganisationCode() throws XlException
	{
		if (m_OrganisationCode == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationCode");
		}
		else
		{
			return m_OrganisationCode;
		}
	}
	
	public void setOrganisationCode(String value)
	{
		m_OrganisationCode = value;
	}
	
	public void resetOrganisationCode()
	{
		m_OrganisationCode = null;
	}
}
