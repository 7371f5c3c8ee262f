/*
 * Turns the XML answer of the LoadWizardState call into a list of DocumentPropertyValue entries,
 * parsing straight from an XmlPullParser in the constructor. The reply and each entry use the same
 * pull loop: they advance the parser, act only on start tags, and stop at the first end tag left
 * unconsumed, which is the closing tag of the element being read. Each entry holds a code, a value
 * and its own list of child entries, so the entries form a tree read by recursion. Elements with
 * other names are passed to XlSerializationSupport.cleanupNode rather than stored.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

/**
 * Reply of the remote call LoadWizardState on
 * ErpFx.Document.Generic.FolderDocumentObjectControl.
 */
public class FolderDocumentObjectControl_LoadWizardStateReply implements  Serializable
{
  
  /**
   * Inner, non-static class, so every instance carries a reference to the reply that created it,
   * and children created inside unpack share that same reply.
   */
  public class DocumentPropertyValue implements Serializable
  {
    
    private String m_DocumentPropertyCode = null;
    private String m_DocumentPropertyValue = null;
    /**
     * Child entries, filled only from a nested DocumentPropertyValues element; the list starts
     * empty and is never null.
     */
    private ArrayList<DocumentPropertyValue> m_DocumentPropertyValues = new ArrayList<DocumentPropertyValue>();
    
    public void reset()
    {
      m_DocumentPropertyCode = null;
      m_DocumentPropertyValue = null;
      m_DocumentPropertyValues.clear();
    }
    
    /**
     * Expects the parser on this entry's start tag. The first next() moves inside it, and the loop
     * ends on this entry's own end tag, leaving the parser there for the caller's next().
     */
    public void unpack(XmlPullParser parser) throws XlException
    {
      try
      {
        // Clearing first means a reused entry keeps none of its old fields or children.
        reset();
        
        // Only start tags are acted on, so text events between elements are passed over.
        // END_DOCUMENT also stops the loop when the input ends early.
        int type = parser.next();
        while (type != XmlPullParser.END_DOCUMENT && type != XmlPullParser.END_TAG)
        {
          if (type == XmlPullParser.START_TAG)
          {
            String tagName = parser.getName();
            
            if (tagName.equals("DocumentPropertyCode"))  //$NON-NLS-1$
            {
              m_DocumentPropertyCode = XlSerializationSupport.unpackAttribute(parser);
            }
            else if (tagName.equals("DocumentPropertyValue"))  //$NON-NLS-1$
            {
              m_DocumentPropertyValue = XlSerializationSupport.unpackAttribute(parser);
            }
            else if (tagName.equals("DocumentPropertyValues"))  //$NON-NLS-1$
            {
              // Each child start tag, whatever its name, becomes a new entry parsed recursively.
              // For example, <DocumentPropertyValues><A/><B/></DocumentPropertyValues> adds two
              // children, and this inner loop exits on the list's end tag.
              int type1 = parser.next();
              while (type1 != XmlPullParser.END_DOCUMENT && type1 != XmlPullParser.END_TAG)
              {
                if (type1 == XmlPullParser.START_TAG)
                {
                  DocumentPropertyValue tmpDocumentPropertyValue = new DocumentPropertyValue();
                  tmpDocumentPropertyValue.unpack(parser);
                  
                  m_DocumentPropertyValues.add(tmpDocumentPropertyValue);
                }
                
                type1 = parser.next();
              }
            }
            else
            {
              // Elements with any other name are passed to cleanupNode and nothing from them is
              // stored.
              XlSerializationSupport.cleanupNode(parser);
            }
          }
          
          type = parser.next();
        }
      }
      catch (Exception e)
      {
        // Any failure while reading, including one raised by a nested entry, surfaces as
        // UnpackingFailed with the original cause attached.
        throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
      }
    }
    

    public boolean isNullDocumentPropertyCode()
    {
      return m_DocumentPropertyCode == null;
    }
        
    /**
     * Throws ElementIsNull when no code was read or set, so test isNullDocumentPropertyCode()
     * first when the code may be absent.
     */
    public String getDocumentPropertyCode() throws XlException
    {
      if (m_DocumentPropertyCode == null)
      {
        throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyCode");
      }
      
      return m_DocumentPropertyCode;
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
      if (m_DocumentPropertyValue == null)
      {
        throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyValue");
      }
      
      return m_DocumentPropertyValue;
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
     * Returns the live list, not a copy, so changes made through it alter this entry.
     */
    public ArrayList<DocumentPropertyValue> getDocumentPropertyValues()
    {
      return m_DocumentPropertyValues;
    }
    
  }

  
  private ArrayList<DocumentPropertyValue> m_DocumentPropertyValues = new ArrayList<DocumentPropertyValue>();

  
  /**
   * All parsing happens here, and the parser must sit on the start tag of the element that wraps
   * the reply so unpack can read its children.
   */
  public FolderDocumentObjectControl_LoadWizardStateReply(XmlPullParser parser) throws XlException
  {
    unpack(parser);
  }
  
  
  /**
   * Empties the list in place, so a list obtained earlier from getDocumentPropertyValues() is
   * emptied too.
   */
  public void reset()
  {
    m_DocumentPropertyValues.clear();
  }
  
  
  public void unpack(XmlPullParser parser) throws XlException
  {
    try
    {
      reset();
      
      int type = parser.next();
      while (type != XmlPullParser.END_DOCUMENT && type != XmlPullParser.END_TAG)
      {
        if (type == XmlPullParser.START_TAG)
        {
          String tagName = parser.getName();
          
          // Only a top-level DocumentPropertyValues list is recognised here. Its children are read
          // exactly as in DocumentPropertyValue.unpack.
          if (tagName.equals("DocumentPropertyValues"))  //$NON-NLS-1$
          {
            int type1 = parser.next();
            while (type1 != XmlPullParser.END_DOCUMENT && type1 != XmlPullParser.END_TAG)
            {
              if (type1 == XmlPullParser.START_TAG)
              {
                DocumentPropertyValue tmpDocumentPropertyValue = new DocumentPropertyValue();
                tmpDocumentPropertyValue.unpack(parser);
                
                m_DocumentPropertyValues.add(tmpDocumentPropertyValue);
              }
              
              type1 = parser.next();
            }
          }
          else
          {
            XlSerializationSupport.cleanupNode(parser);
          }
        }
        
        type = parser.next();
      }
    }
    catch (Exception e)
    {
      throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
    }
  }
  
  

  /**
   * Returns the live list, which is empty rather than null when the response held no entries.
   */
  public ArrayList<DocumentPropertyValue> getDocumentPropertyValues()
  {
    return m_DocumentPropertyValues;
  }
  
}
