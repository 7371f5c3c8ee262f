package nl.wellenix.TravelAlert;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.IXlMessageRequest;
import nl.wellenix.XlSupport.Messaging.XlConnection;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;
import nl.wellenix.XlSupport.Messaging.XlRequest;

import org.xmlpull.v1.XmlSerializer;

/**
 * This class represents an Experience Control Join message;
 */
public class ExperienceControl_JoinRequest implements IXlMessageRequest, java.io.Serializable{

    /**
     * Every field is kept as a String, null meaning not specified; typed getters and setters
     * convert at the edges, so pack() only ever writes strings.
     */
    private String  m_ApplicationCode=null;

    private String  m_DataBundleVersionId=null;

    private String  m_DeviceCode=null;

    private String  m_ExperienceParticipantDisplayName=null;

    private String  m_ExperienceTimelineId=null;

    private String  m_OrganisationCode=null;

    /**
     * Transient, so a deserialized copy has a null connection and send() throws
     * NoConnectionAvailable until a connection is supplied through send(XlConnection).
     */
    transient private XlConnection m_Connection;

    /**
     * Constructor for ExperienceControl_JoinRequest
     * 
     * @param connection  XlConnection for use with this request
     */
    public ExperienceControl_JoinRequest(XlConnection connection) {
        // A null connection is accepted here; the check is deferred to send().
        m_Connection = connection;
    }

    /**
     * Sends the Join message to the server using the associated connection;
     * 
     * @throws XlException thrown when send operation fails
     * @return reply received from server
     */
    public ExperienceControl_JoinReply send() throws XlException{
        // Checked on every send because the connection may be null from the constructor, from
        // send(null) or after Java deserialization.
        if(m_Connection == null)
            throw new XlException(XlMessagingExceptions.NoConnectionAvailable);

        // A fresh request object is created per send, so one message instance can be sent
        // repeatedly without sharing request state.
        XlRequest request = m_Connection.createRequest();

        // The service path and the operation name "Join" together select the server operation; the
        // reply is parsed straight from the result, so unpacking errors surface as XlException
        // from this call.
        return new ExperienceControl_JoinReply(request.postServiceRequest(this,"/ErpFx/Experience/ExperienceControlMgr/ErpFx.Experience.Generic.ExperienceControl","Join"));
    }

    /**
     * Performs the Join service using a connection object specified as parameter;
     * The connection parameter replaces the connection specified in the constructor;
     * All further operations with this object will use the new connection
     * 
     * @param connection  XlConnection for use for this request
     * @throws XlException thrown when the send operation fails
     * @return reply received from the server
     * @see #send
     */
    public ExperienceControl_JoinReply send(XlConnection connection) throws XlException{
        // The assignment happens before send(), so the new connection sticks even when the send
        // then fails, and later calls to send() reuse it.
        m_Connection = connection;
        return send();
    }

    /**
     * Resets the message to its default values;
     * Sets all attributes to null;
     */
    public void reset(){
        // Only the message fields are cleared; the connection is kept, so a reset message can be
        // refilled and sent again.
        m_ApplicationCode=null;
        m_DataBundleVersionId=null;
        m_DeviceCode=null;
        m_ExperienceParticipantDisplayName=null;
        m_ExperienceTimelineId=null;
        m_OrganisationCode=null;
    }

