package nl.wellenix.TravelAlert;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

/**
 * This class represents the reply to an Experience Control Set message;
 */
public class ExperienceControl_SetReply implements java.io.Serializable{

    /**
     * Fields hold the raw text from the reply; typed values are parsed only when a getter is
     * called, so a malformed value fails at that getter rather than during unpack.
     */
    private String  m_ExperienceEventCreateTime=null;

    private String  m_ExperienceTotalTimeExpired=null;

    private String  m_ExperienceTotalTimePenalty=null;


    /**
     * Constructor for ExperienceControl_SetReply, deserializes XML object using the given XmlPullParser
     * 
     * @throws XlException thrown when unpacking fails
     * @param xmlPullParser XmlPullParser to use for unpacking
     */
    public ExperienceControl_SetReply(org.xmlpull.v1.XmlPullParser xmlPullParser) throws XlException{
        // Parsing happens in the constructor, so a reply object exists only if unpacking got
        // through without an exception.
        unpack(xmlPullParser);
    }

    /**
     * Resets the message to its default values;
     * Sets all attributes to null;
     */
    public void reset(){
        m_ExperienceEventCreateTime=null;
        m_ExperienceTotalTimeExpired=null;
        m_ExperienceTotalTimePenalty=null;
    }

    /**
     * Unpacks (deserializes) this message from given XML parser;
     *
     * It is ensured that the parser will be positioned at the end of the unpacked message upon completion
     * 
     * @throws XlException thrown when unpacking fails
     * @param xmlPullParser XmlPullParser to use for unpacking
     */
    public void unpack(org.xmlpull.v1.XmlPullParser xmlPullParser) throws XlException{
        try{
            // Cleared first so values from an earlier unpack do not survive when this reply leaves
            // an element out.
            reset();

            // Starts from the event after the current one; the caller is expected to have the
            // parser on the reply's own start tag.
            int type = xmlPullParser.next();
            // Stops at the first end tag met at this level, which is the reply's closing tag
            // because child elements are consumed fully by the helpers.
            while (type != XmlPullParser.END_DOCUMENT && type != XmlPullParser.END_TAG) {
                if (type == XmlPullParser.START_TAG) {
                    String name = xmlPullParser.getName();
                    // Names are matched case-sensitively; a repeated element overwrites the
                    // earlier value.
                    if (name.equals("ExperienceEventCreateTime"))
                        m_ExperienceEventCreateTime = XlSerializationSupport.unpackAttribute(xmlPullParser);
                    else if (name.equals("ExperienceTotalTimeExpired"))
                        m_ExperienceTotalTimeExpired = XlSerializationSupport.unpackAttribute(xmlPullParser);
                    else if (name.equals("ExperienceTotalTimePenalty"))
                        m_ExperienceTotalTimePenalty = XlSerializationSupport.unpackAttribute(xmlPullParser);
                    else 
                        XlSerializationSupport.cleanupNode(xmlPullParser);
                }
                // Unknown elements were skipped by cleanupNode, so this advance stays at the
                // reply's own nesting level.
                type = xmlPullParser.next();
            }
        }catch(java.lang.Exception e){
            // Parser, I/O and helper failures are all reported as UnpackingFailed, with the cause
            // kept.
            throw new XlException(e,XlMessagingExceptions.UnpackingFailed);
        }
    }

    /** 
     * Returns whether the ExperienceEventCreateTime is null
     * @return whether the ExperienceEventCreateTime attribute is null
     */
    public boolean isNullExperienceEventCreateTime(){
        if(m_ExperienceEventCreateTime == null) return true;
        return false;
    }
    
    /** 
     * Returns data of type java.util.Date that is null in case that is not specified;
     * An exception is thrown in case that ExperienceEventCreateTime is null;
     * 
     * @return the experience event create time
     * @throws XlException thrown when the method fails
     */
    public java.util.Date getExperienceEventCreateTime() throws XlException{
        // A missing value throws ElementIsNull, while a present but unparsable one throws
        // InvalidDateTimeValue carrying the raw text.
        if(m_ExperienceEventCreateTime == null) throw new XlException(XlGenericExceptions.ElementIsNull,"ExperienceEventCreateTime");
        try{
            // A new formatter per call, because SimpleDateFormat is not thread-safe. Example:
            // "2020/01/31 14:05:09:123" parses to that local time with 123 ms.
            return new java.text.SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS").parse(m_ExperienceEventCreateTime);
        }catch(Exception e){
            // The original parse exception is dropped; only the raw string is reported.
            throw new XlException(XlGenericExceptions.InvalidDateTimeValue, m_ExperienceEventCreateTime);
        }
    }

