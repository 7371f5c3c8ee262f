/*
 * Holds the latitude and longitude returned by a ResolveGeographicFilter call. They are read from
 * an XML pull parser during construction, kept as text, and parsed into Double values on each get.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class  FolderDocumentObjectControl_ResolveGeographicFilterReply implements Serializable
{
    private String                  m_LocationLatitude = null;
    private String                  m_LocationLongitude = null;

    public FolderDocumentObjectControl_ResolveGeographicFilterReply(final XmlPullParser xmlParser) throws XlException
    {
        unpack(xmlParser);
    }

    public void reset()
    {
        m_LocationLatitude = null;
        m_LocationLongitude = null;
    }

    /**
     * Clears both fields, then reads events until the first END_TAG or END_DOCUMENT that next()
     * returns here. A START_TAG for LocationLatitude or LocationLongitude fills that field, any
     * other start tag goes to cleanupNode, and text or other events are passed over.
     */
    public void unpack(final XmlPullParser xmlParser) throws XlException
    {
        try
        {
            reset();
            int eventType = xmlParser.next();
            while ((eventType != XmlPullParser.END_DOCUMENT) && (eventType != XmlPullParser.END_TAG))
            {
                switch (eventType)
                {
                    case XmlPullParser.START_TAG:
                    {
                        String name = xmlParser.getName();
                        if (name.equals("LocationLatitude"))
                        {
                            m_LocationLatitude = XlSerializationSupport.unpackAttribute(xmlParser);
                            break;
                        }
                        if (name.equals("LocationLongitude"))
                        {
                            m_LocationLongitude = XlSerializationSupport.unpackAttribute(xmlParser);
                            break;
                        }
                        XlSerializationSupport.cleanupNode(xmlParser);
                        break;
                    }
                }
                eventType = xmlParser.next();
            }
        }
        catch (Exception e)
        {
            // Parser or helper failures are rethrown as an XlException with UnpackingFailed, so
            // the constructor fails too and no reply object is returned.
            throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
        }
    }

    public boolean isNullLocationLatitude()
    {
        return m_LocationLatitude == null;
    }

    /**
     * Parses the stored text on each call; for example, "52.37" gives 52.37. Text that is not a
     * number makes the Double constructor throw NumberFormatException.
     */
    public Double getLocationLatitude() throws XlException
    {
        if (m_LocationLatitude == null)
            throw new XlException(XlGenericExceptions.ElementIsNull, "LocationLatitude");
        return new Double(m_LocationLatitude);
    }

    /**
     * Stores the value's toString, so a null argument throws NullPointerException. For example,
     * 4.9 is stored as "4.9" and reads back as 4.9.
     */
    public void setLocationLatitude(final Double locationLatitude)
    {
        m_LocationLatitude = locationLatitude.toString();
    }

    public void resetLocationLatitude()
    {
        m_LocationLatitude = null;
    }

    public boolean isNullLocationLongitude()
    {
        return m_LocationLongitude == null;
    }

    public Double getLocationLongitude() throws XlException
    {
        if (m_LocationLongitude == null)
            throw new XlException(XlGenericExceptions.ElementIsNull, "LocationLongitude");
        return new Double(m_LocationLongitude);
    }

    public void setLocationLongitude(final Double locationLongitude)
    {
        m_LocationLongitude = locationLongitude.toString();
    }

    public void resetLocationLongitude()
    {
        m_LocationLongitude = null;
    }
}
