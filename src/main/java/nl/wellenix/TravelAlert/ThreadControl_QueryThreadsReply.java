/*
 * Turns the XML reply of the QueryThreads command into objects. The constructor allocates the
 * thread list and calls unpack, which reads the child elements of the current element until its
 * closing tag. It stores AvailableRowCount as text and builds one ThreadForQuery for each child of
 * a Threads element; each ThreadForQuery runs the same kind of loop over its own children to fill
 * five text fields. Unknown elements go to XlSerializationSupport.cleanupNode so the loop can go
 * on. Values stay as strings until a getter converts them, and getters throw XlException with
 * ElementIsNull when an element was absent.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

/// <summary>
/// Reply of command "QueryThreads".<br/>
/// The Reply of this command returns be the ThreadControlMgr service if successful.
/// </summary>
public class ThreadControl_QueryThreadsReply implements Serializable
  {
  /////////////////////////////////////////////////////////////////////////////
  ////////////////////////////// MEMBER VARIABLES /////////////////////////////

  // AvailableRowCount
  private String m_AvailableRowCount;

  // Threads
  private ArrayList<ThreadForQuery> m_Threads;


  /////////////////////////////////////////////////////////////////////////////
  //////////////////////////// SIMPLE CODE SECTION ////////////////////////////

  // GENERATED CONSTRUCTOR
  public ThreadControl_QueryThreadsReply(XmlPullParser xmlInput) throws XlException
    {
    // The list must exist before unpack runs, because unpack starts with reset, which calls
    // m_Threads.clear() and would throw NullPointerException on a null list.
    m_AvailableRowCount = null;
    
    // Create arrays
    m_Threads = new ArrayList<ThreadForQuery>();

    // Unpack from XML
    unpack(xmlInput);
    }

  // GENERATED RESET FUNCTION
  public void reset()
    {
    // AvailableRowCount
    m_AvailableRowCount = null;

    // Threads
    m_Threads.clear();
    }

  // GENERATED UNPACK FUNCTION
  public void unpack(XmlPullParser xmlInput) throws XlException
    {
    // Calling reset first lets unpack be reused on the same object. Without it, a second unpack
    // would keep the old row count when the element is missing and would append threads to the
    // earlier list.
    try
      {
      // Reset document
      reset();
      // Enumerate
      int type;
      // The loop stops at the first END_TAG at this level, which is the closing tag of the
      // enclosing element. It therefore relies on unpackAttribute, cleanupNode and
      // ThreadForQuery.unpack each returning with their own element's closing tag already
      // consumed; otherwise that tag would end the loop early and later fields would be skipped.
      while((type = xmlInput.next()) != XmlPullParser.END_DOCUMENT && type != XmlPullParser.END_TAG)
        {
        if(type == XmlPullParser.START_TAG)
          {
          final String tagname = xmlInput.getName();
          // AvailableRowCount
          if(tagname.equals("AvailableRowCount"))
            {
            // A repeated AvailableRowCount element overwrites the earlier value, so the last one
            // wins.
            m_AvailableRowCount = XlSerializationSupport.unpackAttribute(xmlInput);
            }
          // Threads
          else if(tagname.equals("Threads"))
            {
            // Inner loop over the children of Threads; it ends at the END_TAG of Threads itself,
            // and then the outer loop resumes with the next sibling. Any child start tag is taken
            // as a thread whatever its name, so a Threads element holding two child elements gives
            // two entries, in document order.
            while((type = xmlInput.next()) != XmlPullParser.END_DOCUMENT && type != XmlPullParser.END_TAG)
              {
              if(type == XmlPullParser.START_TAG)
                {
                // ThreadForQuery is a non-static inner class, so it is created here with this
                // reply as its enclosing instance. Its unpack starts while the parser sits on the
                // child's start tag.
                ThreadForQuery thread = new ThreadForQuery();
                thread.unpack(xmlInput);
                m_Threads.add(thread);
                }
              }
            }
          // Unknown node.. skip this
          else
            XlSerializationSupport.cleanupNode(xmlInput);
          }
        }
      }
    catch(Exception e)
      {
      // Every exception in the try, parser errors included, is wrapped with UnpackingFailed; an
      // XlException from a nested ThreadForQuery.unpack gets wrapped a second time.
      throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
      }
    }


  /////////////////////////////////////////////////////////////////////////////
  ///////////////////////// GENERATED MEMBER FUNCTIONS ////////////////////////

  // GETTER(S)/SETTER(S)

  /// AvailableRowCount
  public boolean isNullAvailableRowCount()
    {
    return (m_AvailableRowCount == null);
    }

  /**
   * Parsed with new Long(String), so a stored "25" gives 25. Text that is not a decimal long
   * throws NumberFormatException, which is not wrapped in XlException.
   */
  public Long getAvailableRowCount() throws XlException
    {
    if(m_AvailableRowCount == null)
      throw new XlException(XlGenericExceptions.ElementIsNull, "AvailableRowCount");
    else
      return new Long(m_AvailableRowCount);
    }

  /**
   * Stored as decimal text, for example 120L becomes "120", so the getter can parse it back. A
   * null argument throws NullPointerException; use resetAvailableRowCount to clear the value.
   */
  public void setAvailableRowCount(Long availableRowcount)
    {
    m_AvailableRowCount = availableRowcount.toString();
    }

  public void resetAvailableRowCount()
    {
    m_AvailableRowCount = null;
    }

  /// Threads
  public ArrayList<ThreadForQuery> getThreads()
    {
    // Returns the live list, not a copy, so the caller's changes show in this reply, and a later
    // unpack or reset empties the list the caller holds.
    return m_Threads;
    }


  /////////////////////////////////////////////////////////////////////////////
  //////////////////////////// CUSTOM MEMBER CLASS ////////////////////////////

  public class ThreadForQuery implements Serializable
    {
    /////////////////////////////////////////////////////////////////////////////
    ////////////////////////////// MEMBER VARIABLES /////////////////////////////

    // ThreadCode
    private String m_ThreadCode;

    // ThreadHasChildNodes
    private String m_ThreadHasChildNodes;

    // ThreadId
    private String m_ThreadId;

    // ThreadName
    private String m_ThreadName;

    // ThreadParentId
    private String m_ThreadParentId;


    /////////////////////////////////////////////////////////////////////////////
    //////////////////////////// SIMPLE CODE SECTION ////////////////////////////

    // GENERATED RESET FUNCTION
    public void reset()
      {
      // ThreadCode
      m_ThreadCode = null;

      // ThreadHasChildNodes
      m_ThreadHasChildNodes = null;

      // ThreadId
      m_ThreadId = null;

      // ThreadName
      m_ThreadName = null;

      // ThreadParentId
      m_ThreadParentId = null;
      }

    // GENERATED UNPACK FUNCTION
    public void unpack(XmlPullParser xmlInput) throws XlException
      {
      // Same reset-then-read loop as the outer unpack, but over the children of one thread
      // element. It ends on that element's closing tag, which lets the Threads loop move on to the
      // next thread. A repeated field element overwrites the earlier value.
      try
        {
        // Reset document
        reset();
        // Enumerate
        int type;
        while((type = xmlInput.next()) != XmlPullParser.END_DOCUMENT && type != XmlPullParser.END_TAG)
          {
          if(type == XmlPullParser.START_TAG)
            {
            final String tagname = xmlInput.getName();
            // ThreadCode
            if(tagname.equals("ThreadCode"))
              {
              m_ThreadCode = XlSerializationSupport.unpackAttribute(xmlInput);
              }
            // ThreadHasChildNodes
            else if(tagname.equals("ThreadHasChildNodes"))
              {
              m_ThreadHasChildNodes = XlSerializationSupport.unpackAttribute(xmlInput);
              }
            // ThreadId
            else if(tagname.equals("ThreadId"))
              {
              m_ThreadId = XlSerializationSupport.unpackAttribute(xmlInput);
              }
            // ThreadName
            else if(tagname.equals("ThreadName"))
              {
              m_ThreadName = XlSerializationSupport.unpackAttribute(xmlInput);
              }
            // ThreadParentId
            else if(tagname.equals("ThreadParentId"))
              {
              m_ThreadParentId = XlSerializationSupport.unpackAttribute(xmlInput);
              }
            // Unknown node.. skip this
            else
              XlSerializationSupport.cleanupNode(xmlInput);
            }
          }
        }
      catch(Exception e)
        {
        throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
        }
      }


    /////////////////////////////////////////////////////////////////////////////
    ///////////////////////// GENERATED MEMBER FUNCTIONS ////////////////////////

    // GETTER(S)/SETTER(S)

    /// ThreadCode
    public boolean isNullThreadCode()
      {
      return (m_ThreadCode == null);
      }

    public String getThreadCode() throws XlException
      {
      if(m_ThreadCode == null)
        throw new XlException(XlGenericExceptions.ElementIsNull, "ThreadCode");
      else
        return m_ThreadCode;
      }

    public void setThreadCode(String threadCode)
      {
      m_ThreadCode = threadCode;
      }

    public void resetThreadCode()
      {
      m_ThreadCode = null;
      }

    /// ThreadHasChildNodes
    public boolean isNullThreadHasChildNodes()
      {
      return (m_ThreadHasChildNodes == null);
      }

    /**
     * new Boolean(String) gives true only for "true" in any letter case; any other non-null text,
     * such as "1" or "yes", gives false rather than an error.
     */
    public Boolean getThreadHasChildNodes() throws XlException
      {
      if(m_ThreadHasChildNodes == null)
        throw new XlException(XlGenericExceptions.ElementIsNull, "ThreadHasChildNodes");
      else
        return new Boolean(m_ThreadHasChildNodes);
      }

    public void setThreadHasChildNodes(Boolean threadHasChildNodes)
      {
      // Stored as "true" or "false"; a null argument throws NullPointerException.
      m_ThreadHasChildNodes = threadHasChildNodes.toString();
      }

    public void resetThreadHasChildNodes()
      {
      m_ThreadHasChildNodes = null;
      }

    /// ThreadId
    public boolean isNullThreadId()
      {
      return (m_ThreadId == null);
      }

    public String getThreadId() throws XlException
      {
      if(m_ThreadId == null)
        throw new XlException(XlGenericExceptions.ElementIsNull, "ThreadId");
      else
        return m_ThreadId;
      }

    public void setThreadId(String threadId)
      {
      m_ThreadId = threadId;
      }

    public void resetThreadId()
      {
      m_ThreadId = null;
      }

    /// ThreadName
    public boolean isNullThreadName()
      {
      return (m_ThreadName == null);
      }

    public String getThreadName() throws XlException
      {
      if(m_ThreadName == null)
        throw new XlException(XlGenericExceptions.ElementIsNull, "ThreadName");
      else
        return m_ThreadName;
      }

    public void setThreadName(String threadName)
      {
      m_ThreadName = threadName;
      }

    public void resetThreadName()
      {
      m_ThreadName = null;
      }

    /// ThreadParentId
    public boolean isNullThreadParentId()
      {
      return (m_ThreadParentId == null);
      }

    public String getThreadParentId() throws XlException
      {
      if(m_ThreadParentId == null)
        throw new XlException(XlGenericExceptions.ElementIsNull, "ThreadParentId");
      else
        return m_ThreadParentId;
      }

    public void setThreadParentId(String threadParentId)
      {
      m_ThreadParentId = threadParentId;
      }

    public void resetThreadParentId()
      {
      m_ThreadParentId = null;
      }

    }

  }
