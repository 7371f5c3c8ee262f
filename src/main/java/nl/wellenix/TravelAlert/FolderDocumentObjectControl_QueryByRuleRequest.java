package nl.wellenix.TravelAlert;

import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.IXlMessageRequest;
import nl.wellenix.XlSupport.Messaging.XlConnection;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;
import nl.wellenix.XlSupport.Messaging.XlRequest;

import org.xmlpull.v1.XmlSerializer;

/**
 * Builds and sends the QueryByRule service request. Scalars are held as strings so that null can
 * mean "not set". Getters throw instead of returning null; use the isNull* methods to test first.
 */
public class FolderDocumentObjectControl_QueryByRuleRequest implements IXlMessageRequest, java.io.Serializable
{
	private String	m_ApplicationCode = null;
	private String	m_DeviceCode = null;
	private ArrayList<FilterDocumentTag>	m_FilterDocumentTags = new ArrayList<FilterDocumentTag>();
	private String	m_FolderDocumentClassListId = null;
	private String	m_ItemSearchText = null;
	private String	m_MaxRowCount = null;
	private String	m_OrganisationCode = null;
	private ArrayList<Property>	m_Properties = new ArrayList<Property>();
	private String	m_RuleCode = null;
	private String	m_SkipRowCount = null;
	/**
	 * Transient, so a deserialized request has no connection; send() then throws
	 * NoConnectionAvailable until send(XlConnection) supplies one.
	 */
	private transient XlConnection m_Connection;


	/**
	 * Constructor for FolderDocumentObjectControl_QueryByRuleRequest
	 */
	public FolderDocumentObjectControl_QueryByRuleRequest(XlConnection cn)
	{
		super();
		m_Connection = cn;
	}

	/**
	  * Send request
	  *
	  * @return FolderDocumentObjectControl_QueryByRuleReply the request's reply
	  * @exception XlException thrown when no connection is available or sending fails
	  */
	public FolderDocumentObjectControl_QueryByRuleReply send() throws XlException
	{
		// Checked here rather than in the constructor, so a request may be built with a null
		// connection and given one later through send(XlConnection).
		if (m_Connection == null) { throw new XlException (XlMessagingExceptions.NoConnectionAvailable); }
		XlRequest request = m_Connection.createRequest();
		// The service path and the operation name "QueryByRule" must match the server endpoint.
		// The reply is built from whatever postServiceRequest returns, and XlException from either
		// step reaches the caller.
		return new FolderDocumentObjectControl_QueryByRuleReply(request.postServiceRequest(this,"/ErpFx/FolderDocumentObjectControlMgr/ErpFx.Document.Generic.FolderDocumentObjectControl","QueryByRule"));
	}

	/*
	 * Send request over the given connection
	 *
	 * @param cn connection to use
	 *
	 * @return FolderDocumentObjectControl_QueryByRuleReply the request's reply
	 * @exception XlException thrown when no connection is available or sending fails
	 */
	public FolderDocumentObjectControl_QueryByRuleReply send(XlConnection cn) throws XlException
	{
		// The given connection replaces the stored one for all later calls to send(), not just
		// this one.
		m_Connection = cn;
		return send();
	}
	
	/**
	 * Reset the attributes of FolderDocumentObjectControl_QueryByRuleRequest
	 */
	public void reset()
	{
		m_ApplicationCode = null;
		m_DeviceCode = null;
		// The lists are cleared in place rather than replaced, because callers may still hold the
		// list returned by the collection getters.
		m_FilterDocumentTags.clear();
		m_FolderDocumentClassListId = null;
		m_ItemSearchText = null;
		m_MaxRowCount = null;
		m_OrganisationCode = null;
		m_Properties.clear();
		m_RuleCode = null;
		m_SkipRowCount = null;
	}

