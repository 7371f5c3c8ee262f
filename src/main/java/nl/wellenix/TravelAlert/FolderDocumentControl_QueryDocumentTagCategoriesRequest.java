/*
 * Builds and sends a QueryDocumentTagCategories service call and returns its parsed reply. Callers
 * fill the optional filter fields through the setters, then call send. send takes a new XlRequest
 * from the connection, posts this object to the FolderDocumentControl service path under the
 * QueryDocumentTagCategories operation, and passes the returned pull parser to the reply class
 * constructor. pack is the IXlMessageRequest method that writes the fields as one XML element, and
 * reset clears the fields while keeping the connection.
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

public class FolderDocumentControl_QueryDocumentTagCategoriesRequest implements IXlMessageRequest,
        Serializable {

    /* all members */

    private transient XlConnection m_Connection;

    private String m_ApplicationCode;

    private String m_DeviceCode;

    private String m_FilterDocumentTypeCode;

    private String m_FilterDocumentTypeId;

    /**
     * Kept as the text "true" or "false" written by the setter, so pack can write it unchanged.
     */
    private String m_IncludeFilterOnlyTags;

    private String m_OrganisationCode;

    /* all constructors */

    public FolderDocumentControl_QueryDocumentTagCategoriesRequest(XlConnection connection) {
        m_Connection = connection;
    }

    /* component implementation */

    public FolderDocumentControl_QueryDocumentTagCategoriesReply send() throws XlException {
        // A null connection, whether passed to the constructor or lost in serialization, fails
        // here before any request is created.
        if (m_Connection == null)
            throw new XlException(XlMessagingExceptions.NoConnectionAvailable);

        XlRequest request = m_Connection.createRequest();

        // The service path and the operation name are passed together with this object. The reply
        // is parsed from the returned reader, and parsing errors surface as UnpackingFailed from
        // the reply constructor.
        XmlPullParser reader = request.postServiceRequest(this,
                "/ErpFx/FolderDocumentControlMgr/ErpFx.Document.Generic.FolderDocumentControl",
                "QueryDocumentTagCategories");

        return new FolderDocumentControl_QueryDocumentTagCategoriesReply(reader);

    }

    /**
     * Replaces the stored connection for good, so later calls to send() without an argument reuse
     * it.
     */
    public FolderDocumentControl_QueryDocumentTagCategoriesReply send(XlConnection connection)
            throws XlException {
        m_Connection = connection;
        return send();
    }

    /**
     * Clears only the message fields; m_Connection is kept, so the object can be refilled and sent
     * again.
     */
    public void reset() {

        m_ApplicationCode = null;

        m_DeviceCode = null;

        m_FilterDocumentTypeCode = null;

        m_FilterDocumentTypeId = null;

        m_IncludeFilterOnlyTags = null;

        m_OrganisationCode = null;

    }

    /**
     * Writes a QueryDocumentTagCategories element in the empty namespace with one entry per field,
     * in a fixed order; how a null field is written is left to packAttribute. Errors from the
     * writer are rewrapped as PackingFailed.
     */
    @Override
    public void pack(XmlSerializer writer) throws XlException {
        try {
            writer.startTag("", "QueryDocumentTagCategories");

            XlSerializationSupport.packAttribute(writer, "ApplicationCode", m_ApplicationCode);

            XlSerializationSupport.packAttribute(writer, "DeviceCode", m_DeviceCode);

            XlSerializationSupport.packAttribute(writer, "FilterDocumentTypeCode",
                    m_FilterDocumentTypeCode);

            XlSerializationSupport.packAttribute(writer, "FilterDocumentTypeId",
                    m_FilterDocumentTypeId);

            XlSerializationSupport.packAttribute(writer, "IncludeFilterOnlyTags",
                    m_IncludeFilterOnlyTags);

            XlSerializationSupport.packAttribute(writer, "OrganisationCode", m_OrganisationCode);

            writer.endTag("", "QueryDocumentTagCategories");

        } catch (Exception e) {
            throw new XlException(e, XlMessagingExceptions.PackingFailed);
        }
    }

    /* ApplicationCode */

    public boolean isNullApplicationCode() {
        return m_ApplicationCode == null;
    }

    /**
     * Throws ElementIsNull for an unset field, so check isNullApplicationCode first; the other
     * getters follow the same rule.
     */
    public String getApplicationCode() throws XlException {
        if (m_ApplicationCode == null)
            throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");

        return m_ApplicationCode;
    }

    public void setApplicationCode(String ApplicationCode) {
        m_ApplicationCode = ApplicationCode;
    }

    public void resetApplicationCode() {
        m_ApplicationCode = null;
    }

    /* DeviceCode */

    public boolean isNullDeviceCode() {
        return m_DeviceCode == null;
    }

    public String getDeviceCode() throws XlException {
        if (m_DeviceCode == null)
            throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");

        return m_DeviceCode;
    }

    public void setDeviceCode(String DeviceCode) {
        m_DeviceCode = DeviceCode;
    }

    public void resetDeviceCode() {
        m_DeviceCode = null;
    }

    /* FilterDocumentTypeCode */

    public boolean isNullFilterDocumentTypeCode() {
        return m_FilterDocumentTypeCode == null;
    }

    public String getFilterDocumentTypeCode() throws XlException {
        if (m_FilterDocumentTypeCode == null)
            throw new XlException(XlGenericExceptions.ElementIsNull, "FilterDocumentTypeCode");

        return m_FilterDocumentTypeCode;
    }

    public void setFilterDocumentTypeCode(String FilterDocumentTypeCode) {
        m_FilterDocumentTypeCode = FilterDocumentTypeCode;
    }

    public void resetFilterDocumentTypeCode() {
        m_FilterDocumentTypeCode = null;
    }

    /* FilterDocumentTypeId */

    public boolean isNullFilterDocumentTypeId() {
        return m_FilterDocumentTypeId == null;
    }

    public String getFilterDocumentTypeId() throws XlException {
        if (m_FilterDocumentTypeId == null)
            throw new XlException(XlGenericExceptions.ElementIsNull, "FilterDocumentTypeId");

        return m_FilterDocumentTypeId;
    }

    public void setFilterDocumentTypeId(String FilterDocumentTypeId) {
        m_FilterDocumentTypeId = FilterDocumentTypeId;
    }

    public void resetFilterDocumentTypeId() {
        m_FilterDocumentTypeId = null;
    }

    /* IncludeFilterOnlyTags */

    public boolean isNullIncludeFilterOnlyTags() {
        return m_IncludeFilterOnlyTags == null;
    }

    public Boolean getIncludeFilterOnlyTags() throws XlException {
        if (m_IncludeFilterOnlyTags == null)
            throw new XlException(XlGenericExceptions.ElementIsNull, "IncludeFilterOnlyTags");

        // new Boolean(String) returns true only for "true" in any letter case; for example, after
        // setIncludeFilterOnlyTags(false) the stored "false" reads back as false.
        return new Boolean(m_IncludeFilterOnlyTags);
    }

    public void setIncludeFilterOnlyTags(Boolean IncludeFilterOnlyTags) {
        // A null argument throws NullPointerException; resetIncludeFilterOnlyTags is the way to
        // unset the field.
        m_IncludeFilterOnlyTags = IncludeFilterOnlyTags.toString();
    }

    public void resetIncludeFilterOnlyTags() {
        m_IncludeFilterOnlyTags = null;
    }

    /* OrganisationCode */

    public boolean isNullOrganisationCode() {
        return m_OrganisationCode == null;
    }

    public String getOrganisationCode() throws XlException {
        if (m_OrganisationCode == null)
            throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationCode");

        return m_OrganisationCode;
    }

    public void setOrganisationCode(String OrganisationCode) {
        m_OrganisationCode = OrganisationCode;
    }

    public void resetOrganisationCode() {
        m_OrganisationCode = null;
    }
}
