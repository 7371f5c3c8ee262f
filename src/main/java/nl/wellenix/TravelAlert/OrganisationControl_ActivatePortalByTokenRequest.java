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
 * The OrganisationControl_ActivatePortalByTokenRequest class implements a proxy request.
 *
 */
public class OrganisationControl_ActivatePortalByTokenRequest implements IXlMessageRequest, Serializable {

	/**
  * Constructor.
  * 
  * @param connection The connection to use for the request.
  */
 public OrganisationControl_ActivatePortalByTokenRequest(XlConnection connection) {
  m_Connection = connection;
 }
 
 /**
  * Sends the request and returns the response.
  * 
  * @return The response.
  * @throws XlException
  */
 public OrganisationControl_ActivatePortalByTokenReply send() throws XlException {
  if (m_Connection == null) throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
  XlRequest request = m_Connection.createRequest(); 
				
  return new OrganisationControl_ActivatePortalByTokenReply(request.postServiceRequest(this,"/ErpFx/OrganisationControlMgr/ErpFx.Organisation.Generic.OrganisationControl","ActivatePortalByToken"));
 }

 /**
  * Send the request and return the response.
  * 
  * @param connection The connection to use for the request.
  * @return The response.
  * @throws XlException
  */
 public OrganisationControl_ActivatePortalByTokenReply send(XlConnection connection) throws XlException {
  m_Connection = connection;
  return send();
 }
 
 /**
  * Resets this message to its initial state.
  */
 public void reset() {
  m_ApplicationCode = null;
  m_OrganisationCode = null;
  m_PortalCode = null;
  // Properties are cleared in place, so a list reference obtained earlier from getProperties() is
  // emptied too.
  m_Properties.clear();
  m_SecurityToken = null;
 }

