/*
 * Reads the reply to a Georesolve request from an XML pull parser into a list of locations, each
 * holding eight optional text fields. The constructor unpacks straight away, so a reply object
 * only exists after parsing has run. The outer unpack walks the top level and descends into a
 * Locations element, handing every child start tag to a new Location whose own unpack consumes
 * that child. Fields stay null when their tags are missing, and the getters throw XlException for
 * such nulls, so callers check isNull first. Any failure while parsing surfaces as an XlException
 * marked UnpackingFailed.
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
 *
 * This class implements the payload of the message Georesolve.
 */
public class GeocodingControl_GeoresolveReply implements Serializable {
    /**
     * Filled by unpack in document order and cleared at the start of each unpack, so a second call
     * replaces the list rather than appending to it.
     */
    private ArrayList<Location > m_Locations = new ArrayList<Location >();

    /**
     * Parsing errors propagate out of the constructor, so a caller never receives a reply whose
     * unpack failed.
     */
    public GeocodingControl_GeoresolveReply(XmlPullParser parser) throws XlException {
        unpack(parser);
    }

    /*
     * Reset message to nulls.
     */
    public void reset() {
        m_Locations.clear();
    }

    /*
     * Unpack message from XML stream into this object.
     */
    public void unpack(XmlPullParser parser) throws XlException {
        try {
            String tag;

            // Clearing first means that re-using this object with a new parser yields only the new
            // locations.
            reset();
            // The first next() steps off the event the parser currently sits on. The loop then
            // ends at the first END_TAG seen at this level, which is the enclosing element's
            // closing tag, or at the end of the document.
            int eventType = parser.next();
            while (eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG) {
                if (eventType == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    // Only a Locations element is descended into; any other top-level start tag is
                    // handed to cleanupNode instead.
                    if (tag.equals("Locations")) {
                        eventType = parser.next();
                        // Each start tag inside Locations is taken as one Location, whatever its
                        // name, and text events between children are passed over by the next()
                        // below. This loop stops on the Locations END_TAG, which the outer next()
                        // then steps past.
                        while (eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG) {
                            if (eventType == XmlPullParser.START_TAG) {
                                Location element = new Location();
                                // Location.unpack returns with the parser on that child's END_TAG,
                                // so the following next() moves on to the next sibling.
                                element.unpack(parser);
                                m_Locations.add(element);
                            }
                            eventType = parser.next();
                        }
                    }
                    else {
                        XlSerializationSupport.cleanupNode(parser);
                    }
                }
                eventType = parser.next();
            }
        } catch (Exception ex) {
            // Wraps everything, including an XlException thrown by Location.unpack, so callers
            // always see UnpackingFailed with the caught exception passed along.
            throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
        }
    }

    /**
     * This is an inner (non-static) class, so it can only be created through a reply instance, as
     * unpack does. Latitude and longitude are kept as the raw XML text and are converted to Double
     * only in their getters and setters.
     */
    public class Location implements Serializable {
        private String m_LocationCity = null;
        private String m_LocationLatitude = null;
        private String m_LocationLongitude = null;
        private String m_LocationPostalCode = null;
        private String m_LocationResolvedDescription = null;
        private String m_LocationStreetAddress = null;
        private String m_LocationStreetNumber = null;
        private String m_LocationType = null;
    
        /*
         * Reset message to nulls.
         */
        public void reset() {
            m_LocationCity = null;
            m_LocationLatitude = null;
            m_LocationLongitude = null;
            m_LocationPostalCode = null;
            m_LocationResolvedDescription = null;
            m_LocationStreetAddress = null;
            m_LocationStreetNumber = null;
            m_LocationType = null;
        }

        /*
         * Unpack message from XML stream into this object.
         */
        public void unpack(XmlPullParser parser) throws XlException {
            try {
                String tag;
                // Resetting first lets one Location be refilled; any field whose tag is absent
                // from this child ends up null.
                reset();
                int eventType = parser.next();
                // The loop has the same shape as the reply's and leaves on this Location's
                // END_TAG. If a tag repeats, the later value overwrites the earlier one.
                while (eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tag = parser.getName();
                        if (tag.equals("LocationCity"))  {
                            m_LocationCity = XlSerializationSupport.unpackAttribute(parser);
                        }
                        else if (tag.equals("LocationLatitude"))  {
                            m_LocationLatitude = XlSerializationSupport.unpackAttribute(parser);
                        }
                        else if (tag.equals("LocationLongitude"))  {
                            m_LocationLongitude = XlSerializationSupport.unpackAttribute(parser);
                        }
                        else if (tag.equals("LocationPostalCode"))  {
                            m_LocationPostalCode = XlSerializationSupport.unpackAttribute(parser);
                        }
                        else if (tag.equals("LocationResolvedDescription"))  {
                            m_LocationResolvedDescription = XlSerializationSupport.unpackAttribute(parser);
                        }
                        else if (tag.equals("LocationStreetAddress"))  {
                            m_LocationStreetAddress = XlSerializationSupport.unpackAttribute(parser);
                        }
                        else if (tag.equals("LocationStreetNumber"))  {
                            m_LocationStreetNumber = XlSerializationSupport.unpackAttribute(parser);
                        }
                        else if (tag.equals("LocationType"))  {
                            m_LocationType = XlSerializationSupport.unpackAttribute(parser);
                        }
                        else {
                            // Unrecognised child tags go to cleanupNode rather than raising an
                            // error here.
                            XlSerializationSupport.cleanupNode(parser);
                        }
                    }
                    eventType = parser.next();
                }
            } catch (Exception ex) {
                throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
            }
        }

