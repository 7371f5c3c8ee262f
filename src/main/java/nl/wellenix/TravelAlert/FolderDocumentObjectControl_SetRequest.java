/*
 * Builds and sends a Set request for a folder document object and returns its SetReply. Besides
 * scalar fields, the request carries a tree of DocumentPropertyValue nodes, each with a code, a
 * value and its own child list. pack walks that tree recursively, writing a node's children inside
 * a wrapper element. The connection is the one piece of state that reset does not clear and Java
 * serialization skips; send posts through it, and the reply constructor parses the response.
 * Numeric fields are stored as strings and converted to Long or Double by their accessors.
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

public class FolderDocumentObjectControl_SetRequest implements IXlMessageRequest, Serializable {
    private String m_ApplicationCode = null;
    private String m_DeviceCode = null;
    /**
     * Created once and only ever cleared, never reassigned; callers fill it through
     * getDocumentPropertyValues.
     */
    private ArrayList<DocumentPropertyValue> m_DocumentPropertyValues = new ArrayList<DocumentPropertyValue>();
    private String m_DocumentVersionNumber = null;
    private String m_FolderDocumentId = null;
    private String m_FolderDocumentObjectId = null;
    private String m_LocationLatitude = null;
    private String m_LocationLongitude = null;
    private String m_OrganisationCode = null;
    private String m_RuleCode = null;

    /**
     * Clears the property list in place instead of assigning a new one, so a reference obtained
     * earlier from getDocumentPropertyValues still points at this request's list, now empty.
     */
    public void reset(){
        m_ApplicationCode = null;
        m_DeviceCode = null;
        m_DocumentPropertyValues.clear();
        m_DocumentVersionNumber = null;
        m_FolderDocumentId = null;
        m_FolderDocumentObjectId = null;
        m_LocationLatitude = null;
        m_LocationLongitude = null;
        m_OrganisationCode = null;
        m_RuleCode = null;
    }

    /**
     * An inner, non-static class, so nodes are created through a request (request.new
     * DocumentPropertyValue()) and hold a reference to it; Java-serializing a node therefore also
     * serializes that enclosing request. Nodes form a tree through their own child lists, and the
     * code sets no limit on its depth.
     */
    public class DocumentPropertyValue implements Serializable {
        private String m_DocumentPropertyCode = null;
        private String m_DocumentPropertyValue = null;
        /**
         * Child nodes of this property. It is empty by default, and reset clears it in place
         * without resetting the children themselves.
         */
        private ArrayList<DocumentPropertyValue> m_DocumentPropertyValues = new ArrayList<DocumentPropertyValue>();

        public void reset(){
            m_DocumentPropertyCode = null;
            m_DocumentPropertyValue = null;
            m_DocumentPropertyValues.clear();
        }

        /**
         * Writes an element named nodeName holding the code and the value, then the children. Each
         * child is written under the name DocumentPropertyValues inside a wrapper also named
         * DocumentPropertyValues. A node with one child therefore yields DocumentPropertyValues
         * nested twice inside nodeName. An exception in a child is wrapped as PackingFailed again
         * at each level on the way up.
         */
        public void pack(XmlSerializer xmls_request, String nodeName) throws XlException{
            try{
            xmls_request.startTag("", nodeName);
            XlSerializationSupport.packAttribute(xmls_request, "DocumentPropertyCode", m_DocumentPropertyCode);
            XlSerializationSupport.packAttribute(xmls_request, "DocumentPropertyValue", m_DocumentPropertyValue);
                // With no children no wrapper is written, so a node without children carries only
                // its code and value.
                if(m_DocumentPropertyValues.size() > 0){
                    xmls_request.startTag("", "DocumentPropertyValues");
                    for (DocumentPropertyValue node: m_DocumentPropertyValues) node.pack(xmls_request, "DocumentPropertyValues");
                    xmls_request.endTag("", "DocumentPropertyValues");
                }
            xmls_request.endTag("", nodeName);
            } catch(Exception ex){
                throw new XlException(ex, XlMessagingExceptions.PackingFailed);
            }
        }

        public boolean isNullDocumentPropertyCode(){ return (m_DocumentPropertyCode == null); }
        public String getDocumentPropertyCode() throws XlException{
            if (m_DocumentPropertyCode == null) throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyCode");
            return m_DocumentPropertyCode;
        }
        public void setDocumentPropertyCode(String value){ m_DocumentPropertyCode = value; }
        public void resetDocumentPropertyCode(){ m_DocumentPropertyCode = null; }

        public boolean isNullDocumentPropertyValue(){ return (m_DocumentPropertyValue == null); }
        public String getDocumentPropertyValue() throws XlException{
            if (m_DocumentPropertyValue == null) throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyValue");
            return m_DocumentPropertyValue;
        }
        public void setDocumentPropertyValue(String value){ m_DocumentPropertyValue = value; }
        public void resetDocumentPropertyValue(){ m_DocumentPropertyValue = null; }

        /**
         * Returns the live list, so children are added by calling add on it; there is no setter
         * for the list.
         */
        public ArrayList<DocumentPropertyValue> getDocumentPropertyValues(){ return m_DocumentPropertyValues; }
    }

    /**
     * Transient and not cleared by reset. After Java deserialization it is null, so send() throws
     * NoConnectionAvailable until send(XlConnection) is used.
     */
    private transient XlConnection m_Connection;
    public FolderDocumentObjectControl_SetRequest(XlConnection connection){
        m_Connection = connection;
    }
    /**
     * Creates a new XlRequest per call and posts to the FolderDocumentObjectControl service with
     * the operation name Set. The returned parser is read by the SetReply constructor, so parse
     * errors surface here as UnpackingFailed.
     */
    public FolderDocumentObjectControl_SetReply send() throws XlException{
        if (m_Connection==null) throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
        XlRequest request = m_Connection.createRequest();
        XmlPullParser reply = request.postServiceRequest(this, "/ErpFx/FolderDocumentObjectControlMgr/ErpFx.Document.Generic.FolderDocumentObjectControl","Set");
        return new FolderDocumentObjectControl_SetReply(reply);
    }

    /**
     * Stores the connection before sending, so later plain send() calls use it too.
     */
    public FolderDocumentObjectControl_SetReply send(XlConnection connection) throws XlException{
        m_Connection = connection;
        return send();
    }

    /**
     * Writes a Set element with the fields in alphabetical order of their element names, so the
     * property tree falls between DeviceCode and DocumentVersionNumber. Null fields are still
     * handed to packAttribute. Any exception is rethrown wrapped as PackingFailed.
     */
    @Override
    public void pack(XmlSerializer xmls_request) throws XlException{
        try{
        xmls_request.startTag("", "Set");
        XlSerializationSupport.packAttribute(xmls_request, "ApplicationCode", m_ApplicationCode);
        XlSerializationSupport.packAttribute(xmls_request, "DeviceCode", m_DeviceCode);
                // Top-level nodes go through the same recursive pack as nested ones, each named
                // DocumentPropertyValues inside a wrapper of that name; the wrapper is left out
                // when the list is empty.
                if(m_DocumentPropertyValues.size() > 0){
                    xmls_request.startTag("", "DocumentPropertyValues");
                    for (DocumentPropertyValue node: m_DocumentPropertyValues) node.pack(xmls_request, "DocumentPropertyValues");
                    xmls_request.endTag("", "DocumentPropertyValues");
                }
        XlSerializationSupport.packAttribute(xmls_request, "DocumentVersionNumber", m_DocumentVersionNumber);
        XlSerializationSupport.packAttribute(xmls_request, "FolderDocumentId", m_FolderDocumentId);
        XlSerializationSupport.packAttribute(xmls_request, "FolderDocumentObjectId", m_FolderDocumentObjectId);
        XlSerializationSupport.packAttribute(xmls_request, "LocationLatitude", m_LocationLatitude);
        XlSerializationSupport.packAttribute(xmls_request, "LocationLongitude", m_LocationLongitude);
        XlSerializationSupport.packAttribute(xmls_request, "OrganisationCode", m_OrganisationCode);
        XlSerializationSupport.packAttribute(xmls_request, "RuleCode", m_RuleCode);
        xmls_request.endTag("", "Set");
        } catch(Exception ex){
            throw new XlException(ex, XlMessagingExceptions.PackingFailed);
        }
    }

    public boolean isNullApplicationCode(){ return (m_ApplicationCode == null); }
    public String getApplicationCode() throws XlException{
        if (m_ApplicationCode == null) throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
        return m_ApplicationCode;
    }
    public void setApplicationCode(String value){ m_ApplicationCode = value; }
    public void resetApplicationCode(){ m_ApplicationCode = null; }

    public boolean isNullDeviceCode(){ return (m_DeviceCode == null); }
    public String getDeviceCode() throws XlException{
        if (m_DeviceCode == null) throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");
        return m_DeviceCode;
    }
    public void setDeviceCode(String value){ m_DeviceCode = value; }
    public void resetDeviceCode(){ m_DeviceCode = null; }

    /**
     * Returns the live list, as on DocumentPropertyValue: the top level of the property tree is
     * built by adding nodes to it.
     */
    public ArrayList<DocumentPropertyValue> getDocumentPropertyValues(){ return m_DocumentPropertyValues; }

    public boolean isNullDocumentVersionNumber(){ return (m_DocumentVersionNumber == null); }
    /**
     * The stored string is parsed on each call; setDocumentVersionNumber(3L) stores "3", which
     * comes back as 3.
     */
    public Long getDocumentVersionNumber() throws XlException{
        if (m_DocumentVersionNumber == null) throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentVersionNumber");
        return new Long(m_DocumentVersionNumber);
    }
    public void setDocumentVersionNumber(Long value){ m_DocumentVersionNumber = value.toString(); }
    public void resetDocumentVersionNumber(){ m_DocumentVersionNumber = null; }

    public boolean isNullFolderDocumentId(){ return (m_FolderDocumentId == null); }
    public String getFolderDocumentId() throws XlException{
        if (m_FolderDocumentId == null) throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentId");
        return m_FolderDocumentId;
    }
    public void setFolderDocumentId(String value){ m_FolderDocumentId = value; }
    public void resetFolderDocumentId(){ m_FolderDocumentId = null; }

    public boolean isNullFolderDocumentObjectId(){ return (m_FolderDocumentObjectId == null); }
    public String getFolderDocumentObjectId() throws XlException{
        if (m_FolderDocumentObjectId == null) throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentObjectId");
        return m_FolderDocumentObjectId;
    }
    public void setFolderDocumentObjectId(String value){ m_FolderDocumentObjectId = value; }
    public void resetFolderDocumentObjectId(){ m_FolderDocumentObjectId = null; }

    public boolean isNullLocationLatitude(){ return (m_LocationLatitude == null); }
    /**
     * Kept as the text produced by Double.toString, so 52.37 is stored as "52.37" and parsed back
     * into a Double on each get.
     */
    public Double getLocationLatitude() throws XlException{
        if (m_LocationLatitude == null) throw new XlException(XlGenericExceptions.ElementIsNull, "LocationLatitude");
        return new Double(m_LocationLatitude);
    }
    /**
     * value must be non-null, since toString is called on it. The same holds for the other Long
     * and Double setters; the matching reset method clears the field instead.
     */
    public void setLocationLatitude(Double value){ m_LocationLatitude = value.toString(); }
    public void resetLocationLatitude(){ m_LocationLatitude = null; }

    public boolean isNullLocationLongitude(){ return (m_LocationLongitude == null); }
    /**
     * Uses the same string round trip as the latitude; for example, 4.89 is stored as "4.89".
     */
    public Double getLocationLongitude() throws XlException{
        if (m_LocationLongitude == null) throw new XlException(XlGenericExceptions.ElementIsNull, "LocationLongitude");
        return new Double(m_LocationLongitude);
    }
    public void setLocationLongitude(Double value){ m_LocationLongitude = value.toString(); }
    public void resetLocationLongitude(){ m_LocationLongitude = null; }

    public boolean isNullOrganisationCode(){ return (m_OrganisationCode == null); }
    public String getOrganisationCode() throws XlException{
        if (m_OrganisationCode == null) throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationCode");
        return m_OrganisationCode;
    }
    public void setOrganisationCode(String value){ m_OrganisationCode = value; }
    public void resetOrganisationCode(){ m_OrganisationCode = null; }

    public boolean isNullRuleCode(){ return (m_RuleCode == null); }
    public String getRuleCode() throws XlException{
        if (m_RuleCode == null) throw new XlException(XlGenericExceptions.ElementIsNull, "RuleCode");
        return m_RuleCode;
    }
    public void setRuleCode(String value){ m_RuleCode = value; }
    public void resetRuleCode(){ m_RuleCode = null; }

}
