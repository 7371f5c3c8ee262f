/*
 * Builds the "Get" request for the folder document object control service. Callers set string
 * fields and add Property entries, then send() posts the object over an XlConnection and wraps the
 * result in a FolderDocumentObjectControl_GetReply. pack writes the fields as one "Get" element
 * and hands each Property to its own pack, which recurses through nested properties. Java
 * serialization does not carry the connection, so a deserialized request needs one through
 * send(XlConnection) before it can post.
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

public class FolderDocumentObjectControl_GetRequest implements IXlMessageRequest, Serializable
{
	/**
	 * Non-static inner class, so an instance is created through an enclosing request, as in
	 * request.new Property(). Serializing it also serializes that request through the implicit
	 * outer reference. Each property holds a code, a value and child properties, which together
	 * form a tree.
	 */
	public class Property implements Serializable
	{

		// needed for recursion
		private ArrayList<Property> m_Properties = null;
		private String m_PropertyCode = null;
		private String m_PropertyValue = null;

		public Property()
		{
			// The list is created once here, and reset clears it in place rather than replacing
			// it, so a list obtained from getProperties remains the live list.
			m_Properties = new ArrayList<Property>();
		}

		public void reset()
		{
			m_Properties.clear();
			m_PropertyCode = null;
			m_PropertyValue = null;
		}
		/**
		 * Writes one element named aClassElementName. Children go inside a single Properties
		 * wrapper, and each child element is also named Properties; the wrapper is left out when
		 * there are no children. For two children the output is Properties > Properties,
		 * Properties, followed by the code and value attributes. Any failure, including one from a
		 * child's pack, is rethrown as PackingFailed.
		 */
		public void pack(XmlSerializer aSerializer, String aClassElementName) throws XlException
		{
			try
			{
				// start tag
				aSerializer.startTag("", aClassElementName);
				// SubElements
				if (m_Properties.size() > 0)
				{
					aSerializer.startTag("", "Properties");
					for (Property aEntry : m_Properties)
					{
						aEntry.pack(aSerializer, "Properties");
					}
					aSerializer.endTag("", "Properties");
				}
				// Attributes
				XlSerializationSupport.packAttribute(aSerializer, "PropertyCode", m_PropertyCode);
				XlSerializationSupport.packAttribute(aSerializer, "PropertyValue", m_PropertyValue);
				// end tag
				aSerializer.endTag("", aClassElementName);
			}
			catch (Exception e)
			{
				throw new XlException(e, XlMessagingExceptions.PackingFailed);
			}
		}
		/**
		 * Returns the list itself, not a copy, so entries added to it are written by the next
		 * pack.
		 */
		public ArrayList<Property> getProperties()
		{
			return m_Properties;
		}
		public boolean isNullPropertyCode()
		{
			return (m_PropertyCode == null);
		}
		public String getPropertyCode() throws XlException
		{
			if (m_PropertyCode == null)
			{
				throw new XlException(XlGenericExceptions.ElementIsNull, "PropertyCode");
			}
			else return m_PropertyCode;
		}
		public void setPropertyCode(String aValue)
		{
			m_PropertyCode = aValue;
		}
		public void resetPropertyCode()
		{
			m_PropertyCode = null;
		}
		public boolean isNullPropertyValue()
		{
			return (m_PropertyValue == null);
		}
		public String getPropertyValue() throws XlException
		{
			if (m_PropertyValue == null)
			{
				throw new XlException(XlGenericExceptions.ElementIsNull, "PropertyValue");
			}
			else return m_PropertyValue;
		}
		public void setPropertyValue(String aValue)
		{
			m_PropertyValue = aValue;
		}
		public void resetPropertyValue()
		{
			m_PropertyValue = null;
		}

	}

	/**
	 * The field is transient, so Java serialization skips it and a deserialized request holds null
	 * here. That makes send() throw NoConnectionAvailable.
	 */
	private transient XlConnection m_Connection = null;

	private String m_ApplicationCode = null;
	private String m_DeviceCode = null;
	private String m_FolderDocumentObjectId = null;
	private String m_OrganisationCode = null;
	private ArrayList<Property> m_Properties = null;
	private String m_RuleCode = null;

	public FolderDocumentObjectControl_GetRequest(XlConnection aConnection)
	{
		m_Connection = aConnection;
		m_Properties = new ArrayList<Property>();
	}

	/**
	 * Throws NoConnectionAvailable when no connection is stored. Otherwise it creates a fresh
	 * XlRequest on each call and passes it this object, the service path and the operation name
	 * "Get", which matches the element name pack writes. The reply is built from whatever
	 * postServiceRequest returns.
	 */
	public FolderDocumentObjectControl_GetReply send() throws XlException
	{
		if (m_Connection == null)
		{
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
		}
		else
		{
			XlRequest aRequest = m_Connection.createRequest();
			return new FolderDocumentObjectControl_GetReply(aRequest.postServiceRequest(this, "/ErpFx/FolderDocumentObjectControlMgr/ErpFx.Document.Generic.FolderDocumentObjectControl", "Get"));
		}
	}

	/**
	 * Replaces the stored connection before sending, so later calls to send() reuse it; passing
	 * null leads to NoConnectionAvailable.
	 */
	public FolderDocumentObjectControl_GetReply send(XlConnection aConnection) throws XlException
	{
		m_Connection = aConnection;
		return send();
	}
	/**
	 * Clears every field but keeps the connection, so the same object can be refilled and sent
	 * again.
	 */
	public void reset()
	{
		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_FolderDocumentObjectId = null;
		m_OrganisationCode = null;
		m_Properties.clear();
		m_RuleCode = null;
	}
	/**
	 * Writes the attributes in a fixed order, with the Properties wrapper between OrganisationCode
	 * and RuleCode; the wrapper appears only when the list is non-empty. Serializer errors and
	 * failures from nested Property.pack calls are all rethrown as PackingFailed.
	 */
	public void pack(XmlSerializer aSerializer) throws XlException
	{
		try
		{
			// start tag
			aSerializer.startTag("", "Get");
			// Attributes
			XlSerializationSupport.packAttribute(aSerializer, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute(aSerializer, "DeviceCode", m_DeviceCode);
			XlSerializationSupport.packAttribute(aSerializer, "FolderDocumentObjectId", m_FolderDocumentObjectId);
			XlSerializationSupport.packAttribute(aSerializer, "OrganisationCode", m_OrganisationCode);
			// SubElements
			if (m_Properties.size() > 0)
			{
				aSerializer.startTag("", "Properties");
				for (Property aEntry : m_Properties)
				{
					aEntry.pack(aSerializer, "Properties");
				}
				aSerializer.endTag("", "Properties");
			}
			// Attributes
			XlSerializationSupport.packAttribute(aSerializer, "RuleCode", m_RuleCode);
			// end tag
			aSerializer.endTag("", "Get");
		}
		catch (Exception e)
		{
			throw new XlException(e, XlMessagingExceptions.PackingFailed);
		}
	}
	public boolean isNullApplicationCode()
	{
		return (m_ApplicationCode == null);
	}
	/**
	 * An unset field throws ElementIsNull naming that field instead of returning null, and the
	 * isNull methods let callers check first. The other getters follow the same rule.
	 */
	public String getApplicationCode() throws XlException
	{
		if (m_ApplicationCode == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
		}
		else return m_ApplicationCode;
	}
	public void setApplicationCode(String aValue)
	{
		m_ApplicationCode = aValue;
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
		else return m_DeviceCode;
	}
	public void setDeviceCode(String aValue)
	{
		m_DeviceCode = aValue;
	}
	public void resetDeviceCode()
	{
		m_DeviceCode = null;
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
		else return m_FolderDocumentObjectId;
	}
	public void setFolderDocumentObjectId(String aValue)
	{
		m_FolderDocumentObjectId = aValue;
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
		else return m_OrganisationCode;
	}
	public void setOrganisationCode(String aValue)
	{
		m_OrganisationCode = aValue;
	}
	public void resetOrganisationCode()
	{
		m_OrganisationCode = null;
	}
	public ArrayList<Property> getProperties()
	{
		return m_Properties;
	}
	public boolean isNullRuleCode()
	{
		return (m_RuleCode == null);
	}
	public String getRuleCode() throws XlException
	{
		if (m_RuleCode == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "RuleCode");
		}
		else return m_RuleCode;
	}
	public void setRuleCode(String aValue)
	{
		m_RuleCode = aValue;
	}
	public void resetRuleCode()
	{
		m_RuleCode = null;
	}

}
