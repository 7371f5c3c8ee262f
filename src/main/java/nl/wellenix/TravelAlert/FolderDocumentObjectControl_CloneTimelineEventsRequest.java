/*
 * Builds and sends a CloneTimelineEvents request. Callers set four string codes, fill a list of
 * timeline events to clone, and set a start date and a list of end dates, then call send. send
 * hands this object to a request made from the connection and wraps the parsed answer in a reply
 * object. Dates are stored as text in yyyy/MM/dd form, and each getter parses that text back.
 * Unset fields stay null; their getters throw ElementIsNull instead of returning null, so callers
 * can test with the isNull methods first.
 */
package nl.wellenix.TravelAlert;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.IXlMessageRequest;
import nl.wellenix.XlSupport.Messaging.XlConnection;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;
import nl.wellenix.XlSupport.Messaging.XlRequest;

import org.xmlpull.v1.XmlSerializer;

//!
//! \brief Request class for operation CloneTimelineEvents. The request class is used for communication with the service
//!
//! \nosubgrouping
//!
public class FolderDocumentObjectControl_CloneTimelineEventsRequest implements IXlMessageRequest, java.io.Serializable
{
	//!
	//! \brief Constructor
	//! \param connection the connection to use
	public FolderDocumentObjectControl_CloneTimelineEventsRequest (XlConnection connection)
	{
        // The connection may be null here; send() then throws NoConnectionAvailable until
        // send(XlConnection) supplies one.
        m_Connection = connection;
	}

	/**
	 * Each call creates a fresh XlRequest from the stored connection. The reply constructor
	 * unpacks the parser that postServiceRequest returns, so a malformed answer surfaces as an
	 * XlException from this method.
	 */
	public FolderDocumentObjectControl_CloneTimelineEventsReply send ()
       throws  XlException
    {
		// Checked on every send because the field is transient and may also be replaced through
		// the overload below.
		if (m_Connection == null)
            throw new XlException(XlMessagingExceptions.NoConnectionAvailable);

        XlRequest   request;

        request = m_Connection.createRequest();
        // The service path and operation name are fixed here and do not depend on which connection
        // is stored.
        return new FolderDocumentObjectControl_CloneTimelineEventsReply(request.postServiceRequest(this, 
                                                                        "/ErpFx/FolderDocumentObjectControlMgr/ErpFx.Document.Generic.FolderDocumentObjectControl", 
                                                                        "CloneTimelineEvents"));
    }

    
	/**
	 * The supplied connection replaces the stored one for good, so later calls to send() with no
	 * argument reuse it.
	 */
	public FolderDocumentObjectControl_CloneTimelineEventsReply send (XlConnection connection)

		throws XlException
	{
		m_Connection = connection;

		return send();
	}

    //!
    //! \brief Reset to start contents
    //!
    public void reset ()
    {
      // The lists are cleared rather than replaced, so a list reference taken earlier from
      // getTimelineEvents or getTimelinePeriodToDates stays the live list and is now empty.
      m_ApplicationCode  =  null;
      m_DeviceCode  =  null;
      m_OrganisationCode  =  null;
      m_RuleCode  =  null;
      m_TimelineEvents.clear();
      m_TimelinePeriodFromDate  =  null;
      m_TimelinePeriodToDates.clear();
    }
    
    //!
    //! \brief Pack into XML contents
    //! \param serializer the serializer to use
    //!
    public void pack (XmlSerializer serializer)

        throws XlException
    {
        try
        {
            serializer.startTag("", "CloneTimelineEvents");
            XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
            XlSerializationSupport.packAttribute(serializer, "DeviceCode", m_DeviceCode);
            XlSerializationSupport.packAttribute(serializer, "OrganisationCode", m_OrganisationCode);
            XlSerializationSupport.packAttribute(serializer, "RuleCode", m_RuleCode);
            // An empty list writes no wrapper element at all, so on the wire an empty list looks
            // the same as one that was never filled.
            if (m_TimelineEvents.size() > 0)
            {
                serializer.startTag("", "TimelineEvents");
                // Each item is written as its own element, also named TimelineEvents, inside the
                // TimelineEvents wrapper.
                for (TimelineEventForClone item : m_TimelineEvents)
                    item.pack(serializer,"TimelineEvents");
                serializer.endTag("", "TimelineEvents");
            }
            XlSerializationSupport.packAttribute(serializer, "TimelinePeriodFromDate", m_TimelinePeriodFromDate);
            if (m_TimelinePeriodToDates.size() > 0)
            {
                serializer.startTag("", "TimelinePeriodToDates");
                for (TimelinePeriodToDate item : m_TimelinePeriodToDates)
                    item.pack(serializer,"TimelinePeriodToDates");
                serializer.endTag("", "TimelinePeriodToDates");
            }

            serializer.endTag("", "CloneTimelineEvents");
        }
        catch (Exception e)
        {
            // Every failure inside the try, whether from the serializer or from an item's own
            // pack, reaches the caller as PackingFailed with the cause attached.
            throw new XlException(e, XlMessagingExceptions.PackingFailed);
        }
    }


