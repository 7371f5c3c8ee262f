package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.IXlMessageRequest;
import nl.wellenix.XlSupport.Messaging.XlConnection;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlSerializer;

/**
 * Request message for the GetFolder operation; each field is optional and stays null until set,
 * and the whole object packs as one GetFolder element with four attributes.
 */
public class FolderDocumentControl_GetFolderRequest implements IXlMessageRequest, Serializable
{
      private String m_ApplicationCode;

      /**
       * Transient, so a deserialized request has no connection and send() without an argument
       * throws NoConnectionAvailable until send(XlConnection) is called.
       */
      private transient XlConnection m_Connection;

      private String m_DeviceCode;

      private String m_FolderPath;

      private String m_OrganisationCode;

      /**
        * Initializes a new instance of the {@link FolderDocumentControl_GetFolderRequest}  class with default values and using the specified connection
        * 
        * @param aConnection The connection to use when sending the request
        */
      public FolderDocumentControl_GetFolderRequest(XlConnection aConnection)
      {
            // All fields start as null, which the getters treat as "no value" and report as
            // ElementIsNull rather than returning null.
            m_ApplicationCode = null;
            m_DeviceCode = null;
            m_FolderPath = null;
            m_OrganisationCode = null;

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
      public FolderDocumentControl_GetFolderReply send() throws XlException
      {
            // A connection passed to the constructor or set by send(XlConnection) is required;
            // without one the request is never posted.
            if (m_Connection != null)
            {

                // Create the reply object
                return new FolderDocumentControl_GetFolderReply(m_Connection.createRequest().postServiceRequest(this, "/ErpFx/FolderDocumentControlMgr/ErpFx.Document.Generic.FolderDocumentControl", "GetFolder"));
            }
            else
            {
                // Reached when the constructor got null or the object was deserialized, since the
                // connection field is not serialized.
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
      public FolderDocumentControl_GetFolderReply send(XlConnection theConnection) throws XlException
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
            // Clears every field back to null but keeps the connection, so the same instance can
            // be filled and sent again.
            m_ApplicationCode = null;
            m_DeviceCode = null;
            m_FolderPath = null;
            m_OrganisationCode = null;
      }

      /// <summary>
      /// Returns the element as a XML stream
      /// </summary>
      /// <param name="theTarget">The stream to write the element to</param>
      public void pack(XmlSerializer theTarget) throws XlException
      {
            // Any serializer failure, including one raised while packing an attribute, is rethrown
            // as PackingFailed with the cause attached.
            try
            {
                  // <GetFolder /> start tag
                  theTarget.startTag("", "GetFolder");
                  {
                        // Create the element attributes
                        XlSerializationSupport.packAttribute(theTarget, "ApplicationCode", m_ApplicationCode);
                        // Attributes are written straight after the start tag, before any child
                        // content, because the XML serializer only accepts attributes in that
                        // position.
                        XlSerializationSupport.packAttribute(theTarget, "DeviceCode", m_DeviceCode);
                        XlSerializationSupport.packAttribute(theTarget, "FolderPath", m_FolderPath);
                        XlSerializationSupport.packAttribute(theTarget, "OrganisationCode", m_OrganisationCode);
                  }

                  // </GetFolder> end tag
                  theTarget.endTag("", "GetFolder");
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

      /**
       * Use this to test for a value before calling the getter, which throws instead of returning
       * null.
       */
      public boolean isNullApplicationCode()
      {
            return m_ApplicationCode == null;
      }

      /**
       * Passing null here has the same effect as resetApplicationCode().
       */
      public void setApplicationCode(String theValue)
      {
            m_ApplicationCode = theValue;
      }

      public void resetApplicationCode()
      {
            m_ApplicationCode = null;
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
        * Gets/Sets the element <b>FolderPath</b>
        */
      public String getFolderPath() throws XlException
      {
            // Any value set?
            if (m_FolderPath == null)
            {
                // Throw the 'element is null' exception
                throw new XlException(XlGenericExceptions.ElementIsNull, "FolderPath");
            }

            return m_FolderPath;
      }

      public boolean isNullFolderPath()
      {
            return m_FolderPath == null;
      }

      public void setFolderPath(String theValue)
      {
            m_FolderPath = theValue;
      }

      public void resetFolderPath()
      {
            m_FolderPath = null;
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


}
