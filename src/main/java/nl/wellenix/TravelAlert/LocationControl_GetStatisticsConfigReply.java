/*
 * Turns the XML reply of GetStatisticsConfig into objects: the constructor unpacks at once, the
 * reply holds one StatisticsConfig, and that holds one Area plus two tile sizes. Each unpack
 * clears its object, then reads child elements until the next end tag, sending known names to a
 * nested unpack or to unpackAttribute and any other element to cleanupNode. Numbers are kept as
 * the received strings and turned into Double only in the getters, so a malformed value fails when
 * read, not when unpacked. Setters store Double.toString text.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class LocationControl_GetStatisticsConfigReply implements Serializable
{
    /**
     * Created up front and never replaced, so getStatisticsConfig never returns null; if the reply
     * had no StatisticsConfig element, all its fields are null.
     */
    private StatisticsConfig m_StatisticsConfig = new StatisticsConfig ();

    public LocationControl_GetStatisticsConfigReply (XmlPullParser Parser)
        throws XlException
    {
        unpack (Parser);
    }

    public void reset ()
    {
        m_StatisticsConfig.reset ();
    }

    public void unpack (XmlPullParser Parser)
        throws XlException
    {
        try
        {
            // Clearing first means a reused reply keeps nothing from an earlier message when an
            // element is missing from the new one.
            reset ();
            int EventType = Parser.next ();
            // Stops at the first END_TAG and takes it as the reply's own closing tag, so each
            // handler below must leave the parser on the end tag of the child it read, as the
            // nested unpack methods do; otherwise the loop would end early.
            while (EventType != XmlPullParser.END_DOCUMENT && EventType != XmlPullParser.END_TAG)
            {
                if (EventType == XmlPullParser.START_TAG)
                {
                    if (Parser.getName().equals("StatisticsConfig"))
                    {
                        m_StatisticsConfig.unpack (Parser);
                    }
                    else
                    {
                        // Elements other than StatisticsConfig are passed to cleanupNode and not
                        // stored.
                        XlSerializationSupport.cleanupNode (Parser);
                    }
                }
                EventType = Parser.next ();
            }
        }
        catch (Exception Ex)
        {
            // Every failure, including an XlException already thrown by a nested unpack, is
            // wrapped again as UnpackingFailed, so the root cause can sit several levels deep.
            throw new XlException (Ex,XlMessagingExceptions.UnpackingFailed);
        }
    }

    public StatisticsConfig getStatisticsConfig()
    {
        return m_StatisticsConfig;
    }

    /**
     * As an inner (non-static) class it can only be created through a reply instance; it holds the
     * tile sizes as text plus the bounding Area.
     */
    public class StatisticsConfig implements Serializable
    {
        /**
         * Created once and only reset afterwards, so getArea returns the same non-null object
         * across unpacks.
         */
        private Area m_Area = new Area ();
        private String m_TileHeightInDegrees = null;
        private String m_TileWidthInDegrees = null;

        public void reset ()
        {
            m_Area.reset ();
            m_TileHeightInDegrees = null;
            m_TileWidthInDegrees = null;
        }

        public void unpack (XmlPullParser Parser)
            throws XlException
        {
            try
            {
                // Same reset-then-read pattern as the outer unpack: a tile size missing from the
                // XML stays null.
                reset ();
                int EventType = Parser.next ();
                while (EventType != XmlPullParser.END_DOCUMENT && EventType != XmlPullParser.END_TAG)
                {
                    if (EventType == XmlPullParser.START_TAG)
                    {
                        String ElementName = Parser.getName();
                        if (ElementName.equals("Area"))
                        {
                            m_Area.unpack (Parser);
                        }
                        else if (ElementName.equals("TileHeightInDegrees"))
                        {
                            // Stored as raw text; nothing checks here that it is numeric.
                            m_TileHeightInDegrees = XlSerializationSupport.unpackAttribute (Parser);
                        }
                        else if (ElementName.equals("TileWidthInDegrees"))
                        {
                            m_TileWidthInDegrees = XlSerializationSupport.unpackAttribute (Parser);
                        }
                        else
                        {
                            XlSerializationSupport.cleanupNode (Parser);
                        }
                    }
                    EventType = Parser.next ();
                }
            }
            catch (Exception Ex)
            {
                throw new XlException (Ex,XlMessagingExceptions.UnpackingFailed);
            }
        }

        /**
         * Returns the live Area, so changes made through its setters change this config.
         */
        public Area getArea()
        {
            return m_Area;
        }

        public boolean isNullTileHeightInDegrees()
        {
            return m_TileHeightInDegrees == null ? true : false;
        }

        public Double getTileHeightInDegrees()
            throws XlException
        {
            if (m_TileHeightInDegrees == null)
                throw new XlException (XlGenericExceptions.ElementIsNull,"TileHeightInDegrees");
            // new Double(String) parses the stored text: "0.25" gives 0.25, while text such as
            // "abc" throws NumberFormatException, which is not wrapped in an XlException.
            return new Double (m_TileHeightInDegrees);
        }

        public void setTileHeightInDegrees (Double TileHeightInDegrees)
        {
            // Stores the Double.toString form, for example "1.0E-4" for 0.0001; a null argument
            // throws NullPointerException.
            m_TileHeightInDegrees = TileHeightInDegrees.toString();
        }

        public void resetTileHeightInDegrees ()
        {
            m_TileHeightInDegrees = null;
        }

        public boolean isNullTileWidthInDegrees()
        {
            return m_TileWidthInDegrees == null ? true : false;
        }

        public Double getTileWidthInDegrees()
            throws XlException
        {
            if (m_TileWidthInDegrees == null)
                throw new XlException (XlGenericExceptions.ElementIsNull,"TileWidthInDegrees");
            // Same as the height getter: an unset width throws ElementIsNull, and text that cannot
            // be parsed throws NumberFormatException.
            return new Double (m_TileWidthInDegrees);
        }

        public void setTileWidthInDegrees (Double TileWidthInDegrees)
        {
            m_TileWidthInDegrees = TileWidthInDegrees.toString();
        }

        public void resetTileWidthInDegrees ()
        {
            m_TileWidthInDegrees = null;
        }
    }

    /**
     * Holds a bounding box as four coordinates, each kept as text and parsed only when read; no
     * code here checks that a minimum is below its maximum.
     */
    public class Area implements Serializable
    {
        private String m_MaximumLatitude = null;
        private String m_MaximumLongitude = null;
        private String m_MinimumLatitude = null;
        private String m_MinimumLongitude = null;

        public void reset ()
        {
            m_MaximumLatitude = null;
            m_MaximumLongitude = null;
            m_MinimumLatitude = null;
            m_MinimumLongitude = null;
        }

        public void unpack (XmlPullParser Parser)
            throws XlException
        {
            try
            {
                // A coordinate element missing from the XML leaves that coordinate null, because
                // everything is cleared before reading.
                reset ();
                int EventType = Parser.next ();
                while (EventType != XmlPullParser.END_DOCUMENT && EventType != XmlPullParser.END_TAG)
                {
                    if (EventType == XmlPullParser.START_TAG)
                    {
                        String ElementName = Parser.getName();
                        if (ElementName.equals("MaximumLatitude"))
                        {
                            m_MaximumLatitude = XlSerializationSupport.unpackAttribute (Parser);
                        }
                        else if (ElementName.equals("MaximumLongitude"))
                        {
                            m_MaximumLongitude = XlSerializationSupport.unpackAttribute (Parser);
                        }
                        else if (ElementName.equals("MinimumLatitude"))
                        {
                            m_MinimumLatitude = XlSerializationSupport.unpackAttribute (Parser);
                        }
                        else if (ElementName.equals("MinimumLongitude"))
                        {
                            m_MinimumLongitude = XlSerializationSupport.unpackAttribute (Parser);
                        }
                        else
                        {
                            // Elements with any other name are passed to cleanupNode and not
                            // stored.
                            XlSerializationSupport.cleanupNode (Parser);
                        }
                    }
                    EventType = Parser.next ();
                }
            }
            catch (Exception Ex)
            {
                throw new XlException (Ex,XlMessagingExceptions.UnpackingFailed);
            }
        }

        public boolean isNullMaximumLatitude()
        {
            return m_MaximumLatitude == null ? true : false;
        }

        public Double getMaximumLatitude()
            throws XlException
        {
            if (m_MaximumLatitude == null)
                throw new XlException (XlGenericExceptions.ElementIsNull,"MaximumLatitude");
            // Parses the stored text on each call, for example "52.1" to 52.1;
            // NumberFormatException escapes unwrapped.
            return new Double (m_MaximumLatitude);
        }

        public void setMaximumLatitude (Double MaximumLatitude)
        {
            // A null argument throws NullPointerException; use resetMaximumLatitude to clear the
            // value instead.
            m_MaximumLatitude = MaximumLatitude.toString();
        }

        public void resetMaximumLatitude ()
        {
            m_MaximumLatitude = null;
        }

        public boolean isNullMaximumLongitude()
        {
            return m_MaximumLongitude == null ? true : false;
        }

        public Double getMaximumLongitude()
            throws XlException
        {
            if (m_MaximumLongitude == null)
                throw new XlException (XlGenericExceptions.ElementIsNull,"MaximumLongitude");
            return new Double (m_MaximumLongitude);
        }

        public void setMaximumLongitude (Double MaximumLongitude)
        {
            m_MaximumLongitude = MaximumLongitude.toString();
        }

        public void resetMaximumLongitude ()
        {
            m_MaximumLongitude = null;
        }

        public boolean isNullMinimumLatitude()
        {
            return m_MinimumLatitude == null ? true : false;
        }

        public Double getMinimumLatitude()
            throws XlException
        {
            if (m_MinimumLatitude == null)
                throw new XlException (XlGenericExceptions.ElementIsNull,"MinimumLatitude");
            return new Double (m_MinimumLatitude);
        }

        public void setMinimumLatitude (Double MinimumLatitude)
        {
            m_MinimumLatitude = MinimumLatitude.toString();
        }

        public void resetMinimumLatitude ()
        {
            m_MinimumLatitude = null;
        }

        public boolean isNullMinimumLongitude()
        {
            return m_MinimumLongitude == null ? true : false;
        }

        public Double getMinimumLongitude()
            throws XlException
        {
            if (m_MinimumLongitude == null)
                throw new XlException (XlGenericExceptions.ElementIsNull,"MinimumLongitude");
            return new Double (m_MinimumLongitude);
        }

        public void setMinimumLongitude (Double MinimumLongitude)
        {
            m_MinimumLongitude = MinimumLongitude.toString();
        }

        public void resetMinimumLongitude ()
        {
            m_MinimumLongitude = null;
        }
    }
}
