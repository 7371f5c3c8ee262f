package nl.wellenix.TravelAlert;

import java.util.ArrayList;
import java.util.Iterator;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.IXlMessageRequest;
import nl.wellenix.XlSupport.Messaging.XlConnection;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;
import nl.wellenix.XlSupport.Messaging.XlRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

//******************************************************************************************************************************************************
/**
 * FolderDocumentObjectControl_QuerySearchWordsByRuleRequest : Class representing a QuerySearchWordsByRule
 * message.
 * 
 */
//******************************************************************************************************************************************************
public class FolderDocumentObjectControl_QuerySearchWordsByRuleRequest implements IXlMessageRequest, java.io.Serializable
{
	/**
	 * A null field means unset. These fields are handed to packAttribute as they are, so how a
	 * null is written is up to XlSerializationSupport.
	 */
	private String m_ApplicationCode = null;
	private String m_DeviceCode = null;
	private String m_ItemSearchText = null;
	private String m_OrganisationCode = null;
	private ArrayList<Property> m_Properties = new ArrayList<Property>();
	private String m_RuleCode = null;
	/**
	 * transient: the connection is not serialized, so after deserialization it is null and send()
	 * throws until send(XlConnection) supplies one.
	 */
	transient private XlConnection m_Connection = null;

	// ============================================================================================
	/**
	 * FolderDocumentObjectControl_QuerySearchWordsByRuleRequest : Constructor for the
	 * FolderDocumentObjectControl_QuerySearchWordsByRuleRequest class.
	 * 
	 * @param Connection
	 *            : Connection to use.
	 */
	// ============================================================================================
	public FolderDocumentObjectControl_QuerySearchWordsByRuleRequest(XlConnection Connection)
	{
		m_Connection = Connection;
	}

	// ============================================================================================
	/**
	 * send : Sends the current message to the server using the assigned connection, returns a response.
	 * 
	 * @return Response as a FolderDocumentObjectControl_QuerySearchWordsByRuleReply object.
	 * @throws XlException
	 */
	// ============================================================================================
	public FolderDocumentObjectControl_QuerySearchWordsByRuleReply send() throws XlException
	{
		// Fails early with NoConnectionAvailable instead of a NullPointerException when no
		// connection was given or it was lost through serialization.
		if (m_Connection == null)
		{
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
		}
		XlRequest ServiceRequest = m_Connection.createRequest();
		// The service path and the operation name must match the server endpoint. The request body
		// comes from pack(), called with this object.
		XmlPullParser ResponseParser = ServiceRequest
				.postServiceRequest(
						this,
						"/ErpFx/FolderDocumentObjectControlMgr/ErpFx.Document.Generic.FolderDocumentObjectControl",
						"QuerySearchWordsByRule");
		// The reply parses the response right away in its constructor, so parse errors come out of
		// send() as XlException.
		return new FolderDocumentObjectControl_QuerySearchWordsByRuleReply(ResponseParser);
	}

	// ============================================================================================
	/**
	 * send : Sends the current message to the server using a given connection, returns a response.
	 * 
	 * @param Connection
	 *            : Connection to use.
	 * @return Response as a FolderDocumentObjectControl_QuerySearchWordsByRuleReply object.
	 * @throws XlException
	 */
	// ============================================================================================
	public FolderDocumentObjectControl_QuerySearchWordsByRuleReply send(XlConnection Connection)
			throws XlException
	{
		// The given connection replaces the stored one and is kept for later send() calls. Passing
		// null leads to NoConnectionAvailable.
		m_Connection = Connection;
		return send();
	}

	// ============================================================================================
	/**
	 * Reset : Reset all contents of this message to its initial state.
	 */
	// ============================================================================================
	public void reset()
	{
		// The connection is kept through a reset, so the same object can be filled in and sent
		// again.
		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_ItemSearchText = null;
		m_OrganisationCode = null;
		m_Properties.clear();
		m_RuleCode = null;
	}

