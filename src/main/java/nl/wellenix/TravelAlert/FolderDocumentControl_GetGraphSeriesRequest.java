package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.IXlMessageRequest;
import nl.wellenix.XlSupport.Messaging.XlConnection;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlSerializer;

/**
 * Request message for the GetGraphSeries operation; besides plain attributes it carries a
 * ClientSettings child that is always written and an optional, nestable Properties list.
 */
public class FolderDocumentControl_GetGraphSeriesRequest implements IXlMessageRequest, Serializable
{
      private String m_ApplicationCode;

      /**
       * Transient, so after deserialization send() without an argument fails until a connection is
       * supplied again.
       */
      private transient XlConnection m_Connection;

      /**
        * The element <b>ClientSettings</b>
        */
      public  class ClientSettings implements Serializable
      {
            /**
             * Kept as the string form of a DecimalSeparator value, so the field is serializable
             * and packs directly as an attribute.
             */
            private String m_DecimalSeparator;

            /**
              * Initializes a new instance of the {@link ClientSettings} class with default values
              */
            public ClientSettings()
            {
                  m_DecimalSeparator = null;
            }


            /**
              * Resets this element instance to its default values
              */
            public void reset()
            {
                  m_DecimalSeparator = null;
            }

            /**
              * Returns the element as a XML stream
              */
            public void pack(XmlSerializer theTarget, String aTag) throws XlException
            {

                  // The caller chooses the element name through aTag; any serializer failure is
                  // rethrown as PackingFailed.
                  try
                  {
                        // Start tag named by aTag
                        theTarget.startTag("", aTag);
                        {
                              // Create the element attributes
                              XlSerializationSupport.packAttribute(theTarget, "DecimalSeparator", m_DecimalSeparator);
                        }

                        // End tag named by aTag
                        theTarget.endTag("", aTag);
                  }
                  catch (Exception ex)
                  {
                        throw new XlException(ex, XlMessagingExceptions.PackingFailed);
                  }
            }


            /**
              * Gets/Sets the element <b>DecimalSeparator</b>
              */
            public DecimalSeparator getDecimalSeparator() throws XlException
            {
                  // Any value set?
                  if (m_DecimalSeparator == null)
                  {
                      // Throw the 'element is null' exception
                      throw new XlException(XlGenericExceptions.ElementIsNull, "DecimalSeparator");
                  }

                  // The stored string is converted back to a DecimalSeparator on every read, so
                  // only strings produced by the setter are expected here.
                  return DecimalSeparator.fromString(m_DecimalSeparator);
            }

            public boolean isNullDecimalSeparator()
            {
                  return m_DecimalSeparator == null;
            }

            public void setDecimalSeparator(DecimalSeparator theValue)
            {
                  // theValue must not be null; clear the field with resetDecimalSeparator()
                  // instead.
                  m_DecimalSeparator = theValue.getValue().toString();
            }

            public void resetDecimalSeparator()
            {
                  m_DecimalSeparator = null;
            }


      }

      /**
       * Never null: created in the constructor and only reset, never replaced, so pack can call it
       * without a check.
       */
      private ClientSettings m_ClientSettings;

      private String m_DeviceCode;

      private String m_FolderDocumentId;

      private String m_OrganisationCode;

      /**
       * Never null; an empty list means no Properties element is written at all.
       */
      private ArrayList<Property> m_Properties;
      /**
        * An item of the element <b>Properties</b>
        */
      public  class Property implements Serializable
      {
            /**
             * Each Property may hold its own Property list, so the structure is a tree packed
             * recursively.
             */
            private ArrayList<Property> m_Properties;

            private String m_PropertyCode;

            private String m_PropertyValue;

            /**
              * Initializes a new instance of the {@link Property} class with default values
              */
            public Property()
            {
                  m_Properties = new ArrayList<Property>();

                  m_PropertyCode = null;
                  m_PropertyValue = null;
            }


            /**
              * Resets this element instance to its default values
              */
            public void reset()
            {
                  // Clears the child list in place, so references obtained from getProperties()
                  // stay valid and become empty.
                  m_Properties.clear();

                  m_PropertyCode = null;
                  m_PropertyValue = null;
            }

