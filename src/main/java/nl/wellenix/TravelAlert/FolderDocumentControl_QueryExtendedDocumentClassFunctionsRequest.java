/*
 * Builds one QueryExtendedDocumentClassFunctions call for the FolderDocumentControl service and
 * returns the server's answer wrapped in a reply object. Callers fill the five string fields
 * through the setters, then call send. send creates a request from the connection and passes this
 * object, whose pack writes the fields inside one XML element, to postServiceRequest, then wraps
 * the parser it gets back. Unset fields stay null, and each getter throws ElementIsNull rather
 * than return null, so isNull checks come before get. The connection is transient, so a
 * deserialized copy has none until send(connection) supplies it.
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

public class FolderDocumentControl_QueryExtendedDocumentClassFunctionsRequest
        implements IXlMessageRequest, Serializable {
    // Internal storage
    private String m_ApplicationCode = null;
    /**
     * All five data fields start null. Null marks a value as unset: reset and the single-field
     * reset methods restore it, and the getters refuse it.
     */
    private String m_DeviceCode = null;
    private String m_DocumentClassId = null;
    private String m_FolderDocumentObjectId = null;
    private String m_OrganisationCode = null;

    /**
     * Excluded from Java serialization, so it is null after deserializing and must be given again
     * before sending.
     */
    private transient XlConnection m_Connection;

    // Constructors
    public FolderDocumentControl_QueryExtendedDocumentClassFunctionsRequest(
            XlConnection connection) {
        // A null connection is accepted here; the missing connection is only reported when send
        // runs.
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
    public FolderDocumentControl_QueryExtendedDocumentClassFunctionsReply send()
            throws XlException {
        XlRequest l_Request;
        XmlPullParser l_Parser;

        // Checked first, so a request without a connection fails with NoConnectionAvailable before
        // anything is created or posted.
        if (m_Connection == null) {
            throw new XlException(
                    XlMessagingExceptions.NoConnectionAvailable);
        }

        // A new request is created on each call, so the same object can be sent again, for example
        // after changing one field.
        l_Request = m_Connection.createRequest();

        // The operation name passed here is the same as the element name written by pack, so keep
        // the two in step when changing either.
        l_Parser = l_Request
                .postServiceRequest(this,
                        "/ErpFx/FolderDocumentControlMgr/ErpFx.Document.Generic.FolderDocumentControl",
                        "QueryExtendedDocumentClassFunctions");

        // Wrap reply and return
        return new FolderDocumentControl_QueryExtendedDocumentClassFunctionsReply(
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
    public FolderDocumentControl_QueryExtendedDocumentClassFunctionsReply send(
            XlConnection connection) throws XlException {
        // The connection is stored, not used once, so later calls to send() reuse it. Passing null
        // stores null, and the send below then throws NoConnectionAvailable.
        this.m_Connection = connection;
        return send();
    }

    /**
     * Clears all internal fields back to null.
     */
    public void reset() {
        // Only the data fields are cleared; the connection is kept, so a reset request can be
        // filled again and resent.
        m_ApplicationCode = null;
        m_DeviceCode = null;
        m_DocumentClassId = null;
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
        // Any exception thrown while writing, by the serializer or by packAttribute, is rethrown
        // as an XlException of kind PackingFailed with the original attached.
        try {
            p_Serializer.startTag("", "QueryExtendedDocumentClassFunctions");

            // Attributes are written in a fixed order, each value passed as it stands, null
            // included.
            XlSerializationSupport.packAttribute(p_Serializer,
                    "ApplicationCode", m_ApplicationCode);

            XlSerializationSupport.packAttribute(p_Serializer,
                    "DeviceCode", m_DeviceCode);

            XlSerializationSupport.packAttribute(p_Serializer,
                    "DocumentClassId", m_DocumentClassId);

            XlSerializationSupport.packAttribute(p_Serializer,
                    "FolderDocumentObjectId", m_FolderDocumentObjectId);

            XlSerializationSupport.packAttribute(p_Serializer,
                    "OrganisationCode", m_OrganisationCode);

            p_Serializer.endTag("", "QueryExtendedDocumentClassFunctions");

        } catch (Exception l_Exception) {
            throw new XlException(l_Exception,
                    XlMessagingExceptions.PackingFailed);
        }
    }

    // Regular get / set methods
    public boolean isNullApplicationCode() {
        // The only way to test ApplicationCode without risking an exception.
        return (m_ApplicationCode == null);
    }

    public String getApplicationCode() throws XlException {
        // An unset value is reported as ElementIsNull carrying the element name, so the caller can
        // tell which field was missing.
        if (m_ApplicationCode == null) {
            throw new XlException(
                    XlGenericExceptions.ElementIsNull,
                    "ApplicationCode");
        }

        return m_ApplicationCode;
    }

    public void setApplicationCode(String ApplicationCode) {
        // Passing null has the same effect as resetApplicationCode.
        this.m_ApplicationCode = ApplicationCode;
    }

    public void resetApplicationCode() {
        this.m_ApplicationCode = null;
    }

    public boolean isNullDeviceCode() {
        return (m_DeviceCode == null);
    }

    public String getDeviceCode() throws XlException {
        // Same rule as getApplicationCode: ElementIsNull naming DeviceCode when unset.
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

    public boolean isNullDocumentClassId() {
        return (m_DocumentClassId == null);
    }

    public String getDocumentClassId() throws XlException {
        // Throws ElementIsNull naming DocumentClassId when unset, so check isNullDocumentClassId
        // first.
        if (m_DocumentClassId == null) {
            throw new XlException(
                    XlGenericExceptions.ElementIsNull,
                    "DocumentClassId");
        }

        return m_DocumentClassId;
    }

    public void setDocumentClassId(String DocumentClassId) {
        this.m_DocumentClassId = DocumentClassId;
    }

    public void resetDocumentClassId() {
        this.m_DocumentClassId = null;
    }

    public boolean isNullFolderDocumentObjectId() {
        return (m_FolderDocumentObjectId == null);
    }

    public String getFolderDocumentObjectId() throws XlException {
        // Throws ElementIsNull naming FolderDocumentObjectId when it was never set or has been
        // reset.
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
        // Throws ElementIsNull naming OrganisationCode when unset.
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
