/*
 * Reads a LoadFolderDocumentTags reply from an XML pull parser into a flat list of DocumentTagInfo
 * entries, each carrying six strings about one tag and its category. The constructor parses at
 * once. The reply's unpack finds the DocumentTagInfos element and makes one entry per start tag
 * inside it, and each entry's unpack consumes its own subtree up to its closing tag. Children the
 * code does not recognise go to cleanupNode at either level. Any exception during parsing is
 * rethrown as an XlException marked UnpackingFailed, wrapped once more at each enclosing level.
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
 * Only one constructor exists and it parses, so there is no empty instance. DocumentTagInfo is a
 * non-static inner class, so each entry keeps a reference to this reply and serializes it along
 * with itself.
 */
public class FolderDocumentControl_LoadFolderDocumentTagsReply implements Serializable
{
  /**
   * On return the parser sits on the END_TAG that closed this walk, or at end of document.
   */
  public FolderDocumentControl_LoadFolderDocumentTagsReply(XmlPullParser xpp) throws XlException
  {
    unpack(xpp);
  }
  

  /*
   * DocumentTagInfo
   */
  public class DocumentTagInfo implements Serializable
  {
    /**
     * Each field stays null when its element is missing from the entry; reset and the per-field
     * reset methods return it to null.
     */
    private String m_DocumentTagCategoryCode = null;
    private String m_DocumentTagCategoryId = null;
    private String m_DocumentTagCategoryName = null;
    private String m_DocumentTagId = null;
    private String m_DocumentTagName = null;
    private String m_DocumentTagText = null;
    
    public void reset()
    {
      m_DocumentTagCategoryCode = null;
      m_DocumentTagCategoryId = null;
      m_DocumentTagCategoryName = null;
      m_DocumentTagId = null;
      m_DocumentTagName = null;
      m_DocumentTagText = null;
    }
    
    /**
     * Called with the parser on the entry's start tag. The first next() steps into the content,
     * and the loop stops on the entry's closing tag, which the caller's next() steps past.
     */
    public void unpack(XmlPullParser xpp) throws XlException
    {
      try
      {
        // Clearing first keeps values from a previous parse from leaking into an entry that lacks
        // those elements.
        reset();
        
        int eventType = xpp.next();
        // Only START_TAG events are handled; a repeated child element overwrites the value read
        // before it.
        while (eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG)
        {
          if (eventType == XmlPullParser.START_TAG)
          {
            String name = xpp.getName();
            
            if (name.equals("DocumentTagCategoryCode"))
              m_DocumentTagCategoryCode = XlSerializationSupport.unpackAttribute(xpp);
            else if (name.equals("DocumentTagCategoryId"))
              m_DocumentTagCategoryId = XlSerializationSupport.unpackAttribute(xpp);
            else if (name.equals("DocumentTagCategoryName"))
              m_DocumentTagCategoryName = XlSerializationSupport.unpackAttribute(xpp);
            else if (name.equals("DocumentTagId"))
              m_DocumentTagId = XlSerializationSupport.unpackAttribute(xpp);
            else if (name.equals("DocumentTagName"))
              m_DocumentTagName = XlSerializationSupport.unpackAttribute(xpp);
            else if (name.equals("DocumentTagText"))
              m_DocumentTagText = XlSerializationSupport.unpackAttribute(xpp);
            else
              XlSerializationSupport.cleanupNode(xpp);
          }
          // Steps past the event just handled, including a known child after unpackAttribute has
          // read it.
          eventType = xpp.next();
        }
      }
      catch (Exception e)
      {
        // Wraps every exception, so callers see only XlException with UnpackingFailed and the
        // cause inside.
        throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
      }
    }
  
    
    public boolean isNullDocumentTagCategoryCode() { return (m_DocumentTagCategoryCode == null); }
    /**
     * Throws ElementIsNull rather than returning null; check isNullDocumentTagCategoryCode first
     * when the element may be absent.
     */
    public String getDocumentTagCategoryCode() throws XlException 
    {
      if (isNullDocumentTagCategoryCode()) 
        throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentTagCategoryCode"); 
      else 
        return m_DocumentTagCategoryCode;
    }
    public void setDocumentTagCategoryCode(String code){ m_DocumentTagCategoryCode = code; }
    public void resetDocumentTagCategoryCode() { m_DocumentTagCategoryCode = null; }
    
    
    public boolean isNullDocumentTagCategoryId() { return (m_DocumentTagCategoryId == null); }
    public String getDocumentTagCategoryId() throws XlException 
    {
      if (isNullDocumentTagCategoryId()) 
        throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentTagCategoryId"); 
      else 
        return m_DocumentTagCategoryId;
    }
    public void setDocumentTagCategoryId(String id){ m_DocumentTagCategoryId = id; }
    public void resetDocumentTagCategoryId() { m_DocumentTagCategoryId = null; }
    
    
    public boolean isNullDocumentTagCategoryName() { return (m_DocumentTagCategoryName == null); }
    public String getDocumentTagCategoryName() throws XlException 
    {
      if (isNullDocumentTagCategoryName()) 
        throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentTagCategoryName"); 
      else 
        return m_DocumentTagCategoryName;
    }
    public void setDocumentTagCategoryName(String name){ m_DocumentTagCategoryName = name; }
    public void resetDocumentTagCategoryName() { m_DocumentTagCategoryName = null; }
    
    
    public boolean isNullDocumentTagId() { return (m_DocumentTagId == null); }
    public String getDocumentTagId() throws XlException 
    {
      if (isNullDocumentTagId()) 
        throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentTagId"); 
      else 
        return m_DocumentTagId;
    }
    public void setDocumentTagId(String id){ m_DocumentTagId = id; }
    public void resetDocumentTagId() { m_DocumentTagId = null; }
    
    
    public boolean isNullDocumentTagName() { return (m_DocumentTagName == null); }
    public String getDocumentTagName() throws XlException 
    {
      if (isNullDocumentTagName()) 
        throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentTagName"); 
      else 
        return m_DocumentTagName;
    }
    public void setDocumentTagName(String name){ m_DocumentTagName = name; }
    public void resetDocumentTagName() { m_DocumentTagName = null; }
    
    
    public boolean isNullDocumentTagText() { return (m_DocumentTagText == null); }
    public String getDocumentTagText() throws XlException 
    {
      if (isNullDocumentTagText()) 
        throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentTagText"); 
      else 
        return m_DocumentTagText;
    }
    public void setDocumentTagText(String text){ m_DocumentTagText = text; }
    public void resetDocumentTagText() { m_DocumentTagText = null; }
    
  }
  