  /**
   * This is a non-static inner class, so an instance needs an enclosing request, as in request.new
   * TimelineEventForClone(), before it is added to getTimelineEvents().
   */
  public class TimelineEventForClone implements java.io.Serializable
    {
        //!
        //! \brief Reset to start contents
        //!
        public void reset ()
        {
          m_TimelineEventId  =  null;
        }
        
        //!
        //! \brief Pack into XML contents
        //! \param serializer the serializer to use
        //! \param nodeName name of the element to wrap around the contents
        //!
        public void pack (XmlSerializer serializer, String nodeName)
            throws XlException
        {
            try
            {
                serializer.startTag("", nodeName);
                XlSerializationSupport.packAttribute(serializer, "TimelineEventId", m_TimelineEventId);

                serializer.endTag("", nodeName);
            }
            catch (Exception e)
            {
                throw new XlException(e, XlMessagingExceptions.PackingFailed);
            }
        }

        public boolean isNullTimelineEventId ()
        {
            return (m_TimelineEventId == null);
        }


        public String getTimelineEventId ()
            throws XlException
        {
            // A missing id is reported as ElementIsNull, carrying the field name, instead of
            // returning null.
            if (m_TimelineEventId == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "TimelineEventId");
            return m_TimelineEventId;
        }
        
        
        public void setTimelineEventId (String value)
        {
            m_TimelineEventId = value;
        }
        
        
        public void resetTimelineEventId ()
        {
            m_TimelineEventId = null;
        }
        private String   m_TimelineEventId = null;
        
        
    }
    
    
  /**
   * This non-static inner class holds one end date as yyyy/MM/dd text; create it through an
   * enclosing request before adding it to getTimelinePeriodToDates().
   */
  public class TimelinePeriodToDate implements java.io.Serializable
    {
        //!
        //! \brief Reset to start contents
        //!
        public void reset ()
        {
          m_TimelinePeriodToDate  =  null;
        }
        
        //!
        //! \brief Pack into XML contents
        //! \param serializer the serializer to use
        //! \param nodeName name of the element to wrap around the contents
        //!
        public void pack (XmlSerializer serializer, String nodeName)
            throws XlException
        {
            try
            {
                serializer.startTag("", nodeName);
                XlSerializationSupport.packAttribute(serializer, "TimelinePeriodToDate", m_TimelinePeriodToDate);

                serializer.endTag("", nodeName);
            }
            catch (Exception e)
            {
                throw new XlException(e, XlMessagingExceptions.PackingFailed);
            }
        }

        public boolean isNullTimelinePeriodToDate ()
        {
            return (m_TimelinePeriodToDate == null);
        }


        public Date getTimelinePeriodToDate ()
            throws XlException
        {
            if (m_TimelinePeriodToDate == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "TimelinePeriodToDate");
            try
            {
                // The text holds only year, month and day, so the returned Date falls at midnight
                // in the default time zone. SimpleDateFormat is lenient by default, so an
                // out-of-range month or day rolls over instead of failing.
                return (new SimpleDateFormat("yyyy/MM/dd")).parse(m_TimelinePeriodToDate);
            }
            catch (Exception e)
            {
                // The original parse exception is dropped; only the offending text travels with
                // the XlException.
                throw new XlException(XlGenericExceptions.InvalidDateTimeValue, m_TimelinePeriodToDate);
            }
        }
        
        
        public void setTimelinePeriodToDate (Date value)
        {
            // The time of day is discarded and the date is taken in the default time zone, so a
            // round trip through the getter gives back midnight of that day.
            m_TimelinePeriodToDate = (new SimpleDateFormat("yyyy/MM/dd")).format(value);
        }
        
        
        public void resetTimelinePeriodToDate ()
        {
            m_TimelinePeriodToDate = null;
        }
        private String   m_TimelinePeriodToDate = null;
        
        
    }
    






 // ---- ApplicationCode
	public boolean isNullApplicationCode ()
	{
        return (m_ApplicationCode == null);
	}

   	

