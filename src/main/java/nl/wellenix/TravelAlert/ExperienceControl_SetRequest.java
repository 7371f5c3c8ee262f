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
 * This class represents an Experience Control Set message;
 */
public class ExperienceControl_SetRequest implements IXlMessageRequest, java.io.Serializable{

    /**
     * All fields are Strings where null means not specified; the typed setters store the textual
     * form that pack() writes.
     */
    private String  m_ApplicationCode=null;

    private String  m_DeviceCode=null;

    private String  m_ExperienceEventType=null;

    private String  m_ExperienceHintId=null;

    private String  m_ExperienceHintTimePenalty=null;

    private String  m_ExperienceSegmentId=null;

    private String  m_ExperienceSegmentTypeCode=null;

    private String  m_ExperienceStepId=null;

    private String  m_ExperienceStepUnlockCode=null;

    private String  m_ExperienceTimelineId=null;

    private String  m_OrganisationCode=null;

    /**
     * Transient, so after Java deserialization the connection is null and send() fails until
     * send(XlConnection) provides one.
     */
    transient private XlConnection m_Connection;

    /**
     * Constructor for ExperienceControl_SetRequest
     * 
     * @param connection  XlConnection for use with this request
     */
    public ExperienceControl_SetRequest(XlConnection connection) {
        // Null is accepted here and only rejected later when send() is called.
        m_Connection = connection;
    }

    /**
     * Sends the Set message to the server using the associated connection;
     * 
     * @throws XlException thrown when send operation fails
     * @return reply received from server
     */
    public ExperienceControl_SetReply send() throws XlException{
        // Covers a null constructor argument, send(null) and a deserialized instance alike.
        if(m_Connection == null)
            throw new XlException(XlMessagingExceptions.NoConnectionAvailable);

        XlRequest request = m_Connection.createRequest();

        // The service path is shared with the Join request; only the operation name "Set" differs,
        // and it must equal the root element written by pack().
        return new ExperienceControl_SetReply(request.postServiceRequest(this,"/ErpFx/Experience/ExperienceControlMgr/ErpFx.Experience.Generic.ExperienceControl","Set"));
    }

    /**
     * Performs the Set service using a connection object specified as parameter;
     * The connection parameter replaces the connection specified in the constructor;
     * All further operations with this object will use the new connection
     * 
     * @param connection  XlConnection for use for this request
     * @throws XlException thrown when the send operation fails
     * @return reply received from the server
     * @see #send
     */
    public ExperienceControl_SetReply send(XlConnection connection) throws XlException{
        // The connection is replaced before sending, so it stays in place even if this send
        // throws.
        m_Connection = connection;
        return send();
    }

    /**
     * Resets the message to its default values;
     * Sets all attributes to null;
     */
    public void reset(){
        // The connection is left as it is so the message can be refilled and resent.
        m_ApplicationCode=null;
        m_DeviceCode=null;
        m_ExperienceEventType=null;
        m_ExperienceHintId=null;
        m_ExperienceHintTimePenalty=null;
        m_ExperienceSegmentId=null;
        m_ExperienceSegmentTypeCode=null;
        m_ExperienceStepId=null;
        m_ExperienceStepUnlockCode=null;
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
        // Every failure while writing, including one from packAttribute, is turned into
        // PackingFailed.
        try{
            // This name must match the "Set" operation used in send().
            xmlSerializer.startTag("", "Set");
            // Children are written in this fixed order; null fields are passed on and
            // packAttribute decides how they appear.
            XlSerializationSupport.packAttribute(xmlSerializer, "ApplicationCode",m_ApplicationCode);
            XlSerializationSupport.packAttribute(xmlSerializer, "DeviceCode",m_DeviceCode);
            XlSerializationSupport.packAttribute(xmlSerializer, "ExperienceEventType",m_ExperienceEventType);
            XlSerializationSupport.packAttribute(xmlSerializer, "ExperienceHintId",m_ExperienceHintId);
            XlSerializationSupport.packAttribute(xmlSerializer, "ExperienceHintTimePenalty",m_ExperienceHintTimePenalty);
            XlSerializationSupport.packAttribute(xmlSerializer, "ExperienceSegmentId",m_ExperienceSegmentId);
            XlSerializationSupport.packAttribute(xmlSerializer, "ExperienceSegmentTypeCode",m_ExperienceSegmentTypeCode);
            XlSerializationSupport.packAttribute(xmlSerializer, "ExperienceStepId",m_ExperienceStepId);
            XlSerializationSupport.packAttribute(xmlSerializer, "ExperienceStepUnlockCode",m_ExperienceStepUnlockCode);
            XlSerializationSupport.packAttribute(xmlSerializer, "ExperienceTimelineId",m_ExperienceTimelineId);
            XlSerializationSupport.packAttribute(xmlSerializer, "OrganisationCode",m_OrganisationCode);
            // Namespace and name have to match startTag for the serializer to accept the close.
            xmlSerializer.endTag("", "Set");
        }catch(java.lang.Exception e){
            throw new XlException(e,XlMessagingExceptions.PackingFailed);
        }
    }