  /**
   * Assigned once and only ever cleared, so the reference returned by getDocumentTagInfos remains
   * the list this reply fills.
   */
  private ArrayList<DocumentTagInfo> m_DocumentTagInfos = new ArrayList<DocumentTagInfo>();
  

  /**
   * Clears the list; entries already handed out keep their values.
   */
  public void reset()
  {
    // Reset the result arrays
    m_DocumentTagInfos.clear();
  }

  
  
  /**
   * Walks events after the parser's current position and acts on start tags at this level, until
   * the first END_TAG at this level or end of document.
   */
  public void unpack(XmlPullParser xpp) throws XlException
  {
    try
    {
      // Without clearing, a second unpack on the same reply would append to the old entries.
      reset();

      int eventType = xpp.next();
      while (eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG)
      {
        if (eventType == XmlPullParser.START_TAG)
        {
          String name = xpp.getName();
          
          if (name.equals("DocumentTagInfos"))
          {
            // Expand DocumentTagInfos
            eventType = xpp.next();
            // Any start tag here becomes a DocumentTagInfo whatever its name. An empty child such
            // as a self-closing element gives START_TAG then END_TAG, so its unpack returns at
            // once and an entry with all six fields null is still added.
            while(eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG)
            {
              if (eventType == XmlPullParser.START_TAG)
              {
                DocumentTagInfo entry = new DocumentTagInfo();
                entry.unpack(xpp);
                m_DocumentTagInfos.add(entry);
              }
              // Steps past the closing tag of the entry just read.
              eventType = xpp.next();
            }
          }
          else
            XlSerializationSupport.cleanupNode(xpp);
        }
        // After the DocumentTagInfos branch this steps past that element's closing tag.
        eventType = xpp.next();
      }
    }
    catch (Exception e)
    {
      // Also catches XlException from a nested entry and wraps it once more.
      throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
    }
  }

  

  /**
   * Returns the live list, not a copy: caller edits change this reply, and a later reset or unpack
   * empties it.
   */
  public ArrayList<DocumentTagInfo> getDocumentTagInfos()
  {
    return m_DocumentTagInfos;
  }
  
  
}