        /*
         * #### ATTRIBUTES ####
         */

        public boolean isNullLocationCity() {
            return (m_LocationCity == null);
        }

        /**
         * Throws XlException with ElementIsNull rather than returning null, so check
         * isNullLocationCity first for optional values; every getter below follows the same
         * pattern.
         */
        public String getLocationCity() throws XlException {
            if (m_LocationCity == null) throw new XlException(XlGenericExceptions.ElementIsNull, "LocationCity");
            return m_LocationCity;
        }

        public void setLocationCity(String value) {
            m_LocationCity = value;
        }

        public void resetLocationCity() {
            m_LocationCity = null;
        }

        public boolean isNullLocationLatitude() {
            return (m_LocationLatitude == null);
        }

        /**
         * Parses the stored text on each call, so "52.37" returns 52.37. Non-numeric text such as
         * "abc" makes Double.valueOf throw NumberFormatException, which is not wrapped in
         * XlException.
         */
        public Double getLocationLatitude() throws XlException {
            if (m_LocationLatitude == null) throw new XlException(XlGenericExceptions.ElementIsNull, "LocationLatitude");
            return Double.valueOf(m_LocationLatitude);
        }

        /**
         * Stores Double.toString of the value, so 4.9 becomes "4.9". A null argument throws
         * NullPointerException, so use resetLocationLatitude to clear the field.
         */
        public void setLocationLatitude(Double value) {
            m_LocationLatitude = value.toString();
        }

        public void resetLocationLatitude() {
            m_LocationLatitude = null;
        }

        public boolean isNullLocationLongitude() {
            return (m_LocationLongitude == null);
        }

        public Double getLocationLongitude() throws XlException {
            if (m_LocationLongitude == null) throw new XlException(XlGenericExceptions.ElementIsNull, "LocationLongitude");
            return Double.valueOf(m_LocationLongitude);
        }

        /**
         * Same conversion as for latitude; the value must be non-null.
         */
        public void setLocationLongitude(Double value) {
            m_LocationLongitude = value.toString();
        }

        public void resetLocationLongitude() {
            m_LocationLongitude = null;
        }

        public boolean isNullLocationPostalCode() {
            return (m_LocationPostalCode == null);
        }

        public String getLocationPostalCode() throws XlException {
            if (m_LocationPostalCode == null) throw new XlException(XlGenericExceptions.ElementIsNull, "LocationPostalCode");
            return m_LocationPostalCode;
        }

        public void setLocationPostalCode(String value) {
            m_LocationPostalCode = value;
        }

        public void resetLocationPostalCode() {
            m_LocationPostalCode = null;
        }

        public boolean isNullLocationResolvedDescription() {
            return (m_LocationResolvedDescription == null);
        }

        public String getLocationResolvedDescription() throws XlException {
            if (m_LocationResolvedDescription == null) throw new XlException(XlGenericExceptions.ElementIsNull, "LocationResolvedDescription");
            return m_LocationResolvedDescription;
        }

        public void setLocationResolvedDescription(String value) {
            m_LocationResolvedDescription = value;
        }

        public void resetLocationResolvedDescription() {
            m_LocationResolvedDescription = null;
        }

        public boolean isNullLocationStreetAddress() {
            return (m_LocationStreetAddress == null);
        }

        public String getLocationStreetAddress() throws XlException {
            if (m_LocationStreetAddress == null) throw new XlException(XlGenericExceptions.ElementIsNull, "LocationStreetAddress");
            return m_LocationStreetAddress;
        }

        public void setLocationStreetAddress(String value) {
            m_LocationStreetAddress = value;
        }

        public void resetLocationStreetAddress() {
            m_LocationStreetAddress = null;
        }

        public boolean isNullLocationStreetNumber() {
            return (m_LocationStreetNumber == null);
        }

        public String getLocationStreetNumber() throws XlException {
            if (m_LocationStreetNumber == null) throw new XlException(XlGenericExceptions.ElementIsNull, "LocationStreetNumber");
            return m_LocationStreetNumber;
        }

        public void setLocationStreetNumber(String value) {
            m_LocationStreetNumber = value;
        }

        public void resetLocationStreetNumber() {
            m_LocationStreetNumber = null;
        }

        public boolean isNullLocationType() {
            return (m_LocationType == null);
        }

        public String getLocationType() throws XlException {
            if (m_LocationType == null) throw new XlException(XlGenericExceptions.ElementIsNull, "LocationType");
            return m_LocationType;
        }

        public void setLocationType(String value) {
            m_LocationType = value;
        }

        public void resetLocationType() {
            m_LocationType = null;
        }

    }

    /*
     * #### ELEMENTS ####
     */
    public ArrayList<Location > getLocations() {
        // Returns the live list, not a copy: changes made through it alter this reply, and a later
        // unpack clears it.
        return m_Locations;
    }


}
