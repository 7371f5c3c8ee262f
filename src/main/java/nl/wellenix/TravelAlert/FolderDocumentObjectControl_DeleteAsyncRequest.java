/*
 * Builds one DeleteAsync call to the FolderDocumentObjectControl service path and sends it. The
 * caller sets string fields and fills the property list, then send posts the object through a
 * connection and wraps the result in a FolderDocumentObjectControl_DeleteAsyncReply. pack writes
 * the fields as children of a DeleteAsync element in a fixed order, with the nested
 * DocumentPropertyValue entries written recursively between DeviceCode and FolderDocumentObjectId.
 * Each field is null until set, and its getter throws ElementIsNull while it is unset, so callers
 * test with the isNull methods first. reset clears the data fields but keeps the connection, so
 * one instance can be reused for another call.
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

/**
 * Meets IXlMessageRequest through pack, and is Serializable, but only the data fields take part in
 * serialization because the connection is transient.
 */
public class FolderDocumentObjectControl_DeleteAsyncRequest implements IXlMessageRequest, Serializable
{
    /**
     * One property entry holds a code, a value and its own list of child entries, so entries form
     * a tree that pack writes depth first. Because this is a non-static inner class, each instance
     * has to be created through an enclosing request instance.
     */
    public class DocumentPropertyValue implements Serializable
    {
        private String m_DocumentPropertyCode = null;
        private String m_DocumentPropertyValue = null;
        /**
         * Child entries start as an empty list, and this field is never reassigned; pack writes
         * the wrapper element only when the list holds at least one entry.
         */
        private ArrayList<DocumentPropertyValue> m_DocumentPropertyValues = new ArrayList<DocumentPropertyValue>();

    
        public DocumentPropertyValue()
        {
        }

        
        /**
         * Empties the child list in place rather than replacing it, so a reference already
         * obtained from getDocumentPropertyValues stays valid and then sees an empty list.
         */
        public void reset()
        {
            m_DocumentPropertyCode = null;
            m_DocumentPropertyValue = null;
            m_DocumentPropertyValues.clear();
        }
        
        
        /**
         * Writes this entry as an element named by tag, with its code and value first and then any
         * children, so the same method serves every level. For example, one entry with two
         * children gives the tag element, its two fields, then a DocumentPropertyValues element
         * holding two DocumentPropertyValues elements.
         */
        public void pack(XmlSerializer serializer, String tag) throws XlException
        {
            try
            {
                serializer.startTag("", tag);

                XlSerializationSupport.packAttribute(serializer, "DocumentPropertyCode", m_DocumentPropertyCode);
                XlSerializationSupport.packAttribute(serializer, "DocumentPropertyValue", m_DocumentPropertyValue);
            
                // An empty child list writes no wrapper element at all, not an empty one.
                if (m_DocumentPropertyValues.size() > 0)
                {
                    serializer.startTag("", "DocumentPropertyValues");

                    // Each child recurses with the same tag name, so the nesting depth in the XML
                    // follows the depth of the tree.
                    for(DocumentPropertyValue instance : m_DocumentPropertyValues)
                        instance.pack(serializer, "DocumentPropertyValues");

                    serializer.endTag("", "DocumentPropertyValues");
                }
            

                serializer.endTag("", tag);
            }
            catch(Exception e)
            {
                // Any exception raised inside, including one from a nested child's pack, is
                // rewrapped as PackingFailed with the cause attached.
                throw new XlException(e, XlMessagingExceptions.PackingFailed);
            }
        }

    
        public boolean isNullDocumentPropertyCode()
        {
            return m_DocumentPropertyCode == null;
        }

        /**
         * Returns the code, or throws ElementIsNull naming the field when it is unset;
         * isNullDocumentPropertyCode lets a caller check without the exception.
         */
        public String getDocumentPropertyCode() throws XlException
        {
            if (m_DocumentPropertyCode != null)
                return m_DocumentPropertyCode;
            else
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyCode");
        }

        public void setDocumentPropertyCode(String value)
        {
            m_DocumentPropertyCode = value;
        }

        public void resetDocumentPropertyCode()
        {
            m_DocumentPropertyCode = null;
        }
    
        public boolean isNullDocumentPropertyValue()
        {
            return m_DocumentPropertyValue == null;
        }

        public String getDocumentPropertyValue() throws XlException
        {
            if (m_DocumentPropertyValue != null)
                return m_DocumentPropertyValue;
            else
                throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyValue");
        }

