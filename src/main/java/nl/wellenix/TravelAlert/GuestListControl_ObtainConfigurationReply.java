/*
 * Holds the fields of an ObtainConfiguration reply as read from an XML pull parser. The
 * constructor calls unpack, which clears every field and then copies the text of each recognised
 * child element into the matching string field. Any field whose element is not read stays null.
 * Typed getters convert the text on demand and throw ElementIsNull for absent fields, so callers
 * can test with the isNull methods first. The setters and reset methods edit the held values
 * directly.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

//-----------------------------------------------------------------------------
public class GuestListControl_ObtainConfigurationReply implements Serializable
{
    /**
     * Raw element text, converted only when a getter is called; null means the element was absent
     * or has been reset.
     */
    private String m_FolderId = null;
    private String m_GuestListBusinessComplex = null;
    private String m_GuestListId = null;
    private String m_GuestListName = null;
    private String m_GuestListRelationContactMode = null;
    private String m_GuestListRelationSelectionMode = null;
    private String m_GuestListRevertToHomescreenInterval = null;
    private String m_GuestListTriggerRelationSelect = null;
    private String m_OrganisationDeviceBarColor = null;
    private String m_OrganisationDeviceTextColor = null;
    private String m_OrganisationDeviceUserAgentCode = null;

    /**
     * Parsing happens during construction, so a malformed reply surfaces as an XlException from
     * new and the caller never gets a half-filled object.
     */
    public GuestListControl_ObtainConfigurationReply(XmlPullParser pullParser) throws XlException
    {
        unpack(pullParser);
    }
    //---------------------------------------------------------------------

    public void reset()
    {
        m_FolderId = null;
        m_GuestListBusinessComplex = null;
        m_GuestListId = null;
        m_GuestListName = null;
        m_GuestListRelationContactMode = null;
        m_GuestListRelationSelectionMode = null;
        m_GuestListRevertToHomescreenInterval = null;
        m_GuestListTriggerRelationSelect = null;
        m_OrganisationDeviceBarColor = null;
        m_OrganisationDeviceTextColor = null;
        m_OrganisationDeviceUserAgentCode = null;
    }

    public void unpack(XmlPullParser s) throws XlException
    {
        try
        {
            // Runs before reading, so when unpack is called again on the same object, elements
            // missing from the new reply cannot keep values from the previous one.
            reset();
            // The first next() moves past the current event, so the parser should sit on the
            // reply's own start tag. The loop stops at the first END_TAG it meets, or at
            // END_DOCUMENT on truncated input. Each child handler below must therefore not leave
            // its child's end tag still to be read, or the loop would stop after that child.
            for (int e = s.next(); (e != XmlPullParser.END_DOCUMENT) && (e != XmlPullParser.END_TAG); e = s.next())
            {
                // Text, whitespace and other events between children are passed over; only start
                // tags are acted on.
                if(e == XmlPullParser.START_TAG)
                {
                    String name = s.getName();
                    // Names are matched case-sensitively; if an element appears twice, the later
                    // value overwrites the earlier one.
                    if (name.equals("FolderId"))
                    {
                        m_FolderId = XlSerializationSupport.unpackAttribute(s);
                    }
                    else if (name.equals("GuestListBusinessComplex"))
                    {
                        m_GuestListBusinessComplex = XlSerializationSupport.unpackAttribute(s);
                    }
                    else if (name.equals("GuestListId"))
                    {
                        m_GuestListId = XlSerializationSupport.unpackAttribute(s);
                    }
                    else if (name.equals("GuestListName"))
                    {
                        m_GuestListName = XlSerializationSupport.unpackAttribute(s);
                    }
                    else if (name.equals("GuestListRelationContactMode"))
                    {
                        m_GuestListRelationContactMode = XlSerializationSupport.unpackAttribute(s);
                    }
                    else if (name.equals("GuestListRelationSelectionMode"))
                    {
                        m_GuestListRelationSelectionMode = XlSerializationSupport.unpackAttribute(s);
                    }
                    else if (name.equals("GuestListRevertToHomescreenInterval"))
                    {
                        m_GuestListRevertToHomescreenInterval = XlSerializationSupport.unpackAttribute(s);
                    }
                    else if (name.equals("GuestListTriggerRelationSelect"))
                    {
                        m_GuestListTriggerRelationSelect = XlSerializationSupport.unpackAttribute(s);
                    }
                    else if (name.equals("OrganisationDeviceBarColor"))
                    {
                        m_OrganisationDeviceBarColor = XlSerializationSupport.unpackAttribute(s);
                    }
                    else if (name.equals("OrganisationDeviceTextColor"))
                    {
                        m_OrganisationDeviceTextColor = XlSerializationSupport.unpackAttribute(s);
                    }
                    else if (name.equals("OrganisationDeviceUserAgentCode"))
                    {
                        m_OrganisationDeviceUserAgentCode = XlSerializationSupport.unpackAttribute(s);
                    }
                    else
                    {
                        // Elements with unrecognised names are not stored; cleanupNode is called
                        // to deal with them instead.
                        XlSerializationSupport.cleanupNode(s);
                    }
                }
            }
        }
        catch (Exception ex)
        {
            // Every failure, including parser errors and exceptions from the serialization
            // helpers, becomes UnpackingFailed. When unpack is called directly, fields read before
            // the failure remain set.
            throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
        }
    }

    //---------------------------------------------------------------------

    public boolean isNullFolderId()
    {
        return (m_FolderId == null);
    }

    public String getFolderId() throws XlException
    {
        if (m_FolderId == null)
        {
           throw new XlException(XlGenericExceptions.ElementIsNull, "FolderId");
        }
        return m_FolderId;
    }

    public void setFolderId(String val)
    {
        // Unlike the Boolean, Long and enum setters, this accepts null, which leaves the field
        // unset just as resetFolderId does.
        m_FolderId = val;
    }

    public void resetFolderId()
    {
        m_FolderId = null;
    }

    //---------------------------------------------------------------------

    public boolean isNullGuestListBusinessComplex()
    {
        return (m_GuestListBusinessComplex == null);
    }

    public Boolean getGuestListBusinessComplex() throws XlException
    {
        if (m_GuestListBusinessComplex == null)
        {
           throw new XlException(XlGenericExceptions.ElementIsNull, "GuestListBusinessComplex");
        }
        // new Boolean(String) gives true only for "true" in any letter case; other text such as
        // "1" or "yes" gives false rather than an error.
        return new Boolean(m_GuestListBusinessComplex);
    }

    public void setGuestListBusinessComplex(Boolean val)
    {
        // Stored as "true" or "false", which the getter reads back unchanged; a null argument
        // throws NullPointerException.
        m_GuestListBusinessComplex = val.toString();
    }

    public void resetGuestListBusinessComplex()
    {
        m_GuestListBusinessComplex = null;
    }

    //---------------------------------------------------------------------

    public boolean isNullGuestListId()
    {
        return (m_GuestListId == null);
    }

    public String getGuestListId() throws XlException
    {
        if (m_GuestListId == null)
        {
           throw new XlException(XlGenericExceptions.ElementIsNull, "GuestListId");
        }
        return m_GuestListId;
    }

    public void setGuestListId(String val)
    {
        m_GuestListId = val;
    }

    public void resetGuestListId()
    {
        m_GuestListId = null;
    }

    //---------------------------------------------------------------------

    public boolean isNullGuestListName()
    {
        return (m_GuestListName == null);
    }

    public String getGuestListName() throws XlException
    {
        if (m_GuestListName == null)
        {
           throw new XlException(XlGenericExceptions.ElementIsNull, "GuestListName");
        }
        return m_GuestListName;
    }

    public void setGuestListName(String val)
    {
        m_GuestListName = val;
    }

    public void resetGuestListName()
    {
        m_GuestListName = null;
    }

    //---------------------------------------------------------------------

    public boolean isNullGuestListRelationContactMode()
    {
        return (m_GuestListRelationContactMode == null);
    }

    public GuestListRelationContactMode getGuestListRelationContactMode() throws XlException
    {
        if (m_GuestListRelationContactMode == null)
        {
           throw new XlException(XlGenericExceptions.ElementIsNull, "GuestListRelationContactMode");
        }
        // Conversion is left to the enum's fromString, which reads the same text form that the
        // setter writes from getValue().
        return GuestListRelationContactMode.fromString(m_GuestListRelationContactMode);
    }

    public void setGuestListRelationContactMode(GuestListRelationContactMode val)
    {
        // Stores the text of getValue() for fromString to convert back; a null argument throws
        // NullPointerException.
        m_GuestListRelationContactMode = val.getValue().toString();
    }

    public void resetGuestListRelationContactMode()
    {
        m_GuestListRelationContactMode = null;
    }

    //---------------------------------------------------------------------

    public boolean isNullGuestListRelationSelectionMode()
    {
        return (m_GuestListRelationSelectionMode == null);
    }

    public GuestListRelationSelectionMode getGuestListRelationSelectionMode() throws XlException
    {
        if (m_GuestListRelationSelectionMode == null)
        {
           throw new XlException(XlGenericExceptions.ElementIsNull, "GuestListRelationSelectionMode");
        }
        // Converted the same way as the contact mode, here through
        // GuestListRelationSelectionMode.fromString.
        return GuestListRelationSelectionMode.fromString(m_GuestListRelationSelectionMode);
    }

    public void setGuestListRelationSelectionMode(GuestListRelationSelectionMode val)
    {
        m_GuestListRelationSelectionMode = val.getValue().toString();
    }

    public void resetGuestListRelationSelectionMode()
    {
        m_GuestListRelationSelectionMode = null;
    }

    //---------------------------------------------------------------------

    public boolean isNullGuestListRevertToHomescreenInterval()
    {
        return (m_GuestListRevertToHomescreenInterval == null);
    }

    public Long getGuestListRevertToHomescreenInterval() throws XlException
    {
        if (m_GuestListRevertToHomescreenInterval == null)
        {
           throw new XlException(XlGenericExceptions.ElementIsNull, "GuestListRevertToHomescreenInterval");
        }
        // Parsed as a decimal Long. Text that is not a whole number, such as "1.5", throws
        // NumberFormatException, which is not wrapped in XlException.
        return new Long(m_GuestListRevertToHomescreenInterval);
    }

    public void setGuestListRevertToHomescreenInterval(Long val)
    {
        // Stored with toString, e.g. 30 becomes "30", so the getter parses back exactly the value
        // set.
        m_GuestListRevertToHomescreenInterval = val.toString();
    }

    public void resetGuestListRevertToHomescreenInterval()
    {
        m_GuestListRevertToHomescreenInterval = null;
    }

    //---------------------------------------------------------------------

    public boolean isNullGuestListTriggerRelationSelect()
    {
        return (m_GuestListTriggerRelationSelect == null);
    }

    public Boolean getGuestListTriggerRelationSelect() throws XlException
    {
        if (m_GuestListTriggerRelationSelect == null)
        {
           throw new XlException(XlGenericExceptions.ElementIsNull, "GuestListTriggerRelationSelect");
        }
        // Parsed as leniently as GuestListBusinessComplex: any text other than "true" in some
        // letter case returns false.
        return new Boolean(m_GuestListTriggerRelationSelect);
    }

    public void setGuestListTriggerRelationSelect(Boolean val)
    {
        m_GuestListTriggerRelationSelect = val.toString();
    }

    public void resetGuestListTriggerRelationSelect()
    {
        m_GuestListTriggerRelationSelect = null;
    }

    //---------------------------------------------------------------------

    public boolean isNullOrganisationDeviceBarColor()
    {
        return (m_OrganisationDeviceBarColor == null);
    }

    public Long getOrganisationDeviceBarColor() throws XlException
    {
        if (m_OrganisationDeviceBarColor == null)
        {
           throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationDeviceBarColor");
        }
        // Same Long parsing as the other numeric getters, e.g. stored text "255" returns 255.
        return new Long(m_OrganisationDeviceBarColor);
    }

    public void setOrganisationDeviceBarColor(Long val)
    {
        m_OrganisationDeviceBarColor = val.toString();
    }

    public void resetOrganisationDeviceBarColor()
    {
        m_OrganisationDeviceBarColor = null;
    }

    //---------------------------------------------------------------------

    public boolean isNullOrganisationDeviceTextColor()
    {
        return (m_OrganisationDeviceTextColor == null);
    }

    public Long getOrganisationDeviceTextColor() throws XlException
    {
        if (m_OrganisationDeviceTextColor == null)
        {
           throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationDeviceTextColor");
        }
        return new Long(m_OrganisationDeviceTextColor);
    }

    public void setOrganisationDeviceTextColor(Long val)
    {
        m_OrganisationDeviceTextColor = val.toString();
    }

    public void resetOrganisationDeviceTextColor()
    {
        m_OrganisationDeviceTextColor = null;
    }

    //---------------------------------------------------------------------

    public boolean isNullOrganisationDeviceUserAgentCode()
    {
        return (m_OrganisationDeviceUserAgentCode == null);
    }

    public String getOrganisationDeviceUserAgentCode() throws XlException
    {
        if (m_OrganisationDeviceUserAgentCode == null)
        {
           throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationDeviceUserAgentCode");
        }
        return m_OrganisationDeviceUserAgentCode;
    }

    public void setOrganisationDeviceUserAgentCode(String val)
    {
        // A null argument is accepted and has the same effect as
        // resetOrganisationDeviceUserAgentCode.
        m_OrganisationDeviceUserAgentCode = val;
    }

    public void resetOrganisationDeviceUserAgentCode()
    {
        m_OrganisationDeviceUserAgentCode = null;
    }

}
