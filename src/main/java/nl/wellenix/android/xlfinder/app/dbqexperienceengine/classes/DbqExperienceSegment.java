/*
 * Holds one segment of an experience: its identifiers, descriptive text, image metadata and an
 * ordered list of steps. It is built either directly from values or from XML, where each child
 * element's Name attribute selects the field and a Null attribute of "True" leaves that field
 * unset. Both XML constructors pass their child list to parseSegment, which also builds one
 * DbqExperienceSegmentStep per child of the Steps element. Callers read steps through
 * getSegmentSteps, which never returns null, or getVisibleSegmentSteps, which drops steps flagged
 * as clues.
 */
package nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.android.xlfinder.app.dbqcontrols.DbqString;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DbqExperienceSegment implements Serializable {

    private int experienceSegmentSequenceNumber;
    private String segmentId;
    private String segmentStreamCode;
    private String segmentDescription;
    private String segmentName;
    private String segmentType;
    private byte[] segmentImage;
    private String segmentImageFileName;
    private String segmentImageFileExtension;
    private String segmentImageStreamCode;

    private ArrayList<DbqExperienceSegmentStep> segmentSteps;

    /**
     * Sets only the identifying fields; every other field stays null, so getSegmentSteps returns
     * an empty list until steps exist.
     */
    public DbqExperienceSegment(int experienceSegmentSequenceNumber, String segmentId, String segmentStreamCode) {
        this.experienceSegmentSequenceNumber = experienceSegmentSequenceNumber;
        this.segmentId = segmentId;
        this.segmentStreamCode = segmentStreamCode;
    }

    /**
     * Stores the image array and step list references as passed, so later changes made through
     * those references are seen by this object. In the shown code this is the only place
     * segmentImage is assigned.
     */
    public DbqExperienceSegment(int experienceSegmentSequenceNumber, String segmentId, String segmentStreamCode, String segmentDescription, String segmentName, String segmentType, byte[] segmentImage, String segmentImageFileName, String segmentImageFileExtension, String segmentImageStreamCode, ArrayList<DbqExperienceSegmentStep> segmentSteps) {
        this.experienceSegmentSequenceNumber = experienceSegmentSequenceNumber;
        this.segmentId = segmentId;
        this.segmentStreamCode = segmentStreamCode;
        this.segmentDescription = segmentDescription;
        this.segmentName = segmentName;
        this.segmentType = segmentType;
        this.segmentImage = segmentImage;
        this.segmentImageFileName = segmentImageFileName;
        this.segmentImageFileExtension = segmentImageFileExtension;
        this.segmentImageStreamCode = segmentImageStreamCode;
        this.segmentSteps = segmentSteps;
    }

    /**
     * A parse failure is printed and swallowed instead of thrown, leaving the sequence number at 0
     * and every other field null.
     */
    public DbqExperienceSegment(String xmlString){
        Document xml= null;
        try {
            xml = DbqString.loadXmlFromString(xmlString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(xml!=null){
            // The segment element is taken as the first child of the document's first child, and
            // its own children are the named field elements.
            Node segmentNode = xml.getChildNodes().item(0).getChildNodes().item(0);
            NodeList segmentNodeChilds = segmentNode.getChildNodes();
            parseSegment(segmentNodeChilds);
        }
    }

    /**
     * Used when the segment's child list is already at hand, such as when an enclosing element is
     * being parsed.
     */
    public DbqExperienceSegment(NodeList segmentNodeChilds){
        parseSegment(segmentNodeChilds);
    }

    /**
     * Each child is cast to Element, so the list must hold only elements; a text node between them
     * would throw ClassCastException. Children with an unrecognised Name are ignored, and a field
     * that appears twice keeps its last value.
     */
    private void parseSegment(NodeList segmentNodeChilds) {
        for (int i = 0; i < segmentNodeChilds.getLength(); i++) {
            Element segmentNodeChild = (Element) segmentNodeChilds.item(i);
            switch (segmentNodeChild.getAttribute("Name")) {
                case "ExperienceSegmentSequenceNumber":
                    // getAttribute returns an empty string when Null is absent, so a missing
                    // attribute counts as not null. Non-numeric text makes Integer.parseInt throw
                    // NumberFormatException, which is not caught here.
                    if (!segmentNodeChild.getAttribute("Null").equals("True")) {
                        experienceSegmentSequenceNumber = Integer.parseInt(DbqString.getCharacterDataFromXmlElement(segmentNodeChild));
                    }
                    break;
                case "Steps":
                    if (!segmentNodeChild.getAttribute("Null").equals("True")) {
                        // A fresh list replaces any earlier one, so a second Steps element
                        // discards previously parsed steps; if Null is "True", segmentSteps stays
                        // null.
                        segmentSteps = new ArrayList<DbqExperienceSegmentStep> ();
                        NodeList segmentSteplist = segmentNodeChild.getChildNodes();
                        for (int y = 0; y < segmentSteplist.getLength(); y++) {
                            Node segmentStepNodes = segmentSteplist.item(y);
                            NodeList segmentStep = segmentStepNodes.getChildNodes();
                            // Each child of Steps is one step; its children go to the step
                            // constructor, and steps are appended in document order.
                            DbqExperienceSegmentStep segmentStep2 = new DbqExperienceSegmentStep(segmentStep);
                            segmentSteps.add(segmentStep2);
                        }
                    }
                    break;
                case "SegmentDescription":
                    if (!segmentNodeChild.getAttribute("Null").equals("True")) {
                        segmentDescription = DbqString.getCharacterDataFromXmlElement(segmentNodeChild);
                    }
                    break;
                case "SegmentId":
                    if (!segmentNodeChild.getAttribute("Null").equals("True")) {
                        segmentId = DbqString.getCharacterDataFromXmlElement(segmentNodeChild);
                    }
                    break;
                case "SegmentImageFileExtension":
                    if (!segmentNodeChild.getAttribute("Null").equals("True")) {
                        segmentImageFileExtension = DbqString.getCharacterDataFromXmlElement(segmentNodeChild);
                    }
                    break;
                case "SegmentImageFileName":
                    if (!segmentNodeChild.getAttribute("Null").equals("True")) {
                        segmentImageFileName = DbqString.getCharacterDataFromXmlElement(segmentNodeChild);
                    }
                    break;
                case "SegmentImageStreamCode":
                    if (!segmentNodeChild.getAttribute("Null").equals("True")) {
                        segmentImageStreamCode = DbqString.getCharacterDataFromXmlElement(segmentNodeChild);
                    }
                    break;
                case "SegmentName":
                    if (!segmentNodeChild.getAttribute("Null").equals("True")) {
                        segmentName = DbqString.getCharacterDataFromXmlElement(segmentNodeChild);
                    }
                    break;
                case "SegmentStreamCode":
                    if (!segmentNodeChild.getAttribute("Null").equals("True")) {
                        segmentStreamCode = DbqString.getCharacterDataFromXmlElement(segmentNodeChild);
                    }
                    break;
                case "SegmentType":
                    if (!segmentNodeChild.getAttribute("Null").equals("True")) {
                        segmentType = DbqString.getCharacterDataFromXmlElement(segmentNodeChild);
                    }
                    break;
            }
        }
    }

    public int getExperienceSegmentSequenceNumber() { return experienceSegmentSequenceNumber; }
    public String getSegmentId() {
        return segmentId;
    }
    public String getSegmentStreamCode() {
        return segmentStreamCode;
    }
    public String getSegmentDescription() {
        return segmentDescription;
    }
    public String getSegmentName() {
        return segmentName;
    }
    public String getSegmentType() {
        return segmentType;
    }
    public byte[] getSegmentImage() {
        return segmentImage;
    }
    public String getSegmentImageFileName() {
        return segmentImageFileName;
    }
    public String getSegmentImageFileExtension() {
        return segmentImageFileExtension;
    }
    public String getSegmentImageStreamCode() {
        return segmentImageStreamCode;
    }
    public ArrayList<DbqExperienceSegmentStep> getSegmentSteps() {
        // With no steps, a new empty list is returned each call, so adding to it stores nothing;
        // otherwise the internal list itself is returned and changes to it persist.
        return segmentSteps == null ? new ArrayList<DbqExperienceSegmentStep>() : segmentSteps;
    }
    /**
     * Builds a new list holding, in original order, only the steps whose isStepIsClue is false;
     * for steps A, clue B and C the result is A, C.
     */
    public ArrayList<DbqExperienceSegmentStep> getVisibleSegmentSteps() {
        ArrayList<DbqExperienceSegmentStep> visibleSegmentSteps = new ArrayList<DbqExperienceSegmentStep>() ;
        for (DbqExperienceSegmentStep step: getSegmentSteps()){
            if (!step.isStepIsClue()) {
                visibleSegmentSteps.add(step);
            }
        }
        return visibleSegmentSteps;
    }
}