            /**
              * Returns the element as a XML stream
              */
            public void pack(XmlSerializer theTarget, String aTag) throws XlException
            {

                  try
                  {
                        // Start tag named by aTag
                        theTarget.startTag("", aTag);
                        {
                              // The wrapper element is written only when there is at least one
                              // child, so an empty list produces no output.
                              if (m_Properties.size() > 0)
                              {
                                  theTarget.startTag("", "Properties");

                                  for(Property value: m_Properties)
                                  {
                                    // Every child is written under the tag name "Properties"
                                    // inside the "Properties" wrapper, recursing through any
                                    // nested lists.
                                    value.pack(theTarget, "Properties");
                                  }

                                  theTarget.endTag("", "Properties");
                              }
                              // Create the element attributes
                              XlSerializationSupport.packAttribute(theTarget, "PropertyCode", m_PropertyCode);
                              XlSerializationSupport.packAttribute(theTarget, "PropertyValue", m_PropertyValue);
                        }

                        // End tag named by aTag
                        theTarget.endTag("", aTag);
                  }
                  catch (Exception ex)
                  {
                        throw new XlException(ex, XlMessagingExceptions.PackingFailed);
                  }
            }


            /**
              * Gets the element <b>Properties</b>
              */
            public ArrayList<Property> getProperties()
            {
                  // Returns the live list, not a copy; adding to it is how child properties are
                  // attached.
                  return m_Properties;
            }



            /**
              * Gets/Sets the element <b>PropertyCode</b>
              */
            public String getPropertyCode() throws XlException
            {
                  // Any value set?
                  if (m_PropertyCode == null)
                  {
                      // Throw the 'element is null' exception
                      throw new XlException(XlGenericExceptions.ElementIsNull, "PropertyCode");
                  }

                  return m_PropertyCode;
            }

            public boolean isNullPropertyCode()
            {
                  return m_PropertyCode == null;
            }

            public void setPropertyCode(String theValue)
            {
                  m_PropertyCode = theValue;
            }

            public void resetPropertyCode()
            {
                  m_PropertyCode = null;
            }


            /**
              * Gets/Sets the element <b>PropertyValue</b>
              */
            public String getPropertyValue() throws XlException
            {
                  // Any value set?
                  if (m_PropertyValue == null)
                  {
                      // Throw the 'element is null' exception
                      throw new XlException(XlGenericExceptions.ElementIsNull, "PropertyValue");
                  }

                  return m_PropertyValue;
            }

            public boolean isNullPropertyValue()
            {
                  return m_PropertyValue == null;
            }

            public void setPropertyValue(String theValue)
            {
                  m_PropertyValue = theValue;
            }

            public void resetPropertyValue()
            {
                  m_PropertyValue = null;
            }


      }

      private String m_RuleCode;

      /**
        * Initializes a new instance of the {@link FolderDocumentControl_GetGraphSeriesRequest}  class with default values and using the specified connection
        * 
        * @param aConnection The connection to use when sending the request
        */
      public FolderDocumentControl_GetGraphSeriesRequest(XlConnection aConnection)
      {
            m_ApplicationCode = null;
            // ClientSettings is created up front so it always exists; its own fields still start
            // as null.
            m_ClientSettings = new ClientSettings();
            m_DeviceCode = null;
            m_FolderDocumentId = null;
            m_OrganisationCode = null;

            m_Properties = new ArrayList<Property>();

            m_RuleCode = null;

            // Set the current connection
            m_Connection = aConnection;
      }

      /**
        * Sends the message using the current connection
        * 
        * @throws XlException Thrown when no connection exists and the object tries to send itself
        * 
        * <returns>The reply message from the server</returns>
        */
      public FolderDocumentControl_GetGraphSeriesReply send() throws XlException
      {
            if (m_Connection != null)
            {

                // Create the reply object
                return new FolderDocumentControl_GetGraphSeriesReply(m_Connection.createRequest().postServiceRequest(this, "/ErpFx/FolderDocumentControlMgr/ErpFx.Document.Generic.FolderDocumentControl", "GetGraphSeries"));
            }
            else
            {
                throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
            }
      }

      /**
        * Sends the message using the specified connection
        * 
        * @param theConnection The connection to use
        * 
        * <returns>The reply message from the server</returns>
        */
      public FolderDocumentControl_GetGraphSeriesReply send(XlConnection theConnection) throws XlException
      {
            // Set the connection to use
            m_Connection = theConnection;

            // Send the request
            return send();
      }

      /**
        * Resets this message instance to its default values
        */
      public void reset()
      {
            m_ApplicationCode = null;
            // Resets the existing ClientSettings and clears the Properties list in place rather
            // than replacing them, so references held by callers stay in use.
            m_ClientSettings.reset();
            m_DeviceCode = null;
            m_FolderDocumentId = null;
            m_OrganisationCode = null;

            m_Properties.clear();

            m_RuleCode = null;
      }

