package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

/**
  * This class represents the reply of the 'GetNextSurveyFormRequest' call at 'ErpFx.Document.Generic.FolderDocumentObjectControl'.
  */
public class FolderDocumentObjectControl_GetNextSurveyFormRequestReply implements Serializable
{
    /**
      * Constructor.
      * 
      * @param pullParser XML stream to unpack from.
      * @exception XlException Thrown in case of an error.
      */
    public FolderDocumentObjectControl_GetNextSurveyFormRequestReply(XmlPullParser pullParser) throws XlException
    {
        // The whole reply is read during construction, so a malformed stream makes the constructor
        // throw UnpackingFailed.
        unpack(pullParser);
    }
                    
    /**
      * Reset all attributes/elements to their initialized state.
      */
    public void reset()
    {
        /* Attributes */
        m_FolderDocumentId = null;
        m_SurveyItemId = null;
    }
                    
    /**
      * unpack the contents of the object from the XML stream.
      * 
      * @param pullParser XML stream to unpack from.
      * @exception XlException Thrown in case of an error.
      */
    public void unpack(XmlPullParser pullParser) throws XlException
    {
        try
        {
            int eventType;
            String tagName; 
            
            /* Reset the object */
            reset();
            
            /* Collect all the elements that we know of */
            eventType = pullParser.next();
            // Stops at the first END_TAG at this level, the closing tag of the reply element, or
            // at the end of the document.
            while (eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG)
            {
                /* Check for start of a tag */
                if (eventType == XmlPullParser.START_TAG)
                {
                    tagName = pullParser.getName();
                    
                    /* Unpack all the attributes */
                    
                    /* Attribute */
                    if (tagName.equals("FolderDocumentId"))
                    {
                        // The value is read from a child element, not an XML attribute, despite
                        // the helper's name.
                        m_FolderDocumentId = XlSerializationSupport.unpackAttribute(pullParser);
                    }
                    /* Attribute */
                    else if (tagName.equals("SurveyItemId"))
                    {
                        // A repeated SurveyItemId element overwrites the earlier value; the last
                        // one wins.
                        m_SurveyItemId = XlSerializationSupport.unpackAttribute(pullParser);
                    }
                    else
                    {
                        /* Unknown element, skip it */
                        XlSerializationSupport.cleanupNode(pullParser);
                    }
                } 
                // Advances past the event left by the helper or skip, so the loop sees the next
                // sibling or the closing tag.
                eventType = pullParser.next();
            }
        }
        catch (Exception ex)
        {
            // Parser and conversion errors are both reported as UnpackingFailed with the cause
            // kept.
            throw new XlException(ex,XlMessagingExceptions.UnpackingFailed);
        }
    }
    /**
      * Accessors for attribute FolderDocumentId
      */
    public boolean isNullFolderDocumentId()
    {
        return m_FolderDocumentId == null;
    }
    
    /**
     * Throws ElementIsNull when the reply did not contain FolderDocumentId.
     */
    public String getFolderDocumentId() throws XlException
    {
        if (m_FolderDocumentId == null)
            throw new XlException(XlGenericExceptions.ElementIsNull,"FolderDocumentId");
            
        return m_FolderDocumentId;
    }
    
    public void setFolderDocumentId(String val)
    {
        m_FolderDocumentId = val;
    }
            
    public void resetFolderDocumentId()
    {
        m_FolderDocumentId = null;
    }
                            
    /**
      * Accessors for attribute SurveyItemId
      */
    public boolean isNullSurveyItemId()
    {
        return m_SurveyItemId == null;
    }
    
    /**
     * Throws ElementIsNull when the reply did not contain SurveyItemId.
     */
    public String getSurveyItemId() throws XlException
    {
        if (m_SurveyItemId == null)
            throw new XlException(XlGenericExceptions.ElementIsNull,"SurveyItemId");
            
        return m_SurveyItemId;
    }
    
    public void setSurveyItemId(String val)
    {
        m_SurveyItemId = val;
    }
            
    public void resetSurveyItemId()
    {
        m_SurveyItemId = null;
    }
                            
    /* Attribute FolderDocumentId */
    private String                                                         m_FolderDocumentId        = null;
    /* Attribute SurveyItemId */
    private String                                                         m_SurveyItemId            = null;
}
