/*
 * Holds one step of an AR sequence: identifiers, a delay relative to the previous step, a position
 * number, and the sub-projection and animation it plays with repeat count, speed and start time.
 * It also carries two values filled in from outside: the accumulated start offset and a loaded
 * flag. Steps are built from explicit values or parsed from XML in the same Name/Null element
 * format the sequence uses. DbqExperienceArSequence creates each step with an offset of 0 and then
 * sets the real offset through setArSequenceStepDelayAccumulated. Parsing never sets the loaded
 * flag; after construction only its setter changes it.
 */
package nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes;

import java.io.Serializable;

import nl.wellenix.android.xlfinder.app.dbqcontrols.DbqString;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The fields cannot be final, because the private parse method assigns them after construction
 * starts and two of them change later through setters.
 */
@SuppressWarnings("CanBeFinal")

//<editor-fold desc="Implementations">
public class DbqExperienceArSequenceStep implements Serializable {

    private String arSequenceStepId;
    private String arSequenceStepType;
    private String arSequenceStepName;
    /**
     * Unscaled delay as read from XML; DbqExperienceArSequence divides it by its speed multiplier
     * when it builds the offsets.
     */
    private int arSequenceStepDelay;
    /**
     * Offset from the start of the sequence; it is 0 unless passed to the NodeList constructor or
     * set later, because the value-based constructor has no parameter for it.
     */
    private int arSequenceStepDelayAccumulated;
    private int arSequenceStepSequenceNumber;
    private String arSubProjectionId;
    private boolean arSequenceStepMainProjection;
    private String arProjectionAnimationName;
    private int arProjectionAnimationRepeatCount;
    private float arProjectionAnimationSpeed;
    private int arProjectionAnimationStartTime;
    private boolean arSequenceStepIsLoaded;

    //<editor-fold desc="Constructor">
    public DbqExperienceArSequenceStep(String arSequenceStepId, String arSequenceStepType, String arSequenceStepName,
                                       int arSequenceStepDelay, int arSequenceStepSequenceNumber, String arSubProjectionId,
                                       boolean arSequenceStepMainProjection, String arProjectionAnimationName,
                                       int arProjectionAnimationRepeatCount, float arProjectionAnimationSpeed,
                                       int arProjectionAnimationStartTime, boolean arSequenceStepIsLoaded) {
        this.arSequenceStepId = arSequenceStepId;
        this.arSequenceStepType = arSequenceStepType;
        this.arSequenceStepName = arSequenceStepName;
        this.arSequenceStepDelay = arSequenceStepDelay;
        this.arSequenceStepSequenceNumber = arSequenceStepSequenceNumber;
        this.arSubProjectionId = arSubProjectionId;
        this.arSequenceStepMainProjection = arSequenceStepMainProjection;
        this.arProjectionAnimationName = arProjectionAnimationName;
        this.arProjectionAnimationRepeatCount = arProjectionAnimationRepeatCount;
        this.arProjectionAnimationSpeed = arProjectionAnimationSpeed;
        this.arProjectionAnimationStartTime = arProjectionAnimationStartTime;
        this.arSequenceStepIsLoaded = arSequenceStepIsLoaded;
    }