	// ============================================================================================
	/**
	 * pack : Pack the contents of this message for a request to the server.
	 * 
	 * @param Serializer
	 *            : Serializer to use.
	 * @throws XlException
	 */
	// ============================================================================================
	public void pack(XmlSerializer Serializer) throws XlException
	{
		try
		{
			// Fields are written in a fixed order, alphabetical with Properties placed before
			// RuleCode. Keep this order when adding fields, since the server may depend on element
			// order.
			Serializer.startTag("", "QuerySearchWordsByRule");
			XlSerializationSupport.packAttribute(Serializer, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute(Serializer, "DeviceCode", m_DeviceCode);
			XlSerializationSupport.packAttribute(Serializer, "ItemSearchText", m_ItemSearchText);
			XlSerializationSupport.packAttribute(Serializer, "OrganisationCode", m_OrganisationCode);
			// An empty list writes no Properties element at all, rather than an empty one.
			if (m_Properties.size() > 0)
			{
				Serializer.startTag("", "Properties");
				Iterator<Property> PropertiesIterator = m_Properties.iterator();
				while (PropertiesIterator.hasNext())
				{
					// Each entry is written under the element name "Properties" as well, so the
					// wrapper and its items share that tag name.
					PropertiesIterator.next().pack(Serializer, "Properties");
				}
				Serializer.endTag("", "Properties");
			}
			XlSerializationSupport.packAttribute(Serializer, "RuleCode", m_RuleCode);
			Serializer.endTag("", "QuerySearchWordsByRule");
		}
		catch (Exception NestedException)
		{
			// Any serializer failure is wrapped as PackingFailed. The output may then hold
			// unclosed tags.
			throw new XlException(NestedException, XlMessagingExceptions.PackingFailed);
		}
	}

	// ============================================================================================
	/**
	 * isNullApplicationCode : Indicates whether or not the ApplicationCode element contains a NULL value.
	 * 
	 * @return true if ApplicationCode contains a NULL value.
	 */
	// ============================================================================================
	public boolean isNullApplicationCode()
	{
		return m_ApplicationCode == null;
	}

	// ============================================================================================
	/**
	 * getApplicationCode : Returns the ApplicationCode element.
	 * 
	 * @return The element, ownership is retained by this class. Returns an exception if the contents are
	 *         NULL.
	 * @throws XlException
	 */
	// ============================================================================================
	public String getApplicationCode() throws XlException
	{
		// Null means the field was never set or was reset. The getter throws instead of returning
		// null.
		if (m_ApplicationCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
		else
			return m_ApplicationCode;
	}

	// ============================================================================================
	/**
	 * setApplicationCode : Sets the ApplicationCode element.
	 * 
	 * @param value
	 *            : Element's value.
	 */
	// ============================================================================================
	public void setApplicationCode(String value)
	{
		m_ApplicationCode = value;
	}

	// ============================================================================================
	/**
	 * resetApplicationCode : Resets the ApplicationCode element (to NULL).
	 */
	// ============================================================================================
	public void resetApplicationCode()
	{
		m_ApplicationCode = null;
	}

	// ============================================================================================
	/**
	 * isNullDeviceCode : Indicates whether or not the DeviceCode element contains a NULL value.
	 * 
	 * @return true if DeviceCode contains a NULL value.
	 */
	// ============================================================================================
	public boolean isNullDeviceCode()
	{
		return m_DeviceCode == null;
	}

	// ============================================================================================
	/**
	 * getDeviceCode : Returns the DeviceCode element.
	 * 
	 * @return The element, ownership is retained by this class. Returns an exception if the contents are
	 *         NULL.
	 * @throws XlException
	 */
	// ============================================================================================
	public String getDeviceCode() throws XlException
	{
		if (m_DeviceCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");
		else
			return m_DeviceCode;
	}

	// ============================================================================================
	/**
	 * setDeviceCode : Sets the DeviceCode element.
	 * 
	 * @param value
	 *            : Element's value.
	 */
	// ============================================================================================
	public void setDeviceCode(String value)
	{
		m_DeviceCode = value;
	}

	// ============================================================================================
	/**
	 * resetDeviceCode : Resets the DeviceCode element (to NULL).
	 */
	// ============================================================================================
	public void resetDeviceCode()
	{
		m_DeviceCode = null;
	}

	// ============================================================================================
	/**
	 * isNullItemSearchText : Indicates whether or not the ItemSearchText element contains a NULL value.
	 * 
	 * @return true if ItemSearchText contains a NULL value.
	 */
	// ============================================================================================
	public boolean isNullItemSearchText()
	{
		return m_ItemSearchText == null;
	}

	// ============================================================================================
	/**
	 * getItemSearchText : Returns the ItemSearchText element.
	 * 
	 * @return The element, ownership is retained by this class. Returns an exception if the contents are
	 *         NULL.
	 * @throws XlException
	 */
	// ============================================================================================
	public String getItemSearchText() throws XlException
	{
		if (m_ItemSearchText == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "ItemSearchText");
		else
			return m_ItemSearchText;
	}

	// ============================================================================================
	/**
	 * setItemSearchText : Sets the ItemSearchText element.
	 * 
	 * @param value
	 *            : Element's value.
	 */
	// ============================================================================================
	public void setItemSearchText(String value)
	{
		m_ItemSearchText = value;
	}

	// ============================================================================================
	/**
	 * resetItemSearchText : Resets the ItemSearchText element (to NULL).
	 */
	// ============================================================================================
	public void resetItemSearchText()
	{
		m_ItemSearchText = null;
	}

	// ============================================================================================
	/**
	 * isNullOrganisationCode : Indicates whether or not the OrganisationCode element contains a NULL value.
	 * 
	 * @return true if OrganisationCode contains a NULL value.
	 */
	// ============================================================================================
	public boolean isNullOrganisationCode()
	{
		return m_OrganisationCode == null;
	}

	// ============================================================================================
	/**
	 * getOrganisationCode : Returns the OrganisationCode element.
	 * 
	 * @return The element, ownership is retained by this class. Returns an exception if the contents are
	 *         NULL.
	 * @throws XlException
	 */
	// ============================================================================================
	public String getOrganisationCode() throws XlException
	{
		if (m_OrganisationCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationCode");
		else
			return m_OrganisationCode;
	}

	// ============================================================================================
	/**
	 * setOrganisationCode : Sets the OrganisationCode element.
	 * 
	 * @param value
	 *            : Element's value.
	 */
	// ============================================================================================
	public void setOrganisationCode(String value)
	{
		m_OrganisationCode = value;
	}

	// ============================================================================================
	/**
	 * resetOrganisationCode : Resets the OrganisationCode element (to NULL).
	 */
	// ============================================================================================
	public void resetOrganisationCode()
	{
		m_OrganisationCode = null;
	}

	// ============================================================================================
	/**
	 * getProperties : Returns the contents of the Properties section. Ownership is retained by this class.
	 * 
	 * @return Content of the Properties section.
	 */
	// ============================================================================================
	public ArrayList<Property> getProperties()
	{
		// The live list is returned, and Property objects are added through it. Because Property
		// is an inner class, new entries need an enclosing instance.
		return m_Properties;
	}

	// ============================================================================================
	/**
	 * isNullRuleCode : Indicates whether or not the RuleCode element contains a NULL value.
	 * 
	 * @return true if RuleCode contains a NULL value.
	 */
	// ============================================================================================
	public boolean isNullRuleCode()
	{
		return m_RuleCode == null;
	}

	// ============================================================================================
	/**
	 * getRuleCode : Returns the RuleCode element.
	 * 
	 * @return The element, ownership is retained by this class. Returns an exception if the contents are
	 *         NULL.
	 * @throws XlException
	 */
	// ============================================================================================
	public String getRuleCode() throws XlException
	{
		if (m_RuleCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "RuleCode");
		else
			return m_RuleCode;
	}

	// ============================================================================================
	/**
	 * setRuleCode : Sets the RuleCode element.
	 * 
	 * @param value
	 *            : Element's value.
	 */
	// ============================================================================================
	public void setRuleCode(String value)
	{
		m_RuleCode = value;
	}

	// ============================================================================================
	/**
	 * resetRuleCode : Resets the RuleCode element (to NULL).
	 */
	// ============================================================================================
	public void resetRuleCode()
	{
		m_RuleCode = null;
	}

	// ******************************************************************************************************************************************************
	/**
	 * Property : Class representing the Property section.
	 * 
	 */
	// ******************************************************************************************************************************************************
	public class Property implements java.io.Serializable
	{
		private ArrayList<Property> m_Properties = new ArrayList<Property>();
		private String m_PropertyCode = null;
		private String m_PropertyValue = null;

		// ============================================================================================
		/**
		 * Property : Constructor for this class.
		 */
		// ============================================================================================
		public Property()
		{
		}

		// ============================================================================================
		/**
		 * reset : Reset the class content to its initial state.
		 */
		// ============================================================================================
		public void reset()
		{
			m_Properties.clear();
			m_PropertyCode = null;
			m_PropertyValue = null;
		}

		// ============================================================================================
		/**
		 * pack : Pack the contents of this message for a request to the server.
		 * 
		 * @param Serializer
		 *            : Serializer to use.
		 * @throws XlException
		 */
		// ============================================================================================
		public void pack(XmlSerializer Serializer, String NodeName) throws XlException
		{
			try
			{
				// NodeName is the caller's element name. Nested children always use "Properties",
				// to match the top level.
				Serializer.startTag("", NodeName);
				// Children are written before PropertyCode and PropertyValue. Recursion has no
				// depth limit, and a list that contains itself would never finish.
				if (m_Properties.size() > 0)
				{
					Serializer.startTag("", "Properties");
					Iterator<Property> PropertiesIterator = m_Properties.iterator();
					while (PropertiesIterator.hasNext())
					{
						PropertiesIterator.next().pack(Serializer, "Properties");
					}
					Serializer.endTag("", "Properties");
				}
				XlSerializationSupport.packAttribute(Serializer, "PropertyCode", m_PropertyCode);
				XlSerializationSupport.packAttribute(Serializer, "PropertyValue", m_PropertyValue);
				Serializer.endTag("", NodeName);
			}
			catch (Exception NestedException)
			{
				throw new XlException(NestedException, XlMessagingExceptions.PackingFailed);
			}
		}

		// ============================================================================================
		/**
		 * getProperties : Returns the contents of the Properties section. Ownership is retained by this
		 * class.
		 * 
		 * @return Content of the Properties section.
		 */
		// ============================================================================================
		public ArrayList<Property> getProperties()
		{
			// The live child list is returned, and nested properties are built through it.
			return m_Properties;
		}

		// ============================================================================================
		/**
		 * isNullPropertyCode : Indicates whether or not the PropertyCode element contains a NULL value.
		 * 
		 * @return true if PropertyCode contains a NULL value.
		 */
		// ============================================================================================
		public boolean isNullPropertyCode()
		{
			return m_PropertyCode == null;
		}

		// ============================================================================================
		/**
		 * getPropertyCode : Returns the PropertyCode element.
		 * 
		 * @return The element, ownership is retained by this class. Returns an exception if the contents are
		 *         NULL.
		 * @throws XlException
		 */
		// ============================================================================================
		public String getPropertyCode() throws XlException
		{
			// Throws ElementIsNull when unset. Call isNullPropertyCode first to avoid the
			// exception.
			if (m_PropertyCode == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "PropertyCode");
			else
				return m_PropertyCode;
		}

		// ============================================================================================
		/**
		 * setPropertyCode : Sets the PropertyCode element.
		 * 
		 * @param value
		 *            : Element's value.
		 */
		// ============================================================================================
		public void setPropertyCode(String value)
		{
			m_PropertyCode = value;
		}

		// ============================================================================================
		/**
		 * resetPropertyCode : Resets the PropertyCode element (to NULL).
		 */
		// ============================================================================================
		public void resetPropertyCode()
		{
			m_PropertyCode = null;
		}

		// ============================================================================================
		/**
		 * isNullPropertyValue : Indicates whether or not the PropertyValue element contains a NULL value.
		 * 
		 * @return true if PropertyValue contains a NULL value.
		 */
		// ============================================================================================
		public boolean isNullPropertyValue()
		{
			return m_PropertyValue == null;
		}

		// ============================================================================================
		/**
		 * getPropertyValue : Returns the PropertyValue element.
		 * 
		 * @return The element, ownership is retained by this class. Returns an exception if the contents are
		 *         NULL.
		 * @throws XlException
		 */
		// ============================================================================================
		public String getPropertyValue() throws XlException
		{
			if (m_PropertyValue == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "PropertyValue");
			else
				return m_PropertyValue;
		}

		// ============================================================================================
		/**
		 * setPropertyValue : Sets the PropertyValue element.
		 * 
		 * @param value
		 *            : Element's value.
		 */
		// ============================================================================================
		public void setPropertyValue(String value)
		{
			m_PropertyValue = value;
		}

		// ============================================================================================
		/**
		 * resetPropertyValue : Resets the PropertyValue element (to NULL).
		 */
		// ============================================================================================
		public void resetPropertyValue()
		{
			m_PropertyValue = null;
		}
	}
}

//******************************************************************************************************************************************************
// ********************************************** END OF FILE
//******************************************************************************************************************************************************
