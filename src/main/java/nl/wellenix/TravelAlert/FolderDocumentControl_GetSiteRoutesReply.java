/*
 * Reads a GetSiteRoutes reply from an XML pull parser into a tree of objects. The reply holds a
 * site name, a site root URL and a list of route groups; each group holds a code, an id and a list
 * of routes; each route holds seven string fields. Parsing starts in the constructor and goes down
 * level by level. Each level's unpack consumes events up to its own closing tag, makes a child
 * object for every start tag inside a list element, and lets that child consume its own subtree.
 * Absent values stay null, and their getters throw ElementIsNull, so callers check the isNull
 * methods first.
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
 * The only constructor takes a parser, so every instance is built by parsing. RouteGroup and Route
 * are non-static inner classes, so each one holds a hidden reference to this reply, and
 * serializing one of them also serializes the reply.
 */
public class FolderDocumentControl_GetSiteRoutesReply implements Serializable
{
  /**
   * On return the parser sits on the END_TAG that closed the walk at this level, or at end of
   * document.
   */
  public FolderDocumentControl_GetSiteRoutesReply(XmlPullParser xpp) throws XlException
  {
    unpack(xpp);
  }
  

  /*
   * RouteGroup
   */
  public class RouteGroup implements Serializable
  {
    /**
     * Null until unpack or a setter fills it; reset and resetRouteGroupCode put it back to null.
     */
    private String m_RouteGroupCode = null;
    private String m_RouteGroupId = null;
    /**
     * Assigned once and afterwards only cleared, so the list reference handed out by getRoutes
     * stays the one this group fills.
     */
    private ArrayList<Route> m_Routes = new ArrayList<Route>();
    
    public void reset()
    {
      m_RouteGroupCode = null;
      m_RouteGroupId = null;
      m_Routes.clear();
    }
    
    /**
     * Expects the parser on this group's start tag, because the caller invokes it at that event.
     * The first next() steps into the content, and the loop ends on the group's own closing tag,
     * which the caller's next() then steps past.
     */
    public void unpack(XmlPullParser xpp) throws XlException
    {
      try
      {
        // Clearing first means a group reused for a second parse does not append to old routes or
        // keep stale codes.
        reset();
        
        int eventType = xpp.next();
        // Only START_TAG events are acted on; text and other events fall through to the next() at
        // the bottom of the loop.
        while (eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG)
        {
          if (eventType == XmlPullParser.START_TAG)
          {
            String name = xpp.getName();
            
            if (name.equals("RouteGroupCode"))
              m_RouteGroupCode = XlSerializationSupport.unpackAttribute(xpp);
            else if (name.equals("RouteGroupId"))
              m_RouteGroupId = XlSerializationSupport.unpackAttribute(xpp);
            else if (name.equals("Routes"))
            {
              // Expand Routes
              eventType = xpp.next();
              // Every start tag inside Routes becomes a Route whatever its name, and Route.unpack
              // consumes that child through its end tag. So the next END_TAG this loop sees is the
              // closing tag of Routes, e.g. Routes with two Route children adds two entries in
              // document order.
              while(eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG)
              {
                if (eventType == XmlPullParser.START_TAG)
                {
                  Route entry = new Route();
                  entry.unpack(xpp);
                  m_Routes.add(entry);
                }
                // Steps past the closing tag of the Route just read, or past a text event between
                // children.
                eventType = xpp.next();
              }
            }
            else
              XlSerializationSupport.cleanupNode(xpp);
          }
          // After the Routes branch this steps past the closing tag of Routes itself.
          eventType = xpp.next();
        }
      }
      catch (Exception e)
      {
        // Any exception, including an XlException from a nested Route, is wrapped again here, so a
        // failure in a route reaches the caller wrapped once per level.
        throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
      }
    }
  
    
    public boolean isNullRouteGroupCode() { return (m_RouteGroupCode == null); }
    /**
     * Throws instead of returning null; call isNullRouteGroupCode first when the element may be
     * absent.
     */
    public String getRouteGroupCode() throws XlException 
    {
      if (isNullRouteGroupCode()) 
        throw new XlException(XlGenericExceptions.ElementIsNull, "RouteGroupCode"); 
      else 
        return m_RouteGroupCode;
    }
    public void setRouteGroupCode(String code){ m_RouteGroupCode = code; }
    public void resetRouteGroupCode() { m_RouteGroupCode = null; }
    
    
    public boolean isNullRouteGroupId() { return (m_RouteGroupId == null); }
    public String getRouteGroupId() throws XlException 
    {
      if (isNullRouteGroupId()) 
        throw new XlException(XlGenericExceptions.ElementIsNull, "RouteGroupId"); 
      else 
        return m_RouteGroupId;
    }
    public void setRouteGroupId(String id){ m_RouteGroupId = id; }
    public void resetRouteGroupId() { m_RouteGroupId = null; }
    
    
    /**
     * Returns the live list, not a copy: caller changes show in this group, and a later reset or
     * unpack empties it.
     */
    public ArrayList<Route> getRoutes()
    {
      return m_Routes;
    }
  }
  