      /// <summary>
      /// Returns the element as a XML stream
      /// </summary>
      /// <param name="theTarget">The stream to write the element to</param>
      public void pack(XmlSerializer theTarget) throws XlException
      {
            try
            {
                  // <GetGraphSeries /> start tag
                  theTarget.startTag("", "GetGraphSeries");
                  {
                        // Create the element attributes
                        XlSerializationSupport.packAttribute(theTarget, "ApplicationCode", m_ApplicationCode);
                         // ClientSettings is always written as a child element, even when none of
                         // its fields are set.
                         m_ClientSettings.pack(theTarget, "ClientSettings");
                        // These attributes are written after the ClientSettings child element.
                        XlSerializationSupport.packAttribute(theTarget, "DeviceCode", m_DeviceCode);
                        XlSerializationSupport.packAttribute(theTarget, "FolderDocumentId", m_FolderDocumentId);
                        XlSerializationSupport.packAttribute(theTarget, "OrganisationCode", m_OrganisationCode);

                        // A Properties wrapper is written only when the list has entries; each
                        // entry then packs itself under the tag "Properties".
                        if (m_Properties.size() > 0)
                        {
                            theTarget.startTag("", "Properties");

                            for(Property value: m_Properties)
                            {
                              value.pack(theTarget, "Properties");
                            }

                            theTarget.endTag("", "Properties");
                        }
                        // RuleCode is written after the Properties child elements.
                        XlSerializationSupport.packAttribute(theTarget, "RuleCode", m_RuleCode);
                  }

                  // </GetGraphSeries> end tag
                  theTarget.endTag("", "GetGraphSeries");
            }
            catch (Exception ex)
            {
                  throw new XlException(ex, XlMessagingExceptions.PackingFailed);
            }
      }

      /**
        * Gets/Sets the element <b>ApplicationCode</b>
        */
      public String getApplicationCode() throws XlException
      {
            // Any value set?
            if (m_ApplicationCode == null)
            {
                // Throw the 'element is null' exception
                throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
            }

            return m_ApplicationCode;
      }

      public boolean isNullApplicationCode()
      {
            return m_ApplicationCode == null;
      }

      public void setApplicationCode(String theValue)
      {
            m_ApplicationCode = theValue;
      }

      public void resetApplicationCode()
      {
            m_ApplicationCode = null;
      }


      /**
        * Gets the element <b>ClientSettings</b>
        */
      public ClientSettings getClientSettings()
      {
            // Returns the instance the request holds, so setting values on it changes what is
            // packed.
            return m_ClientSettings;
      }


      /**
        * Gets/Sets the element <b>DeviceCode</b>
        */
      public String getDeviceCode() throws XlException
      {
            // Any value set?
            if (m_DeviceCode == null)
            {
                // Throw the 'element is null' exception
                throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");
            }

            return m_DeviceCode;
      }

      public boolean isNullDeviceCode()
      {
            return m_DeviceCode == null;
      }

      public void setDeviceCode(String theValue)
      {
            m_DeviceCode = theValue;
      }

      public void resetDeviceCode()
      {
            m_DeviceCode = null;
      }


      /**
        * Gets/Sets the element <b>FolderDocumentId</b>
        */
      public String getFolderDocumentId() throws XlException
      {
            // Any value set?
            if (m_FolderDocumentId == null)
            {
                // Throw the 'element is null' exception
                throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentId");
            }

            return m_FolderDocumentId;
      }

      public boolean isNullFolderDocumentId()
      {
            return m_FolderDocumentId == null;
      }

      public void setFolderDocumentId(String theValue)
      {
            m_FolderDocumentId = theValue;
      }

      public void resetFolderDocumentId()
      {
            m_FolderDocumentId = null;
      }


      /**
        * Gets/Sets the element <b>OrganisationCode</b>
        */
      public String getOrganisationCode() throws XlException
      {
            // Any value set?
            if (m_OrganisationCode == null)
            {
                // Throw the 'element is null' exception
                throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationCode");
            }

            return m_OrganisationCode;
      }

      public boolean isNullOrganisationCode()
      {
            return m_OrganisationCode == null;
      }

      public void setOrganisationCode(String theValue)
      {
            m_OrganisationCode = theValue;
      }

      public void resetOrganisationCode()
      {
            m_OrganisationCode = null;
      }


      /**
        * Gets the element <b>Properties</b>
        */
      public ArrayList<Property> getProperties()
      {
            // Returns the live list; callers add Property items to it directly.
            return m_Properties;
      }



      /**
        * Gets/Sets the element <b>RuleCode</b>
        */
      public String getRuleCode() throws XlException
      {
            // Any value set?
            if (m_RuleCode == null)
            {
                // Throw the 'element is null' exception
                throw new XlException(XlGenericExceptions.ElementIsNull, "RuleCode");
            }

            return m_RuleCode;
      }

      public boolean isNullRuleCode()
      {
            return m_RuleCode == null;
      }

      public void setRuleCode(String theValue)
      {
            m_RuleCode = theValue;
      }

      public void resetRuleCode()
      {
            m_RuleCode = null;
      }


}