        public void setDocumentPropertyValue(String value)
        {
            m_DocumentPropertyValue = value;
        }

        public void resetDocumentPropertyValue()
        {
            m_DocumentPropertyValue = null;
        }

        /**
         * Returns the list held by this entry itself, so callers add child entries to it directly.
         */
        public ArrayList<DocumentPropertyValue> getDocumentPropertyValues()
        {
            return m_DocumentPropertyValues;
        }
    }
    

	/**
	 * Because this field is transient, a deserialized request holds null here, and send() throws
	 * NoConnectionAvailable until send(XlConnection) supplies a connection.
	 */
	private transient XlConnection m_Connection;
	private String m_ApplicationCode = null;
	private String m_DeviceCode = null;
	/**
	 * Top-level property entries; the list object is never replaced, and reset empties it in
	 * place.
	 */
	private ArrayList<DocumentPropertyValue> m_DocumentPropertyValues = new ArrayList<DocumentPropertyValue>();
	private String m_FolderDocumentObjectId = null;
	private String m_OrganisationCode = null;
	private String m_RuleCode = null;
	private String m_SyncTransactionId = null;
	private String m_SyncTransactionState = null;
	

	/**
	 * The connection may be null at this point; it is only checked when send() runs.
	 */
	public FolderDocumentObjectControl_DeleteAsyncRequest(XlConnection connection)
	{
		m_Connection = connection;
	}
	
	
	/**
	 * Creates a fresh XlRequest from the stored connection on each call and posts this object with
	 * the service path and the DeleteAsync operation name. The result is handed straight to the
	 * reply's constructor.
	 */
	public FolderDocumentObjectControl_DeleteAsyncReply send() throws XlException
	{
		if (m_Connection != null)
		{
			XlRequest request = m_Connection.createRequest();
			return (new FolderDocumentObjectControl_DeleteAsyncReply(request.postServiceRequest(this, "/ErpFx/FolderDocumentObjectControlMgr/ErpFx.Document.Generic.FolderDocumentObjectControl",  "DeleteAsync")));
		}
		else
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
	}
	
	
	/**
	 * Stores the given connection before sending, so it also replaces the old one for later send()
	 * calls; passing null makes this call throw NoConnectionAvailable.
	 */
	public FolderDocumentObjectControl_DeleteAsyncReply send(XlConnection connection) throws XlException
	{
		m_Connection = connection;
		return this.send();
	}


    /**
     * Clears every data field but not the connection. The property list is emptied in place, so
     * entries added earlier are dropped from the request.
     */
    public void reset()
    {
        m_ApplicationCode = null;
        m_DeviceCode = null;
        m_DocumentPropertyValues.clear();
        m_FolderDocumentObjectId = null;
        m_OrganisationCode = null;
        m_RuleCode = null;
        m_SyncTransactionId = null;
        m_SyncTransactionState = null;
    }
    
    
    /**
     * The element order matches the order of the calls below, so moving a call changes the XML the
     * service receives.
     */
    @Override
    public void pack(XmlSerializer serializer) throws XlException
	{
		 try
		 {
		     serializer.startTag("", "DeleteAsync");

		     XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
		     XlSerializationSupport.packAttribute(serializer, "DeviceCode", m_DeviceCode);
		 
		     // The property list is written between DeviceCode and FolderDocumentObjectId; the
		     // attributes around it are child elements too (packAttribute).
		     if (m_DocumentPropertyValues.size() > 0)
		     {
                serializer.startTag("", "DocumentPropertyValues");
                
                for(DocumentPropertyValue instance : m_DocumentPropertyValues)
                    instance.pack(serializer, "DocumentPropertyValues");
                
                serializer.endTag("", "DocumentPropertyValues");
		     }
		 
		     XlSerializationSupport.packAttribute(serializer, "FolderDocumentObjectId", m_FolderDocumentObjectId);
		     XlSerializationSupport.packAttribute(serializer, "OrganisationCode", m_OrganisationCode);
		     XlSerializationSupport.packAttribute(serializer, "RuleCode", m_RuleCode);
		     XlSerializationSupport.packAttribute(serializer, "SyncTransactionId", m_SyncTransactionId);
		     XlSerializationSupport.packAttribute(serializer, "SyncTransactionState", m_SyncTransactionState);
		 
		     serializer.endTag("", "DeleteAsync");
		 }
		 catch(Exception e)
		 {
			 // Any exception while writing, including one from a nested entry, becomes
			 // PackingFailed with the cause attached.
			 throw new XlException(e, XlMessagingExceptions.PackingFailed);
		 }
	}


