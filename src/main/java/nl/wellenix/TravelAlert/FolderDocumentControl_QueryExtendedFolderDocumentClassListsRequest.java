/*
 * Builds one QueryExtendedFolderDocumentClassLists call for the FolderDocumentControl service and
 * returns the parsed FolderDocumentControl_QueryExtendedFolderDocumentClassListsReply. The caller
 * sets any of the five string fields, then calls send. send asks the connection for a new request,
 * posts this object, whose pack writes the fields inside one element, and builds the reply from
 * the returned parser. Because the reply parses in its constructor, a malformed answer surfaces
 * from send as UnpackingFailed, while a missing connection gives NoConnectionAvailable. The
 * connection field is transient and is not kept through Java serialization.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.IXlMessageRequest;
import nl.wellenix.XlSupport.Messaging.XlConnection;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;
import nl.wellenix.XlSupport.Messaging.XlRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public class FolderDocumentControl_QueryExtendedFolderDocumentClassListsRequest
        implements IXlMessageRequest, Serializable {
    // Internal storage
    private String m_ApplicationCode = null;
    /**
     * Every data field starts null and stays null until its setter is called; null means unset
     * throughout this class.
     */
    private String m_DeviceCode = null;
    private String m_FolderDocumentClassListId = null;
    private String m_FolderDocumentObjectId = null;
    private String m_OrganisationCode = null;

    /**
     * Transient, so serializing this request drops the connection; send(connection) restores one.
     */
    private transient XlConnection m_Connection;

    // Constructors
    public FolderDocumentControl_QueryExtendedFolderDocumentClassListsRequest(
            XlConnection connection) {
        // Null is accepted; send reports it later.
        m_Connection = connection;
    }

    // Message handling
    /**
     * Sends the request to the server and returns the reply.
     *
     * If an exception is thrown, this means that the request failed.
     *
     * @return The reply of the server.
     * @throws XlException {@link XlMessagingExceptions#NoConnectionAvailable} when no
     * connection is set.
     */
    public FolderDocumentControl_QueryExtendedFolderDocumentClassListsReply send()
            throws XlException {
        XlRequest l_Request;
        XmlPullParser l_Parser;

        // Guarded before createRequest, so without a connection nothing is created or posted.
        if (m_Connection == null) {
            throw new XlException(
                    XlMessagingExceptions.NoConnectionAvailable);
        }

        // Each send takes a fresh request from the connection; this object keeps no request
        // between calls.
        l_Request = m_Connection.createRequest();

        // The operation name here and the element name in pack are the same string; keep them in
        // step when changing either.
        l_Parser = l_Request
                .postServiceRequest(this,
                        "/ErpFx/FolderDocumentControlMgr/ErpFx.Document.Generic.FolderDocumentControl",
                        "QueryExtendedFolderDocumentClassLists");

        // Wrap reply and return
        return new FolderDocumentControl_QueryExtendedFolderDocumentClassListsReply(
                l_Parser);
    }

    /**
     * Sets the connection and sends the request over it.
     *
     * If an exception is thrown, this means that the request failed.
     *
     * @param connection The connection to send the request over.
     * @return The reply of the server.
     * @throws XlException {@link XlMessagingExceptions#NoConnectionAvailable} when the
     * connection is null.
     */
    public FolderDocumentControl_QueryExtendedFolderDocumentClassListsReply send(
            XlConnection connection) throws XlException {
        // Replaces the stored connection for this and every later send(). A null argument makes
        // the send below throw NoConnectionAvailable.
        this.m_Connection = connection;
        return send();
    }

    /**
     * Clears all internal fields back to null.
     */
    public void reset() {
        // Clears the data fields only; the connection stays set.
        m_ApplicationCode = null;
        m_DeviceCode = null;
        m_FolderDocumentClassListId = null;
        m_FolderDocumentObjectId = null;
        m_OrganisationCode = null;
    }

    // (De)serialization

    /**
     * Packs the element into an XML message.
     *
     * @param p_Serializer The serializer the request is written to.
     * @throws XlException These errors are possible. - {@link XlMessagingExceptions#PackingFailed}
     */
    @Override
    public void pack(XmlSerializer p_Serializer)
            throws XlException {
        // Exceptions from the serializer or packAttribute are caught and rethrown as
        // PackingFailed, wrapping the original.
        try {
            // Element name with an empty namespace, closed by the endTag below with the same name.
            p_Serializer.startTag("", "QueryExtendedFolderDocumentClassLists");

            // Fields go out in a fixed order, with null values passed through to packAttribute
            // unchanged.
            XlSerializationSupport.packAttribute(p_Serializer,
                    "ApplicationCode", m_ApplicationCode);

            XlSerializationSupport.packAttribute(p_Serializer,
                    "DeviceCode", m_DeviceCode);

            XlSerializationSupport.packAttribute(p_Serializer,
                    "FolderDocumentClassListId", m_FolderDocumentClassListId);

            XlSerializationSupport.packAttribute(p_Serializer,
                    "FolderDocumentObjectId", m_FolderDocumentObjectId);

            XlSerializationSupport.packAttribute(p_Serializer,
                    "OrganisationCode", m_OrganisationCode);

            p_Serializer.endTag("", "QueryExtendedFolderDocumentClassLists");

        } catch (Exception l_Exception) {
            throw new XlException(l_Exception,
                    XlMessagingExceptions.PackingFailed);
        }
    }

    // Regular get / set methods
    public boolean isNullApplicationCode() {
        // Non-throwing check to use before getApplicationCode.
        return (m_ApplicationCode == null);
    }

    public String getApplicationCode() throws XlException {
        // A null value is reported as ElementIsNull with the field name rather than returned.
        if (m_ApplicationCode == null) {
            throw new XlException(
                    XlGenericExceptions.ElementIsNull,
                    "ApplicationCode");
        }

        return m_ApplicationCode;
    }

    public void setApplicationCode(String ApplicationCode) {
        // Null is allowed and acts like resetApplicationCode.
        this.m_ApplicationCode = ApplicationCode;
    }

    public void resetApplicationCode() {
        this.m_ApplicationCode = null;
    }

    public boolean isNullDeviceCode() {
        return (m_DeviceCode == null);
    }

    public String getDeviceCode() throws XlException {
        // ElementIsNull naming DeviceCode when it is unset.
        if (m_DeviceCode == null) {
            throw new XlException(
                    XlGenericExceptions.ElementIsNull,
                    "DeviceCode");
        }

        return m_DeviceCode;
    }

    public void setDeviceCode(String DeviceCode) {
        this.m_DeviceCode = DeviceCode;
    }

    public void resetDeviceCode() {
        this.m_DeviceCode = null;
    }

    public boolean isNullFolderDocumentClassListId() {
        return (m_FolderDocumentClassListId == null);
    }

    public String getFolderDocumentClassListId() throws XlException {
        // ElementIsNull naming FolderDocumentClassListId when it is unset;
        // isNullFolderDocumentClassListId tests this first.
        if (m_FolderDocumentClassListId == null) {
            throw new XlException(
                    XlGenericExceptions.ElementIsNull,
                    "FolderDocumentClassListId");
        }

        return m_FolderDocumentClassListId;
    }

    public void setFolderDocumentClassListId(String FolderDocumentClassListId) {
        this.m_FolderDocumentClassListId = FolderDocumentClassListId;
    }

    public void resetFolderDocumentClassListId() {
        this.m_FolderDocumentClassListId = null;
    }

    public boolean isNullFolderDocumentObjectId() {
        return (m_FolderDocumentObjectId == null);
    }

    public String getFolderDocumentObjectId() throws XlException {
        // ElementIsNull naming FolderDocumentObjectId when it is unset.
        if (m_FolderDocumentObjectId == null) {
            throw new XlException(
                    XlGenericExceptions.ElementIsNull,
                    "FolderDocumentObjectId");
        }

        return m_FolderDocumentObjectId;
    }

    public void setFolderDocumentObjectId(String FolderDocumentObjectId) {
        this.m_FolderDocumentObjectId = FolderDocumentObjectId;
    }

    public void resetFolderDocumentObjectId() {
        this.m_FolderDocumentObjectId = null;
    }

    public boolean isNullOrganisationCode() {
        return (m_OrganisationCode == null);
    }

    public String getOrganisationCode() throws XlException {
        // ElementIsNull naming OrganisationCode when it is unset.
        if (m_OrganisationCode == null) {
            throw new XlException(
                    XlGenericExceptions.ElementIsNull,
                    "OrganisationCode");
        }

        return m_OrganisationCode;
    }

    public void setOrganisationCode(String OrganisationCode) {
        this.m_OrganisationCode = OrganisationCode;
    }

    public void resetOrganisationCode() {
        this.m_OrganisationCode = null;
    }

}
