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

/**
  * This class represents the request for the 'GetListState' call at 'ErpFx.Document.Generic.FolderDocumentObjectControl'.
  */
public class FolderDocumentObjectControl_GetListStateRequest implements IXlMessageRequest,
                                                                        Serializable
{
    /* Attributes */
    private String                                                         m_ApplicationCode         = null;
    private String                                                         m_DeviceCode              = null;
    private String                                                         m_OrganisationCode        = null;
    /**
     * Never null; reset() clears it in place, so references obtained through getProperties() see
     * the clearing.
     */
    private ArrayList<Property>                                            m_Properties              = new ArrayList<Property>();
    private String                                                         m_RuleCode                = null;
    /**
     * Transient, so a deserialized request has no connection and send() without an argument fails
     * with NoConnectionAvailable until send(XlConnection) supplies one.
     */
    private transient XlConnection                                         m_Connection              = null;
    
    /**
      * Constructor.
      * 
      * @param xlConnection XlConnect connection to use for communication.
      */
    public FolderDocumentObjectControl_GetListStateRequest(XlConnection xlConnection)
    {
        // A null connection is accepted here; the check is deferred to send().
        m_Connection = xlConnection;
    }
    
    /**
      * Send the request using the connection specified at the constructor.
      * 
      * @exception XlException Thrown in case of an error.
      */
    public FolderDocumentObjectControl_GetListStateReply send() throws XlException
    {
        // Guards the no-argument send against a connection never given or lost through
        // serialization.
        if (m_Connection == null)
            throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
            
        XlRequest request = m_Connection.createRequest();
            
        // The reply constructor unpacks straight from the returned stream, so unpacking errors
        // surface from this call as XlException.
        return new FolderDocumentObjectControl_GetListStateReply(request.postServiceRequest(this,"/ErpFx/FolderDocumentObjectControlMgr/ErpFx.Document.Generic.FolderDocumentObjectControl","GetListState"));
    }
         
    /**
      * Send the request using the connection specified.
      * 
      * @param xlConnection XlConnect connection to issue request for.
      * @exception XlException Thrown in case of an error.
      */
    public FolderDocumentObjectControl_GetListStateReply send(XlConnection xlConnection) throws XlException
    {
        // The connection replaces the stored one and stays in place for later calls to send().
        m_Connection = xlConnection;
        
        return send();
    }
                    
    /**
      * Reset all attributes/elements to their initialized state.
      */
    public void reset()
    {
        /* Attributes */
        m_ApplicationCode = null;
        m_DeviceCode = null;
        m_OrganisationCode = null;
        /* Elements */
        m_Properties.clear();
        // The Properties list is cleared, not replaced, so callers holding it keep the same
        // instance.
        m_RuleCode = null;
    }
                    
    /**
      * Pack the contents of the object onto the XML stream.
      * 
      * @param serializer XML stream to pack to.
      * @exception XlException Thrown in case of an error.
      */
    public void pack(XmlSerializer serializer) throws XlException
    {
        // Any failure from the serializer, including a nested Property, is wrapped as
        // PackingFailed with the cause kept.
        try
        {
            /* The start tag */
            serializer.startTag("","GetListState");
            
            /* We want to pack the attributes first */
            /* Attribute */
            XlSerializationSupport.packAttribute(serializer,"ApplicationCode",m_ApplicationCode);
            /* Attribute */
            XlSerializationSupport.packAttribute(serializer,"DeviceCode",m_DeviceCode);
            /* Attribute */
            XlSerializationSupport.packAttribute(serializer,"OrganisationCode",m_OrganisationCode);
            
            /* We've packed all the attributes */
            
            /* Now we can pack all the elements */
            /* Element */
            if (m_Properties.size() > 0)
            {
                // An empty list writes no Properties wrapper at all, so the receiver sees the
                // element as absent rather than empty.
                serializer.startTag("","Properties");
                for (Property val : m_Properties)
                {
                    // Each item is written under the tag name Properties as well, inside the
                    // wrapper of the same name.
                    val.pack(serializer,"Properties");
                }
                serializer.endTag("","Properties");
            }
            /* Element */
            XlSerializationSupport.packAttribute(serializer,"RuleCode",m_RuleCode);
            
            /* We've packed all the elements */
            
            /* The end tag */
            serializer.endTag("","GetListState");
		}
		catch (Exception e)
		{
			// The serializer may be left with an open tag after this, so its output should not be
			// reused.
			throw new XlException(e,XlMessagingExceptions.PackingFailed);
		}
    }
    
    /**
      * Accessors for attribute ApplicationCode
      * <br><br>
      * This is a reference to the application in which a user connects to infrastructure components.
      * Examples for possible values are Web, Winform or the name of a mobile device.
      * The combination of application code, device code and organisation identifies a record in the XLCon tables.
      */
    public boolean isNullApplicationCode()
    {
        return m_ApplicationCode == null;
    }
    
    /**
     * Throws instead of returning null; call isNullApplicationCode() first when the value is
     * optional.
     */
    public String getApplicationCode() throws XlException
    {
        if (m_ApplicationCode == null)
            throw new XlException(XlGenericExceptions.ElementIsNull,"ApplicationCode");
            
        return m_ApplicationCode;
    }
    
    /**
     * Passing null has the same effect as resetApplicationCode().
     */
    public void setApplicationCode(String val)
    {
        m_ApplicationCode = val;
    }
            
    public void resetApplicationCode()
    {
        m_ApplicationCode = null;
    }
                            
    /**
      * Accessors for attribute DeviceCode
      * <br><br>
      * This code identifies the device used for the connection. It is unique in the Organisation.
      */
    public boolean isNullDeviceCode()
    {
        return m_DeviceCode == null;
    }
    
    /**
     * Throws ElementIsNull naming DeviceCode when unset; check isNullDeviceCode() first.
     */
    public String getDeviceCode() throws XlException
    {
        if (m_DeviceCode == null)
            throw new XlException(XlGenericExceptions.ElementIsNull,"DeviceCode");
            
        return m_DeviceCode;
    }
    
    public void setDeviceCode(String val)
    {
        m_DeviceCode = val;
    }
            
    public void resetDeviceCode()
    {
        m_DeviceCode = null;
    }
                            
    /**
      * Accessors for attribute OrganisationCode
      * <br><br>
      * This is a reference to the organisation.
      * The combination of application code, device code and organisation identifies a record in the XLCon tables.
      */
    public boolean isNullOrganisationCode()
    {
        return m_OrganisationCode == null;
    }
    
    /**
     * Throws ElementIsNull naming OrganisationCode when unset; check isNullOrganisationCode()
     * first.
     */
    public String getOrganisationCode() throws XlException
    {
        if (m_OrganisationCode == null)
            throw new XlException(XlGenericExceptions.ElementIsNull,"OrganisationCode");
            
        return m_OrganisationCode;
    }
    
    public void setOrganisationCode(String val)
    {
        m_OrganisationCode = val;
    }
            
    public void resetOrganisationCode()
    {
        m_OrganisationCode = null;
    }
                            
    /**
      * Accessors for element Properties
      */
    public ArrayList<Property> getProperties()
    {
        // Returns the live list; adding or removing items changes what pack() writes.
        return m_Properties;
    }
    
    /**
      * Accessors for element RuleCode
      * <br><br>
      * This is the code of a rule that determines which basic functions like validations may be applied to control the state of a folder item.
      */
    public boolean isNullRuleCode()
    {
        return m_RuleCode == null;
    }
    
    /**
     * Throws ElementIsNull naming RuleCode when unset; check isNullRuleCode() first.
     */
    public String getRuleCode() throws XlException
    {
        if (m_RuleCode == null)
            throw new XlException(XlGenericExceptions.ElementIsNull,"RuleCode");
            
        return m_RuleCode;
    }
    
    public void setRuleCode(String val)
    {
        m_RuleCode = val;
    }
            
    public void resetRuleCode()
    {
        m_RuleCode = null;
    }
                            
    /**
      * This class handles the sub element 'Property'.
      */
    public class Property implements Serializable
    {
       /* Default constructor */
        public Property()
        {
        }
                        
        /**
          * Reset all attributes/elements to their initialized state.
          */
        public void reset()
        {
            /* Elements */
            m_Properties.clear();
            // The Properties list above is this item's own nested list, not the outer request's
            // list, which this reset leaves untouched.
            m_PropertyCode = null;
            m_PropertyValue = null;
        }
        
        /**
          * Pack the contents of the object onto the XML stream.
          * 
          * @param serializer XML stream to pack to.
          * @param name Tag of sub element to pack.
          * @exception XlException Thrown in case of an error.
          */
        public void pack(XmlSerializer serializer,String name) throws XlException
        {
            try
            {
                /* The start tag */
                serializer.startTag("",name);
                
                /* Now we can pack all the elements */
                /* Element */
                if (m_Properties.size() > 0)
                {
                    // Nested Properties are packed recursively; a list that contains its own item
                    // would recurse until the stack overflows.
                    serializer.startTag("","Properties");
                    for (Property val : m_Properties)
                    {
                        val.pack(serializer,"Properties");
                    }
                    serializer.endTag("","Properties");
                }
                /* Element */
                XlSerializationSupport.packAttribute(serializer,"PropertyCode",m_PropertyCode);
                /* Element */
                XlSerializationSupport.packAttribute(serializer,"PropertyValue",m_PropertyValue);
                
                /* We've packed all the elements */
                
                /* The end tag */
                serializer.endTag("",name);
			}
			catch (Exception e)
			{
				// Wrapping here means an outer pack() sees an XlException and wraps it again as
				// PackingFailed.
				throw new XlException(e,XlMessagingExceptions.PackingFailed);
			}
        }
                    
        /**
          * Accessors for element Properties
          * <br><br>
          * This is a collection of <Property> items used to customize a function.
          */
        public ArrayList<Property> getProperties()
        {
            // Live nested list owned by this item; changes show up in the next pack().
            return m_Properties;
        }
        
        /**
          * Accessors for element PropertyCode
          * <br><br>
          * A code used to address the correct property when passing in properties for functions like value or validation or definition resolution.
          */
        public boolean isNullPropertyCode()
        {
            return m_PropertyCode == null;
        }
        
        /**
         * Throws ElementIsNull naming PropertyCode when unset; check isNullPropertyCode() first.
         */
        public String getPropertyCode() throws XlException
        {
            if (m_PropertyCode == null)
                throw new XlException(XlGenericExceptions.ElementIsNull,"PropertyCode");
                
            return m_PropertyCode;
        }
        
        public void setPropertyCode(String val)
        {
            m_PropertyCode = val;
        }
                
        public void resetPropertyCode()
        {
            m_PropertyCode = null;
        }
                            
        /**
          * Accessors for element PropertyValue
          * <br><br>
          * This value represents a property value and is used in functions like validation or definition resolution.
          */
        public boolean isNullPropertyValue()
        {
            return m_PropertyValue == null;
        }
        
        /**
         * Throws ElementIsNull naming PropertyValue when unset; check isNullPropertyValue() first.
         */
        public String getPropertyValue() throws XlException
        {
            if (m_PropertyValue == null)
                throw new XlException(XlGenericExceptions.ElementIsNull,"PropertyValue");
                
            return m_PropertyValue;
        }
        
        public void setPropertyValue(String val)
        {
            m_PropertyValue = val;
        }
                
        public void resetPropertyValue()
        {
            m_PropertyValue = null;
        }
                            
        /* Element Properties (this is a collection) */
        private ArrayList<Property> m_Properties = new ArrayList<Property>();
        /* Element PropertyCode */
        private String m_PropertyCode = null;
        /* Element PropertyValue */
        private String m_PropertyValue = null;
    }
}