	/**
	 * Pack the attributes of FolderDocumentObjectControl_QueryByRuleRequest
	 *
	 * @param ser Serializer used to pack the XML attributes
	 */
	@Override
	public void pack(XmlSerializer ser) throws XlException
	{
		try
		{
			// The child elements are written in a fixed order, and the collections are placed
			// between the scalars rather than at the end. Keep this order when adding fields,
			// since the receiver may depend on element position.
			ser.startTag("","QueryByRule");
			// Null scalars are passed to packAttribute unchanged; how an unset value appears in
			// the XML is left to XlSerializationSupport.
			XlSerializationSupport.packAttribute(ser,"ApplicationCode",m_ApplicationCode);
			XlSerializationSupport.packAttribute(ser,"DeviceCode",m_DeviceCode);
			// An empty collection writes no wrapper element at all, so an empty list and an unset
			// one look the same on the wire.
			if (m_FilterDocumentTags.size() > 0)
			{
				ser.startTag("","FilterDocumentTags");
				for (FilterDocumentTag item : m_FilterDocumentTags)
				{
					// Each item is written under the same element name as its wrapper, so the XML
					// has FilterDocumentTags elements inside a FilterDocumentTags element.
					item.pack(ser,"FilterDocumentTags");
				}
				ser.endTag("","FilterDocumentTags");
			}
			XlSerializationSupport.packAttribute(ser,"FolderDocumentClassListId",m_FolderDocumentClassListId);
			XlSerializationSupport.packAttribute(ser,"ItemSearchText",m_ItemSearchText);
			XlSerializationSupport.packAttribute(ser,"MaxRowCount",m_MaxRowCount);
			XlSerializationSupport.packAttribute(ser,"OrganisationCode",m_OrganisationCode);
			// This follows the same rule as FilterDocumentTags: when the list is empty, no
			// Properties element is written.
			if (m_Properties.size() > 0)
			{
				ser.startTag("","Properties");
				for (Property item : m_Properties)
				{
					// Items take the wrapper's element name "Properties", and Property.pack
					// recurses into its own nested Properties.
					item.pack(ser,"Properties");
				}
				ser.endTag("","Properties");
			}
			XlSerializationSupport.packAttribute(ser,"RuleCode",m_RuleCode);
			XlSerializationSupport.packAttribute(ser,"SkipRowCount",m_SkipRowCount);
			ser.endTag("","QueryByRule");
		}
		catch (Exception e)
		{
			// Every failure, including those from nested item packing, reaches the caller as
			// PackingFailed, with the original exception as the cause.
			throw new XlException(e,XlMessagingExceptions.PackingFailed);
		}
	}

	/**
	 * Determine whether the 'ApplicationCode' attribute is null
	 *
	 * @return true if the attribute is null, false otherwise
	 */
	public boolean isNullApplicationCode()
	{
		return m_ApplicationCode == null;
	}

