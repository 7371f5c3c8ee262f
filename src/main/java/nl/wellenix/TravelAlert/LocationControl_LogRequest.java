/*
 * Builds a location log request, writes it as a Log XML element and posts it to the
 * LocationControl service. The result comes back wrapped in a LocationControl_LogReply. Callers
 * set the application and device codes, add Location entries to the live list returned by
 * getLocations, then call send. The pack method, declared by IXlMessageRequest, produces the body.
 * Every value is held as a string, including numbers, enum values and timestamps, so packing
 * writes it unchanged. The typed getters parse the string back on each call and throw
 * ElementIsNull when the value is unset.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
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

public class LocationControl_LogRequest implements IXlMessageRequest, Serializable
{
    /**
     * Marked transient, so Java serialization skips it. A deserialized request has a null
     * connection, and send() then throws NoConnectionAvailable until send(connection) supplies
     * one.
     */
    private transient XlConnection m_Connection = null;
    
    public LocationControl_LogRequest(XlConnection connection) 
    {
        m_Connection = connection;
    }
    
    /**
     * Needs a connection, set either by the constructor or by send(connection); otherwise it fails
     * before any request is created. The service path and the operation name "Log" select the
     * remote operation. Whatever postServiceRequest returns is handed straight to the reply
     * constructor.
     */
    public LocationControl_LogReply send() throws XlException 
    {
        if(m_Connection == null)
            throw new XlException(XlMessagingExceptions.NoConnectionAvailable);

        XlRequest request = m_Connection.createRequest();
        return new LocationControl_LogReply(request.postServiceRequest(this, "/AppFx/LocationControlMgr/AppFx.Logging.Generic.LocationControl", "Log"));
    }
    
    /**
     * Replaces the stored connection before delegating, so that connection stays in effect for
     * later calls to send().
     */
    public LocationControl_LogReply send(XlConnection connection) throws XlException
    {
        m_Connection = connection;
        return send();
    }
            
    /**
     * Clears both codes and empties the location list so the same object can be refilled and sent
     * again. The connection is kept.
     */
    public void reset() 
    {
        m_ApplicationCode = null;
        m_DeviceCode = null;
        m_Locations.clear();
    }
    
    /**
     * Writes one Log element holding the two code values. A Locations wrapper follows only when at
     * least one location was added, so an empty list produces no wrapper at all.
     */
    @Override
    public void pack(XmlSerializer xmlSerializer) throws XlException 
    {
        try
        {
            xmlSerializer.startTag("", "Log");

            XlSerializationSupport.packAttribute(xmlSerializer, "ApplicationCode", m_ApplicationCode);
            XlSerializationSupport.packAttribute(xmlSerializer, "DeviceCode", m_DeviceCode);
            if(m_Locations.size() > 0)
            {
                xmlSerializer.startTag("", "Locations");
                // Each entry is written under the same tag name as its wrapper, so the output
                // nests Locations elements inside a Locations element.
                for(Location tmp : m_Locations)
                    tmp.pack(xmlSerializer, "Locations");
                xmlSerializer.endTag("", "Locations");
            }

            xmlSerializer.endTag("", "Log");
        }
        catch(Exception exception)
        {
            // Any failure in the block is wrapped again as PackingFailed with the cause attached.
            // This includes an XlException already thrown by a Location's own pack.
            throw new XlException(exception, XlMessagingExceptions.PackingFailed);
        }
    }
    
    /**
     * Null means unset. getApplicationCode throws ElementIsNull naming the field instead of
     * returning null, so check isNullApplicationCode first when the value is optional.
     */
    private String m_ApplicationCode = null;
    
    public boolean isNullApplicationCode()
    {
        return m_ApplicationCode == null;
    }

    public String getApplicationCode() throws XlException 
    {
        if(m_ApplicationCode == null)
            throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");

        return m_ApplicationCode;
    }

    public void setApplicationCode(String value)
    {
        m_ApplicationCode = value;
    }

    public void resetApplicationCode()
    {
        m_ApplicationCode = null;
    }

    private String m_DeviceCode = null;
    
    public boolean isNullDeviceCode()
    {
        return m_DeviceCode == null;
    }

    public String getDeviceCode() throws XlException 
    {
        if(m_DeviceCode == null)
            throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");

        return m_DeviceCode;
    }

    public void setDeviceCode(String value)
    {
        m_DeviceCode = value;
    }

    public void resetDeviceCode()
    {
        m_DeviceCode = null;
    }

    /**
     * Never null. getLocations returns this same list, so callers add, remove or reorder entries
     * in place, and pack sees those changes.
     */
    private ArrayList<Location> m_Locations = new ArrayList<Location>();
    
    public ArrayList<Location> getLocations()
    {
        return m_Locations;
    }

    /**
     * A non-static inner class, so an entry is created through a request, as request.new
     * Location(), and then added to that request's list. All nine fields are strings written by
     * typed setters and parsed by typed getters.
     */
    public class Location implements Serializable
    {
        /**
         * Clears all nine fields to unset. The entry stays in whatever list holds it.
         */
        public void reset() 
        {
            m_LocationAccuracy = null;
            m_LocationBatteryLevel = null;
            m_LocationBearing = null;
            m_LocationLatitude = null;
            m_LocationLongitude = null;
            m_LocationMode = null;
            m_LocationSpeed = null;
            m_LocationState = null;
            m_LocationTimestamp = null;
        }
    
        /**
         * The caller chooses tagName; the outer request passes "Locations". Each field goes out as
         * a value named after the field.
         */
        public void pack(XmlSerializer xmlSerializer, String tagName) throws XlException 
        {
            try
            {
                xmlSerializer.startTag("", tagName);

                XlSerializationSupport.packAttribute(xmlSerializer, "LocationAccuracy", m_LocationAccuracy);
                XlSerializationSupport.packAttribute(xmlSerializer, "LocationBatteryLevel", m_LocationBatteryLevel);
                XlSerializationSupport.packAttribute(xmlSerializer, "LocationBearing", m_LocationBearing);
                XlSerializationSupport.packAttribute(xmlSerializer, "LocationLatitude", m_LocationLatitude);
                XlSerializationSupport.packAttribute(xmlSerializer, "LocationLongitude", m_LocationLongitude);
                XlSerializationSupport.packAttribute(xmlSerializer, "LocationMode", m_LocationMode);
                XlSerializationSupport.packAttribute(xmlSerializer, "LocationSpeed", m_LocationSpeed);
                XlSerializationSupport.packAttribute(xmlSerializer, "LocationState", m_LocationState);
                XlSerializationSupport.packAttribute(xmlSerializer, "LocationTimestamp", m_LocationTimestamp);

                xmlSerializer.endTag("", tagName);
            }
            catch(Exception exception)
            {
                throw new XlException(exception, XlMessagingExceptions.PackingFailed);
            }
        }
    
        /**
         * Numeric fields keep the Double.toString form. For example, setLocationAccuracy(12.5)
         * stores "12.5", and getLocationAccuracy parses it back into a new Double of 12.5 on each
         * call.
         */
        private String m_LocationAccuracy = null;
    
        public boolean isNullLocationAccuracy()
        {
            return m_LocationAccuracy == null;
        }

        public Double getLocationAccuracy() throws XlException 
        {
            if(m_LocationAccuracy == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "LocationAccuracy");

            return new Double(m_LocationAccuracy);
        }

        /**
         * value must not be null, because toString is called on it; use resetLocationAccuracy to
         * clear the field. The same holds for the other numeric and enum setters below.
         */
        public void setLocationAccuracy(Double value)
        {
            m_LocationAccuracy = value.toString();
        }

        public void resetLocationAccuracy()
        {
            m_LocationAccuracy = null;
        }

        private String m_LocationBatteryLevel = null;
    
        public boolean isNullLocationBatteryLevel()
        {
            return m_LocationBatteryLevel == null;
        }

        public Double getLocationBatteryLevel() throws XlException 
        {
            if(m_LocationBatteryLevel == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "LocationBatteryLevel");

            return new Double(m_LocationBatteryLevel);
        }

        public void setLocationBatteryLevel(Double value)
        {
            m_LocationBatteryLevel = value.toString();
        }

        public void resetLocationBatteryLevel()
        {
            m_LocationBatteryLevel = null;
        }

        private String m_LocationBearing = null;
    
        public boolean isNullLocationBearing()
        {
            return m_LocationBearing == null;
        }

        public Double getLocationBearing() throws XlException 
        {
            if(m_LocationBearing == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "LocationBearing");

            return new Double(m_LocationBearing);
        }

        public void setLocationBearing(Double value)
        {
            m_LocationBearing = value.toString();
        }

        public void resetLocationBearing()
        {
            m_LocationBearing = null;
        }

        private String m_LocationLatitude = null;
    
        public boolean isNullLocationLatitude()
        {
            return m_LocationLatitude == null;
        }

        public Double getLocationLatitude() throws XlException 
        {
            if(m_LocationLatitude == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "LocationLatitude");

            return new Double(m_LocationLatitude);
        }

        public void setLocationLatitude(Double value)
        {
            m_LocationLatitude = value.toString();
        }

        public void resetLocationLatitude()
        {
            m_LocationLatitude = null;
        }

        private String m_LocationLongitude = null;
    
        public boolean isNullLocationLongitude()
        {
            return m_LocationLongitude == null;
        }

        public Double getLocationLongitude() throws XlException 
        {
            if(m_LocationLongitude == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "LocationLongitude");

            return new Double(m_LocationLongitude);
        }

        public void setLocationLongitude(Double value)
        {
            m_LocationLongitude = value.toString();
        }

        public void resetLocationLongitude()
        {
            m_LocationLongitude = null;
        }

        /**
         * Holds the string form of value.getValue(). getLocationMode turns it back with
         * LocationMode.fromString, so those two conversions must agree for a value to round-trip.
         */
        private String m_LocationMode = null;
    
        public boolean isNullLocationMode()
        {
            return m_LocationMode == null;
        }

        public LocationMode getLocationMode() throws XlException 
        {
            if(m_LocationMode == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "LocationMode");

            return LocationMode.fromString(m_LocationMode);
        }

        public void setLocationMode(LocationMode value)
        {
            m_LocationMode = value.getValue().toString();
        }

        public void resetLocationMode()
        {
            m_LocationMode = null;
        }

        private String m_LocationSpeed = null;
    
        public boolean isNullLocationSpeed()
        {
            return m_LocationSpeed == null;
        }

        public Double getLocationSpeed() throws XlException 
        {
            if(m_LocationSpeed == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "LocationSpeed");

            return new Double(m_LocationSpeed);
        }

        public void setLocationSpeed(Double value)
        {
            m_LocationSpeed = value.toString();
        }

        public void resetLocationSpeed()
        {
            m_LocationSpeed = null;
        }

        /**
         * Stored and restored the same way as the mode, through getValue().toString() and
         * LocationState.fromString.
         */
        private String m_LocationState = null;
    
        public boolean isNullLocationState()
        {
            return m_LocationState == null;
        }

        public LocationState getLocationState() throws XlException 
        {
            if(m_LocationState == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "LocationState");

            return LocationState.fromString(m_LocationState);
        }

        public void setLocationState(LocationState value)
        {
            m_LocationState = value.getValue().toString();
        }

        public void resetLocationState()
        {
            m_LocationState = null;
        }

        /**
         * Kept in the layout year/month/day, a space, then hour:minute:second:millisecond. Both
         * setters write this layout and the getter parses it, so changing the pattern means
         * changing all three places.
         */
        private String m_LocationTimestamp = null;
    
        public boolean isNullLocationTimestamp()
        {
            return m_LocationTimestamp == null;
        }

        /**
         * Parses with the same pattern the one-argument setter uses. Text that doesn't match
         * raises InvalidDateTimeValue carrying the raw string, and the parse exception itself is
         * not attached.
         */
        public Date getLocationTimestamp() throws XlException
        {
           Date retVal = null;

           if(m_LocationTimestamp == null)
               throw new XlException(XlGenericExceptions.ElementIsNull, "LocationTimestamp");

           try
            {
                // A new formatter is made per call and none is kept in a field, since
                // SimpleDateFormat instances are not thread-safe.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS");
                retVal = dateFormat.parse(m_LocationTimestamp);
            }
            catch(Exception exception)
            {
                throw new XlException(XlGenericExceptions.InvalidDateTimeValue, m_LocationTimestamp);
            }

            return retVal;
        }

        public void setLocationTimestamp(Date value)
        {
            // The Date's own milliseconds fill the SSS field, so 42 ms is written as :042.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS");
            m_LocationTimestamp = dateFormat.format(value);
        }

        /**
         * The date is formatted down to seconds; the given milliseconds are appended as a
         * three-digit field after a colon, e.g. 7 becomes ":007".
         */
        public void setLocationTimestamp(Date value, int milliseconds)
        {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss");
            // The milliseconds argument is not range-checked. 1234 is written as :1234, and -7 is
            // written as :-07, because %03d pads to three characters including the sign.
            m_LocationTimestamp = dateFormat.format(value) + String.format(":%03d", milliseconds);
        }
    
        public void resetLocationTimestamp()
        {
            m_LocationTimestamp = null;
        }
    }
}