 /**
  * Packes the message.
  *
  * @param serializer The XML serializer.
  * @throws XlException 
  */
 @Override
 public void pack(XmlSerializer serializer) throws XlException
 {
  try {
   serializer.startTag("", "ActivatePortalByToken");
   // pack attribute ApplicationCode
  XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);    
   // pack attribute OrganisationCode
  XlSerializationSupport.packAttribute(serializer, "OrganisationCode", m_OrganisationCode);    
   // pack attribute PortalCode
  XlSerializationSupport.packAttribute(serializer, "PortalCode", m_PortalCode);    
   // pack array Properties
   if (m_Properties.size() > 0) {
		  serializer.startTag("", "Properties");
    for (Property item: m_Properties) {
     // Each item is written as its own element named Properties nested inside the Properties
     // wrapper; a null entry in the list throws and is reported as a packing failure.
     item.pack(serializer,"Properties");    	
    }
		  serializer.endTag("", "Properties");
   }    
   // pack attribute SecurityToken
  XlSerializationSupport.packAttribute(serializer, "SecurityToken", m_SecurityToken);    
   // Elements are written in a fixed order, with the Properties array between PortalCode and
   // SecurityToken; changing the order changes the message layout.
   serializer.endTag("", "ActivatePortalByToken");
  } catch (Exception e) {
   throw new XlException(e,XlMessagingExceptions.PackingFailed);
  }
 }
 
 /**
  * Returns the flag indicating whether the value of ApplicationCode is null or not.
  *
  * @return Is the value of ApplicationCode null or not?
  */   
 public boolean isNullApplicationCode()
 {
  return m_ApplicationCode == null;
 }

 /**
  * Obtains the value of ApplicationCode.
  *
  * @return The value of ApplicationCode.
  * @throws XlException
  */
 public String getApplicationCode() throws XlException
 {
  if (m_ApplicationCode == null) throw new XlException(XlGenericExceptions.ElementIsNull,"ApplicationCode");
  return m_ApplicationCode;
 }

 /**
  * Sets the value of ApplicationCode.
  *
  * @param applicationCode The new value for ApplicationCode.
  */                       
 public void setApplicationCode(String applicationCode)
 {
  m_ApplicationCode = applicationCode;
 }

 /**
  * Resets the value of ApplicationCode to null.
  */
 public void resetApplicationCode()
 {
  m_ApplicationCode = null;
 }

 /**
  * Returns the flag indicating whether the value of OrganisationCode is null or not.
  *
  * @return Is the value of OrganisationCode null or not?
  */   
 public boolean isNullOrganisationCode()
 {
  return m_OrganisationCode == null;
 }

 /**
  * Obtains the value of OrganisationCode.
  *
  * @return The value of OrganisationCode.
  * @throws XlException
  */
 public String getOrganisationCode() throws XlException
 {
  if (m_OrganisationCode == null) throw new XlException(XlGenericExceptions.ElementIsNull,"OrganisationCode");
  return m_OrganisationCode;
 }

 /**
  * Sets the value of OrganisationCode.
  *
  * @param organisationCode The new value for OrganisationCode.
  */                       
 public void setOrganisationCode(String organisationCode)
 {
  m_OrganisationCode = organisationCode;
 }

 /**
  * Resets the value of OrganisationCode to null.
  */
 public void resetOrganisationCode()
 {
  m_OrganisationCode = null;
 }

 /**
  * Returns the flag indicating whether the value of PortalCode is null or not.
  *
  * @return Is the value of PortalCode null or not?
  */   
 public boolean isNullPortalCode()
 {
  return m_PortalCode == null;
 }

 /**
  * Obtains the value of PortalCode.
  *
  * @return The value of PortalCode.
  * @throws XlException
  */
 public String getPortalCode() throws XlException
 {
  if (m_PortalCode == null) throw new XlException(XlGenericExceptions.ElementIsNull,"PortalCode");
  return m_PortalCode;
 }

 /**
  * Sets the value of PortalCode.
  *
  * @param portalCode The new value for PortalCode.
  */                       
 public void setPortalCode(String portalCode)
 {
  m_PortalCode = portalCode;
 }

 /**
  * Resets the value of PortalCode to null.
  */
 public void resetPortalCode()
 {
  m_PortalCode = null;
 }

 /**
  * Returns a reference to the collection of Properties instances.
  *
  * @return A reference to the array of typed objects.
  */   
 public ArrayList<Property> getProperties()
 {
  // The live list is returned, so callers add items directly; Property is an inner class, so items
  // are created through an instance of this request.
  return m_Properties;
 }

 /**
  * Returns the flag indicating whether the value of SecurityToken is null or not.
  *
  * @return Is the value of SecurityToken null or not?
  */   
 public boolean isNullSecurityToken()
 {
  return m_SecurityToken == null;
 }

 /**
  * Obtains the value of SecurityToken.
  *
  * @return The value of SecurityToken.
  * @throws XlException
  */
 public String getSecurityToken() throws XlException
 {
  if (m_SecurityToken == null) throw new XlException(XlGenericExceptions.ElementIsNull,"SecurityToken");
  return m_SecurityToken;
 }

 /**
  * Sets the value of SecurityToken.
  *
  * @param securityToken The new value for SecurityToken.
  */                       
 public void setSecurityToken(String securityToken)
 {
  m_SecurityToken = securityToken;
 }

 /**
  * Resets the value of SecurityToken to null.
  */
 public void resetSecurityToken()
 {
  m_SecurityToken = null;
 }

 // private stuff

	private transient XlConnection m_Connection;
 private String m_ApplicationCode = null;
 private String m_OrganisationCode = null;
 private String m_PortalCode = null;
 /**
  * Being a non-static inner class, each Property holds a reference to its enclosing request, and
  * that request is serialized along with it.
  */
 public class Property implements Serializable {
  public void reset() {
   m_PropertyCode = null;
   m_PropertyValue = null;
  }
  /**
   * The caller supplies the element name, which keeps the item layout independent of the array
   * that contains it.
   */
  public void pack(XmlSerializer serializer,String elementName) throws XlException
  {
   try {
    serializer.startTag("", elementName);
    // pack attribute PropertyCode
   XlSerializationSupport.packAttribute(serializer, "PropertyCode", m_PropertyCode);    
    // pack attribute PropertyValue
   XlSerializationSupport.packAttribute(serializer, "PropertyValue", m_PropertyValue);    
    serializer.endTag("", elementName);
   } catch (Exception e) {
    throw new XlException(e,XlMessagingExceptions.PackingFailed);
   }
  }
  public boolean isNullPropertyCode()
  {
   return m_PropertyCode == null;
  }
  public String getPropertyCode() throws XlException
  {
   if (m_PropertyCode == null) throw new XlException(XlGenericExceptions.ElementIsNull,"PropertyCode");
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
   return m_PropertyValue == null;
  }
  public String getPropertyValue() throws XlException
  {
   if (m_PropertyValue == null) throw new XlException(XlGenericExceptions.ElementIsNull,"PropertyValue");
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

  // private stuff
  
  private String m_PropertyCode = null;
  private String m_PropertyValue = null;
 } // class Property
 /**
  * Never null; reset() clears it rather than replacing it.
  */
 private ArrayList<Property> m_Properties = new ArrayList<Property>();
 private String m_SecurityToken = null;
}