    /** 
     * Returns whether the ApplicationCode is null
     * @return whether the ApplicationCode attribute is null
     */
    public boolean isNullApplicationCode(){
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
        // Throws instead of returning null; pair with isNullApplicationCode() to avoid the
        // exception.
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
        m_ApplicationCode = newValue;
    }

    /**
     * Sets the String ApplicationCode property to null;
     */
    public void resetApplicationCode(){
    m_ApplicationCode=null;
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
     * Returns whether the ExperienceEventType is null
     * @return whether the ExperienceEventType attribute is null
     */
    public boolean isNullExperienceEventType(){
        if(m_ExperienceEventType == null) return true;
        return false;
    }
    
    /** 
     * Returns data of type ExperienceEventType that is null in case that is not specified;
     * An exception is thrown in case that ExperienceEventType is null;
     * 
     * @return the experience event type
     * @throws XlException thrown when the method fails
     */
    public ExperienceEventType getExperienceEventType() throws XlException{
        if(m_ExperienceEventType == null) throw new XlException(XlGenericExceptions.ElementIsNull,"ExperienceEventType");
        // The stored text is converted back through fromString; whatever that does with an unknown
        // value is passed to the caller unwrapped.
        return ExperienceEventType.fromString(m_ExperienceEventType);
    }

    /** 
     * Sets data of type ExperienceEventType that is null in case that is not specified;
     * defined as the ExperienceEventType property;
     * 
     * @param newValue the experience event type
     */
    public void setExperienceEventType(ExperienceEventType newValue){
        // Stores the string form of the enum's getValue(), not its name(), so fromString must
        // accept that same form; a null argument throws NullPointerException.
        m_ExperienceEventType=newValue.getValue().toString();
    }

    /**
     * Sets the ExperienceEventType ExperienceEventType property to null;
     */
    public void resetExperienceEventType(){
    m_ExperienceEventType=null;
    }

    /** 
     * Returns whether the ExperienceHintId is null
     * @return whether the ExperienceHintId attribute is null
     */
    public boolean isNullExperienceHintId(){
        if(m_ExperienceHintId == null) return true;
        return false;
    }
    
    /** 
     * Returns data of type String that is null in case that is not specified;
     * An exception is thrown in case that ExperienceHintId is null;
     * 
     * @return the experience hint id
     * @throws XlException thrown when the method fails
     */
    public String getExperienceHintId() throws XlException{
        if(m_ExperienceHintId == null) throw new XlException(XlGenericExceptions.ElementIsNull,"ExperienceHintId");
        return m_ExperienceHintId;
    }

    /** 
     * Sets data of type String that is null in case that is not specified;
     * defined as the ExperienceHintId property;
     * 
     * @param newValue the experience hint id
     */
    public void setExperienceHintId(String newValue){
        m_ExperienceHintId = newValue;
    }

    /**
     * Sets the String ExperienceHintId property to null;
     */
    public void resetExperienceHintId(){
    m_ExperienceHintId=null;
    }

    /** 
     * Returns whether the ExperienceHintTimePenalty is null
     * @return whether the ExperienceHintTimePenalty attribute is null
     */
    public boolean isNullExperienceHintTimePenalty(){
        if(m_ExperienceHintTimePenalty == null) return true;
        return false;
    }
    
    /** 
     * Returns data of type Long that is null in case that is not specified;
     * An exception is thrown in case that ExperienceHintTimePenalty is null;
     * 
     * @return the experience hint time penalty
     * @throws XlException thrown when the method fails
     */
    public Long getExperienceHintTimePenalty() throws XlException{
        if(m_ExperienceHintTimePenalty == null) throw new XlException(XlGenericExceptions.ElementIsNull,"ExperienceHintTimePenalty");
        // Base-10 parse; non-numeric text gives NumberFormatException rather than XlException.
        return new Long(m_ExperienceHintTimePenalty);
    }

    /** 
     * Sets data of type Long that is null in case that is not specified;
     * defined as the ExperienceHintTimePenalty property;
     * 
     * @param newValue the experience hint time penalty
     */
    public void setExperienceHintTimePenalty(Long newValue){
        // A null Long throws NullPointerException; resetExperienceHintTimePenalty() is the way to
        // clear it.
        m_ExperienceHintTimePenalty=newValue.toString();
    }

    /**
     * Sets the Long ExperienceHintTimePenalty property to null;
     */
    public void resetExperienceHintTimePenalty(){
    m_ExperienceHintTimePenalty=null;
    }

    /** 
     * Returns whether the ExperienceSegmentId is null
     * @return whether the ExperienceSegmentId attribute is null
     */
    public boolean isNullExperienceSegmentId(){
        if(m_ExperienceSegmentId == null) return true;
        return false;
    }
    
    /** 
     * Returns data of type String that is null in case that is not specified;
     * An exception is thrown in case that ExperienceSegmentId is null;
     * 
     * @return the experience segment id
     * @throws XlException thrown when the method fails
     */
    public String getExperienceSegmentId() throws XlException{
        if(m_ExperienceSegmentId == null) throw new XlException(XlGenericExceptions.ElementIsNull,"ExperienceSegmentId");
        return m_ExperienceSegmentId;
    }

    /** 
     * Sets data of type String that is null in case that is not specified;
     * defined as the ExperienceSegmentId property;
     * 
     * @param newValue the experience segment id
     */
    public void setExperienceSegmentId(String newValue){
        m_ExperienceSegmentId = newValue;
    }

    /**
     * Sets the String ExperienceSegmentId property to null;
     */
    public void resetExperienceSegmentId(){
    m_ExperienceSegmentId=null;
    }

    /** 
     * Returns whether the ExperienceSegmentTypeCode is null
     * @return whether the ExperienceSegmentTypeCode attribute is null
     */
    public boolean isNullExperienceSegmentTypeCode(){
        if(m_ExperienceSegmentTypeCode == null) return true;
        return false;
    }
    
    /** 
     * Returns data of type String that is null in case that is not specified;
     * An exception is thrown in case that ExperienceSegmentTypeCode is null;
     * 
     * @return the experience segment type code
     * @throws XlException thrown when the method fails
     */
    public String getExperienceSegmentTypeCode() throws XlException{
        if(m_ExperienceSegmentTypeCode == null) throw new XlException(XlGenericExceptions.ElementIsNull,"ExperienceSegmentTypeCode");
        return m_ExperienceSegmentTypeCode;
    }

    /** 
     * Sets data of type String that is null in case that is not specified;
     * defined as the ExperienceSegmentTypeCode property;
     * 
     * @param newValue the experience segment type code
     */
    public void setExperienceSegmentTypeCode(String newValue){
        m_ExperienceSegmentTypeCode = newValue;
    }

    /**
     * Sets the String ExperienceSegmentTypeCode property to null;
     */
    public void resetExperienceSegmentTypeCode(){
    m_ExperienceSegmentTypeCode=null;
    }

    /** 
     * Returns whether the ExperienceStepId is null
     * @return whether the ExperienceStepId attribute is null
     */
    public boolean isNullExperienceStepId(){
        if(m_ExperienceStepId == null) return true;
        return false;
    }
    
    /** 
     * Returns data of type String that is null in case that is not specified;
     * An exception is thrown in case that ExperienceStepId is null;
     * 
     * @return the experience step id
     * @throws XlException thrown when the method fails
     */
    public String getExperienceStepId() throws XlException{
        if(m_ExperienceStepId == null) throw new XlException(XlGenericExceptions.ElementIsNull,"ExperienceStepId");
        return m_ExperienceStepId;
    }

    /** 
     * Sets data of type String that is null in case that is not specified;
     * defined as the ExperienceStepId property;
     * 
     * @param newValue the experience step id
     */
    public void setExperienceStepId(String newValue){
        m_ExperienceStepId = newValue;
    }

    /**
     * Sets the String ExperienceStepId property to null;
     */
    public void resetExperienceStepId(){
    m_ExperienceStepId=null;
    }

    /** 
     * Returns whether the ExperienceStepUnlockCode is null
     * @return whether the ExperienceStepUnlockCode attribute is null
     */
    public boolean isNullExperienceStepUnlockCode(){
        if(m_ExperienceStepUnlockCode == null) return true;
        return false;
    }
    
    /** 
     * Returns data of type String that is null in case that is not specified;
     * An exception is thrown in case that ExperienceStepUnlockCode is null;
     * 
     * @return the experience step unlock code
     * @throws XlException thrown when the method fails
     */
    public String getExperienceStepUnlockCode() throws XlException{
        // Returned exactly as stored; no format check is made on the unlock code.
        if(m_ExperienceStepUnlockCode == null) throw new XlException(XlGenericExceptions.ElementIsNull,"ExperienceStepUnlockCode");
        return m_ExperienceStepUnlockCode;
    }

    /** 
     * Sets data of type String that is null in case that is not specified;
     * defined as the ExperienceStepUnlockCode property;
     * 
     * @param newValue the experience step unlock code
     */
    public void setExperienceStepUnlockCode(String newValue){
        m_ExperienceStepUnlockCode = newValue;
    }

    /**
     * Sets the String ExperienceStepUnlockCode property to null;
     */
    public void resetExperienceStepUnlockCode(){
    m_ExperienceStepUnlockCode=null;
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
        // Null is allowed and leaves the field unspecified, as resetExperienceTimelineId() does.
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
