/*
 * Builds a LogStatistics request and posts it to the LocationControl service. It carries
 * application and device codes, device info and a nested set of counts. The counts form a
 * three-level tree: the Days list holds StatisticForDay entries, each with a Tiles list of
 * StatisticForTile entries, each with a States list of StatisticForState counts. pack walks this
 * tree top-down, and each level writes its list as a wrapper element whose children reuse the
 * wrapper's tag name. An empty list writes no wrapper. Values are stored as strings, and the typed
 * getters parse them, throwing ElementIsNull when unset.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.IXlMessageRequest;
import nl.wellenix.XlSupport.Messaging.XlConnection;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;
import nl.wellenix.XlSupport.Messaging.XlRequest;

import org.xmlpull.v1.XmlSerializer;

public class LocationControl_LogStatisticsRequest implements IXlMessageRequest, Serializable
{
    /**
     * Transient, so a deserialized request has no connection, and send() throws
     * NoConnectionAvailable until send(connection) provides one.
     */
    private transient XlConnection m_Connection = null;
    
    public LocationControl_LogStatisticsRequest(XlConnection connection) 
    {
        m_Connection = connection;
    }
    
    /**
     * Fails before creating a request when no connection is set. The operation name
     * "LogStatistics" selects the remote operation, and the parser that postServiceRequest returns
     * is handed to the reply constructor.
     */
    public LocationControl_LogStatisticsReply send() throws XlException 
    {
        if(m_Connection == null)
            throw new XlException(XlMessagingExceptions.NoConnectionAvailable);

        XlRequest request = m_Connection.createRequest();
        return new LocationControl_LogStatisticsReply(request.postServiceRequest(this, "/AppFx/LocationControlMgr/AppFx.Logging.Generic.LocationControl", "LogStatistics"));
    }
    
    /**
     * The connection given here replaces the stored one and is reused by later calls to send().
     */
    public LocationControl_LogStatisticsReply send(XlConnection connection) throws XlException
    {
        m_Connection = connection;
        return send();
    }
            
    /**
     * Clears the codes and device info and empties the day list. Nested entries are only dropped
     * from the list, not reset themselves.
     */
    public void reset() 
    {
        m_ApplicationCode = null;
        m_Days.clear();
        m_DeviceCode = null;
        m_DeviceInfo = null;
    }
    
    /**
     * Writes ApplicationCode, then the Days subtree, then DeviceCode and DeviceInfo, in that
     * order. The Days wrapper appears only when at least one day was added.
     */
    @Override
    public void pack(XmlSerializer xmlSerializer) throws XlException 
    {
        try
        {
            xmlSerializer.startTag("", "LogStatistics");

            XlSerializationSupport.packAttribute(xmlSerializer, "ApplicationCode", m_ApplicationCode);
            if(m_Days.size() > 0)
            {
                xmlSerializer.startTag("", "Days");
                // Children take the wrapper's tag, so each day is written as a Days element nested
                // inside the Days wrapper.
                for(StatisticForDay tmp : m_Days)
                    tmp.pack(xmlSerializer, "Days");
                xmlSerializer.endTag("", "Days");
            }
            XlSerializationSupport.packAttribute(xmlSerializer, "DeviceCode", m_DeviceCode);
            XlSerializationSupport.packAttribute(xmlSerializer, "DeviceInfo", m_DeviceInfo);

            xmlSerializer.endTag("", "LogStatistics");
        }
        catch(Exception exception)
        {
            // A failure deep in the tree is wrapped once per level. An error in a
            // StatisticForState's pack is wrapped as PackingFailed by the tile, then by the day,
            // then again here.
            throw new XlException(exception, XlMessagingExceptions.PackingFailed);
        }
    }
    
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

    /**
     * Never null and returned live by getDays, so callers fill it in place with entries created as
     * request.new StatisticForDay().
     */
    private ArrayList<StatisticForDay> m_Days = new ArrayList<StatisticForDay>();
    
    public ArrayList<StatisticForDay> getDays()
    {
        return m_Days;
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

    private String m_DeviceInfo = null;
    
    public boolean isNullDeviceInfo()
    {
        return m_DeviceInfo == null;
    }

    public String getDeviceInfo() throws XlException 
    {
        if(m_DeviceInfo == null)
            throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceInfo");

        return m_DeviceInfo;
    }

    public void setDeviceInfo(String value)
    {
        m_DeviceInfo = value;
    }

    public void resetDeviceInfo()
    {
        m_DeviceInfo = null;
    }

    /**
     * Inner class for one weekday's tile statistics, created through a request as request.new
     * StatisticForDay().
     */
    public class StatisticForDay implements Serializable
    {
        /**
         * Empties the tile list and clears the weekday. The tile objects themselves are left
         * unchanged.
         */
        public void reset() 
        {
            m_Tiles.clear();
            m_WeekDay = null;
        }
    
        public void pack(XmlSerializer xmlSerializer, String tagName) throws XlException 
        {
            try
            {
                xmlSerializer.startTag("", tagName);

                // Tiles are written before WeekDay. With no tiles, only the WeekDay value is
                // written inside the element.
                if(m_Tiles.size() > 0)
                {
                    xmlSerializer.startTag("", "Tiles");
                    for(StatisticForTile tmp : m_Tiles)
                        tmp.pack(xmlSerializer, "Tiles");
                    xmlSerializer.endTag("", "Tiles");
                }
                XlSerializationSupport.packAttribute(xmlSerializer, "WeekDay", m_WeekDay);

                xmlSerializer.endTag("", tagName);
            }
            catch(Exception exception)
            {
                throw new XlException(exception, XlMessagingExceptions.PackingFailed);
            }
        }
    
        /**
         * Returned live by getTiles. Entries are created through the outer request, as request.new
         * StatisticForTile().
         */
        private ArrayList<StatisticForTile> m_Tiles = new ArrayList<StatisticForTile>();
    
        public ArrayList<StatisticForTile> getTiles()
        {
            return m_Tiles;
        }

        private String m_WeekDay = null;
    
        public boolean isNullWeekDay()
        {
            return m_WeekDay == null;
        }

        public WeekDay getWeekDay() throws XlException 
        {
            if(m_WeekDay == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "WeekDay");

            return WeekDay.fromString(m_WeekDay);
        }

        /**
         * value must not be null, because getValue() is called on it. The string form is turned
         * back by WeekDay.fromString in getWeekDay.
         */
        public void setWeekDay(WeekDay value)
        {
            m_WeekDay = value.getValue().toString();
        }

        public void resetWeekDay()
        {
            m_WeekDay = null;
        }
    }

    /**
     * Holds one count for one location state and is placed in a tile's States list. It is declared
     * directly on the request, so it is created as request.new StatisticForState().
     */
    public class StatisticForState implements Serializable
    {
        public void reset() 
        {
            m_LocationState = null;
            m_StatisticCount = null;
        }
    
        public void pack(XmlSerializer xmlSerializer, String tagName) throws XlException 
        {
            try
            {
                xmlSerializer.startTag("", tagName);

                XlSerializationSupport.packAttribute(xmlSerializer, "LocationState", m_LocationState);
                XlSerializationSupport.packAttribute(xmlSerializer, "StatisticCount", m_StatisticCount);

                xmlSerializer.endTag("", tagName);
            }
            catch(Exception exception)
            {
                throw new XlException(exception, XlMessagingExceptions.PackingFailed);
            }
        }
    
        /**
         * Stored through getValue().toString() and restored with LocationState.fromString, so the
         * two must agree for a value to round-trip.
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
         * Counts keep the Long.toString form. For example, setStatisticCount(17L) stores "17", and
         * getStatisticCount parses it back into a new Long on each call.
         */
        private String m_StatisticCount = null;
    
        public boolean isNullStatisticCount()
        {
            return m_StatisticCount == null;
        }

        public Long getStatisticCount() throws XlException 
        {
            if(m_StatisticCount == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "StatisticCount");

            return new Long(m_StatisticCount);
        }

        /**
         * value must not be null, because toString is called on it; resetStatisticCount clears the
         * field instead.
         */
        public void setStatisticCount(Long value)
        {
            m_StatisticCount = value.toString();
        }

        public void resetStatisticCount()
        {
            m_StatisticCount = null;
        }
    }

    /**
     * Statistics for one tile position, given by TileXPos and TileYPos, holding that tile's
     * per-state counts.
     */
    public class StatisticForTile implements Serializable
    {
        public void reset() 
        {
            m_States.clear();
            m_TileXPos = null;
            m_TileYPos = null;
        }
    
        public void pack(XmlSerializer xmlSerializer, String tagName) throws XlException 
        {
            try
            {
                xmlSerializer.startTag("", tagName);

                // States are written before the two positions, and each count is packed under the
                // tag States inside the States wrapper.
                if(m_States.size() > 0)
                {
                    xmlSerializer.startTag("", "States");
                    for(StatisticForState tmp : m_States)
                        tmp.pack(xmlSerializer, "States");
                    xmlSerializer.endTag("", "States");
                }
                XlSerializationSupport.packAttribute(xmlSerializer, "TileXPos", m_TileXPos);
                XlSerializationSupport.packAttribute(xmlSerializer, "TileYPos", m_TileYPos);

                xmlSerializer.endTag("", tagName);
            }
            catch(Exception exception)
            {
                throw new XlException(exception, XlMessagingExceptions.PackingFailed);
            }
        }
    
        /**
         * Returned live by getStates, so counts added to this list are written on the next pack.
         */
        private ArrayList<StatisticForState> m_States = new ArrayList<StatisticForState>();
    
        public ArrayList<StatisticForState> getStates()
        {
            return m_States;
        }

        /**
         * Tile positions are stored as Long.toString text. For example, setTileXPos(3L) stores
         * "3", and getTileXPos parses it back.
         */
        private String m_TileXPos = null;
    
        public boolean isNullTileXPos()
        {
            return m_TileXPos == null;
        }

        public Long getTileXPos() throws XlException 
        {
            if(m_TileXPos == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "TileXPos");

            return new Long(m_TileXPos);
        }

        public void setTileXPos(Long value)
        {
            m_TileXPos = value.toString();
        }

        public void resetTileXPos()
        {
            m_TileXPos = null;
        }

        private String m_TileYPos = null;
    
        public boolean isNullTileYPos()
        {
            return m_TileYPos == null;
        }

        public Long getTileYPos() throws XlException 
        {
            if(m_TileYPos == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "TileYPos");

            return new Long(m_TileYPos);
        }

        public void setTileYPos(Long value)
        {
            m_TileYPos = value.toString();
        }

        public void resetTileYPos()
        {
            m_TileYPos = null;
        }
    }
}