    /** 
     * Sets data of type java.util.Date that is null in case that is not specified;
     * defined as the ExperienceEventCreateTime property;
     * 
     * @param newValue the experience event create time
     */
    public void setExperienceEventCreateTime(java.util.Date newValue){
        // Formats in the default time zone; a null Date makes format() throw, so use the reset
        // method to clear the field.
        m_ExperienceEventCreateTime=new java.text.SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS").format(newValue);
    }

    /** 
     * Sets data of type java.util.Date that is null in case that is not specified;
     * defined as the ExperienceEventCreateTime property with the given milliseconds;
     * 
     * @param newValue the experience event create time
     * @param subMilliseconds value written as the milliseconds field
     */
    public void setExperienceEventCreateTime(java.util.Date newValue, int subMilliseconds){
        // Formats up to the seconds and appends the milliseconds, e.g. ":007" for 7, giving
        // "…:09:007".
        m_ExperienceEventCreateTime=new java.text.SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss").format(newValue) + String.format(":%03d",subMilliseconds);
    }

    /**
     * Sets the java.util.Date ExperienceEventCreateTime property to null;
     */
    public void resetExperienceEventCreateTime(){
    m_ExperienceEventCreateTime=null;
    }

    /** 
     * Returns whether the ExperienceTotalTimeExpired is null
     * @return whether the ExperienceTotalTimeExpired attribute is null
     */
    public boolean isNullExperienceTotalTimeExpired(){
        if(m_ExperienceTotalTimeExpired == null) return true;
        return false;
    }
    
    /** 
     * Returns data of type Long that is null in case that is not specified;
     * An exception is thrown in case that ExperienceTotalTimeExpired is null;
     * 
     * @return the experience total time expired
     * @throws XlException thrown when the method fails
     */
    public Long getExperienceTotalTimeExpired() throws XlException{
        if(m_ExperienceTotalTimeExpired == null) throw new XlException(XlGenericExceptions.ElementIsNull,"ExperienceTotalTimeExpired");
        // Parses base-10 text; a non-numeric or out-of-range value throws NumberFormatException,
        // which is not wrapped in XlException.
        return new Long(m_ExperienceTotalTimeExpired);
    }

    /** 
     * Sets data of type Long that is null in case that is not specified;
     * defined as the ExperienceTotalTimeExpired property;
     * 
     * @param newValue the experience total time expired
     */
    public void setExperienceTotalTimeExpired(Long newValue){
        // A null argument throws NullPointerException; use the reset method to clear the field
        // instead.
        m_ExperienceTotalTimeExpired=newValue.toString();
    }

    /**
     * Sets the Long ExperienceTotalTimeExpired property to null;
     */
    public void resetExperienceTotalTimeExpired(){
    m_ExperienceTotalTimeExpired=null;
    }

    /** 
     * Returns whether the ExperienceTotalTimePenalty is null
     * @return whether the ExperienceTotalTimePenalty attribute is null
     */
    public boolean isNullExperienceTotalTimePenalty(){
        if(m_ExperienceTotalTimePenalty == null) return true;
        return false;
    }
    
    /** 
     * Returns data of type Long that is null in case that is not specified;
     * An exception is thrown in case that ExperienceTotalTimePenalty is null;
     * 
     * @return the experience total time penalty
     * @throws XlException thrown when the method fails
     */
    public Long getExperienceTotalTimePenalty() throws XlException{
        if(m_ExperienceTotalTimePenalty == null) throw new XlException(XlGenericExceptions.ElementIsNull,"ExperienceTotalTimePenalty");
        return new Long(m_ExperienceTotalTimePenalty);
    }

    /** 
     * Sets data of type Long that is null in case that is not specified;
     * defined as the ExperienceTotalTimePenalty property;
     * 
     * @param newValue the experience total time penalty
     */
    public void setExperienceTotalTimePenalty(Long newValue){
        m_ExperienceTotalTimePenalty=newValue.toString();
    }

    /**
     * Sets the Long ExperienceTotalTimePenalty property to null;
     */
    public void resetExperienceTotalTimePenalty(){
    m_ExperienceTotalTimePenalty=null;
    }

}
