/*
 * Builds and sends a QuerySearchValuesByRule call. Callers set optional code fields and a Property
 * tree; send() posts the object through a request from the stored connection and hands the result
 * straight to the reply class, whose constructor unpacks it. pack() writes the fields in a fixed
 * order under a QuerySearchValuesByRule element. Null marks an unset field, and getters throw
 * ElementIsNull for such fields; reset() clears everything but keeps the Properties list object.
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

public class FolderDocumentObjectControl_QuerySearchValuesByRuleRequest implements IXlMessageRequest, Serializable
{
	private String m_ApplicationCode;
	private String m_DeviceCode;
	private String m_DocumentPropertyCode;
	private String m_OrganisationCode;
	/**
	 * Created once in the constructor and only cleared afterwards, so it is never null.
	 */
	private ArrayList<Property> m_Properties;
	private String m_RuleCode;

	/**
	 * Transient: after Java deserialization this is null, and send() fails with
	 * NoConnectionAvailable until send(XlConnection) sets it.
	 */
	private transient XlConnection m_Connection;

	public FolderDocumentObjectControl_QuerySearchValuesByRuleRequest(XlConnection connection)
	{
		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_DocumentPropertyCode = null;
		m_OrganisationCode = null;
		m_Properties = new ArrayList<Property>();
		m_RuleCode = null;

		m_Connection = connection;
	}

	/**
	 * Checks the connection first, so no XlRequest is created when it is missing. The posted
	 * result goes directly to the reply constructor, which parses it before send returns.
	 */
	public FolderDocumentObjectControl_QuerySearchValuesByRuleReply send() throws XlException 
	{ 
		if(null == m_Connection) 
		{
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable); 
		}

		XlRequest xlRequest = m_Connection.createRequest();
		return new FolderDocumentObjectControl_QuerySearchValuesByRuleReply(xlRequest.postServiceRequest(this, "/ErpFx/FolderDocumentObjectControlMgr/ErpFx.Document.Generic.FolderDocumentObjectControl", "QuerySearchValuesByRule"));
	}

    /**
     * Stores the given connection for later calls as well, then delegates to send().
     */
    public FolderDocumentObjectControl_QuerySearchValuesByRuleReply send(XlConnection connection) throws XlException { m_Connection = connection; return send(); }

	public void reset()
	{
		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_DocumentPropertyCode = null;
		m_OrganisationCode = null;
		m_Properties.clear();
		m_RuleCode = null;
	}

	@Override
	public void pack(XmlSerializer serializer) throws XlException
	{
		try
		{
			serializer.startTag("", "QuerySearchValuesByRule");
				XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
				XlSerializationSupport.packAttribute(serializer, "DeviceCode", m_DeviceCode);
				XlSerializationSupport.packAttribute(serializer, "DocumentPropertyCode", m_DocumentPropertyCode);
				XlSerializationSupport.packAttribute(serializer, "OrganisationCode", m_OrganisationCode);
				// With an empty list no Properties element is written; otherwise one wrapper holds
				// one Properties element per entry.
				if (m_Properties.size() > 0)
				{
					serializer.startTag("", "Properties");
						for (Property property : m_Properties)
						{
							property.pack(serializer, "Properties");
						}

					serializer.endTag("", "Properties");
				}
				XlSerializationSupport.packAttribute(serializer, "RuleCode", m_RuleCode);

			serializer.endTag("", "QuerySearchValuesByRule");
		}
		catch (Exception exception)
		{
			throw new XlException(exception, XlMessagingExceptions.PackingFailed);
		}
	}

	public boolean isNullApplicationCode()
	{
		return (null == m_ApplicationCode);
	}

	public String getApplicationCode() throws XlException
	{
		if (null == m_ApplicationCode)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
		}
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
		return (null == m_DeviceCode);
	}

	public String getDeviceCode() throws XlException
	{
		if (null == m_DeviceCode)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");
		}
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

	public boolean isNullDocumentPropertyCode()
	{
		return (null == m_DocumentPropertyCode);
	}

	public String getDocumentPropertyCode() throws XlException
	{
		if (null == m_DocumentPropertyCode)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyCode");
		}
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

	public boolean isNullOrganisationCode()
	{
		return (null == m_OrganisationCode);
	}

	public String getOrganisationCode() throws XlException
	{
		if (null == m_OrganisationCode)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationCode");
		}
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

	/**
	 * Returns the live list. Entries are appended after being made with request.new Property(),
	 * since Property is an inner class.
	 */
	public ArrayList<Property> getProperties()
	{
		return m_Properties;
	}

	public boolean isNullRuleCode()
	{
		return (null == m_RuleCode);
	}

	public String getRuleCode() throws XlException
	{
		if (null == m_RuleCode)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "RuleCode");
		}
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

	/**
	 * A key/value node with its own list of child nodes, so entries form a tree that pack() walks
	 * depth-first.
	 */
	public class Property implements Serializable
	{
		private ArrayList<Property> m_Properties;
		private String m_PropertyCode;
		private String m_PropertyValue;

		public Property()
		{
			m_Properties = new ArrayList<Property>();
			m_PropertyCode = null;
			m_PropertyValue = null;
		}

		public void reset()
		{
			m_Properties.clear();
			m_PropertyCode = null;
			m_PropertyValue = null;
		}

		/**
		 * Emits an element called name containing, in order, the optional child block,
		 * PropertyCode and PropertyValue. Each child recurses with the element name Properties, so
		 * depth in the XML follows depth in the tree.
		 */
		public void pack(XmlSerializer serializer, String name)	throws XlException
		{
			try
			{
				serializer.startTag("", name);
					if (m_Properties.size() > 0)
					{
						serializer.startTag("", "Properties");
							for (Property property : m_Properties)
							{
								property.pack(serializer, "Properties");
							}

						serializer.endTag("", "Properties");
					}
					XlSerializationSupport.packAttribute(serializer, "PropertyCode", m_PropertyCode);
					XlSerializationSupport.packAttribute(serializer, "PropertyValue", m_PropertyValue);

				serializer.endTag("", name);
			}
			catch (Exception exception)
			{
				throw new XlException(exception, XlMessagingExceptions.PackingFailed);
			}
		}

		/**
		 * Live list of children; reset() clears it in place rather than replacing it.
		 */
		public ArrayList<Property> getProperties()
		{
			return m_Properties;
		}

		public boolean isNullPropertyCode()
		{
			return (null == m_PropertyCode);
		}

		public String getPropertyCode() throws XlException
		{
			if (null == m_PropertyCode)
			{
				throw new XlException(XlGenericExceptions.ElementIsNull, "PropertyCode");
			}
			return m_PropertyCode;
		}

		public void setPropertyCode(String propertyCode)
		{
			m_PropertyCode = propertyCode;
		}

		public void resetPropertyCode()
		{
			m_PropertyCode = null;
		}

		public boolean isNullPropertyValue()
		{
			return (null == m_PropertyValue);
		}

		public String getPropertyValue() throws XlException
		{
			if (null == m_PropertyValue)
			{
				throw new XlException(XlGenericExceptions.ElementIsNull, "PropertyValue");
			}
			return m_PropertyValue;
		}

		public void setPropertyValue(String propertyValue)
		{
			m_PropertyValue = propertyValue;
		}

		public void resetPropertyValue()
		{
			m_PropertyValue = null;
		}
	}
}
