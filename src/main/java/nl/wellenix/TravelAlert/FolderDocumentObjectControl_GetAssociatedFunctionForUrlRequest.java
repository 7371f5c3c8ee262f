/*
 * Builds a GetAssociatedFunctionForUrl service request, sends it over an XlConnection and returns
 * the parsed reply. Callers fill the four code fields and append UrlSegment objects to the list
 * from getUrlSegments. send posts this object to the FolderDocumentObjectControl service path,
 * with pack supplying the XML body as an IXlMessageRequest, and feeds the result to the reply's
 * constructor. The connection is kept between sends but is transient, so it is lost when the
 * request is serialised.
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

public class FolderDocumentObjectControl_GetAssociatedFunctionForUrlRequest implements IXlMessageRequest, Serializable
{
    

    public  FolderDocumentObjectControl_GetAssociatedFunctionForUrlRequest( XlConnection connection)
    {
        m_Connection = connection;
    }

    /**
     * Needs a connection from the constructor or from an earlier send(connection); a null one
     * fails with NoConnectionAvailable before any request is created. The result of
     * postServiceRequest goes straight into the reply constructor, so parse errors also come out
     * of this call.
     */
    public FolderDocumentObjectControl_GetAssociatedFunctionForUrlReply send() throws XlException
    {
        if (m_Connection == null)
            throw new XlException( XlMessagingExceptions.NoConnectionAvailable );
        XlRequest request = m_Connection.createRequest(); 
        return new FolderDocumentObjectControl_GetAssociatedFunctionForUrlReply( request.postServiceRequest(this, "/ErpFx/FolderDocumentObjectControlMgr/ErpFx.Document.Generic.FolderDocumentObjectControl", "GetAssociatedFunctionForUrl" ) ); 
    }

    /**
     * Replaces the stored connection for good, not just for this call, so later calls to send()
     * with no argument reuse it.
     */
    public FolderDocumentObjectControl_GetAssociatedFunctionForUrlReply send(XlConnection connection) throws XlException
    {
        m_Connection = connection;
        return send();
    }

    /**
     * Clears the payload and empties the segment list but keeps the connection, so the same object
     * can be refilled and sent again.
     */
    public void reset()
    {
        m_ApplicationCode = null;
        m_DeviceCode = null;
        m_OrganisationCode = null;
        m_RuleCode = null;
        m_UrlSegments.clear();
    }

    @Override
    public void pack(XmlSerializer serializer) throws XlException
    {
        try {

            // Element order is fixed here, and the four attributes are passed even when null,
            // leaving their handling to packAttribute.
            serializer.startTag("", "GetAssociatedFunctionForUrl");
            XlSerializationSupport.packAttribute( serializer, "ApplicationCode", m_ApplicationCode );
            XlSerializationSupport.packAttribute( serializer, "DeviceCode", m_DeviceCode );
            XlSerializationSupport.packAttribute( serializer, "OrganisationCode", m_OrganisationCode );
            XlSerializationSupport.packAttribute( serializer, "RuleCode", m_RuleCode );
            // The UrlSegments wrapper is written only when at least one segment exists, so an
            // empty list produces no element at all rather than an empty one.
            if (m_UrlSegments.size() > 0)
            {
                serializer.startTag("", "UrlSegments");
                // Each segment is written in list order as its own element, also named
                // UrlSegments, inside the wrapper; two segments give one UrlSegments element
                // holding two UrlSegments children.
                for (UrlSegment child : m_UrlSegments)
                    child.pack( serializer, "UrlSegments" );
                serializer.endTag("", "UrlSegments");
            }
            serializer.endTag("", "GetAssociatedFunctionForUrl");

        } catch ( Exception e) {
            throw new XlException( e, XlMessagingExceptions.PackingFailed );
        }
    }
    /**
     * One entry of the URL segment list. As a non-static inner class it is created through a
     * request instance, for example request.new UrlSegment(), and then added to getUrlSegments().
     */
    public class UrlSegment implements Serializable
    {
        public void reset()
        {
            m_UrlSegmentCode = null;
        }

        /**
         * The caller chooses the element name, and the request passes UrlSegments.
         */
        public void pack(XmlSerializer serializer, String lastElementName) throws XlException
        {
            try {

                serializer.startTag("", lastElementName);
                XlSerializationSupport.packAttribute( serializer, "UrlSegmentCode", m_UrlSegmentCode );
                serializer.endTag("", lastElementName);

            } catch ( Exception e) {
                throw new XlException( e, XlMessagingExceptions.PackingFailed );
            }
        }
        public boolean isNullUrlSegmentCode(){ return m_UrlSegmentCode == null; }    
        /**
         * Throws ElementIsNull when no code was set, the same as the request's own getters.
         */
        public String getUrlSegmentCode() throws XlException
        {
            if (m_UrlSegmentCode == null)
            {
                throw new XlException(XlGenericExceptions.ElementIsNull, "UrlSegmentCode" );
            }
            return m_UrlSegmentCode;
        }

        public void setUrlSegmentCode(String value)
        {
            m_UrlSegmentCode = value;
        }
        public void resetUrlSegmentCode()
        {
            m_UrlSegmentCode = null;
        }
        private String m_UrlSegmentCode = null;
    }

    public boolean isNullApplicationCode(){ return m_ApplicationCode == null; }    
    public String getApplicationCode() throws XlException
    {
        if (m_ApplicationCode == null)
        {
            throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode" );
        }
        return m_ApplicationCode;
    }

    public void setApplicationCode(String value)
    {
        m_ApplicationCode = value;
    }
    public void resetApplicationCode()
    {
        m_ApplicationCode = null;
    }
    public boolean isNullDeviceCode(){ return m_DeviceCode == null; }    
    public String getDeviceCode() throws XlException
    {
        if (m_DeviceCode == null)
        {
            throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode" );
        }
        return m_DeviceCode;
    }

    public void setDeviceCode(String value)
    {
        m_DeviceCode = value;
    }
    public void resetDeviceCode()
    {
        m_DeviceCode = null;
    }
    public boolean isNullOrganisationCode(){ return m_OrganisationCode == null; }    
    public String getOrganisationCode() throws XlException
    {
        if (m_OrganisationCode == null)
        {
            throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationCode" );
        }
        return m_OrganisationCode;
    }

    public void setOrganisationCode(String value)
    {
        m_OrganisationCode = value;
    }
    public void resetOrganisationCode()
    {
        m_OrganisationCode = null;
    }
    public boolean isNullRuleCode(){ return m_RuleCode == null; }    
    public String getRuleCode() throws XlException
    {
        if (m_RuleCode == null)
        {
            throw new XlException(XlGenericExceptions.ElementIsNull, "RuleCode" );
        }
        return m_RuleCode;
    }

    public void setRuleCode(String value)
    {
        m_RuleCode = value;
    }
    public void resetRuleCode()
    {
        m_RuleCode = null;
    }
    /**
     * Returns the list itself, not a copy. Adding to it is how segments are supplied, and reset
     * empties this same list.
     */
    public ArrayList<UrlSegment> getUrlSegments() { return m_UrlSegments; }
    private ArrayList<UrlSegment> m_UrlSegments = new ArrayList<>();
    private String m_ApplicationCode = null;
    private String m_DeviceCode = null;
    private String m_OrganisationCode = null;
    private String m_RuleCode = null;
    /**
     * Transient, so a deserialised request has a null connection and send() fails until
     * send(connection) supplies one.
     */
    private transient XlConnection m_Connection;
}