    /**
     * Packs (serializes) this message into an XML signal using given serializer;
     * 
     * @param xmlSerializer XmlSerializer to use for this job
     * @throws XlException thrown if packing fails
     */
    @Override
    public void pack(XmlSerializer xmlSerializer) throws XlException{
        // Any serializer failure, including one raised by packAttribute, is wrapped as
        // PackingFailed so callers handle a single exception type.
        try{
            // Empty namespace; the element name must match the operation name passed in send().
            xmlSerializer.startTag("", "Join");
            // The attribute order here fixes the child order in the XML; null fields are still
            // handed to packAttribute, which decides how an unspecified value is written.
            XlSerializationSupport.packAttribute(xmlSerializer, "ApplicationCode",m_ApplicationCode);
            XlSerializationSupport.packAttribute(xmlSerializer, "DataBundleVersionId",m_DataBundleVersionId);
            XlSerializationSupport.packAttribute(xmlSerializer, "DeviceCode",m_DeviceCode);
            XlSerializationSupport.packAttribute(xmlSerializer, "ExperienceParticipantDisplayName",m_ExperienceParticipantDisplayName);
            XlSerializationSupport.packAttribute(xmlSerializer, "ExperienceTimelineId",m_ExperienceTimelineId);
            XlSerializationSupport.packAttribute(xmlSerializer, "OrganisationCode",m_OrganisationCode);
            // The end tag must repeat the start tag's namespace and name or the serializer rejects
            // it.
            xmlSerializer.endTag("", "Join");
        }catch(java.lang.Exception e){
            throw new XlException(e,XlMessagingExceptions.PackingFailed);
        }
    }

    /** 
     * Returns whether the ApplicationCode is null
     * @return whether the ApplicationCode attribute is null
     */
    public boolean isNullApplicationCode(){
        // Lets callers test for presence without catching the ElementIsNull exception the getter
        // throws.
        if(m_ApplicationCode == null) return true;
        return false;
    }
    
    /** 
     * Returns data of type String that is null in case that is not specified;
     * An exception is thrown in case that ApplicationCode is null;
     * 
     * @return the application code
     * @throws XlException thrown when the method fails
     */
    public String getApplicationCode() throws XlException{
        // An unset value throws instead of returning null; the field name is passed so the error
        // names the missing element.
        if(m_ApplicationCode == null) throw new XlException(XlGenericExceptions.ElementIsNull,"ApplicationCode");
        return m_ApplicationCode;
    }

    /** 
     * Sets data of type String that is null in case that is not specified;
     * defined as the ApplicationCode property;
     * 
     * @param newValue the application code
     */
    public void setApplicationCode(String newValue){
        // Null is accepted and has the same effect as resetApplicationCode().
        m_ApplicationCode = newValue;
    }

    /**
     * Sets the String ApplicationCode property to null;
     */
    public void resetApplicationCode(){
    m_ApplicationCode=null;
    }

    /** 
     * Returns whether the DataBundleVersionId is null
     * @return whether the DataBundleVersionId attribute is null
     */
    public boolean isNullDataBundleVersionId(){
        if(m_DataBundleVersionId == null) return true;
        return false;
    }
    
    /** 
     * Returns data of type String that is null in case that is not specified;
     * An exception is thrown in case that DataBundleVersionId is null;
     * 
     * @return the data bundle version id
     * @throws XlException thrown when the method fails
     */
    public String getDataBundleVersionId() throws XlException{
        if(m_DataBundleVersionId == null) throw new XlException(XlGenericExceptions.ElementIsNull,"DataBundleVersionId");
        return m_DataBundleVersionId;
    }

    /** 
     * Sets data of type String that is null in case that is not specified;
     * defined as the DataBundleVersionId property;
     * 
     * @param newValue the data bundle version id
     */
    public void setDataBundleVersionId(String newValue){
        m_DataBundleVersionId = newValue;
    }

    /**
     * Sets the String DataBundleVersionId property to null;
     */
    public void resetDataBundleVersionId(){
    m_DataBundleVersionId=null;
    }

    /** 
     * Returns whether the DeviceCode is null
     * @return whether the DeviceCode attribute is null
     */
    public boolean isNullDeviceCode(){
        if(m_DeviceCode == null) return true;
        return false;
    }
    
    /** 
     * Returns data of type String that is null in case that is not specified;
     * An exception is thrown in case that DeviceCode is null;
     * 
     * @return the device code
     * @throws XlException thrown when the method fails
     */
    public String getDeviceCode() throws XlException{
        if(m_DeviceCode == null) throw new XlException(XlGenericExceptions.ElementIsNull,"DeviceCode");
        return m_DeviceCode;
    }

