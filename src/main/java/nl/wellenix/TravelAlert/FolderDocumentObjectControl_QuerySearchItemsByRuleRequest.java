/*
 * Builds and sends a QuerySearchItemsByRule service call. Callers fill optional text fields and a
 * list of Property entries; send() then asks the stored connection for an XlRequest and posts this
 * object to the FolderDocumentObjectControl service path. During that post, pack() writes the
 * fields as XML under a QuerySearchItemsByRule element, and Property entries nest their own child
 * lists recursively. Every scalar value, the two row counts included, is held as a String so that
 * null can mean "not set"; reset() clears it all for reuse.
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

public class FolderDocumentObjectControl_QuerySearchItemsByRuleRequest implements IXlMessageRequest, Serializable
{
	private String m_ApplicationCode;
	private String m_DeviceCode;
	private String m_DocumentPropertyCode;
	private String m_ItemSearchText;
	/**
	 * Row counts are held as decimal text: setMaxRowCount and getMaxRowCount convert to and from
	 * Long, which keeps null distinct from zero.
	 */
	private String m_MaxRowCount;
	private String m_OrganisationCode;
	/**
	 * Never null: created in the constructor and only cleared afterwards, so pack() and
	 * getProperties() use it without a null check.
	 */
	private ArrayList<Property> m_Properties;
	private String m_RuleCode;
	private String m_SearchItemParentId;
	private String m_SkipRowCount;

	/**
	 * Transient, so Java serialization does not carry the connection. A deserialized request has
	 * it null, and send() throws NoConnectionAvailable until send(XlConnection) supplies one.
	 */
	private transient XlConnection m_Connection;

	public FolderDocumentObjectControl_QuerySearchItemsByRuleRequest(XlConnection connection)
	{
		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_DocumentPropertyCode = null;
		m_ItemSearchText = null;
		m_MaxRowCount = null;
		m_OrganisationCode = null;
		m_Properties = new ArrayList<Property>();
		m_RuleCode = null;
		m_SearchItemParentId = null;
		m_SkipRowCount = null;

		m_Connection = connection;
	}

	/**
	 * Fails fast with NoConnectionAvailable before any request is created. Otherwise it posts this
	 * object, whose pack() supplies the body, and wraps what postServiceRequest returns in the
	 * reply type.
	 */
	public FolderDocumentObjectControl_QuerySearchItemsByRuleReply send() throws XlException 
	{ 
		if(null == m_Connection) 
		{
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable); 
		}

		XlRequest xlRequest = m_Connection.createRequest();
		return new FolderDocumentObjectControl_QuerySearchItemsByRuleReply(xlRequest.postServiceRequest(this, "/ErpFx/FolderDocumentObjectControlMgr/ErpFx.Document.Generic.FolderDocumentObjectControl", "QuerySearchItemsByRule"));
	}

    /**
     * Replaces the stored connection before sending, so later no-argument send() calls reuse this
     * one.
     */
    public FolderDocumentObjectControl_QuerySearchItemsByRuleReply send(XlConnection connection) throws XlException { m_Connection = connection; return send(); }

	/**
	 * Clears the values but keeps the same Properties list object, so a reference obtained earlier
	 * from getProperties() sees the list emptied rather than going stale.
	 */
	public void reset()
	{
		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_DocumentPropertyCode = null;
		m_ItemSearchText = null;
		m_MaxRowCount = null;
		m_OrganisationCode = null;
		m_Properties.clear();
		m_RuleCode = null;
		m_SearchItemParentId = null;
		m_SkipRowCount = null;
	}

	@Override
	public void pack(XmlSerializer serializer) throws XlException
	{
		try
		{
			serializer.startTag("", "QuerySearchItemsByRule");
				XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
				XlSerializationSupport.packAttribute(serializer, "DeviceCode", m_DeviceCode);
				XlSerializationSupport.packAttribute(serializer, "DocumentPropertyCode", m_DocumentPropertyCode);
				XlSerializationSupport.packAttribute(serializer, "ItemSearchText", m_ItemSearchText);
				XlSerializationSupport.packAttribute(serializer, "MaxRowCount", m_MaxRowCount);
				XlSerializationSupport.packAttribute(serializer, "OrganisationCode", m_OrganisationCode);
				// An empty list writes no Properties wrapper at all. With two entries the output
				// is one Properties element holding two Properties children, each written by
				// Property.pack.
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
				XlSerializationSupport.packAttribute(serializer, "SearchItemParentId", m_SearchItemParentId);
				XlSerializationSupport.packAttribute(serializer, "SkipRowCount", m_SkipRowCount);

			serializer.endTag("", "QuerySearchItemsByRule");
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

	public boolean isNullItemSearchText()
	{
		return (null == m_ItemSearchText);
	}

	public String getItemSearchText() throws XlException
	{
		if (null == m_ItemSearchText)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "ItemSearchText");
		}
		return m_ItemSearchText;
	}

	public void setItemSearchText(String itemSearchText)
	{
		m_ItemSearchText = itemSearchText;
	}

	public void resetItemSearchText()
	{
		m_ItemSearchText = null;
	}

	public boolean isNullMaxRowCount()
	{
		return (null == m_MaxRowCount);
	}

	/**
	 * Throws ElementIsNull when unset; otherwise it parses the stored text. For example, after
	 * setMaxRowCount(50L) the field holds "50" and this returns 50.
	 */
	public Long getMaxRowCount() throws XlException
	{
		if (null == m_MaxRowCount)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "MaxRowCount");
		}
		return new Long(m_MaxRowCount);
	}

	/**
	 * maxRowCount must not be null, because calling toString on it would throw
	 * NullPointerException; resetMaxRowCount() is the way to clear the value.
	 */
	public void setMaxRowCount(Long maxRowCount)
	{
		m_MaxRowCount = maxRowCount.toString();
	}

	public void resetMaxRowCount()
	{
		m_MaxRowCount = null;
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
	 * Returns the live list, not a copy; adding to it is how entries reach pack(). Because
	 * Property is an inner class, entries are built with request.new Property().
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

	public boolean isNullSearchItemParentId()
	{
		return (null == m_SearchItemParentId);
	}

	public String getSearchItemParentId() throws XlException
	{
		if (null == m_SearchItemParentId)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "SearchItemParentId");
		}
		return m_SearchItemParentId;
	}

	public void setSearchItemParentId(String searchItemParentId)
	{
		m_SearchItemParentId = searchItemParentId;
	}

	public void resetSearchItemParentId()
	{
		m_SearchItemParentId = null;
	}

	public boolean isNullSkipRowCount()
	{
		return (null == m_SkipRowCount);
	}

	public Long getSkipRowCount() throws XlException
	{
		if (null == m_SkipRowCount)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "SkipRowCount");
		}
		// new Long(String) throws NumberFormatException if the text is not a decimal long. The
		// setter stores Long.toString output, which parses back to the same number.
		return new Long(m_SkipRowCount);
	}

	public void setSkipRowCount(Long skipRowCount)
	{
		m_SkipRowCount = skipRowCount.toString();
	}

	public void resetSkipRowCount()
	{
		m_SkipRowCount = null;
	}

	/**
	 * One key/value pair that may carry child Property entries of the same type, forming a tree.
	 * As a non-static inner class, each instance is tied to an enclosing request object.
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
		 * Writes one element named by the caller, holding an optional Properties block of children
		 * followed by PropertyCode and PropertyValue. Recursion depth follows the tree: a pair
		 * whose child has its own child nests three packed elements, and each of the lower two
		 * sits inside a Properties wrapper.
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
								// Children are always written under the element name Properties,
								// whatever name this element itself was given.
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
		 * Live child list: adding children here builds deeper levels, and reset() empties it in
		 * place.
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
