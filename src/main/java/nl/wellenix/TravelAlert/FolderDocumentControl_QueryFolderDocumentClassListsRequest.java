/*
 * Builds one QueryFolderDocumentClassLists call for the FolderDocumentControl service and returns
 * the server's answer wrapped in FolderDocumentControl_QueryFolderDocumentClassListsReply. All six
 * fields are kept as strings, including IncludeSubLists, which the Boolean getter and setter
 * convert so that pack can write every field the same way. The caller sets fields, then calls
 * send, which takes a new request from the connection, posts this object under the service path
 * and operation name, and wraps the parser it gets back. Unset fields are null and their getters
 * throw ElementIsNull. The transient connection is lost on Java serialization and must be supplied
 * again with send(connection).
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

public class FolderDocumentControl_QueryFolderDocumentClassListsRequest
        implements IXlMessageRequest, Serializable {
    // Internal storage
    private String m_ApplicationCode = null;
    /**
     * All fields start null, meaning unset; the setters and reset methods are the only code here
     * that change them.
     */
    private String m_DeviceCode = null;
    private String m_FolderDocumentClassListId = null;
    private String m_FolderId = null;
    /**
     * Held as the text of a Boolean, "true" or "false" when set through setIncludeSubLists, so it
     * can be packed like the other string fields.
     */
    private String m_IncludeSubLists = null;
    private String m_OrganisationCode = null;

    /**
     * Transient, so a deserialized request has no connection until one is passed to send.
     */
    private transient XlConnection m_Connection;

    // Constructors
    public FolderDocumentControl_QueryFolderDocumentClassListsRequest(
            XlConnection connection) {
        // A null connection is stored without complaint; send reports it.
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
    public FolderDocumentControl_QueryFolderDocumentClassListsReply send()
            throws XlException {
        XlRequest l_Request;
        XmlPullParser l_Parser;

        // Checked before createRequest, so a missing connection fails with NoConnectionAvailable
        // before anything is posted.
        if (m_Connection == null) {
            throw new XlException(
                    XlMessagingExceptions.NoConnectionAvailable);
        }

        // A fresh request per call lets the same object be sent repeatedly.
        l_Request = m_Connection.createRequest();

        // Same operation name as the element pack writes; keep the two equal when changing either.
        l_Parser = l_Request
                .postServiceRequest(this,
                        "/ErpFx/FolderDocumentControlMgr/ErpFx.Document.Generic.FolderDocumentControl",
                        "QueryFolderDocumentClassLists");

        // Wrap reply and return
        return new FolderDocumentControl_QueryFolderDocumentClassListsReply(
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
    public FolderDocumentControl_QueryFolderDocumentClassListsReply send(
            XlConnection connection) throws XlException {
        // Stored for later calls too; null makes the send below throw NoConnectionAvailable.
        this.m_Connection = connection;
        return send();
    }

    /**
     * Clears all internal fields back to null.
     */
    public void reset() {
        // Clears all six data fields but keeps the connection.
        m_ApplicationCode = null;
        m_DeviceCode = null;
        m_FolderDocumentClassListId = null;
        m_FolderId = null;
        m_IncludeSubLists = null;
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
        // Any exception from the serializer or packAttribute is rethrown as PackingFailed,
        // wrapping the original.
        try {
            p_Serializer.startTag("", "QueryFolderDocumentClassLists");

            XlSerializationSupport.packAttribute(p_Serializer,
                    "ApplicationCode", m_ApplicationCode);

            XlSerializationSupport.packAttribute(p_Serializer,
                    "DeviceCode", m_DeviceCode);

            XlSerializationSupport.packAttribute(p_Serializer,
                    "FolderDocumentClassListId", m_FolderDocumentClassListId);

            XlSerializationSupport.packAttribute(p_Serializer,
                    "FolderId", m_FolderId);

            // Written as the stored text, for example "true" after
            // setIncludeSubLists(Boolean.TRUE).
            XlSerializationSupport.packAttribute(p_Serializer,
                    "IncludeSubLists", m_IncludeSubLists);

            XlSerializationSupport.packAttribute(p_Serializer,
                    "OrganisationCode", m_OrganisationCode);

            p_Serializer.endTag("", "QueryFolderDocumentClassLists");

        } catch (Exception l_Exception) {
            throw new XlException(l_Exception,
                    XlMessagingExceptions.PackingFailed);
        }
    }

    // Regular get / set methods
    public boolean isNullApplicationCode() {
        // Non-throwing test to use before getApplicationCode.
        return (m_ApplicationCode == null);
    }

    public String getApplicationCode() throws XlException {
        // ElementIsNull with the field name when unset, never a null return.
        if (m_ApplicationCode == null) {
            throw new XlException(
                    XlGenericExceptions.ElementIsNull,
                    "ApplicationCode");
        }

        return m_ApplicationCode;
    }

    public void setApplicationCode(String ApplicationCode) {
        this.m_ApplicationCode = ApplicationCode;
    }

    public void resetApplicationCode() {
        this.m_ApplicationCode = null;
    }

    public boolean isNullDeviceCode() {
        return (m_DeviceCode == null);
    }

    public String getDeviceCode() throws XlException {
        // ElementIsNull naming DeviceCode when unset.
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
        // ElementIsNull naming FolderDocumentClassListId when unset.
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

    public boolean isNullFolderId() {
        return (m_FolderId == null);
    }

    public String getFolderId() throws XlException {
        // ElementIsNull naming FolderId when unset.
        if (m_FolderId == null) {
            throw new XlException(
                    XlGenericExceptions.ElementIsNull,
                    "FolderId");
        }

        return m_FolderId;
    }

    public void setFolderId(String FolderId) {
        this.m_FolderId = FolderId;
    }

    public void resetFolderId() {
        this.m_FolderId = null;
    }

    public boolean isNullIncludeSubLists() {
        return (m_IncludeSubLists == null);
    }

    public Boolean getIncludeSubLists() throws XlException {
        if (m_IncludeSubLists == null) {
            throw new XlException(
                    XlGenericExceptions.ElementIsNull,
                    "IncludeSubLists");
        }

        // new Boolean(String) yields true only for "true", ignoring case, and false for any other
        // text. Values stored by the setter therefore round-trip exactly: "false" gives false.
        return new Boolean(m_IncludeSubLists);
    }

    public void setIncludeSubLists(Boolean IncludeSubLists) {
        // Stores Boolean.toString(), "true" or "false". A null argument throws
        // NullPointerException here, so use resetIncludeSubLists to clear the field.
        this.m_IncludeSubLists = IncludeSubLists.toString();
    }

    public void resetIncludeSubLists() {
        // The only way to return IncludeSubLists to unset, since the setter cannot take null.
        this.m_IncludeSubLists = null;
    }

    public boolean isNullOrganisationCode() {
        return (m_OrganisationCode == null);
    }

    public String getOrganisationCode() throws XlException {
        // ElementIsNull naming OrganisationCode when unset.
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