  /**
   * Like m_Routes, assigned once and only cleared, so getRouteGroups returns the same list object
   * across parses.
   */
  private ArrayList<RouteGroup> m_RouteGroups = new ArrayList<RouteGroup>();
  

  /*
   * Route
   */
  public class Route implements Serializable
  {
    private String m_FolderDocumentId = null;
    private String m_FolderId = null;
    private String m_RouteId = null;
    private String m_RouteLanguage = null;
    private String m_RoutePageName = null;
    private String m_RoutePagePath = null;
    private String m_RouteUrl = null;
    
    public void reset()
    {
      m_FolderDocumentId = null;
      m_FolderId = null;
      m_RouteId = null;
      m_RouteLanguage = null;
      m_RoutePageName = null;
      m_RoutePagePath = null;
      m_RouteUrl = null;
    }
    
    /**
     * Same walk as RouteGroup.unpack but with no nested list. Each known child fills one field, a
     * repeated child overwrites the earlier value, and any other child goes to cleanupNode.
     */
    public void unpack(XmlPullParser xpp) throws XlException
    {
      try
      {
        reset();
        
        int eventType = xpp.next();
        while (eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG)
        {
          if (eventType == XmlPullParser.START_TAG)
          {
            String name = xpp.getName();
            
            if (name.equals("FolderDocumentId"))
              m_FolderDocumentId = XlSerializationSupport.unpackAttribute(xpp);
            else if (name.equals("FolderId"))
              m_FolderId = XlSerializationSupport.unpackAttribute(xpp);
            else if (name.equals("RouteId"))
              m_RouteId = XlSerializationSupport.unpackAttribute(xpp);
            else if (name.equals("RouteLanguage"))
              m_RouteLanguage = XlSerializationSupport.unpackAttribute(xpp);
            else if (name.equals("RoutePageName"))
              m_RoutePageName = XlSerializationSupport.unpackAttribute(xpp);
            else if (name.equals("RoutePagePath"))
              m_RoutePagePath = XlSerializationSupport.unpackAttribute(xpp);
            else if (name.equals("RouteUrl"))
              m_RouteUrl = XlSerializationSupport.unpackAttribute(xpp);
            else
              XlSerializationSupport.cleanupNode(xpp);
          }
          eventType = xpp.next();
        }
      }
      catch (Exception e)
      {
        throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
      }
    }
  
    
    public boolean isNullFolderDocumentId() { return (m_FolderDocumentId == null); }
    public String getFolderDocumentId() throws XlException 
    {
      if (isNullFolderDocumentId()) 
        throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentId"); 
      else 
        return m_FolderDocumentId;
    }
    public void setFolderDocumentId(String id){ m_FolderDocumentId = id; }
    public void resetFolderDocumentId() { m_FolderDocumentId = null; }
    
    
    public boolean isNullFolderId() { return (m_FolderId == null); }
    public String getFolderId() throws XlException 
    {
      if (isNullFolderId()) 
        throw new XlException(XlGenericExceptions.ElementIsNull, "FolderId"); 
      else 
        return m_FolderId;
    }
    public void setFolderId(String id){ m_FolderId = id; }
    public void resetFolderId() { m_FolderId = null; }
    
    
    public boolean isNullRouteId() { return (m_RouteId == null); }
    public String getRouteId() throws XlException 
    {
      if (isNullRouteId()) 
        throw new XlException(XlGenericExceptions.ElementIsNull, "RouteId"); 
      else 
        return m_RouteId;
    }
    public void setRouteId(String id){ m_RouteId = id; }
    public void resetRouteId() { m_RouteId = null; }
    
    
    public boolean isNullRouteLanguage() { return (m_RouteLanguage == null); }
    /**
     * The stored text is converted through RouteLanguage.fromString on every call; unpack keeps
     * whatever unpackAttribute returned without converting it.
     */
    public RouteLanguage getRouteLanguage() throws XlException 
    {
      if (isNullRouteLanguage()) 
        throw new XlException(XlGenericExceptions.ElementIsNull, "RouteLanguage"); 
      else 
        return RouteLanguage.fromString(m_RouteLanguage);
    }
    /**
     * Stores the value's text form so the getter can turn it back through fromString; a null
     * argument throws NullPointerException, so use resetRouteLanguage to clear.
     */
    public void setRouteLanguage(RouteLanguage code){ m_RouteLanguage = code.getValue().toString(); }
    public void resetRouteLanguage() { m_RouteLanguage = null; }
    
    
    public boolean isNullRoutePageName() { return (m_RoutePageName == null); }
    public String getRoutePageName() throws XlException 
    {
      if (isNullRoutePageName()) 
        throw new XlException(XlGenericExceptions.ElementIsNull, "RoutePageName"); 
      else 
        return m_RoutePageName;
    }
    public void setRoutePageName(String name){ m_RoutePageName = name; }
    public void resetRoutePageName() { m_RoutePageName = null; }
    
    
    public boolean isNullRoutePagePath() { return (m_RoutePagePath == null); }
    public String getRoutePagePath() throws XlException 
    {
      if (isNullRoutePagePath()) 
        throw new XlException(XlGenericExceptions.ElementIsNull, "RoutePagePath"); 
      else 
        return m_RoutePagePath;
    }
    public void setRoutePagePath(String path){ m_RoutePagePath = path; }
    public void resetRoutePagePath() { m_RoutePagePath = null; }
    
    
    public boolean isNullRouteUrl() { return (m_RouteUrl == null); }
    public String getRouteUrl() throws XlException 
    {
      if (isNullRouteUrl()) 
        throw new XlException(XlGenericExceptions.ElementIsNull, "RouteUrl"); 
      else 
        return m_RouteUrl;
    }
    public void setRouteUrl(String url){ m_RouteUrl = url; }
    public void resetRouteUrl() { m_RouteUrl = null; }
    
  }
  
  
  private String m_SiteName = null;
  private String m_SiteRootUrl = null;
  

