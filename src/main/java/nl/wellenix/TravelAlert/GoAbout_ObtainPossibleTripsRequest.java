/*
 * Holds the parameters of an ObtainPossibleTrips query and posts them to the GoAbout service. Each
 * parameter is held as text, with null meaning absent. Typed setters convert values to text, and
 * typed getters parse the text back or throw ElementIsNull when the parameter was never set. pack
 * writes all six parameters, in a fixed order, inside one ObtainPossibleTrips element. The
 * connection is transient, so after deserialization send(XlConnection) must attach one before
 * anything can be posted.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.IXlMessageRequest;
import nl.wellenix.XlSupport.Messaging.XlConnection;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;
import nl.wellenix.XlSupport.Messaging.XlRequest;

import org.xmlpull.v1.XmlSerializer;

//-----------------------------------------------------------------------------
public class GoAbout_ObtainPossibleTripsRequest implements IXlMessageRequest, Serializable
{
    /**
     * Text forms made by toString or by the date pattern; null marks an unset parameter and is
     * what reset and the reset methods restore.
     */
    private String m_FromLocationLatitude = null;
    private String m_FromLocationLongitude = null;
    private String m_MaxTripCount = null;
    private String m_ToLocationLatitude = null;
    private String m_ToLocationLongitude = null;
    private String m_TripDepartureTime = null;

    /**
     * Not serialized with the parameters, so it is null after deserialization and send() then
     * throws NoConnectionAvailable.
     */
    private transient XlConnection m_Connection;

    public GoAbout_ObtainPossibleTripsRequest(XlConnection conn)
    {
        m_Connection = conn;
    }

    //---------------------------------------------------------------------

    public GoAbout_ObtainPossibleTripsReply send() throws XlException
    {
        if (m_Connection == null)
        {
            throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
        }

        XlRequest req = m_Connection.createRequest();
        return new GoAbout_ObtainPossibleTripsReply(req.postServiceRequest(this, "/AppFx/GoAboutServiceMgr/AppFx.External.GoAbout.GoAbout", "ObtainPossibleTrips"));
    }

    public GoAbout_ObtainPossibleTripsReply send(XlConnection conn) throws XlException
    {
        // The supplied connection replaces any earlier one and stays for later plain send() calls.
        m_Connection = conn;
        return send();
    }

    //---------------------------------------------------------------------

    public void reset()
    {
        // Clears all six parameters but keeps the connection, so the same object can be filled and
        // sent again.
        m_FromLocationLatitude = null;
        m_FromLocationLongitude = null;
        m_MaxTripCount = null;
        m_ToLocationLatitude = null;
        m_ToLocationLongitude = null;
        m_TripDepartureTime = null;
    }

    @Override
    public void pack(XmlSerializer s) throws XlException
    {
        try
        {
            s.startTag("", "ObtainPossibleTrips");
            // Every parameter is passed to packAttribute even when null; how an absent value is
            // written is left to that helper.
            XlSerializationSupport.packAttribute(s, "FromLocationLatitude", m_FromLocationLatitude);
            XlSerializationSupport.packAttribute(s, "FromLocationLongitude", m_FromLocationLongitude);
            XlSerializationSupport.packAttribute(s, "MaxTripCount", m_MaxTripCount);
            XlSerializationSupport.packAttribute(s, "ToLocationLatitude", m_ToLocationLatitude);
            XlSerializationSupport.packAttribute(s, "ToLocationLongitude", m_ToLocationLongitude);
            XlSerializationSupport.packAttribute(s, "TripDepartureTime", m_TripDepartureTime);
            s.endTag("", "ObtainPossibleTrips");
        }
        catch (Exception ex)
        {
            // Any failure while writing, including serializer IO errors, is rethrown as
            // PackingFailed wrapping the original exception.
            throw new XlException(ex, XlMessagingExceptions.PackingFailed);
        }
    }

    //---------------------------------------------------------------------

    public boolean isNullFromLocationLatitude()
    {
        return (m_FromLocationLatitude == null);
    }

    public Double getFromLocationLatitude() throws XlException
    {
        if (m_FromLocationLatitude == null)
        {
           throw new XlException(XlGenericExceptions.ElementIsNull, "FromLocationLatitude");
        }
        // Parses the stored text back, e.g. setFromLocationLatitude(52.37) stores "52.37" and this
        // returns 52.37.
        return new Double(m_FromLocationLatitude);
    }

    public void setFromLocationLatitude(Double val)
    {
        // A null argument throws NullPointerException on toString; resetFromLocationLatitude is
        // the way to clear the value.
        m_FromLocationLatitude = val.toString();
    }

    public void resetFromLocationLatitude()
    {
        m_FromLocationLatitude = null;
    }

    //---------------------------------------------------------------------

    public boolean isNullFromLocationLongitude()
    {
        return (m_FromLocationLongitude == null);
    }

    public Double getFromLocationLongitude() throws XlException
    {
        if (m_FromLocationLongitude == null)
        {
           throw new XlException(XlGenericExceptions.ElementIsNull, "FromLocationLongitude");
        }
        return new Double(m_FromLocationLongitude);
    }

    public void setFromLocationLongitude(Double val)
    {
        m_FromLocationLongitude = val.toString();
    }

    public void resetFromLocationLongitude()
    {
        m_FromLocationLongitude = null;
    }

    //---------------------------------------------------------------------

    public boolean isNullMaxTripCount()
    {
        return (m_MaxTripCount == null);
    }

    public Long getMaxTripCount() throws XlException
    {
        if (m_MaxTripCount == null)
        {
           throw new XlException(XlGenericExceptions.ElementIsNull, "MaxTripCount");
        }
        // Round trip through decimal text: setMaxTripCount(5) stores "5" and this parses it back
        // to 5.
        return new Long(m_MaxTripCount);
    }

    public void setMaxTripCount(Long val)
    {
        // As with the other typed setters, a null argument throws NullPointerException here.
        m_MaxTripCount = val.toString();
    }

    public void resetMaxTripCount()
    {
        m_MaxTripCount = null;
    }

    //---------------------------------------------------------------------

    public boolean isNullToLocationLatitude()
    {
        return (m_ToLocationLatitude == null);
    }

    public Double getToLocationLatitude() throws XlException
    {
        if (m_ToLocationLatitude == null)
        {
           throw new XlException(XlGenericExceptions.ElementIsNull, "ToLocationLatitude");
        }
        return new Double(m_ToLocationLatitude);
    }

    public void setToLocationLatitude(Double val)
    {
        m_ToLocationLatitude = val.toString();
    }

    public void resetToLocationLatitude()
    {
        m_ToLocationLatitude = null;
    }

    //---------------------------------------------------------------------

    public boolean isNullToLocationLongitude()
    {
        return (m_ToLocationLongitude == null);
    }

    public Double getToLocationLongitude() throws XlException
    {
        if (m_ToLocationLongitude == null)
        {
           throw new XlException(XlGenericExceptions.ElementIsNull, "ToLocationLongitude");
        }
        return new Double(m_ToLocationLongitude);
    }

    public void setToLocationLongitude(Double val)
    {
        m_ToLocationLongitude = val.toString();
    }

    public void resetToLocationLongitude()
    {
        m_ToLocationLongitude = null;
    }

    //---------------------------------------------------------------------

    public boolean isNullTripDepartureTime()
    {
        return (m_TripDepartureTime == null);
    }

    public Date getTripDepartureTime() throws XlException
    {
        if (m_TripDepartureTime == null)
        {
           throw new XlException(XlGenericExceptions.ElementIsNull, "TripDepartureTime");
        }
        try
        {
            // A new formatter on each call means no SimpleDateFormat instance is shared, since
            // that class is not thread-safe; parsing uses the JVM default time zone, as formatting
            // does in both setters.
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS");
            return fmt.parse(m_TripDepartureTime);
        }
        catch (Exception ex)
        {
            // The parse error itself is dropped; the caller gets InvalidDateTimeValue together
            // with the offending stored text.
            throw new XlException(XlGenericExceptions.InvalidDateTimeValue, m_TripDepartureTime);
        }
    }

    public void setTripDepartureTime(Date val)
    {
        // Produces year/month/day, a space, then hours:minutes:seconds:milliseconds, the same
        // shape that getTripDepartureTime parses.
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS");
        m_TripDepartureTime = fmt.format(val);
    }

    public void setTripDepartureTime(Date val, int microseconds)
    {
        // Stops at seconds, so the last group comes from the microseconds argument and not from
        // the Date's own milliseconds.
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss");
        // Adds the millisecond group, e.g. 7 gives "...:09:007". Values above 999 give
        // more digits.
        m_TripDepartureTime = fmt.format(val) + String.format(":%03d", microseconds);
    }

    public void resetTripDepartureTime()
    {
        m_TripDepartureTime = null;
    }

}
