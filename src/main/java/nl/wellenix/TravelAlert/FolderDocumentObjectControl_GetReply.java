package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

/**
  * This class represents the reply of the 'Get' call at 'ErpFx.Document.Generic.FolderDocumentObjectControl'.
  */
public class FolderDocumentObjectControl_GetReply implements Serializable
{
    /**
      * Constructor.
      * 
      * @param pullParser XML stream to unpack from.
      * @exception XlException Thrown in case of an error.
      */
    public FolderDocumentObjectControl_GetReply(XmlPullParser pullParser) throws XlException
    {
        // Parsing happens during construction; a malformed response makes the constructor throw.
        unpack(pullParser);
    }
                    
    /**
      * Reset all attributes/elements to their initialized state.
      */
    public void reset()
    {
        /* Elements */
        m_DocumentPropertyValues.clear();
        // Version numbers are kept as text and only converted to Long when read through the
        // getters.
        m_DocumentVersionNumber = null;
        m_FolderDocumentObjectVersionNumber = null;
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
            // Ends at the reply element's closing tag or at the end of the document.
            while (eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG)
            {
                /* Check for start of a tag */
                if (eventType == XmlPullParser.START_TAG)
                {
                    tagName = pullParser.getName();
                    
                    /* Element */
                    if (tagName.equals("DocumentPropertyValues"))
                    {
                        // Reads the DocumentPropertyValues children; the inner loop consumes the
                        // wrapper's own END_TAG, so the outer loop does not stop there.
                        int subeventType = pullParser.next();
                        while (subeventType != XmlPullParser.END_DOCUMENT && subeventType != XmlPullParser.END_TAG)
                        {
                            /* Check for start of a tag */
                            if(subeventType == XmlPullParser.START_TAG)
                            {
                                // Any start tag inside the wrapper is taken as an item, whatever
                                // its name.
                                DocumentPropertyValue value = new DocumentPropertyValue();
                                // The item consumes events up to and including its own closing
                                // tag.
                                value.unpack(pullParser);
                                m_DocumentPropertyValues.add(value);
                            }
                            subeventType = pullParser.next();
                        }
                    }
                    /* Element */
                    else if (tagName.equals("DocumentVersionNumber"))
                    {
                        // A repeated DocumentVersionNumber element overwrites the earlier value;
                        // the last one wins.
                        m_DocumentVersionNumber = XlSerializationSupport.unpackAttribute(pullParser);
                    }
                    /* Element */
                    else if (tagName.equals("FolderDocumentObjectVersionNumber"))
                    {
                        m_FolderDocumentObjectVersionNumber = XlSerializationSupport.unpackAttribute(pullParser);
                    }
                    else
                    {
                        /* Unknown element, skip it */
                        XlSerializationSupport.cleanupNode(pullParser);
                    }
                } 
                // Moves to the next sibling after a handled or skipped element.
                eventType = pullParser.next();
            }
        }
        catch (Exception ex)
        {
            // Parser and helper errors are wrapped as UnpackingFailed with the cause kept.
            throw new XlException(ex,XlMessagingExceptions.UnpackingFailed);
        }
    }
    /**
      * Accessors for element DocumentPropertyValues
      * <br><br>
      * This is a collection of property values. Note that sometimes a property may have relative complicated data structures.
      * Therefore we have to fill in a property value list for the property to fill in this complicated structure.
      */
    public ArrayList<DocumentPropertyValue> getDocumentPropertyValues()
    {
        // Returns the live list, which unpack() clears and refills in place.
        return m_DocumentPropertyValues;
    }
    
    /**
      * Accessors for element DocumentVersionNumber
      * <br><br>
      * The standard MSS model deals with optimistic locking using versionnumbers.
      * The user receives the version of the document when retrieving it in memory and is asked to pass in the VersionNumber when saving it again to the database.
      * If the document is not retrieved or modified by another user previously the versionnumber will match and the document saved.
      * Otherwise an exception is raised explaining that another user saved/deleted the document and view/cancel/retry needs to be presented to the user.
      */
    public boolean isNullDocumentVersionNumber()
    {
        return m_DocumentVersionNumber == null;
    }
    
    /**
     * Throws ElementIsNull when absent; text that is not a valid long makes the Long constructor
     * throw NumberFormatException, not XlException.
     */
    public Long getDocumentVersionNumber() throws XlException
    {
        if (m_DocumentVersionNumber == null)
            throw new XlException(XlGenericExceptions.ElementIsNull,"DocumentVersionNumber");
            
        // For example, stored text "42" gives Long 42.
        return new Long(m_DocumentVersionNumber);
    }
    
    public void setDocumentVersionNumber(Long val)
    {
        // A null argument throws NullPointerException; use resetDocumentVersionNumber() to clear
        // the value.
        m_DocumentVersionNumber = val.toString();
    }
            
    public void resetDocumentVersionNumber()
    {
        m_DocumentVersionNumber = null;
    }
                            
    /**
      * Accessors for element FolderDocumentObjectVersionNumber
      * <br><br>
      * This is the version number of the folder item in combination with the document.
      */
    public boolean isNullFolderDocumentObjectVersionNumber()
    {
        return m_FolderDocumentObjectVersionNumber == null;
    }
    
    /**
     * Same rules as getDocumentVersionNumber: XlException when absent, NumberFormatException for
     * text that is not a valid long.
     */
    public Long getFolderDocumentObjectVersionNumber() throws XlException
    {
        if (m_FolderDocumentObjectVersionNumber == null)
            throw new XlException(XlGenericExceptions.ElementIsNull,"FolderDocumentObjectVersionNumber");
            
        return new Long(m_FolderDocumentObjectVersionNumber);
    }
    
    public void setFolderDocumentObjectVersionNumber(Long val)
    {
        // A null argument throws NullPointerException; use the reset method to clear.
        m_FolderDocumentObjectVersionNumber = val.toString();
    }
            
    public void resetFolderDocumentObjectVersionNumber()
    {
        m_FolderDocumentObjectVersionNumber = null;
    }
                            
    /**
      * This class handles the sub element 'DocumentPropertyValue'.
      */
    public class DocumentPropertyValue implements Serializable
    {
       /* Default constructor */
        public DocumentPropertyValue()
        {
        }
                        
        /**
          * Reset all attributes/elements to their initialized state.
          */
        public void reset()
        {
            /* Elements */
            m_DocumentPropertyCode = null;
            m_DocumentPropertyValue = null;
            // Only this item's nested list is cleared; the outer reply's list is unaffected.
            m_DocumentPropertyValues.clear();
        }
        
        /**
          * unpack the contents of the object from the XML stream.
          * 
          * @param pullParser XML stream to unpack from.
          * @exception XlException Thrown in case of an error.
          */
        public void unpack(XmlPullParser pullParser) throws XlException
        {
            // A nested failure is wrapped as UnpackingFailed and, after passing through the outer
            // unpack(), wrapped again.
            try
            {
                int eventType;
                String tagName; 
                
                /* Reset the object */
                reset();
                
                /* Collect all the elements that we know of */
                eventType = pullParser.next();
                // Stops at this item's closing tag, so the caller's loop continues with the next
                // sibling item.
                while (eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG)
                {
                    /* Check for start of a tag */
                    if (eventType == XmlPullParser.START_TAG)
                    {
                        tagName = pullParser.getName();
                        
                        /* Element */
                        if (tagName.equals("DocumentPropertyCode"))
                        {
                            m_DocumentPropertyCode = XlSerializationSupport.unpackAttribute(pullParser);
                        }
                        /* Element */
                        else if (tagName.equals("DocumentPropertyValue"))
                        {
                            m_DocumentPropertyValue = XlSerializationSupport.unpackAttribute(pullParser);
                        }
                        /* Element */
                        else if (tagName.equals("DocumentPropertyValues"))
                        {
                            // Nested values are parsed by recursion; nesting depth in the response
                            // sets the recursion depth.
                            int subeventType = pullParser.next();
                            while (subeventType != XmlPullParser.END_DOCUMENT && subeventType != XmlPullParser.END_TAG)
                            {
                                /* Check for start of a tag */
                                if(subeventType == XmlPullParser.START_TAG)
                                {
                                    // Every start tag inside the nested wrapper becomes an item,
                                    // whatever its name.
                                    DocumentPropertyValue value = new DocumentPropertyValue();
                                    value.unpack(pullParser);
                                    m_DocumentPropertyValues.add(value);
                                }
                                subeventType = pullParser.next();
                            }
                        }
                        else
                        {
                            /* Unknown element, skip it */
                            XlSerializationSupport.cleanupNode(pullParser);
                        }
                    } 
                    eventType = pullParser.next();
                }
            }
            catch (Exception ex)
            {
                throw new XlException(ex,XlMessagingExceptions.UnpackingFailed);
            }
        }
        /**
          * Accessors for element DocumentPropertyCode
          * <br><br>
          * Code of the property in the document header, line or commution record.
          */
        public boolean isNullDocumentPropertyCode()
        {
            return m_DocumentPropertyCode == null;
        }
        
        /**
         * Throws ElementIsNull when the item had no DocumentPropertyCode.
         */
        public String getDocumentPropertyCode() throws XlException
        {
            if (m_DocumentPropertyCode == null)
                throw new XlException(XlGenericExceptions.ElementIsNull,"DocumentPropertyCode");
                
            return m_DocumentPropertyCode;
        }
        
        public void setDocumentPropertyCode(String val)
        {
            m_DocumentPropertyCode = val;
        }
                
        public void resetDocumentPropertyCode()
        {
            m_DocumentPropertyCode = null;
        }
                            
        /**
          * Accessors for element DocumentPropertyValue
          * <br><br>
          * Value of the property.
          */
        public boolean isNullDocumentPropertyValue()
        {
            return m_DocumentPropertyValue == null;
        }
        
        /**
         * Throws ElementIsNull when the item had no DocumentPropertyValue.
         */
        public String getDocumentPropertyValue() throws XlException
        {
            if (m_DocumentPropertyValue == null)
                throw new XlException(XlGenericExceptions.ElementIsNull,"DocumentPropertyValue");
                
            return m_DocumentPropertyValue;
        }
        
        public void setDocumentPropertyValue(String val)
        {
            m_DocumentPropertyValue = val;
        }
                
        public void resetDocumentPropertyValue()
        {
            m_DocumentPropertyValue = null;
        }
                            
        /**
          * Accessors for element DocumentPropertyValues
          * <br><br>
          * This is a collection of property values. Note that sometimes a property may have relative complicated data structures.
          * Therefore we have to fill in a property value list for the property to fill in this complicated structure.
          */
        public ArrayList<DocumentPropertyValue> getDocumentPropertyValues()
        {
            // Live nested list; empty when the item had no nested values.
            return m_DocumentPropertyValues;
        }
        
        /* Element DocumentPropertyCode */
        private String m_DocumentPropertyCode = null;
        /* Element DocumentPropertyValue */
        private String m_DocumentPropertyValue = null;
        /* Element DocumentPropertyValues (this is a collection) */
        private ArrayList<DocumentPropertyValue> m_DocumentPropertyValues = new ArrayList<DocumentPropertyValue>();
    }
    /* Element DocumentPropertyValues (this is a collection) */
    private ArrayList<DocumentPropertyValue> m_DocumentPropertyValues = new ArrayList<DocumentPropertyValue>();
    /* Element DocumentVersionNumber */
    private String m_DocumentVersionNumber = null;
    /* Element FolderDocumentObjectVersionNumber */
    private String m_FolderDocumentObjectVersionNumber = null;
}