  /**
   * Clearing the list drops the references but leaves groups already handed out with their
   * contents.
   */
  public void reset()
  {
    // Reset the result arrays
    m_RouteGroups.clear();
    
    // Reset all primitives
    m_SiteName = null;
    m_SiteRootUrl = null;
  }

  
  
  /**
   * Walks the events after the parser's current position and acts on each start tag at this level,
   * until the first END_TAG at this level or end of document.
   */
  public void unpack(XmlPullParser xpp) throws XlException
  {
    try
    {
      // Without this, a second unpack on the same reply would append groups to the earlier ones.
      reset();

      int eventType = xpp.next();
      while (eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG)
      {
        if (eventType == XmlPullParser.START_TAG)
        {
          String name = xpp.getName();
          
          if (name.equals("RouteGroups"))
          {
            // Expand RouteGroups
            eventType = xpp.next();
            // Groups are added in document order; an empty RouteGroups element leaves the list
            // empty rather than null.
            while(eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG)
            {
              if (eventType == XmlPullParser.START_TAG)
              {
                RouteGroup entry = new RouteGroup();
                entry.unpack(xpp);
                m_RouteGroups.add(entry);
              }
              // Steps past the closing tag of the RouteGroup just read, which RouteGroup.unpack
              // leaves as the current event.
              eventType = xpp.next();
            }
          }
          else if (name.equals("SiteName"))
            m_SiteName = XlSerializationSupport.unpackAttribute(xpp);
          else if (name.equals("SiteRootUrl"))
            m_SiteRootUrl = XlSerializationSupport.unpackAttribute(xpp);
          else
            XlSerializationSupport.cleanupNode(xpp);
        }
        // After the RouteGroups branch this steps past its closing tag.
        eventType = xpp.next();
      }
    }
    catch (Exception e)
    {
      // Also catches XlException from nested groups and routes and wraps it once more.
      throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
    }
  }

  

  /**
   * Live list, not a copy; edits by the caller change this reply.
   */
  public ArrayList<RouteGroup> getRouteGroups()
  {
    return m_RouteGroups;
  }
  
  
  public boolean isNullSiteName() { return (m_SiteName == null); }
  /**
   * Throws ElementIsNull when the element was absent; call isNullSiteName first.
   */
  public String getSiteName() throws XlException 
  {
    if (isNullSiteName()) 
      throw new XlException(XlGenericExceptions.ElementIsNull, "SiteName"); 
    else 
      return m_SiteName;
  }
  public void setSiteName(String name){ m_SiteName = name; }
  public void resetSiteName() { m_SiteName = null; }
  
  
  public boolean isNullSiteRootUrl() { return (m_SiteRootUrl == null); }
  /**
   * Same contract as getSiteName: throws rather than returning null.
   */
  public String getSiteRootUrl() throws XlException 
  {
    if (isNullSiteRootUrl()) 
      throw new XlException(XlGenericExceptions.ElementIsNull, "SiteRootUrl"); 
    else 
      return m_SiteRootUrl;
  }
  public void setSiteRootUrl(String url){ m_SiteRootUrl = url; }
  public void resetSiteRootUrl() { m_SiteRootUrl = null; }
  
  
}
