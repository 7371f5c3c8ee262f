/*
 * Models an AR sequence with identifying fields, a loop flag, a speed multiplier and an ordered
 * list of steps, built from explicit values or parsed from XML. Parsing reads the sequence fields
 * and builds one DbqExperienceArSequenceStep for each child of the ArSequenceSteps element. It
 * then walks the steps in list order, gives each one its start offset from the beginning of the
 * sequence scaled by the multiplier, and stores the last offset as the total duration. This class
 * writes into the step objects after creating them, through the step's setter.
 */
package nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.android.xlfinder.app.dbqcontrols.DbqString;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DbqExperienceArSequence implements Serializable {

    private String arSequenceId;
    private String arSequenceCode;
    private String arSequenceName;
    private boolean arSequenceLoop;
    private float arSequenceSpeedMultiplier;
    /**
     * Sum of all scaled step delays in whole units; only XML parsing sets it, so it stays 0 after
     * the value-based constructor or when the XML has no ArSequenceSteps element.
     */
    private int arSequenceTotalDuration;
    private ArrayList<DbqExperienceArSequenceStep> arSequenceSteps;

    //<editor-fold desc="Constructor">
    public DbqExperienceArSequence(String arSequenceId, String arSequenceCode, String arSequenceName, boolean arSequenceLoop,
                                   float arSequenceSpeedMultiplier,
                                   ArrayList<DbqExperienceArSequenceStep> arSequenceSteps) {
        // The steps list is stored as the same reference, and no accumulated offsets or total
        // duration are computed for it.
        this.arSequenceId = arSequenceId;
        this.arSequenceCode = arSequenceCode;
        this.arSequenceName = arSequenceName;
        this.arSequenceLoop = arSequenceLoop;
        this.arSequenceSpeedMultiplier = arSequenceSpeedMultiplier;
        this.arSequenceSteps = arSequenceSteps;
    }

    /**
     * A load failure is printed and swallowed, leaving default fields and a null step list; the
     * field elements must sit two levels below the document.
     */
    public DbqExperienceArSequence(String arSequenceDataFile) {
        Document doc = null;
        try {
            doc = DbqString.loadXmlFromString(arSequenceDataFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (doc != null) {
            parseArSequence(doc.getChildNodes().item(0).getChildNodes().item(0).getChildNodes());
        }
    }

    public DbqExperienceArSequence(NodeList arSequenceData) {
        parseArSequence(arSequenceData);
    }
    //</editor-fold>

    //<editor-fold desc="Private methods">
    private void parseArSequence(NodeList nl) {
        String nodeName;
        String isNull;
        int arSequenceStepDelayAccumulated = 0;
        for (int i = 0; i < nl.getLength(); i++) {
            Element ndes = (Element) nl.item(i);
            nodeName = ndes.getAttribute("Name");
            isNull = ndes.getAttribute("Null");
            if (!isNull.equals("True")) {
                switch (nodeName) {
                    case "ArSequenceId":
                        this.arSequenceId = DbqString.getCharacterDataFromXmlElement(ndes);
                        break;
                    case "ArSequenceCode":
                        this.arSequenceCode = DbqString.getCharacterDataFromXmlElement(ndes);
                        break;
                    case "ArSequenceName":
                        this.arSequenceName = DbqString.getCharacterDataFromXmlElement(ndes);
                        break;
                    case "ArSequenceLoop":
                        this.arSequenceLoop = DbqString.getCharacterDataFromXmlElement(ndes).equals("true");
                        break;
                    case "ArSequenceSpeedMultiplier":
                        this.arSequenceSpeedMultiplier = Float.parseFloat(DbqString.getCharacterDataFromXmlElement(ndes));
                        break;
                    // The step offsets are worked out after all elements are read, so
                    // ArSequenceSpeedMultiplier may appear before or after this element.
                    case "ArSequenceSteps":
                        // A second ArSequenceSteps element would replace the list built from the
                        // first one.
                        this.arSequenceSteps = new ArrayList<>();
                        NodeList nl2 = ndes.getChildNodes(); // All sequence steps in one...
                        for (int j = 0; j < nl2.getLength(); j++) {
                            // Every child of the steps element is treated as one step, and that
                            // child's own children as the step's field elements.
                            Node n = nl2.item(j); // One sequence step...
                            // A 0 is passed because the real accumulated value is only known after
                            // all elements are read. It is set after the element loop below.
                            DbqExperienceArSequenceStep aSeqSt = new DbqExperienceArSequenceStep(n.getChildNodes(), 0);
                            arSequenceSteps.add(aSeqSt);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        // Skipped when there was no ArSequenceSteps element or it carried Null="True", so the
        // total duration stays 0.
        if (this.arSequenceSteps != null) {
            // An absent or zero multiplier leaves the step delays unscaled.
            float multiplier = this.arSequenceSpeedMultiplier != 0 ? this.arSequenceSpeedMultiplier : 1f;
            for (DbqExperienceArSequenceStep aSeqSt : this.arSequenceSteps) {
                // The compound assignment adds the float quotient and then truncates the running
                // sum to int, so rounding does not build up step by step: with multiplier 1.5 and
                // delays 1000 and 500, the sum goes 666.67 to 666, then 666 + 333.33 = 999.33 to
                // 999, so the steps start at 666 and 999 and the total is 999.
                arSequenceStepDelayAccumulated += aSeqSt.getArSequenceStepDelay() / multiplier;
                aSeqSt.setArSequenceStepDelayAccumulated(arSequenceStepDelayAccumulated);
            }
            this.arSequenceTotalDuration = arSequenceStepDelayAccumulated;
        }
    }
    //</editor-fold>

    // region Getters

    //<editor-fold desc="Getters">
    public String getArSequenceId() {
        return arSequenceId;
    }

    public String getArSequenceCode() {
        return arSequenceCode;
    }

    public String getArSequenceName() {
        return arSequenceName;
    }

    public boolean isArSequenceLoop() {
        return arSequenceLoop;
    }

    public float getArSequenceSpeedMultiplier() {
        return arSequenceSpeedMultiplier;
    }

    public int getArSequenceTotalDuration() {
        return arSequenceTotalDuration;
    }

    /**
     * Never returns null; without parsed steps it returns a fresh empty list, so adding to that
     * list changes nothing here, and otherwise it returns the internal list itself, so edits to it
     * change this sequence.
     */
    public ArrayList<DbqExperienceArSequenceStep> getArSequenceSteps() {
        if (arSequenceSteps == null) {
            return new ArrayList<>();
        }
        return arSequenceSteps;
    }
    //</editor-fold>

    // endregion

}
