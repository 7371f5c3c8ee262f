/*
 * Builds a ReadSearchItemsDefaults request from optional codes and a tree of code/value
 * properties, and pack writes it as XML. send() gets a request object from the connection and
 * posts this object with a fixed service path and operation name. It then hands the returned
 * parser to the reply constructor, which parses the reply fully before send returns. The
 * connection is held in a transient field, so a deserialized request needs send(Connection) before
 * it can be sent.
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

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public class FolderDocumentObjectControl_ReadSearchItemsDefaultsRequest implements IXlMessageRequest, Serializable
{
	/**
	 * Transient, so it is not serialized; after deserialization it is null until send(Connection)
	 * sets it.
	 */
	private transient XlConnection m_Connection;
    private String m_ApplicationCode = null;
    private String m_DeviceCode = null;
    private String m_DocumentPropertyCode = null;
    private String m_OrganisationCode = null;
	/**
	 * Callers fill this through the list returned by getProperties; pack writes it only when it
	 * has at least one entry.
	 */
	private ArrayList<Property> m_Properties = new ArrayList<Property>();
    private String m_RuleCode = null;

    /**
     * The connection may be null here; that is checked only when send() runs.
     */
    public FolderDocumentObjectControl_ReadSearchItemsDefaultsRequest(XlConnection Connection)
    {
        m_Connection = Connection;
    }
    
    /**
     * An inner class, so a property is created from a request as request.new Property(). Each
     * property can hold child properties, which form a tree that pack writes recursively.
     */
    public class Property implements Serializable
    {
		private ArrayList<Property> m_Properties = new ArrayList<Property>();
        private String m_PropertyCode = null;
        private String m_PropertyValue = null;

        public void reset()
        {
			m_Properties.clear();
            m_PropertyCode = null;
            m_PropertyValue = null;
        }

        public void pack(XmlSerializer xmlSerializer, String elementName) throws XlException
        {
            try
            {
                // The element name comes from the caller, with an empty namespace, and every
                // caller here passes "Properties".
                xmlSerializer.startTag("", elementName);

				// For a property with one child, the output is an outer Properties element holding
				// a Properties wrapper. That wrapper holds one Properties element for the child,
				// and after it come PropertyCode and PropertyValue.
				if (m_Properties.size() > 0)
				{
					xmlSerializer.startTag("", "Properties");
					for (Property elem : m_Properties)
						elem.pack(xmlSerializer, "Properties");
					xmlSerializer.endTag("", "Properties");
				}
                XlSerializationSupport.packAttribute(xmlSerializer, "PropertyCode", m_PropertyCode);
                XlSerializationSupport.packAttribute(xmlSerializer, "PropertyValue", m_PropertyValue);

                xmlSerializer.endTag("", elementName);
            }
            catch (Exception e)
            {
                // A nested property's XlException is caught and wrapped again here, so a failure
                // deep in the tree is wrapped as PackingFailed once per level.
                throw new XlException(e, XlMessagingExceptions.PackingFailed);
            }
        }

		public ArrayList<Property> getProperties() 
		{
			return m_Properties;
		}
        public boolean isNullPropertyCode()
        {
            return m_PropertyCode == null;
        }
        
        public String getPropertyCode() throws XlException
        {
            if (m_PropertyCode == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "PropertyCode");
            return m_PropertyCode;
        }

        public void setPropertyCode(String PropertyCode)
        {
            m_PropertyCode = PropertyCode;
        }

        public void resetPropertyCode()
        {
            m_PropertyCode = null;
        }
        public boolean isNullPropertyValue()
        {
            return m_PropertyValue == null;
        }
        
        public String getPropertyValue() throws XlException
        {
            if (m_PropertyValue == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "PropertyValue");
            return m_PropertyValue;
        }

        public void setPropertyValue(String PropertyValue)
        {
            m_PropertyValue = PropertyValue;
        }

        public void resetPropertyValue()
        {
            m_PropertyValue = null;
        }
    }
    
    public void reset()
    {
        m_ApplicationCode = null;
        m_DeviceCode = null;
        m_DocumentPropertyCode = null;
        m_OrganisationCode = null;
		// The property list is cleared in place, so a list held from getProperties is emptied too;
		// the connection is left as it is.
		m_Properties.clear();
        m_RuleCode = null;
    }

    @Override
    public void pack(XmlSerializer xmlSerializer) throws XlException
    {
        try
        {
            // Children are written in a fixed order: the four codes, then the Properties block if
            // there is one, then RuleCode.
            xmlSerializer.startTag("", "ReadSearchItemsDefaults");
            XlSerializationSupport.packAttribute(xmlSerializer, "ApplicationCode", m_ApplicationCode);
            XlSerializationSupport.packAttribute(xmlSerializer, "DeviceCode", m_DeviceCode);
            XlSerializationSupport.packAttribute(xmlSerializer, "DocumentPropertyCode", m_DocumentPropertyCode);
            XlSerializationSupport.packAttribute(xmlSerializer, "OrganisationCode", m_OrganisationCode);
			if (m_Properties.size() > 0)
			{
				xmlSerializer.startTag("", "Properties");
				for (Property elem : m_Properties)
					elem.pack(xmlSerializer, "Properties");
				xmlSerializer.endTag("", "Properties");
			}
            XlSerializationSupport.packAttribute(xmlSerializer, "RuleCode", m_RuleCode);
            xmlSerializer.endTag("", "ReadSearchItemsDefaults");
        }
        catch (Exception e)
        {
            throw new XlException(e, XlMessagingExceptions.PackingFailed);
        }
    }

    public FolderDocumentObjectControl_ReadSearchItemsDefaultsReply send(XlConnection Connection) throws XlException
    {
        // This replaces the stored connection for this call and for every later send() call.
        m_Connection = Connection;
        return send();
    }

    public FolderDocumentObjectControl_ReadSearchItemsDefaultsReply send() throws XlException
    {
        // This is checked before any request is built, so a request without a connection sends
        // nothing.
        if (m_Connection == null)
            throw new XlException(XlMessagingExceptions.NoConnectionAvailable);

        XlRequest request = m_Connection.createRequest();
		String ServiceName = "/ErpFx/FolderDocumentObjectControlMgr/ErpFx.Document.Generic.FolderDocumentObjectControl";
		String OperationName = "ReadSearchItemsDefaults";
        // This object, which implements IXlMessageRequest, is posted with the service path and
        // operation name. The reply constructor reads the returned parser, so an unreadable reply
        // shows up here as UnpackingFailed.
        XmlPullParser xmlPullParser = request.postServiceRequest(this, ServiceName, OperationName);
        return new FolderDocumentObjectControl_ReadSearchItemsDefaultsReply(xmlPullParser);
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

    public void setApplicationCode(String ApplicationCode)
    {
        m_ApplicationCode = ApplicationCode;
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

    public void setDeviceCode(String DeviceCode)
    {
        m_DeviceCode = DeviceCode;
    }

    public void resetDeviceCode()
    {
        m_DeviceCode = null;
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

    public void setDocumentPropertyCode(String DocumentPropertyCode)
    {
        m_DocumentPropertyCode = DocumentPropertyCode;
    }

    public void resetDocumentPropertyCode()
    {
        m_DocumentPropertyCode = null;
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

    public void setOrganisationCode(String OrganisationCode)
    {
        m_OrganisationCode = OrganisationCode;
    }

    public void resetOrganisationCode()
    {
        m_OrganisationCode = null;
    }
    
	/**
	 * This returns the live list, and the entries added to it are what pack writes.
	 */
	public ArrayList<Property> getProperties() 
	{
		return m_Properties;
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

    public void setRuleCode(String RuleCode)
    {
        m_RuleCode = RuleCode;
    }

    public void resetRuleCode()
    {
        m_RuleCode = null;
    }
    
}
