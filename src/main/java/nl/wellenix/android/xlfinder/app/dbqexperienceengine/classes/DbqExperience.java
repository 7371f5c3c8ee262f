/*
 * Holds one experience definition: its header data, colors, background image details, fonts,
 * segments and AR triggers and projections. These are either passed in whole through the first
 * constructor or parsed from an XML string by the second. The XML constructor walks the child
 * elements of the document's first grandchild and dispatches on each element's "Name" attribute.
 * Nested lists are handed node by node to the segment, font, AR trigger and AR projection classes,
 * each of which is built from a child node list. The list getters, apart from the loaded-segment
 * one, never return null, and the color getters turn stored decimal strings into Android color
 * ints.
 */
package nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes;

import android.graphics.Color;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.xlfinder.app.dbqcontrols.DbqString;

import org.apache.commons.lang3.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DbqExperience implements Serializable {
    // Experience header
    private String experienceCode;
    private String experienceName;
    private String experienceId;
    /**
     * Stays null when the XML has no publish date or the date text fails to parse.
     */
    private Date experiencePublishDate;
    private float experienceStartLocationLatitude;
    private float experienceStartLocationLongitude;
    /**
     * Kept as a decimal integer string; getExperienceTextColorAsInteger converts it.
     */
    private String experienceTextColor;
    private String experienceType;
    private int experienceVersion;

    // Game mode parameters and settings
    private String experienceMatterportAccessCode;
    private int experienceMaxTeamSize;
    /**
     * Kept as a decimal integer string; getExperienceBackgroundColorAsInteger converts it.
     */
    private String experienceBackgroundColor;

    // Experience settings, such as background image
    private byte[] experienceBackgroundImage;
    private String experienceBackgroundImageFileName; // Additional property of the background image: FileName
    private String experienceBackgroundImageFileExtension; // Additional property of the background image: FileExtension
    private String experienceBackgroundImageStreamCode;

    // Fonts of the experience, one per DbqExperienceFontType
    private ArrayList<DbqExperienceFont> experienceFonts;

    // Segment properties
    private ArrayList<DbqExperienceSegment> experienceSegments;
    private ArrayList<DbqExperienceSegment> loadedExperienceSegments; // Set at runtime only, not read from the XML data

    // AR items
    private ArrayList<DbqExperienceArTrigger> experienceArTriggers;
    private ArrayList<DbqExperienceArProjection> experienceArProjections;

    /**
     * Only the XML constructor sets this, so objects built by the first constructor report 0
     * points.
     */
    private int experiencePoints;



    /**
     * Stores every argument as given, without checks; the lists are kept as the caller's
     * references, so later changes by the caller show up here. experiencePoints and
     * loadedExperienceSegments keep their defaults of 0 and null.
     */
    public DbqExperience(
            String experienceBackgroundColor,

            String experienceCode,
            String experienceName,
            String experienceId,
            Date experiencePublishDate,
            float experienceStartLocationLatitude,
            float experienceStartLocationLongitude,
            String experienceTextColor,
            String experienceType,
            int experienceVersion,

            String experienceMatterportAccessCode,
            int experienceMaxTeamSize,

            byte[] experienceBackgroundImage,
            String experienceBackgroundImageFileName,
            String experienceBackgroundImageFileExtension,
            String experienceBackgroundImageStreamCode,

            ArrayList<DbqExperienceFont> experienceFonts,
            ArrayList<DbqExperienceSegment> experienceSegments,
            ArrayList<DbqExperienceArTrigger> experienceArTriggers,
            ArrayList<DbqExperienceArProjection> experienceArProjections
    )
    {
        this.experienceBackgroundColor = experienceBackgroundColor;

        this.experienceCode = experienceCode;
        this.experienceName = experienceName;
        this.experienceId = experienceId;
        this.experiencePublishDate = experiencePublishDate;
        this.experienceStartLocationLatitude = experienceStartLocationLatitude;
        this.experienceStartLocationLongitude = experienceStartLocationLongitude;
        this.experienceTextColor = experienceTextColor;
        this.experienceType = experienceType;
        this.experienceVersion = experienceVersion;

        this.experienceMatterportAccessCode = experienceMatterportAccessCode;
        this.experienceMaxTeamSize = experienceMaxTeamSize;

        this.experienceBackgroundImage = experienceBackgroundImage;
        this.experienceBackgroundImageFileName = experienceBackgroundImageFileName;
        this.experienceBackgroundImageFileExtension = experienceBackgroundImageFileExtension;
        this.experienceBackgroundImageStreamCode = experienceBackgroundImageStreamCode;

        this.experienceFonts = experienceFonts;
        this.experienceSegments = experienceSegments;
        this.experienceArTriggers = experienceArTriggers;
        this.experienceArProjections = experienceArProjections;
    }


    public DbqExperience(String theData) {
        // Fills the experience properties from the given XML data; every child element carries the
        // property name in its "Name" attribute

        Document xmlDoc = null;

        // When loading fails the exception is only printed and xmlDoc stays null, so the object is
        // returned with every field at its default (null, 0 or 0.0).
        try {
            xmlDoc = DbqString.loadXmlFromString(theData);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Only parse when the XML could be loaded
        if (xmlDoc != null) {
            // Expects the properties as the children of the root's first child; every item in this
            // list is cast to Element, so the input must not have text nodes, such as whitespace,
            // between them.
            NodeList nodeList = xmlDoc.getChildNodes().item(0).getChildNodes().item(0).getChildNodes();

            for (int i = 0; i < nodeList.getLength(); i++) {
                Element curChildNodeAsElement = (Element) nodeList.item(i);
                // DOM returns an empty string for a missing attribute, so an element without
                // "Name" matches no case and is ignored.
                String curChildNodeName = curChildNodeAsElement.getAttribute("Name");

                // Elements marked as null are skipped
                if (!curChildNodeAsElement.getAttribute("Null").equals("True")) {
                    // Unknown names fall through and are ignored; when a name occurs twice, the
                    // later element overwrites the earlier value, and for list cases a new list
                    // replaces the old one.
                    switch (curChildNodeName) {
                        case "ExperienceBackgroundColor":
                            experienceBackgroundColor = DbqString.getCharacterDataFromXmlElement(curChildNodeAsElement);
                            break;

                        case "ExperienceCode":
                            experienceCode = DbqString.getCharacterDataFromXmlElement(curChildNodeAsElement);
                            break;

                        case "ExperienceName":
                            experienceName = DbqString.getCharacterDataFromXmlElement(curChildNodeAsElement);
                            break;

                        case "ExperienceId":
                            experienceId = DbqString.getCharacterDataFromXmlElement(curChildNodeAsElement);
                            break;

                        case "ExperiencePublishDate":
                            String tmpProperty = DbqString.getCharacterDataFromXmlElement(curChildNodeAsElement);
                            // The text must be year, month and day separated by slashes; on a
                            // ParseException the date is printed and left as it was, normally
                            // null.
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
                            Calendar calendar = Calendar.getInstance();

                            try {
                                calendar.setTime(formatter.parse(tmpProperty));
                                experiencePublishDate = calendar.getTime();
                            } catch (ParseException ex) {
                                ex.printStackTrace();
                            }
                            break;

                        case "ExperiencePoints":
                            // Non-numeric text makes parseInt throw NumberFormatException, which
                            // is not caught here and ends the constructor.
                            experiencePoints = Integer.parseInt(DbqString.getCharacterDataFromXmlElement(curChildNodeAsElement));
                            break;

                        case "ExperienceSegments":
                            // Each child node becomes one segment in document order;
                            // getExperienceSegmentByIndex depends on this order.
                            experienceSegments = new ArrayList<>();

                            // Read information about the experiences segments
                            NodeList nodes = curChildNodeAsElement.getChildNodes();
                            for (int i1 = 0; i1 < nodes.getLength(); i1++) {
                                Node tmpGSSNode = nodes.item(i1);
                                experienceSegments.add(new DbqExperienceSegment(tmpGSSNode.getChildNodes()));
                            }
                            break;

                        case "ExperienceBackgroundImageFileName":
                            experienceBackgroundImageFileName = DbqString.getCharacterDataFromXmlElement(curChildNodeAsElement);
                            break;

                        case "ExperienceBackgroundImageStreamCode":
                            experienceBackgroundImageStreamCode = DbqString.getCharacterDataFromXmlElement(curChildNodeAsElement);
                            break;

                        case "ExperienceBackgroundImageFileExtension":
                            experienceBackgroundImageFileExtension = DbqString.getCharacterDataFromXmlElement(curChildNodeAsElement);
                            break;

                        case "ExperienceFonts":
                            // Each child node becomes one font in document order;
                            // getExperienceFont returns the first font of a type, so order decides
                            // between duplicates.
                            experienceFonts = new ArrayList<>();

                            NodeList font_nodes = curChildNodeAsElement.getChildNodes();
                            for (int i1 = 0; i1 < font_nodes.getLength(); i1++) {
                                Node tmpGSSNode = font_nodes.item(i1);
                                experienceFonts.add(new DbqExperienceFont(tmpGSSNode.getChildNodes()));
                            }
                            break;

                        case "ExperienceMatterportAccessCode":
                            experienceMatterportAccessCode = DbqString.getCharacterDataFromXmlElement(curChildNodeAsElement);
                            break;

                        case "ExperienceMaxTeamSize":
                            // Like the other numeric cases, unparseable text throws out of the
                            // constructor.
                            experienceMaxTeamSize = Integer.parseInt(DbqString.getCharacterDataFromXmlElement(curChildNodeAsElement));
                            break;

                        case "ExperienceTextColor":
                            experienceTextColor = DbqString.getCharacterDataFromXmlElement(curChildNodeAsElement);
                            break;

                        case "ExperienceType":
                            experienceType = DbqString.getCharacterDataFromXmlElement(curChildNodeAsElement);
                            break;

                        case "ExperienceVersion":
                            experienceVersion = Integer.parseInt(DbqString.getCharacterDataFromXmlElement(curChildNodeAsElement));
                            break;

                        case "ExperienceStartLocationLatitude":
                            // Float.parseFloat also throws NumberFormatException on bad text,
                            // which is not caught here; the same holds for the longitude below.
                            experienceStartLocationLatitude = Float.parseFloat(DbqString.getCharacterDataFromXmlElement(curChildNodeAsElement));
                            break;

                        case "ExperienceStartLocationLongitude":
                            experienceStartLocationLongitude = Float.parseFloat(DbqString.getCharacterDataFromXmlElement(curChildNodeAsElement));
                            break;

                        // AR items
                        case "ArTriggers":
                            // Each child node becomes one AR trigger, kept in document order.
                            experienceArTriggers = new ArrayList<>();
                            NodeList aris = curChildNodeAsElement.getChildNodes();
                            for (int j = 0; j < aris.getLength(); j++) {
                                Node tmpGSSNode = aris.item(j);
                                experienceArTriggers.add(new DbqExperienceArTrigger(tmpGSSNode.getChildNodes()));
                            }
                            break;

                        case "ArProjections":
                            // Each child node becomes one AR projection, kept in document order.
                            experienceArProjections = new ArrayList<>();
                            NodeList arps = curChildNodeAsElement.getChildNodes();
                            for (int k = 0; k < arps.getLength(); k++) {
                                Node tmpGSSNode = arps.item(k);
                                experienceArProjections.add(new DbqExperienceArProjection(tmpGSSNode.getChildNodes()));
                            }
                            break;

                    } // Switch
                } // If not element null
            } // For
        } // If xmlDoc document object is not null
    }

    public String getExperienceBackgroundColor() {
        return experienceBackgroundColor;
    }

    // Turns the stored decimal background color into a color int; the hex value is left-padded
    // with zeros to six digits
    public int getExperienceBackgroundColorAsInteger() {
        // Example: "255" becomes hex "ff", is padded to "0000ff", and parseColor("#0000ff") gives
        // opaque blue, 0xFF0000FF. "16777216" becomes the seven digits "1000000", which parseColor
        // rejects, so the catch returns 0. A negative value such as "-1" yields eight digits,
        // "ffffffff", which parseColor reads with an alpha byte.
        if (!XlString.isNullOrEmpty(this.getExperienceBackgroundColor())) {
            try {
                return Color.parseColor("#" + StringUtils.leftPad(Integer.toHexString((Integer.parseInt(this.getExperienceBackgroundColor()))), 6, "0"));
            } catch (Exception ex) {
                ex.printStackTrace();
                // 0 as a color int is fully transparent black, the same value returned for an
                // empty color.
                return 0;
            }
        }

        // Default value; either exception or input string empty
        return 0;
    }
    public String getExperienceCode() {
        return experienceCode;
    }

    public String getExperienceName() {
        return experienceName;
    }

    public String getExperienceId() {
        return experienceId;
    }

    public Date getExperiencePublishDate() {
        return experiencePublishDate;
    }

    public float getExperienceStartLocationLatitude() {
        return experienceStartLocationLatitude;
    }

    public float getExperienceStartLocationLongitude() {
        return experienceStartLocationLongitude;
    }

    public String getExperienceTextColor() {
        return experienceTextColor;
    }

    // Turns the stored decimal text color into a color int; the hex value is left-padded
    // with zeros to six digits
    public int getExperienceTextColorAsInteger() {
        // Converts the same way as getExperienceBackgroundColorAsInteger: "65280" becomes "ff00",
        // padded to "00ff00", giving opaque green; text that does not parse or yields seven hex
        // digits returns 0.
        if (!XlString.isNullOrEmpty(this.getExperienceTextColor())) {
            try {
                return Color.parseColor("#" + StringUtils.leftPad(Integer.toHexString((Integer.parseInt(this.getExperienceTextColor()))), 6, "0"));
            } catch (Exception ex) {
                ex.printStackTrace();
                return 0;
            }
        }

        // Default value; either exception or input string empty
        return 0;
    }

    public String getExperienceType() {
        return experienceType;
    }

    public int getExperienceVersion() {
        return experienceVersion;
    }

    public String getExperienceMatterportAccessCode() {
        return experienceMatterportAccessCode;
    }

    public int getExperienceMaxTeamSize() {
        return experienceMaxTeamSize;
    }

    public int getExperiencePoints() {
        return experiencePoints;
    }

    /**
     * Returns the stored array itself, so writing into it changes the image held by this object.
     */
    public byte[] getExperienceBackgroundImage() {
        return experienceBackgroundImage;
    }

    public String getExperienceBackgroundImageFileName() {
        return experienceBackgroundImageFileName;
    }

    public String getExperienceBackgroundImageFileExtension() {
        return experienceBackgroundImageFileExtension;
    }

    public String getExperienceBackgroundImageStreamCode() {
        return experienceBackgroundImageStreamCode;
    }

    // Returns all fonts, or an empty list when none were set
    public ArrayList<DbqExperienceFont> getExperienceFonts() {
        // The empty list returned for a null field is not stored, so anything a caller adds to it
        // is lost.
        return experienceFonts == null ? new ArrayList<>() : experienceFonts;
    }

    // Returns the first font of the given type, or null when there is none
    public DbqExperienceFont getExperienceFont(DbqExperienceFont.DbqExperienceFontType FontType) {
        // Linear search comparing by identity, which suffices for enum constants; an empty or null
        // font list gives null.
        for (DbqExperienceFont experienceFont : this.getExperienceFonts())
            if (experienceFont.getExperienceFontType() == FontType) return experienceFont;

        return null;
    }

    public ArrayList<DbqExperienceSegment> getExperienceSegments() {
        return experienceSegments == null ? new ArrayList<>() : experienceSegments;
    }

    // Property to store and read the loaded Segments
    public ArrayList<DbqExperienceSegment> getLoadedExperienceSegments() {
        // Null until setLoadedExperienceSegments is called; neither constructor fills it.
        return loadedExperienceSegments;
    }

    public void setLoadedExperienceSegments(ArrayList<DbqExperienceSegment> value) {
        loadedExperienceSegments = value;
    }

    // Returns the stream code of the segment with the given sequence number
    public String getExperienceSegmentStreamCode(int SegmentSequenceNumber) {
        // Returns an empty string both when there are no segments and when no sequence number
        // matches, while the by-index variant returns null instead.
        if (experienceSegments == null) return "";

        // When several segments share a sequence number, the first in list order wins.
        for (DbqExperienceSegment curExperienceSegment : experienceSegments) {
            if (curExperienceSegment.getExperienceSegmentSequenceNumber() == SegmentSequenceNumber) {
                return curExperienceSegment.getSegmentStreamCode();
            }
        }

        // No segment with this sequence number
        return "";
    }

    // Returns the segment at the given position in the segment list
    public DbqExperienceSegment getExperienceSegmentByIndex(int Index) {
        if (experienceSegments == null) return null;

        // Counts positions while walking the list, so a negative Index or one at or past the size
        // finds no match and yields null instead of throwing as get(Index) would.
        int tmpIndex = 0;
        for (DbqExperienceSegment curExperienceSegment : experienceSegments) {
            if (tmpIndex == Index) return curExperienceSegment;
            tmpIndex += 1;
        }

        // Index out of range
        return null;
    }

    // Returns the stream code of the segment at the given position, or null when there is none
    public String getExperienceSegmentStreamCodeByIndex(int Index) {
        // Null here means no segment at that position; a segment that exists passes its own stream
        // code through unchanged.
        DbqExperienceSegment Segment = getExperienceSegmentByIndex(Index);
        if (Segment != null)
            return Segment.getSegmentStreamCode();
        else
            return null;
    }

    public ArrayList<DbqExperienceArTrigger> getExperienceArTriggers() {
        // The empty list returned for a null field is a new one each call and is not kept.
        return experienceArTriggers == null ? new ArrayList<>() : experienceArTriggers;
    }

    public ArrayList<DbqExperienceArProjection> getExperienceArProjections() {
        // As with the triggers, an empty list is returned for a null field but not stored.
        return experienceArProjections == null ? new ArrayList<>() : experienceArProjections;
    }
}