	public boolean isNullApplicationCode()
	{
	    return m_ApplicationCode == null;
	}

	/**
	 * Throws ElementIsNull with the field name when the field is unset. The other getters below
	 * keep the same rule, so check the matching isNull method first.
	 */
	public String getApplicationCode() throws XlException
	{
	    if (m_ApplicationCode != null)
	        return m_ApplicationCode;
	    else
	        throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
	}

	public void setApplicationCode(String value)
	{
	    m_ApplicationCode = value;
	}

	public void resetApplicationCode()
	{
	    m_ApplicationCode = null;
	}

	public boolean isNullDeviceCode()
	{
	    return m_DeviceCode == null;
	}

	public String getDeviceCode() throws XlException
	{
	    if (m_DeviceCode != null)
	        return m_DeviceCode;
	    else
	        throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");
	}

	public void setDeviceCode(String value)
	{
	    m_DeviceCode = value;
	}

	public void resetDeviceCode()
	{
	    m_DeviceCode = null;
	}

	/**
	 * Returns the list held by this request, not a copy; adding to it is how entries reach pack.
	 */
	public ArrayList<DocumentPropertyValue> getDocumentPropertyValues()
	{
	    return m_DocumentPropertyValues;
	}

	public boolean isNullFolderDocumentObjectId()
	{
	    return m_FolderDocumentObjectId == null;
	}

	public String getFolderDocumentObjectId() throws XlException
	{
	    if (m_FolderDocumentObjectId != null)
	        return m_FolderDocumentObjectId;
	    else
	        throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentObjectId");
	}

	public void setFolderDocumentObjectId(String value)
	{
	    m_FolderDocumentObjectId = value;
	}

	public void resetFolderDocumentObjectId()
	{
	    m_FolderDocumentObjectId = null;
	}

	public boolean isNullOrganisationCode()
	{
	    return m_OrganisationCode == null;
	}

	public String getOrganisationCode() throws XlException
	{
	    if (m_OrganisationCode != null)
	        return m_OrganisationCode;
	    else
	        throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationCode");
	}

	public void setOrganisationCode(String value)
	{
	    m_OrganisationCode = value;
	}

	public void resetOrganisationCode()
	{
	    m_OrganisationCode = null;
	}

	public boolean isNullRuleCode()
	{
	    return m_RuleCode == null;
	}

	public String getRuleCode() throws XlException
	{
	    if (m_RuleCode != null)
	        return m_RuleCode;
	    else
	        throw new XlException(XlGenericExceptions.ElementIsNull, "RuleCode");
	}

	public void setRuleCode(String value)
	{
	    m_RuleCode = value;
	}

	public void resetRuleCode()
	{
	    m_RuleCode = null;
	}

	public boolean isNullSyncTransactionId()
	{
	    return m_SyncTransactionId == null;
	}

	public String getSyncTransactionId() throws XlException
	{
	    if (m_SyncTransactionId != null)
	        return m_SyncTransactionId;
	    else
	        throw new XlException(XlGenericExceptions.ElementIsNull, "SyncTransactionId");
	}

	public void setSyncTransactionId(String value)
	{
	    m_SyncTransactionId = value;
	}

	public void resetSyncTransactionId()
	{
	    m_SyncTransactionId = null;
	}

	public boolean isNullSyncTransactionState()
	{
	    return m_SyncTransactionState == null;
	}

	/**
	 * The state is stored as a string and converted back through SyncTransactionState.fromString
	 * on every read, so an unrecognised stored string surfaces only here.
	 */
	public SyncTransactionState getSyncTransactionState() throws XlException
	{
	    if (m_SyncTransactionState != null)
	        return SyncTransactionState.fromString(m_SyncTransactionState);
	    else
	        throw new XlException(XlGenericExceptions.ElementIsNull, "SyncTransactionState");
	}

	/**
	 * Stores the string form of value.getValue(). The value must not be null, because its getValue
	 * is called.
	 */
	public void setSyncTransactionState(SyncTransactionState value)
	{
	    m_SyncTransactionState = value.getValue().toString();
	}

	public void resetSyncTransactionState()
	{
	    m_SyncTransactionState = null;
	}
}
