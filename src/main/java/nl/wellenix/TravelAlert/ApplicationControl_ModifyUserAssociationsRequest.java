/*
 * Builds a ModifyUserAssociations call carrying an application code, a user code and a list of
 * association entries, sends it, and returns an empty acknowledgement reply. send creates an
 * XlRequest from the stored connection and posts this object under the ModifyUserAssociations
 * operation. pack writes ApplicationCode, then the list wrapped in a UserAssociations element,
 * then UserCode. Each entry is an inner UserAssociation that packs its token and type under a tag
 * name chosen by the caller. The transient connection must be supplied again through
 * send(connection) after deserialization.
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

public class ApplicationControl_ModifyUserAssociationsRequest implements IXlMessageRequest, Serializable
{
    /**
     * Transient, so it is excluded from Java serialization and a restored request has no
     * connection.
     */
    private transient XlConnection m_Connection = null;
    private String m_ApplicationCode = null;
    /**
     * Created once and never reassigned, so the list is never null and callers can add entries to
     * it directly.
     */
    private ArrayList<UserAssociation> m_UserAssociations = new ArrayList<UserAssociation>();
    private String m_UserCode = null;
    
    public ApplicationControl_ModifyUserAssociationsRequest(XlConnection connection)
    {
        this.m_Connection = connection;
    }
    
    /**
     * Throws NoConnectionAvailable before creating a request when no connection is stored.
     */
    public ApplicationControl_ModifyUserAssociationsReply send() throws XlException
    {
        if (m_Connection == null) throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
        XlRequest xlRequest = m_Connection.createRequest();
        XmlPullParser resultStream = xlRequest.postServiceRequest(this, "/AppFx/ApplicationControlMgr/AppFx.Application.Generic.ApplicationControl", "ModifyUserAssociations");
        // The reply constructor consumes the result stream, so a failure while reading it is
        // thrown from send as UnpackingFailed.
        ApplicationControl_ModifyUserAssociationsReply reply = new ApplicationControl_ModifyUserAssociationsReply(resultStream);
        return reply;
    }
    
    public ApplicationControl_ModifyUserAssociationsReply send(XlConnection connection) throws XlException
    {
        // Stores the connection first, so it stays in place for later no-argument send() calls.
        this.m_Connection = connection;
        return send();
    }
    
    public void reset() 
    {
        m_ApplicationCode = null;
        // The list is cleared in place rather than replaced, so a reference obtained earlier from
        // getUserAssociations stays linked to this request.
        m_UserAssociations.clear();
        m_UserCode = null;
    }
    
    public void pack(XmlSerializer serializer) throws XlException
    {
        try
        {
            serializer.startTag("", "ModifyUserAssociations");
            XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
            // An empty list writes no wrapper at all, so with zero entries only ApplicationCode
            // and UserCode appear inside ModifyUserAssociations.
            if (m_UserAssociations.size() > 0)
            {
                serializer.startTag("", "UserAssociations");
                // Each entry is written with the tag name UserAssociations, the same name as the
                // wrapper; for example, two entries give one outer UserAssociations element
                // holding two inner ones.
                for (UserAssociation element : m_UserAssociations) element.pack(serializer, "UserAssociations");
                serializer.endTag("", "UserAssociations");
            }
            XlSerializationSupport.packAttribute(serializer, "UserCode", m_UserCode);
            serializer.endTag("", "ModifyUserAssociations");
        }
        catch (Exception ex) { throw new XlException(ex, XlMessagingExceptions.PackingFailed); }
    }
    
    public boolean isNullApplicationCode() { return (m_ApplicationCode == null); }
    public String getApplicationCode() throws XlException { if (m_ApplicationCode == null) throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode"); return m_ApplicationCode; }
    public void setApplicationCode(String value) { m_ApplicationCode = value; }
    public void resetApplicationCode() { m_ApplicationCode = null; }
    
    /**
     * Returns the live list, not a copy, so adding or removing through it changes what pack sends.
     */
    public ArrayList<UserAssociation> getUserAssociations() { return m_UserAssociations; }
    
    public boolean isNullUserCode() { return (m_UserCode == null); }
    public String getUserCode() throws XlException { if (m_UserCode == null) throw new XlException(XlGenericExceptions.ElementIsNull, "UserCode"); return m_UserCode; }
    public void setUserCode(String value) { m_UserCode = value; }
    public void resetUserCode() { m_UserCode = null; }

    /**
     * A non-static inner class, so a new entry needs an enclosing request, as in request.new
     * UserAssociation(), and serializing an entry also serializes that request.
     */
    public class UserAssociation implements Serializable
    {
        private String m_UserAssociationToken = null;
        /**
         * Stored as the enum's string form, so pack can write it directly and the getter converts
         * it back.
         */
        private String m_UserAssociationType = null;
    
        public void reset() 
        {
            m_UserAssociationToken = null;
            m_UserAssociationType = null;
        }
        
        public void pack(XmlSerializer serializer, String tagName) throws XlException
        {
            try
            {
                serializer.startTag("", tagName);
                XlSerializationSupport.packAttribute(serializer, "UserAssociationToken", m_UserAssociationToken);
                XlSerializationSupport.packAttribute(serializer, "UserAssociationType", m_UserAssociationType);
                serializer.endTag("", tagName);
            }
            catch (Exception ex) { throw new XlException(ex, XlMessagingExceptions.PackingFailed); }
        }
        
        public boolean isNullUserAssociationToken() { return (m_UserAssociationToken == null); }
        public String getUserAssociationToken() throws XlException { if (m_UserAssociationToken == null) throw new XlException(XlGenericExceptions.ElementIsNull, "UserAssociationToken"); return m_UserAssociationToken; }
        public void setUserAssociationToken(String value) { m_UserAssociationToken = value; }
        public void resetUserAssociationToken() { m_UserAssociationToken = null; }
        
        public boolean isNullUserAssociationType() { return (m_UserAssociationType == null); }
        /**
         * Converts the stored string through UserAssociationType.fromString on each call.
         */
        public UserAssociationType getUserAssociationType() throws XlException { if (m_UserAssociationType == null) throw new XlException(XlGenericExceptions.ElementIsNull, "UserAssociationType"); return UserAssociationType.fromString(m_UserAssociationType); }
        /**
         * Stores value.getValue() as a string, so a null argument throws NullPointerException;
         * resetUserAssociationType clears the field instead.
         */
        public void setUserAssociationType(UserAssociationType value) { m_UserAssociationType = value.getValue().toString(); }
        public void resetUserAssociationType() { m_UserAssociationType = null; }

    }

}
