/*
 * Turns a block of named XML field elements into an AR sub-projection record. The record holds
 * scale, location and rotation vectors, a target latitude and longitude, audio, image and model
 * file details, and a list of events. Both constructors funnel into parseArSubProjection, which
 * reads each element's Name attribute and stores its text in the matching field. The XML-string
 * constructor first loads the string and descends to the element whose children are those fields.
 * Each child of an Events element becomes one DbqExperienceArProjectionEvent. The class has no
 * setters, and fields whose elements are absent or marked Null keep Java defaults (null, 0,
 * false).
 */
package nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.android.xlfinder.app.dbqcontrols.DbqString;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DbqExperienceArSubProjection implements Serializable {


    private String arProjectionId;
    private String arProjectionName;
    private float arProjectionScale;
    private float arProjectionLocationVectorX;
    private float arProjectionLocationVectorY;
    private float arProjectionLocationVectorZ;
    private int arProjectionRotationVectorX;
    private int arProjectionRotationVectorY;
    private int arProjectionRotationVectorZ;
    private String arProjectionCode;
    /**
     * Stored as float, so near a latitude of 52 the step between representable values is 2^-18,
     * about 0.0000038 degrees.
     */
    private float arProjectionPointToLatitude;
    private float arProjectionPointToLongitude;
    /**
     * True only when the element text is exactly lowercase "true"; see the parsing case below.
     */
    private boolean arProjectionPointToLocation;
    private byte[] arProjectionAudio;
    private String arProjectionAudioFileName;
    private String arProjectionAudioFileExtension;
    private String arProjectionAudioStreamCode;
    private byte[] arProjectionImage;
    private String arProjectionImageFileName;
    private String arProjectionImageFileExtension;
    private String arProjectionImageStreamCode;
    private byte[] arProjectionModel;
    private String arProjectionModelFileName;
    private String arProjectionModelFileExtension;
    private String arProjectionModelStreamCode;
    /**
     * Stays null when no Events element is parsed; getArProjectionEvents hides that by handing
     * back an empty list.
     */
    private ArrayList<DbqExperienceArProjectionEvent> arProjectionEvents;
    private String arSubProjectionType;


    /**
     * A string that fails to load is printed and swallowed, leaving every field at its default
     * instead of throwing. The path item(0), then item(0), then children expects the document's
     * first node to wrap one record element whose children are the field elements.
     */
    public DbqExperienceArSubProjection(String xml) {
        Document doc = null;

        try {
            doc = DbqString.loadXmlFromString(xml);

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (doc != null) {
            parseArSubProjection(doc.getChildNodes().item(0).getChildNodes().item(0).getChildNodes());
        }
    }


    /**
     * Takes the field elements directly, skipping the string load and the wrapper descent done by
     * the other constructor.
     */
    public DbqExperienceArSubProjection(NodeList list) {
        parseArSubProjection(list);
    }


    /**
     * Single pass over the list. Each entry is cast to Element, so the list must hold only
     * elements. Names that match no case are ignored, and a repeated name overwrites the earlier
     * value because the last matching element wins.
     */
    private void parseArSubProjection(NodeList list)
    {
        for (int i = 0; i < list.getLength(); i++) {

            Element element = (Element) list.item(i);

            String name = element.getAttribute("Name");

            // getAttribute gives an empty string when Null is absent, so only an exact "True"
            // skips the element and leaves its field untouched.
            if (!element.getAttribute("Null").equals("True")) {

                switch (name) {

                    case "ArProjectionId":
                        this.arProjectionId = DbqString.getCharacterDataFromXmlElement(element);
                        break;

                    case "ArProjectionName":
                        this.arProjectionName = DbqString.getCharacterDataFromXmlElement(element);
                        break;

                    case "ArProjectionScale":
                        // Float.parseFloat is not guarded here, so non-numeric or empty text
                        // throws NumberFormatException out of the constructor, unlike the
                        // swallowed load failure.
                        this.arProjectionScale = Float.parseFloat(DbqString.getCharacterDataFromXmlElement(element));
                        break;

                    case "ArProjectionLocationVectorX":
                        this.arProjectionLocationVectorX = Float.parseFloat(DbqString.getCharacterDataFromXmlElement(element));
                        break;

                    case "ArProjectionLocationVectorY":
                        this.arProjectionLocationVectorY = Float.parseFloat(DbqString.getCharacterDataFromXmlElement(element));
                        break;

                    case "ArProjectionLocationVectorZ":
                        this.arProjectionLocationVectorZ = Float.parseFloat(DbqString.getCharacterDataFromXmlElement(element));
                        break;

                    case "ArProjectionRotationVectorX":
                        // Rotations are parsed as whole numbers, so text such as "90" works but
                        // "90.0" throws NumberFormatException.
                        this.arProjectionRotationVectorX = Integer.parseInt(DbqString.getCharacterDataFromXmlElement(element));
                        break;

                    case "ArProjectionRotationVectorY":
                        this.arProjectionRotationVectorY = Integer.parseInt(DbqString.getCharacterDataFromXmlElement(element));
                        break;

                    case "ArProjectionRotationVectorZ":
                        this.arProjectionRotationVectorZ = Integer.parseInt(DbqString.getCharacterDataFromXmlElement(element));
                        break;

                    case "ArProjectionCode":
                        this.arProjectionCode = DbqString.getCharacterDataFromXmlElement(element);
                        break;

                    case "ArProjectionPointToLatitude":
                        this.arProjectionPointToLatitude = Float.parseFloat(DbqString.getCharacterDataFromXmlElement(element));
                        break;

                    case "ArProjectionPointToLongitude":
                        this.arProjectionPointToLongitude = Float.parseFloat(DbqString.getCharacterDataFromXmlElement(element));
                        break;

                    case "ArProjectionPointToLocation":
                        // Case-sensitive: "true" gives true, while "True" or "1" give false. This
                        // differs from the capitalised "True" checked on the Null attribute.
                        this.arProjectionPointToLocation = DbqString.getCharacterDataFromXmlElement(element).equals("true");
                        break;

                    case "ArProjectionAudioFileName":
                        this.arProjectionAudioFileName = DbqString.getCharacterDataFromXmlElement(element);
                        break;

                    case "ArProjectionAudioFileExtension":
                        this.arProjectionAudioFileExtension = DbqString.getCharacterDataFromXmlElement(element);
                        break;

                    case "ArProjectionAudioStreamCode":
                        this.arProjectionAudioStreamCode = DbqString.getCharacterDataFromXmlElement(element);
                        break;

                    case "ArProjectionImageFileName":
                        this.arProjectionImageFileName = DbqString.getCharacterDataFromXmlElement(element);
                        break;

                    case "ArProjectionImageFileExtension":
                        this.arProjectionImageFileExtension = DbqString.getCharacterDataFromXmlElement(element);
                        break;

                    case "ArProjectionImageStreamCode":
                        this.arProjectionImageStreamCode = DbqString.getCharacterDataFromXmlElement(element);
                        break;

                    case "ArProjectionModelFileName":
                        this.arProjectionModelFileName = DbqString.getCharacterDataFromXmlElement(element);
                        break;

                    case "ArProjectionModelFileExtension":
                        this.arProjectionModelFileExtension = DbqString.getCharacterDataFromXmlElement(element);
                        break;

                    case "ArProjectionModelStreamCode":
                        this.arProjectionModelStreamCode = DbqString.getCharacterDataFromXmlElement(element);
                        break;

                    case "ArSubProjectionType":
                        this.arSubProjectionType = DbqString.getCharacterDataFromXmlElement(element);
                        break;

                    case "Events":

                        // A fresh list is made for each Events element, so a second Events element
                        // replaces the events of the first instead of adding to them.
                        this.arProjectionEvents = new ArrayList<>();

                        NodeList childNodes = element.getChildNodes();

                        for (int y = 0; y < childNodes.getLength(); y++) {

                            Node childNode = childNodes.item(y);

                            // Every child node of Events, of any node type, yields one event built
                            // from that node's own child nodes.
                            DbqExperienceArProjectionEvent newArProjectionEvent = new DbqExperienceArProjectionEvent(childNode.getChildNodes());

                            this.arProjectionEvents.add(newArProjectionEvent);
                        }

                        break;

                }
            }
        }
    }


    public String getArSubProjectionType() {
        return arSubProjectionType;
    }

    public String getArProjectionId() {
        return arProjectionId;
    }


    public String getArProjectionName() {
        return arProjectionName;
    }


    public float getArProjectionScale() {
        return arProjectionScale;
    }


    public float getArProjectionLocationVectorX() {
        return arProjectionLocationVectorX;
    }


    public float getArProjectionLocationVectorY() {
        return arProjectionLocationVectorY;
    }


    public float getArProjectionLocationVectorZ() {
        return arProjectionLocationVectorZ;
    }


    public int getArProjectionRotationVectorX() {
        return arProjectionRotationVectorX;
    }


    public int getArProjectionRotationVectorY() {
        return arProjectionRotationVectorY;
    }


    public int getArProjectionRotationVectorZ() {
        return arProjectionRotationVectorZ;
    }


    public String getArProjectionCode() {
        return arProjectionCode;
    }


    public float getArProjectionPointToLatitude() {
        return arProjectionPointToLatitude;
    }


    public float getArProjectionPointToLongitude() {
        return arProjectionPointToLongitude;
    }


    public boolean isArProjectionPointToLocation() {
        return arProjectionPointToLocation;
    }


    public byte[] getArProjectionAudio() {
        return arProjectionAudio;
    }


    public String getArProjectionAudioFileName() {
        return arProjectionAudioFileName;
    }


    public String getArProjectionAudioFileExtension() {
        return arProjectionAudioFileExtension;
    }


    public String getArProjectionAudioStreamCode() {
        return arProjectionAudioStreamCode;
    }


    public byte[] getArProjectionImage() {
        return arProjectionImage;
    }


    public String getArProjectionImageFileName() {
        return arProjectionImageFileName;
    }


    public String getArProjectionImageFileExtension() {
        return arProjectionImageFileExtension;
    }


    public String getArProjectionImageStreamCode() {
        return arProjectionImageStreamCode;
    }


    public byte[] getArProjectionModel() {
        return arProjectionModel;
    }


    public String getArProjectionModelFileName() {
        return arProjectionModelFileName;
    }


    public String getArProjectionModelFileExtension() {
        return arProjectionModelFileExtension;
    }


    public String getArProjectionModelStreamCode() {
        return arProjectionModelStreamCode;
    }


    /**
     * Never returns null. With no parsed Events a new empty list is returned on each call, so
     * additions to it are not kept. A parsed list is returned as the live field, so changes to it
     * persist in this object.
     */
    public ArrayList<DbqExperienceArProjectionEvent> getArProjectionEvents() {
        return arProjectionEvents == null ? new ArrayList<DbqExperienceArProjectionEvent>() : arProjectionEvents;
    }
}
