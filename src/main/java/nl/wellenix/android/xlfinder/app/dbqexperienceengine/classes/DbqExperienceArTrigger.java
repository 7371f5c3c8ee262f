/*
 * Holds an AR trigger record: id, name, score text, width and trigger-image file details. It is
 * built either from explicit values or from XML field elements identified by their Name attribute.
 * The XML-string constructor loads the string, descends from the first node to its first child and
 * passes that child's children to parseArTrigger. The NodeList constructor takes that same path
 * directly. No setters exist, so fields are fixed once a constructor returns.
 */
package nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes;

import java.io.Serializable;

import nl.wellenix.android.xlfinder.app.dbqcontrols.DbqString;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class DbqExperienceArTrigger implements Serializable {


    private String arTriggerId;
    private String arTriggerName;
    private String arTriggerScore;
    private float arTriggerWidth;
    private byte[] arTriggerImage;
    private String arTriggerImageFileName;
    private String arTriggerImageFileExtension;
    private String arTriggerImageStreamCode;


    /**
     * Width is not a parameter here, so it stays 0 for triggers built this way.
     */
    public DbqExperienceArTrigger(String arTriggerId, String arTriggerName, String arTriggerScore, byte[] arTriggerImage, String arTriggerImageFileName, String arTriggerImageFileExtension, String arTriggerImageStreamCode) {
        this.arTriggerId = arTriggerId;
        this.arTriggerName = arTriggerName;
        this.arTriggerScore = arTriggerScore;
        this.arTriggerImage = arTriggerImage;
        this.arTriggerImageFileName = arTriggerImageFileName;
        this.arTriggerImageFileExtension = arTriggerImageFileExtension;
        this.arTriggerImageStreamCode = arTriggerImageStreamCode;
    }


    /**
     * A string that fails to load is printed and ignored, producing a trigger whose fields are all
     * null or 0.
     */
    public DbqExperienceArTrigger(String xml) {
        Document doc = null;

        try {
            doc = DbqString.loadXmlFromString(xml);

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (doc != null) {
            parseArTrigger(doc.getChildNodes().item(0).getChildNodes().item(0).getChildNodes());
        }
    }


    public DbqExperienceArTrigger(NodeList list) {
        parseArTrigger(list);
    }


    /**
     * Each list entry is cast to Element and matched on its Name attribute. Elements marked
     * Null="True" or with unknown names are skipped, and a repeated name keeps the last value.
     */
    private void parseArTrigger(NodeList list) {
        for (int i = 0; i < list.getLength(); i++) {

            Element element = (Element) list.item(i);

            String name = element.getAttribute("Name");

            if (!element.getAttribute("Null").equals("True")) {

                switch (name) {

                    case "ArTriggerId":
                        this.arTriggerId = DbqString.getCharacterDataFromXmlElement(element);
                        break;

                    case "ArTriggerName":
                        this.arTriggerName = DbqString.getCharacterDataFromXmlElement(element);
                        break;

                    case "ArTriggerScore":
                        // Score is kept as raw text and never parsed, so any format is accepted.
                        this.arTriggerScore = DbqString.getCharacterDataFromXmlElement(element);
                        break;

                    case "ArTriggerWidth":
                        // This parse is unguarded: non-numeric text throws NumberFormatException
                        // out of the constructor.
                        this.arTriggerWidth = Float.parseFloat(DbqString.getCharacterDataFromXmlElement(element));
                        break;

                    case "ArTriggerImageFileName":
                        this.arTriggerImageFileName = DbqString.getCharacterDataFromXmlElement(element);
                        break;

                    case "ArTriggerImageFileExtension":
                        this.arTriggerImageFileExtension = DbqString.getCharacterDataFromXmlElement(element);
                        break;

                    case "ArTriggerImageStreamCode":
                        this.arTriggerImageStreamCode = DbqString.getCharacterDataFromXmlElement(element);
                        break;
                }
            }
        }
    }


    public String getArTriggerId() {
        return arTriggerId;
    }



    public String getArTriggerName() {
        return arTriggerName;
    }



    public String getArTriggerScore() {
        return arTriggerScore;
    }



    public float getArTriggerWidth() {
        return arTriggerWidth;
    }



    public byte[] getArTriggerImage() {
        return arTriggerImage;
    }



    public String getArTriggerImageFileName() {
        return arTriggerImageFileName;
    }



    public String getArTriggerImageFileExtension() {
        return arTriggerImageFileExtension;
    }



    public String getArTriggerImageStreamCode() {
        return arTriggerImageStreamCode;
    }
}