	public String getApplicationCode ()
        throws  XlException
    {
		if (m_ApplicationCode == null)
            throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");

        return m_ApplicationCode;
    }

    
    public void setApplicationCode (String value)
    {
        m_ApplicationCode = value;
    }


    public void resetApplicationCode ()
    {
        m_ApplicationCode = null;
    }





 // ---- DeviceCode
	public boolean isNullDeviceCode ()
	{
        return (m_DeviceCode == null);
	}

   	

	public String getDeviceCode ()
        throws  XlException
    {
		if (m_DeviceCode == null)
            throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");

        return m_DeviceCode;
    }

    
    public void setDeviceCode (String value)
    {
        m_DeviceCode = value;
    }


    public void resetDeviceCode ()
    {
        m_DeviceCode = null;
    }





 // ---- OrganisationCode
	public boolean isNullOrganisationCode ()
	{
        return (m_OrganisationCode == null);
	}

   	

	public String getOrganisationCode ()
        throws  XlException
    {
		if (m_OrganisationCode == null)
            throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationCode");

        return m_OrganisationCode;
    }

    
    public void setOrganisationCode (String value)
    {
        m_OrganisationCode = value;
    }


    public void resetOrganisationCode ()
    {
        m_OrganisationCode = null;
    }





 // ---- RuleCode
	public boolean isNullRuleCode ()
	{
        return (m_RuleCode == null);
	}

   	

	public String getRuleCode ()
        throws  XlException
    {
		if (m_RuleCode == null)
            throw new XlException(XlGenericExceptions.ElementIsNull, "RuleCode");

        return m_RuleCode;
    }

    
    public void setRuleCode (String value)
    {
        m_RuleCode = value;
    }


    public void resetRuleCode ()
    {
        m_RuleCode = null;
    }





 // ---- TimelineEvents
	public ArrayList<FolderDocumentObjectControl_CloneTimelineEventsRequest.TimelineEventForClone> getTimelineEvents ()
    {
        // Returns the live list rather than a copy, so items are added or removed directly on it.
        return m_TimelineEvents;
    }


 // ---- TimelinePeriodFromDate
	public boolean isNullTimelinePeriodFromDate ()
	{
        return (m_TimelinePeriodFromDate == null);
	}

   	

	public Date getTimelinePeriodFromDate ()
        throws  XlException
    {
		if (m_TimelinePeriodFromDate == null)
            throw new XlException(XlGenericExceptions.ElementIsNull, "TimelinePeriodFromDate");

        try
        {
            // Parsed the same way as the end dates: midnight in the default time zone, with
            // lenient rollover of out-of-range fields.
            return (new SimpleDateFormat("yyyy/MM/dd")).parse(m_TimelinePeriodFromDate);
        }
        catch (Exception exception)
        {
            throw new XlException(XlGenericExceptions.InvalidDateTimeValue, m_TimelinePeriodFromDate);
        }
    }

    
    public void setTimelinePeriodFromDate (Date value)
    {
        // Only the calendar day in the default time zone is kept.
        m_TimelinePeriodFromDate = (new SimpleDateFormat("yyyy/MM/dd")).format(value);
    }


    public void resetTimelinePeriodFromDate ()
    {
        m_TimelinePeriodFromDate = null;
    }





 // ---- TimelinePeriodToDates
	public ArrayList<FolderDocumentObjectControl_CloneTimelineEventsRequest.TimelinePeriodToDate> getTimelinePeriodToDates ()
    {
        // Returns the live list; pack writes its items in list order.
        return m_TimelinePeriodToDates;
    }






	/**
	 * A null string field means not set; the getters throw for it, and the isNull methods test it.
	 */
	private String   m_ApplicationCode  =  null;
	private String   m_DeviceCode  =  null;
	private String   m_OrganisationCode  =  null;
	private String   m_RuleCode  =  null;
	/**
	 * Created once and only cleared by reset, never replaced, so the references returned by the
	 * getters stay valid.
	 */
	private ArrayList<TimelineEventForClone> m_TimelineEvents  =  new ArrayList<TimelineEventForClone>();
	/**
	 * Held as yyyy/MM/dd text, the same form the setter writes and the getter parses.
	 */
	private String   m_TimelinePeriodFromDate  =  null;
	private ArrayList<TimelinePeriodToDate> m_TimelinePeriodToDates  =  new ArrayList<TimelinePeriodToDate>();

	/**
	 * Transient, so a deserialized request has no connection and needs send(XlConnection) before
	 * it can be sent.
	 */
	private transient XlConnection   m_Connection;
}