    /**
     * Parses a standalone step from an XML string whose field elements sit two levels below the
     * document; load errors are printed and swallowed, leaving defaults, and the offset starts at
     * 0.
     */
    public DbqExperienceArSequenceStep(String arSequenceStepDataFile) {
        Document doc = null;
        try {
            doc = DbqString.loadXmlFromString(arSequenceStepDataFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (doc != null) {
            parseArSequenceStep(doc.getChildNodes().item(0).getChildNodes().item(0).getChildNodes(), 0);
        }
    }

    public DbqExperienceArSequenceStep(NodeList arSequenceStepData, int arSequenceStepDelayAccumulated) {
        parseArSequenceStep(arSequenceStepData, arSequenceStepDelayAccumulated);
    }
    //</editor-fold>

    //<editor-fold desc="Private methods">
    private void parseArSequenceStep(NodeList nl, int arSequenceStepDelayAccumulated) {
        String nodeName;
        String isNull;
        // The offset argument is stored before the fields are read, and no parsed element changes
        // it; DbqExperienceArSequence passes 0 here and overwrites the value later.
        this.arSequenceStepDelayAccumulated = arSequenceStepDelayAccumulated;
        for (int j = 0; j < nl.getLength(); j++) {
            Element ndes2 = (Element) nl.item(j);
            nodeName = ndes2.getAttribute("Name");
            isNull = ndes2.getAttribute("Null");
            // As in the other parsers, an exact Null="True" skips the element, unknown Names are
            // ignored, and a repeated Name overwrites the earlier value.
            if (!isNull.equals("True")) {
                switch (nodeName) {
                    case "ArSequenceStepId":
                        this.arSequenceStepId = DbqString.getCharacterDataFromXmlElement(ndes2);
                        break;
                    case "ArSequenceStepType":
                        this.arSequenceStepType = DbqString.getCharacterDataFromXmlElement(ndes2);
                        break;
                    case "ArSequenceStepName":
                        this.arSequenceStepName = DbqString.getCharacterDataFromXmlElement(ndes2);
                        break;
                    case "ArSequenceStepDelay":
                        // Non-numeric text throws NumberFormatException out of the constructor;
                        // when the step is built by DbqExperienceArSequence, this also stops the
                        // parsing of the whole sequence, since nothing there catches it.
                        this.arSequenceStepDelay = Integer.parseInt(DbqString.getCharacterDataFromXmlElement(ndes2));
                        break;
                    case "ArSequenceStepSequenceNumber":
                        this.arSequenceStepSequenceNumber = Integer.parseInt(DbqString.getCharacterDataFromXmlElement(ndes2));
                        break;
                    case "ArSubProjectionId":
                        this.arSubProjectionId = DbqString.getCharacterDataFromXmlElement(ndes2);
                        break;
                    case "ArSequenceStepMainProjection":
                        // Only the exact lowercase text "true" gives true; any other text gives
                        // false.
                        this.arSequenceStepMainProjection = DbqString.getCharacterDataFromXmlElement(ndes2).equals("true");
                        break;
                    case "ArProjectionAnimationName":
                        this.arProjectionAnimationName = DbqString.getCharacterDataFromXmlElement(ndes2);
                        break;
                    case "ArProjectionAnimationRepeatCount":
                        this.arProjectionAnimationRepeatCount = Integer.parseInt(DbqString.getCharacterDataFromXmlElement(ndes2));
                        break;
                    case "ArProjectionAnimationSpeed":
                        this.arProjectionAnimationSpeed = Float.parseFloat(DbqString.getCharacterDataFromXmlElement(ndes2));
                        break;
                    case "ArProjectionAnimationStartTime":
                        this.arProjectionAnimationStartTime = Integer.parseInt(DbqString.getCharacterDataFromXmlElement(ndes2));
                        break;
                    default:
                        break;
                }
            }
        }
    }
    //</editor-fold>

    // region Getters

    //<editor-fold desc="Getters">
    public String getArSequenceStepId() {
        return arSequenceStepId;
    }

    public String getArSequenceStepType() {
        return arSequenceStepType;
    }

    public String getArSequenceStepName() {
        return arSequenceStepName;
    }

    /**
     * Delay from previous step
     */
    public int getArSequenceStepDelay() {
        return arSequenceStepDelay;
    }

    public int getArSequenceStepDelayAccumulated() {
        return arSequenceStepDelayAccumulated;
    }

    /**
     * Delay from start of sequence
     */
    public void setArSequenceStepDelayAccumulated(int arSequenceStepDelayAccumulated) {
        // DbqExperienceArSequence calls this after parsing with the truncated running sum of the
        // scaled delays up to and including this step.
        this.arSequenceStepDelayAccumulated = arSequenceStepDelayAccumulated;
    }

    public int getArSequenceStepSequenceNumber() {
        return arSequenceStepSequenceNumber;
    }

    public String getArSubProjectionId() {
        return arSubProjectionId;
    }

    public boolean isArSequenceStepMainProjection() {
        return arSequenceStepMainProjection;
    }

    public String getArProjectionAnimationName() {
        return arProjectionAnimationName;
    }

    public int getArProjectionAnimationRepeatCount() {
        return arProjectionAnimationRepeatCount;
    }

    public float getArProjectionAnimationSpeed() {
        return arProjectionAnimationSpeed;
    }

    public int getArProjectionAnimationStartTime() {
        return arProjectionAnimationStartTime;
    }

    public boolean isArSequenceStepIsLoaded() {
        return arSequenceStepIsLoaded;
    }
    //</editor-fold>


    //<editor-fold desc="Setters">
    public void setArSequenceStepIsLoaded(boolean arSequenceStepIsLoaded) {
        // This setter is the only way the loaded flag changes after construction; XML-built steps
        // start with it false, and value-built steps start with whatever the constructor was
        // given.
        this.arSequenceStepIsLoaded = arSequenceStepIsLoaded;
    }
    //</editor-fold>

    // endregion

}
//</editor-fold>