	/**
	  * Get the attribute 'ApplicationCode'
	  *
	  * @return String
	  * @exception XlException thrown if the tag is Null
	  */
	public String getApplicationCode() throws XlException
	{
		if (m_ApplicationCode == null) { throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode"); }
		return m_ApplicationCode;
	}

	/**
	  * Set the attribute 'ApplicationCode'
	  *
	  * @param val String
	  */
	public void setApplicationCode(String val)
	{
		m_ApplicationCode = val;
	}

	/**
	  * Reset the attribute 'ApplicationCode'
	  */
	public void resetApplicationCode()
	{
		m_ApplicationCode = null;
	}

	/**
	 * Determine whether the 'DeviceCode' attribute is null
	 *
	 * @return true if the attribute is null, false otherwise
	 */
	public boolean isNullDeviceCode()
	{
		return m_DeviceCode == null;
	}

	/**
	  * Get the attribute 'DeviceCode'
	  *
	  * @return String
	  * @exception XlException thrown if the tag is Null
	  */
	public String getDeviceCode() throws XlException
	{
		if (m_DeviceCode == null) { throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode"); }
		return m_DeviceCode;
	}

	/**
	  * Set the attribute 'DeviceCode'
	  *
	  * @param val String
	  */
	public void setDeviceCode(String val)
	{
		m_DeviceCode = val;
	}

	/**
	  * Reset the attribute 'DeviceCode'
	  */
	public void resetDeviceCode()
	{
		m_DeviceCode = null;
	}

	/**
	 * Get the collection of FilterDocumentTags
	 *
	 * @return Collection of FilterDocumentTags
	 */
	public ArrayList<FilterDocumentTag> getFilterDocumentTags()
	{
		// Returns the live list, not a copy. Items are added through it, and changes show up in
		// the next pack().
		return m_FilterDocumentTags;
	}

	/**
	 * Determine whether the 'FolderDocumentClassListId' attribute is null
	 *
	 * @return true if the attribute is null, false otherwise
	 */
	public boolean isNullFolderDocumentClassListId()
	{
		return m_FolderDocumentClassListId == null;
	}

	/**
	  * Get the attribute 'FolderDocumentClassListId'
	  *
	  * @return String
	  * @exception XlException thrown if the tag is Null
	  */
	public String getFolderDocumentClassListId() throws XlException
	{
		if (m_FolderDocumentClassListId == null) { throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentClassListId"); }
		return m_FolderDocumentClassListId;
	}

	/**
	  * Set the attribute 'FolderDocumentClassListId'
	  *
	  * @param val String
	  */
	public void setFolderDocumentClassListId(String val)
	{
		m_FolderDocumentClassListId = val;
	}

	/**
	  * Reset the attribute 'FolderDocumentClassListId'
	  */
	public void resetFolderDocumentClassListId()
	{
		m_FolderDocumentClassListId = null;
	}

	/**
	 * Determine whether the 'ItemSearchText' attribute is null
	 *
	 * @return true if the attribute is null, false otherwise
	 */
	public boolean isNullItemSearchText()
	{
		return m_ItemSearchText == null;
	}

	/**
	  * Get the attribute 'ItemSearchText'
	  *
	  * @return String
	  * @exception XlException thrown if the tag is Null
	  */
	public String getItemSearchText() throws XlException
	{
		if (m_ItemSearchText == null) { throw new XlException(XlGenericExceptions.ElementIsNull, "ItemSearchText"); }
		return m_ItemSearchText;
	}

	/**
	  * Set the attribute 'ItemSearchText'
	  *
	  * @param val String
	  */
	public void setItemSearchText(String val)
	{
		m_ItemSearchText = val;
	}

	/**
	  * Reset the attribute 'ItemSearchText'
	  */
	public void resetItemSearchText()
	{
		m_ItemSearchText = null;
	}

	/**
	 * Determine whether the 'MaxRowCount' attribute is null
	 *
	 * @return true if the attribute is null, false otherwise
	 */
	public boolean isNullMaxRowCount()
	{
		return m_MaxRowCount == null;
	}

	/**
	  * Get the attribute 'MaxRowCount'
	  *
	  * @return Long
	  * @exception XlException thrown when the tag is Null
	  */
	public Long getMaxRowCount() throws XlException
	{
		if (m_MaxRowCount == null) { throw new XlException(XlGenericExceptions.ElementIsNull, "MaxRowCount"); }
		// The string always comes from setMaxRowCount here, so it parses back to the same value;
		// for example, 50L is stored as "50" and read back as 50.
		return new Long(m_MaxRowCount);
	}

	/**
	  * Set the attribute 'MaxRowCount'
	  *
	  * @param val Long
	  */
	public void setMaxRowCount(Long val)
	{
		// A null argument throws NullPointerException. Use resetMaxRowCount() to clear the value.
		m_MaxRowCount = val.toString();
	}

	/**
	  * Reset the attribute 'MaxRowCount'
	  */
	public void resetMaxRowCount()
	{
		m_MaxRowCount = null;
	}

	/**
	 * Determine whether the 'OrganisationCode' attribute is null
	 *
	 * @return true if the attribute is null, false otherwise
	 */
	public boolean isNullOrganisationCode()
	{
		return m_OrganisationCode == null;
	}

	/**
	  * Get the attribute 'OrganisationCode'
	  *
	  * @return String
	  * @exception XlException thrown if the tag is Null
	  */
	public String getOrganisationCode() throws XlException
	{
		if (m_OrganisationCode == null) { throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationCode"); }
		return m_OrganisationCode;
	}

	/**
	  * Set the attribute 'OrganisationCode'
	  *
	  * @param val String
	  */
	public void setOrganisationCode(String val)
	{
		m_OrganisationCode = val;
	}

	/**
	  * Reset the attribute 'OrganisationCode'
	  */
	public void resetOrganisationCode()
	{
		m_OrganisationCode = null;
	}

	/**
	 * Get the collection of Properties
	 *
	 * @return Collection of Properties
	 */
	public ArrayList<Property> getProperties()
	{
		// Returns the live list, like getFilterDocumentTags(). Property is an inner class, so
		// items are created as request.new Property().
		return m_Properties;
	}

	/**
	 * Determine whether the 'RuleCode' attribute is null
	 *
	 * @return true if the attribute is null, false otherwise
	 */
	public boolean isNullRuleCode()
	{
		return m_RuleCode == null;
	}

	/**
	  * Get the attribute 'RuleCode'
	  *
	  * @return String
	  * @exception XlException thrown if the tag is Null
	  */
	public String getRuleCode() throws XlException
	{
		if (m_RuleCode == null) { throw new XlException(XlGenericExceptions.ElementIsNull, "RuleCode"); }
		return m_RuleCode;
	}

	/**
	  * Set the attribute 'RuleCode'
	  *
	  * @param val String
	  */
	public void setRuleCode(String val)
	{
		m_RuleCode = val;
	}

	/**
	  * Reset the attribute 'RuleCode'
	  */
	public void resetRuleCode()
	{
		m_RuleCode = null;
	}

	/**
	 * Determine whether the 'SkipRowCount' attribute is null
	 *
	 * @return true if the attribute is null, false otherwise
	 */
	public boolean isNullSkipRowCount()
	{
		return m_SkipRowCount == null;
	}

	/**
	  * Get the attribute 'SkipRowCount'
	  *
	  * @return Long
	  * @exception XlException thrown when the tag is Null
	  */
	public Long getSkipRowCount() throws XlException
	{
		if (m_SkipRowCount == null) { throw new XlException(XlGenericExceptions.ElementIsNull, "SkipRowCount"); }
		// This round-trips through the decimal string written by setSkipRowCount.
		return new Long(m_SkipRowCount);
	}

	/**
	  * Set the attribute 'SkipRowCount'
	  *
	  * @param val Long
	  */
	public void setSkipRowCount(Long val)
	{
		// A null argument throws NullPointerException; resetSkipRowCount() is the way to unset the
		// value.
		m_SkipRowCount = val.toString();
	}

	/**
	  * Reset the attribute 'SkipRowCount'
	  */
	public void resetSkipRowCount()
	{
		m_SkipRowCount = null;
	}

	/**
	 * This is a non-static inner class, so each instance holds a reference to the enclosing
	 * request, and Java serialization of a tag also serializes that request.
	 */
	public class FilterDocumentTag implements java.io.Serializable
	{
		private String	m_DocumentTagId = null;
		private String	m_DocumentTagIsFilterOnly = null;


		/**
		 * Reset the attributes of FolderDocumentObjectControl_QueryByRuleRequest.FilterDocumentTag
		 */
		public void reset()
		{
			m_DocumentTagId = null;
			m_DocumentTagIsFilterOnly = null;
		}

		/**
		 * Pack the attributes of FolderDocumentObjectControl_QueryByRuleRequest.FilterDocumentTag
		 *
		 * @param ser Serializer used to pack the XML attributes
		 * @param name Element name of what is being packed
		 */
		public void pack(XmlSerializer ser,String name) throws XlException
		{
			try
			{
				// The element name comes from the caller, which passes the wrapper name
				// "FilterDocumentTags".
				ser.startTag("",name);
				XlSerializationSupport.packAttribute(ser,"DocumentTagId",m_DocumentTagId);
				XlSerializationSupport.packAttribute(ser,"DocumentTagIsFilterOnly",m_DocumentTagIsFilterOnly);
				ser.endTag("",name);
			}
			catch (Exception e)
			{
				throw new XlException(e,XlMessagingExceptions.PackingFailed);
			}
		}

		/**
		 * Determine whether the 'DocumentTagId' attribute is null
		 *
		 * @return true if the attribute is null, false otherwise
		 */
		public boolean isNullDocumentTagId()
		{
			return m_DocumentTagId == null;
		}

		/**
		  * Get the attribute 'DocumentTagId'
		  *
		  * @return String
		  * @exception XlException thrown if the tag is Null
		  */
		public String getDocumentTagId() throws XlException
		{
			if (m_DocumentTagId == null) { throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentTagId"); }
			return m_DocumentTagId;
		}

		/**
		  * Set the attribute 'DocumentTagId'
		  *
		  * @param val String
		  */
		public void setDocumentTagId(String val)
		{
			m_DocumentTagId = val;
		}

		/**
		  * Reset the attribute 'DocumentTagId'
		  */
		public void resetDocumentTagId()
		{
			m_DocumentTagId = null;
		}

		/**
		 * Determine whether the 'DocumentTagIsFilterOnly' attribute is null
		 *
		 * @return true if the attribute is null, false otherwise
		 */
		public boolean isNullDocumentTagIsFilterOnly()
		{
			return m_DocumentTagIsFilterOnly == null;
		}

		/**
		  * Get the attribute 'DocumentTagIsFilterOnly'
		  *
		  * @return Boolean
		  * @exception XlException thrown when the tag is Null
		  */
		public Boolean getDocumentTagIsFilterOnly() throws XlException
		{
			if (m_DocumentTagIsFilterOnly == null) { throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentTagIsFilterOnly"); }
			// The stored string is written only by setDocumentTagIsFilterOnly, so it is "true" or
			// "false" and parses back unchanged.
			return new Boolean(m_DocumentTagIsFilterOnly);
		}

		/**
		  * Set the attribute 'DocumentTagIsFilterOnly'
		  *
		  * @param val Boolean
		  */
		public void setDocumentTagIsFilterOnly(Boolean val)
		{
			// A null argument throws NullPointerException; use resetDocumentTagIsFilterOnly() to
			// clear the value.
			m_DocumentTagIsFilterOnly = val.toString();
		}

		/**
		  * Reset the attribute 'DocumentTagIsFilterOnly'
		  */
		public void resetDocumentTagIsFilterOnly()
		{
			m_DocumentTagIsFilterOnly = null;
		}

	}
	/**
	 * A property can hold nested properties of the same type, so pack() recurses as deep as the
	 * tree goes. A Property added to its own list would recurse without end.
	 */
	public class Property implements java.io.Serializable
	{
		/**
		 * Nested properties belong to this Property, and the request's top-level list is separate.
		 */
		private ArrayList<Property>	m_Properties = new ArrayList<Property>();
		private String	m_PropertyCode = null;
		private String	m_PropertyValue = null;


		/**
		 * Reset the attributes of FolderDocumentObjectControl_QueryByRuleRequest.Property
		 */
		public void reset()
		{
			m_Properties.clear();
			m_PropertyCode = null;
			m_PropertyValue = null;
		}

		/**
		 * Pack the attributes of FolderDocumentObjectControl_QueryByRuleRequest.Property
		 *
		 * @param ser Serializer used to pack the XML attributes
		 * @param name Element name of what is being packed
		 */
		public void pack(XmlSerializer ser,String name) throws XlException
		{
			try
			{
				ser.startTag("",name);
				// An empty nested list writes no Properties element, just as at the top level.
				if (m_Properties.size() > 0)
				{
					ser.startTag("","Properties");
					for (Property item : m_Properties)
					{
						item.pack(ser,"Properties");
					}
					ser.endTag("","Properties");
				}
				XlSerializationSupport.packAttribute(ser,"PropertyCode",m_PropertyCode);
				XlSerializationSupport.packAttribute(ser,"PropertyValue",m_PropertyValue);
				ser.endTag("",name);
			}
			catch (Exception e)
			{
				throw new XlException(e,XlMessagingExceptions.PackingFailed);
			}
		}

		/**
		 * Get the collection of Properties
		 *
		 * @return Collection of Properties
		 */
		public ArrayList<Property> getProperties()
		{
			return m_Properties;
		}

		/**
		 * Determine whether the 'PropertyCode' attribute is null
		 *
		 * @return true if the attribute is null, false otherwise
		 */
		public boolean isNullPropertyCode()
		{
			return m_PropertyCode == null;
		}

		/**
		  * Get the attribute 'PropertyCode'
		  *
		  * @return String
		  * @exception XlException thrown if the tag is Null
		  */
		public String getPropertyCode() throws XlException
		{
			if (m_PropertyCode == null) { throw new XlException(XlGenericExceptions.ElementIsNull, "PropertyCode"); }
			return m_PropertyCode;
		}

		/**
		  * Set the attribute 'PropertyCode'
		  *
		  * @param val String
		  */
		public void setPropertyCode(String val)
		{
			m_PropertyCode = val;
		}

		/**
		  * Reset the attribute 'PropertyCode'
		  */
		public void resetPropertyCode()
		{
			m_PropertyCode = null;
		}

		/**
		 * Determine whether the 'PropertyValue' attribute is null
		 *
		 * @return true if the attribute is null, false otherwise
		 */
		public boolean isNullPropertyValue()
		{
			return m_PropertyValue == null;
		}

		/**
		  * Get the attribute 'PropertyValue'
		  *
		  * @return String
		  * @exception XlException thrown if the tag is Null
		  */
		public String getPropertyValue() throws XlException
		{
			if (m_PropertyValue == null) { throw new XlException(XlGenericExceptions.ElementIsNull, "PropertyValue"); }
			return m_PropertyValue;
		}

		/**
		  * Set the attribute 'PropertyValue'
		  *
		  * @param val String
		  */
		public void setPropertyValue(String val)
		{
			m_PropertyValue = val;
		}

		/**
		  * Reset the attribute 'PropertyValue'
		  */
		public void resetPropertyValue()
		{
			m_PropertyValue = null;
		}

	}
}
