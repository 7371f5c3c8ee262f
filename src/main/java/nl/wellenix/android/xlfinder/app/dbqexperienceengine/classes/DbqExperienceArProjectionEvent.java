/*
 * Holds the settings of one AR projection event (identifiers, a degree range, a direction given as
 * latitude and longitude, a distance and the ids of linked sequences), built either from explicit
 * values or by parsing XML. Both XML constructors end in parseTapEvent, which walks a flat list of
 * elements whose Name attribute picks the field and whose text gives the value. Once built, the
 * object is read-only: it has getters and no setters.
 */
package nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes;

import java.io.Serializable;

import nl.wellenix.android.xlfinder.app.dbqcontrols.DbqString;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class DbqExperienceArProjectionEvent implements Serializable {

    private String arProjectionEventId;
    private String arProjectionEventType;
    private String arProjectionEventName;
    private int arProjectionEventDegreeFrom;
    private int arProjectionEventDegreeTo;
    private float arProjectionEventDirectionLatitude;
    private float arProjectionEventDirectionLongitude;
    /**
     * Set only by the XML path; the value-based constructor has no parameter for it, so it stays 0
     * there.
     */
    private int arProjectionEventDistance;
    private String arSequenceId;
    private String arProjectionEventCode;
    private String arProjectionEventFailSequenceId;
    private boolean arProjectionEventIsSequence;
    private String arProjectionEventSuccessSequenceId;

    // region Constructor

    //<editor-fold desc="Constructor">
    public DbqExperienceArProjectionEvent(String arProjectionEventId, String arProjectionEventType, String arProjectionEventName,
                                          int arProjectionEventDegreeFrom, int arProjectionEventDegreeTo, float arProjectionEventDirectionLatitude,
                                          float arProjectionEventDirectionLongitude, String arSequenceId, String arProjectionEventCode,
                                          String arProjectionEventFailSequenceId, boolean arProjectionEventIsSequence,
                                          String arProjectionEventSuccessSequenceId) {
        // Arguments are stored as given, with no range or null checks, and nothing is derived from
        // them.
        this.arProjectionEventId = arProjectionEventId;
        this.arProjectionEventType = arProjectionEventType;
        this.arProjectionEventName = arProjectionEventName;
        this.arProjectionEventDegreeFrom = arProjectionEventDegreeFrom;
        this.arProjectionEventDegreeTo = arProjectionEventDegreeTo;
        this.arProjectionEventDirectionLatitude = arProjectionEventDirectionLatitude;
        this.arProjectionEventDirectionLongitude = arProjectionEventDirectionLongitude;
        this.arSequenceId = arSequenceId;
        this.arProjectionEventCode = arProjectionEventCode;
        this.arProjectionEventFailSequenceId = arProjectionEventFailSequenceId;
        this.arProjectionEventIsSequence = arProjectionEventIsSequence;
        this.arProjectionEventSuccessSequenceId = arProjectionEventSuccessSequenceId;
    }

    /**
     * If loading the string throws, the stack trace is printed and the exception is swallowed, so
     * the object comes back with every field at its default (null strings, 0 numbers, false)
     * instead of failing.
     */
    public DbqExperienceArProjectionEvent(String arProjectionEventDataFile) {
        Document doc = null;
        try {
            doc = DbqString.loadXmlFromString(arProjectionEventDataFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (doc != null) {
            // The field elements must sit two levels below the document: the children of the first
            // child of the document's first child are parsed, and any other nesting reads
            // different nodes.
            parseTapEvent(doc.getChildNodes().item(0).getChildNodes().item(0).getChildNodes());
        }
    }

    /**
     * Expects the field elements themselves, already selected by the caller, not the wrapper
     * element around them.
     */
    public DbqExperienceArProjectionEvent(NodeList arProjectionEventData) {
        parseTapEvent(arProjectionEventData);
    }
    //</editor-fold>

    // endregion
    // region Private methods

    //<editor-fold desc="Private methods">
    private void parseTapEvent(NodeList nl) {
        // Each node is cast to Element and matched by its Name attribute; a Name not listed below
        // is ignored, and if a Name appears twice the later element's value wins.
        for (int i = 0; i < nl.getLength(); i++) {
            Element ndes = (Element) nl.item(i);
            String nodeName = ndes.getAttribute("Name");
            // getAttribute returns an empty string when the attribute is absent, so only an exact
            // Null="True" skips an element; a skipped field keeps its default.
            String isNull = ndes.getAttribute("Null");
            if (!isNull.equals("True")) {
                switch (nodeName) {
                    case "ArProjectionEventId":
                        this.arProjectionEventId = DbqString.getCharacterDataFromXmlElement(ndes);
                        break;

                    case "ArProjectionEventType":
                        this.arProjectionEventType = DbqString.getCharacterDataFromXmlElement(ndes);
                        break;

                    case "ArProjectionEventName":
                        this.arProjectionEventName = DbqString.getCharacterDataFromXmlElement(ndes);
                        break;

                    case "ArProjectionEventDegreeFrom":
                        // Integer.parseInt throws NumberFormatException on text such as "12.5" or
                        // "abc"; nothing here catches it, so it leaves the constructor, including
                        // the string constructor, whose try block covers only the load.
                        this.arProjectionEventDegreeFrom = Integer.parseInt(DbqString.getCharacterDataFromXmlElement(ndes));
                        break;

                    case "ArProjectionEventDegreeTo":
                        this.arProjectionEventDegreeTo = Integer.parseInt(DbqString.getCharacterDataFromXmlElement(ndes));
                        break;

                    case "ArProjectionEventDirectionLatitude":
                        // Float.parseFloat accepts forms such as "52.37" or "5e1"; malformed text
                        // throws NumberFormatException just as the integer fields do.
                        this.arProjectionEventDirectionLatitude = Float.parseFloat(DbqString.getCharacterDataFromXmlElement(ndes));
                        break;

                    case "ArProjectionEventDirectionLongitude":
                        this.arProjectionEventDirectionLongitude = Float.parseFloat(DbqString.getCharacterDataFromXmlElement(ndes));
                        break;

                    case "ArProjectionEventDistance":
                        this.arProjectionEventDistance = Integer.parseInt(DbqString.getCharacterDataFromXmlElement(ndes));
                        break;

                    case "ArSequenceId":
                        this.arSequenceId = DbqString.getCharacterDataFromXmlElement(ndes);
                        break;

                    case "ArProjectionEventCode":
                        this.arProjectionEventCode = DbqString.getCharacterDataFromXmlElement(ndes);
                        break;

                    case "ArProjectionEventFailSequenceId":
                        this.arProjectionEventFailSequenceId = DbqString.getCharacterDataFromXmlElement(ndes);
                        break;

                    case "ArProjectionEventIsSequence":
                        // Only the exact lowercase text "true" gives true; "True" or "1" give
                        // false, unlike the Null check above, which expects "True".
                        this.arProjectionEventIsSequence = DbqString.getCharacterDataFromXmlElement(ndes).equals("true");
                        break;

                    case "ArProjectionEventSuccessSequenceId":
                        this.arProjectionEventSuccessSequenceId = DbqString.getCharacterDataFromXmlElement(ndes);
                        break;

                    default:
                        break;
                }
            }
        }
    }
    //</editor-fold>

    // endregion
    // region Getters

    //<editor-fold desc="Getters">
    public String getArProjectionEventId() {
        return arProjectionEventId;
    }

    public String getArProjectionEventType() {
        return arProjectionEventType;
    }

    public String getArProjectionEventName() {
        return arProjectionEventName;
    }

    public int getArProjectionEventDegreeFrom() {
        return arProjectionEventDegreeFrom;
    }

    public int getArProjectionEventDegreeTo() {
        return arProjectionEventDegreeTo;
    }

    public float getArProjectionEventDirectionLatitude() {
        return arProjectionEventDirectionLatitude;
    }

    public float getArProjectionEventDirectionLongitude() {
        return arProjectionEventDirectionLongitude;
    }

    /**
     * Returns 0 when the object came from the value-based constructor or the XML had no usable
     * distance element.
     */
    public int getArProjectionEventDistance() {
        return arProjectionEventDistance;
    }

    public String getArSequenceId() {
        return arSequenceId;
    }

    public String getArProjectionEventCode() {
        return arProjectionEventCode;
    }

    public String getArProjectionEventFailSequenceId() {
        return arProjectionEventFailSequenceId;
    }

    public boolean isArProjectionEventIsSequence() {
        return arProjectionEventIsSequence;
    }

    public String getArProjectionEventSuccessSequenceId() {
        return arProjectionEventSuccessSequenceId;
    }
    //</editor-fold>

    // endregion

}