    /** 
     * Sets data of type String that is null in case that is not specified;
     * defined as the DeviceCode property;
     * 
     * @param newValue the device code
     */
    public void setDeviceCode(String newValue){
        m_DeviceCode = newValue;
    }

    /**
     * Sets the String DeviceCode property to null;
     */
    public void resetDeviceCode(){
    m_DeviceCode=null;
    }

    /** 
     * Returns whether the ExperienceParticipantDisplayName is null
     * @return whether the ExperienceParticipantDisplayName attribute is null
     */
    public boolean isNullExperienceParticipantDisplayName(){
        if(m_ExperienceParticipantDisplayName == null) return true;
        return false;
    }
    
    /** 
     * Returns data of type String that is null in case that is not specified;
     * An exception is thrown in case that ExperienceParticipantDisplayName is null;
     * 
     * @return the experience participant display name
     * @throws XlException thrown when the method fails
     */
    public String getExperienceParticipantDisplayName() throws XlException{
        if(m_ExperienceParticipantDisplayName == null) throw new XlException(XlGenericExceptions.ElementIsNull,"ExperienceParticipantDisplayName");
        return m_ExperienceParticipantDisplayName;
    }

    /** 
     * Sets data of type String that is null in case that is not specified;
     * defined as the ExperienceParticipantDisplayName property;
     * 
     * @param newValue the experience participant display name
     */
    public void setExperienceParticipantDisplayName(String newValue){
        m_ExperienceParticipantDisplayName = newValue;
    }

    /**
     * Sets the String ExperienceParticipantDisplayName property to null;
     */
    public void resetExperienceParticipantDisplayName(){
    m_ExperienceParticipantDisplayName=null;
    }

    /** 
     * Returns whether the ExperienceTimelineId is null
     * @return whether the ExperienceTimelineId attribute is null
     */
    public boolean isNullExperienceTimelineId(){
        if(m_ExperienceTimelineId == null) return true;
        return false;
    }
    
    /** 
     * Returns data of type String that is null in case that is not specified;
     * An exception is thrown in case that ExperienceTimelineId is null;
     * 
     * @return the experience timeline id
     * @throws XlException thrown when the method fails
     */
    public String getExperienceTimelineId() throws XlException{
        if(m_ExperienceTimelineId == null) throw new XlException(XlGenericExceptions.ElementIsNull,"ExperienceTimelineId");
        return m_ExperienceTimelineId;
    }

    /** 
     * Sets data of type String that is null in case that is not specified;
     * defined as the ExperienceTimelineId property;
     * 
     * @param newValue the experience timeline id
     */
    public void setExperienceTimelineId(String newValue){
        m_ExperienceTimelineId = newValue;
    }

    /**
     * Sets the String ExperienceTimelineId property to null;
     */
    public void resetExperienceTimelineId(){
    m_ExperienceTimelineId=null;
    }

    /** 
     * Returns whether the OrganisationCode is null
     * @return whether the OrganisationCode attribute is null
     */
    public boolean isNullOrganisationCode(){
        if(m_OrganisationCode == null) return true;
        return false;
    }
    
    /** 
     * Returns data of type String that is null in case that is not specified;
     * An exception is thrown in case that OrganisationCode is null;
     * 
     * @return the organisation code
     * @throws XlException thrown when the method fails
     */
    public String getOrganisationCode() throws XlException{
        if(m_OrganisationCode == null) throw new XlException(XlGenericExceptions.ElementIsNull,"OrganisationCode");
        return m_OrganisationCode;
    }

    /** 
     * Sets data of type String that is null in case that is not specified;
     * defined as the OrganisationCode property;
     * 
     * @param newValue the organisation code
     */
    public void setOrganisationCode(String newValue){
        m_OrganisationCode = newValue;
    }

    /**
     * Sets the String OrganisationCode property to null;
     */
    public void resetOrganisationCode(){
    m_OrganisationCode=null;
    }

}
