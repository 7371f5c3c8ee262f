/*
 * Holds one step of an experience segment as a serializable bag of values, built either from
 * explicit constructor arguments or from an XML property list. The XML path turns a string into a
 * DOM document, finds the element that holds the properties, and hands its children to
 * parseSegmentStep. That method sets one field per recognised property element. The getters then
 * expose the fields, with a few adding empty defaults or derived answers: the code fallback, the
 * list fallbacks, the unlockable check and the model URL. Objects are not changed after
 * construction by any code here.
 */
package nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.xlfinder.BuildConfig;
import nl.wellenix.android.xlfinder.app.dbqcontrols.DbqString;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Each instance is filled once by one of the three constructors and then only read through
 * getters, so its state is whatever that constructor set, with Java defaults (null, false, 0) for
 * anything left out.
 */
public class DbqExperienceSegmentStep implements Serializable {

    // Members
    private String stepBackgroundColor;
    private String stepButtonText;
    private String stepId;
    /**
     * May stay null when the XML omits it or marks it null; getStepCode hides that by returning an
     * empty string.
     */
    private String stepCode;
    private String stepCodeTitle;
    private String stepCodeFailedDescription;
    private String stepCodeSuccessDescription;
    /**
     * Boolean flags come from XML text that must be exactly "true" to count, so "True", "1" or a
     * missing element all leave the flag false.
     */
    private boolean stepHasButton;
    private boolean stepIsClue;
    private String stepMatterportCode;
    private boolean stepMatterportModelIsPublic;
    private String stepMatterportModelLink;
    private String stepName;
    private String stepTitle;
    private String stepDescription;
    /**
     * Stored as float, so coordinates parsed from text keep only float precision, about seven
     * significant digits.
     */
    private float stepNavigateToLatitude;
    private float stepNavigateToLongitude;
    private String stepNavigateToName;
    /**
     * Parsed with Integer.parseInt; stays 0 when the property is absent or marked null.
     */
    private int stepNavigateToRadius;
    private int stepSequenceNumber;
    private boolean stepSkippable;
    private boolean stepAutoplay;
    /**
     * Compared against fixed type strings in isUnlockableStep, which calls equals on it directly,
     * so it must be non-null before that call.
     */
    private String stepType;
    private String stepYoutubeLink;
    private String arTriggerId;
    private String arTriggerFallbackId;
    private String arProjectionId;
    /**
     * Treated as present only when non-null and non-empty; see hasStepArEventCodeSequence.
     */
    private String stepArEventCodeSequence;
    private String folderDocumentId;
    /**
     * Mapped from an integer by its position among the enum constants; stays null when the
     * property is missing, null, or out of range.
     */
    private DbqExperienceSegmentStepPauseMode stepPauseMode;
    private String stepZapparUrl;
    /**
     * Raw media bytes are set only through the argument constructor; parseSegmentStep never fills
     * any of the byte array fields, so XML-built steps carry just the file name, extension and
     * stream code for each medium.
     */
    private byte[] stepBackgroundImage;
    private String stepBackgroundImageFileName;
    private String stepBackgroundImageFileExtension;
    /**
     * Each medium has the same four-part group: bytes, file name, file extension and stream code.
     */
    private String stepBackgroundImageStreamCode;
    private byte[] stepClueImage;
    private String stepClueImageFileName;
    private String stepClueImageFileExtension;
    private String stepClueImageStreamCode;
    private String stepClueDescription;
    private byte[] stepClueArBackgroundImage;
    private String stepClueArBackgroundImageFileName;
    private String stepClueArBackgroundImageFileExtension;
    private String stepClueArBackgroundImageStreamCode;
    private byte[] stepAudio;
    private String stepAudioFileName;
    private String stepAudioFileExtension;
    private String stepAudioStreamCode;
    private byte[] stepVideo;
    private String stepVideoFileName;
    private String stepVideoFileExtension;
    private String stepVideoStreamCode;
    private byte[] stepImage;
    private String stepImageFileName;
    private String stepImageFileExtension;
    private String stepImageStreamCode;
    /**
     * Left null until a Hints element is parsed; getStepHints turns null into an empty list for
     * callers.
     */
    private ArrayList<DbqExperienceSegmentStepHint> stepHints;
    private ArrayList<DbqExperienceSegmentStepImageSlide> stepImageSlides;

    // Initialization
    public DbqExperienceSegmentStep(String stepBackgroundColor, String stepButtonText, String stepId, String stepCode, String stepCodeTitle, String stepCodeFailedDescription, String stepCodeSuccessDescription, boolean stepHasButton, boolean stepIsClue, String stepMatterportCode, String stepName, String stepTitle, String stepDescription, float stepNavigateToLatitude, float stepNavigateToLongitude, String stepNavigateToName, int stepNavigateToRadius, int stepSequenceNumber, boolean stepSkippable, String stepType, String stepYoutubeLink, String arTriggerId, String arTriggerFallbackId, String arProjectionId, String stepArEventCodeSequence, String folderDocumentId, byte[] stepBackgroundImage, String stepBackgroundImageFileName, String stepBackgroundImageFileExtension, String stepBackgroundImageStreamCode, byte[] stepClueImage, String stepClueImageFileName, String stepClueImageFileExtension, String stepClueImageStreamCode, String stepClueDescription, byte[] stepClueArBackgroundImage, String stepClueArBackgroundImageFileName, String stepClueArBackgroundImageFileExtension, String stepClueArBackgroundImageStreamCode, byte[] stepAudio, String stepAudioFileName, String stepAudioFileExtension, String stepAudioStreamCode, byte[] stepVideo, String stepVideoFileName, String stepVideoFileExtension, String stepVideoStreamCode, byte[] stepImage, String stepImageFileName, String stepImageFileExtension, String stepImageStreamCode, ArrayList<DbqExperienceSegmentStepHint> stepHints, ArrayList<DbqExperienceSegmentStepImageSlide> stepImageSlides) {
        // The argument constructor copies every argument straight into its field with no checks,
        // so null strings and null lists are stored as given. Fields with no matching parameter,
        // such as stepMatterportModelLink, stepPauseMode and stepZapparUrl, keep their Java
        // defaults.
        this.stepBackgroundColor = stepBackgroundColor;
        this.stepButtonText = stepButtonText;
        this.stepId = stepId;
        this.stepCode = stepCode;
        this.stepCodeTitle = stepCodeTitle;
        this.stepCodeFailedDescription = stepCodeFailedDescription;
        this.stepCodeSuccessDescription = stepCodeSuccessDescription;
        this.stepHasButton = stepHasButton;
        this.stepIsClue = stepIsClue;
        this.stepMatterportCode = stepMatterportCode;
        this.stepName = stepName;
        this.stepTitle = stepTitle;
        this.stepDescription = stepDescription;
        this.stepNavigateToLatitude = stepNavigateToLatitude;
        this.stepNavigateToLongitude = stepNavigateToLongitude;
        this.stepNavigateToName = stepNavigateToName;
        this.stepNavigateToRadius = stepNavigateToRadius;
        this.stepSequenceNumber = stepSequenceNumber;
        this.stepSkippable = stepSkippable;
        this.stepAutoplay = stepAutoplay;
        this.stepType = stepType;
        this.stepYoutubeLink = stepYoutubeLink;
        this.arTriggerId = arTriggerId;
        this.arTriggerFallbackId = arTriggerFallbackId;
        this.arProjectionId = arProjectionId;
        this.stepArEventCodeSequence = stepArEventCodeSequence;
        this.folderDocumentId = folderDocumentId;
        // Arrays are stored as the same references the caller passed, so later changes to those
        // arrays by the caller show through the getters.
        this.stepBackgroundImage = stepBackgroundImage;
        this.stepBackgroundImageFileName = stepBackgroundImageFileName;
        this.stepBackgroundImageFileExtension = stepBackgroundImageFileExtension;
        this.stepBackgroundImageStreamCode = stepBackgroundImageStreamCode;
        this.stepClueImage = stepClueImage;
        this.stepClueImageFileName = stepClueImageFileName;
        this.stepClueImageFileExtension = stepClueImageFileExtension;
        this.stepClueImageStreamCode = stepClueImageStreamCode;
        this.stepClueDescription = stepClueDescription;
        this.stepClueArBackgroundImage = stepClueArBackgroundImage;
        this.stepClueArBackgroundImageFileName = stepClueArBackgroundImageFileName;
        this.stepClueArBackgroundImageFileExtension = stepClueArBackgroundImageFileExtension;
        this.stepClueArBackgroundImageStreamCode = stepClueArBackgroundImageStreamCode;
        this.stepAudio = stepAudio;
        this.stepAudioFileName = stepAudioFileName;
        this.stepAudioFileExtension = stepAudioFileExtension;
        this.stepAudioStreamCode = stepAudioStreamCode;
        this.stepVideo = stepVideo;
        this.stepVideoFileName = stepVideoFileName;
        this.stepVideoFileExtension = stepVideoFileExtension;
        this.stepVideoStreamCode = stepVideoStreamCode;
        this.stepImage = stepImage;
        this.stepImageFileName = stepImageFileName;
        this.stepImageFileExtension = stepImageFileExtension;
        this.stepImageStreamCode = stepImageStreamCode;
        // Both lists are kept as the caller's own ArrayList objects; passing null makes the
        // matching getter return a new empty list on each call.
        this.stepHints = stepHints;
        this.stepImageSlides = stepImageSlides;
    }

    /**
     * Expects XML shaped as a root node whose first child is a wrapper element whose children are
     * the property elements that parseSegmentStep reads.
     */
    public DbqExperienceSegmentStep(String experienceSegmentStepXmlString){
        // Parse the string into an xml document
        Document doc = null;
        // If parsing throws, the exception is only printed, doc stays null, no property is read,
        // and the object is returned with every field at its default instead of failing.
        try {
            // Parsing goes through DbqString; whatever it throws is caught by the surrounding
            // catch.
            doc = DbqString.loadXmlFromString(experienceSegmentStepXmlString);
        } catch (Exception e) {
            // The stack trace is the only sign of a bad string; callers get a constructed but
            // empty step.
            e.printStackTrace();
        }

        // Check if doc is null
        if(doc != null){
            // Xml read well
            // Get the top node
            Node docEl = doc.getChildNodes().item(0);

            // Decipher the Nodes
            parseSegmentStep(docEl.getChildNodes().item(0).getChildNodes());
        }
    }

    // Initialization
    public DbqExperienceSegmentStep(NodeList nodeList){
        // Used when the property elements were already found by a parent parser; the same parsing
        // rules apply as for the XML string constructor.
        parseSegmentStep(nodeList);
    }

    /**
     * Walks the property elements in document order and picks the target field by each element's
     * Name attribute. Names not in the switch are ignored, and when a name appears twice the later
     * element wins. For example, two StepTitle elements reading "A" then "B" leave stepTitle as
     * "B".
     */
    private void parseSegmentStep(NodeList nodeList) {
        // Loop the nodes
        for (int i = 0; i < nodeList.getLength(); i++) {
            // Every child in the list is cast to Element, so the list must hold only element
            // nodes; a text or comment node among them would throw ClassCastException and stop the
            // whole parse.
            Element el = (Element) nodeList.item(i);
            // The Name attribute selects the field; an element without it yields an empty name,
            // which matches no case.
            String propertyName = el.getAttribute("Name");
            // A Null attribute of exactly "True" skips the element, leaving the field at its
            // previous value rather than setting it to null.
            if (!el.getAttribute("Null").equals("True")) {
                // Response is not null
                switch (propertyName) {
                    // String properties take the element's character data as is, with no trimming
                    // or validation.
                    case "StepBackgroundColor":
                        stepBackgroundColor = DbqString.getCharacterDataFromXmlElement(el);
                        break;
                    case "StepButtonText":
                        stepButtonText = DbqString.getCharacterDataFromXmlElement(el);
                        break;
                    case "StepId":
                        stepId = DbqString.getCharacterDataFromXmlElement(el);
                        break;
                    case "StepCode":
                        stepCode = DbqString.getCharacterDataFromXmlElement(el);
                        break;
                    case "StepCodeTitle":
                        stepCodeTitle = DbqString.getCharacterDataFromXmlElement(el);
                        break;
                    case "StepCodeFailedDescription":
                        stepCodeFailedDescription = DbqString.getCharacterDataFromXmlElement(el);
                        break;
                    case "StepCodeSuccessDescription":
                        stepCodeSuccessDescription = DbqString.getCharacterDataFromXmlElement(el);
                        break;
                    case "StepHasButton":
                        // Only the exact lowercase text "true" gives true; any other text,
                        // including "True", gives false.
                        stepHasButton = DbqString.getCharacterDataFromXmlElement(el).equals("true");
                        break;
                    case "StepIsClue":
                        stepIsClue = DbqString.getCharacterDataFromXmlElement(el).equals("true");
                        break;
                    case "StepMatterportModelCode":
                        stepMatterportCode = DbqString.getCharacterDataFromXmlElement(el);
                        break;
                    case "StepMatterportModelIsPublic":
                        stepMatterportModelIsPublic = DbqString.getCharacterDataFromXmlElement(el).equals("true");
                        break;
                    case "StepMatterportModelLink":
                        stepMatterportModelLink = DbqString.getCharacterDataFromXmlElement(el);
                        break;
                    case "StepName":
                        stepName = DbqString.getCharacterDataFromXmlElement(el);
                        break;
                    case "StepTitle":
                        stepTitle = DbqString.getCharacterDataFromXmlElement(el);
                        break;
                    case "StepDescription":
                        stepDescription = DbqString.getCharacterDataFromXmlElement(el);
                        break;
                    case "StepNavigateToLatitude":
                        // Float.parseFloat is not guarded here, so non-numeric text throws
                        // NumberFormatException out of the constructor; for example "52.37"
                        // parses, but "52,37" fails.
                        stepNavigateToLatitude = Float.parseFloat(DbqString.getCharacterDataFromXmlElement(el));
                        break;
                    case "StepNavigateToLongitude":
                        stepNavigateToLongitude = Float.parseFloat(DbqString.getCharacterDataFromXmlElement(el));
                        break;
                    case "StepNavigateToName":
                        stepNavigateToName = DbqString.getCharacterDataFromXmlElement(el);
                        break;
                    case "StepNavigateToRadius":
                        // Integer.parseInt is likewise unguarded, so text such as "10.5" or an
                        // empty value throws NumberFormatException out of the constructor.
                        stepNavigateToRadius = Integer.parseInt(DbqString.getCharacterDataFromXmlElement(el));
                        break;
                    case "StepSequenceNumber":
                        stepSequenceNumber = Integer.parseInt(DbqString.getCharacterDataFromXmlElement(el));
                        break;
                    case "StepSkippable":
                        stepSkippable = DbqString.getCharacterDataFromXmlElement(el).equals("true");
                        break;
                    case "StepAutoplay":
                        stepAutoplay = DbqString.getCharacterDataFromXmlElement(el).equals("true");
                        break;
                    case "StepType":
                        stepType = DbqString.getCharacterDataFromXmlElement(el);
                        break;
                    case "StepYoutubeLink":
                        stepYoutubeLink = DbqString.getCharacterDataFromXmlElement(el);
                        break;
                    case "ArTriggerId":
                        arTriggerId = DbqString.getCharacterDataFromXmlElement(el);
                        break;
                    case "ArTriggerFallbackId":
                        arTriggerFallbackId = DbqString.getCharacterDataFromXmlElement(el);
                        break;
                    case "ArProjectionId":
                        arProjectionId = DbqString.getCharacterDataFromXmlElement(el);
                        break;
                    case "StepArEventCodeSequence":
                        stepArEventCodeSequence = DbqString.getCharacterDataFromXmlElement(el);
                        break;
                    case "FolderDocumentId":
                        folderDocumentId = DbqString.getCharacterDataFromXmlElement(el);
                        break;
                    case "StepPauseMode":
                        try {
                            // The number is used as an index into values(), which matches each
                            // constant's declared value only because they are listed as 0, 1, 2 in
                            // order. For example "2" gives Automatic, while "3" or "-1" throws
                            // ArrayIndexOutOfBoundsException.
                            stepPauseMode = DbqExperienceSegmentStepPauseMode.values()[Integer.parseInt(DbqString.getCharacterDataFromXmlElement(el))];
                        }
                        catch (Exception ex) {
                            // Any failure here, whether non-numeric text or an index outside the
                            // enum, is printed and swallowed, so parsing goes on with
                            // stepPauseMode unchanged.
                            ex.printStackTrace();
                        }
                        break;
                    case "StepZapparUrl":
                        stepZapparUrl = DbqString.getCharacterDataFromXmlElement(el);
                        break;
                    // Only the media metadata is read from XML; the matching byte arrays stay null
                    // on this path.
                    case "StepBackgroundImageFileName":
                        stepBackgroundImageFileName = DbqString.getCharacterDataFromXmlElement(el);
                        break;
                    case "StepBackgroundImageFileExtension":
                        stepBackgroundImageFileExtension = DbqString.getCharacterDataFromXmlElement(el);
                        break;
                    case "StepBackgroundImageStreamCode":
                        stepBackgroundImageStreamCode = DbqString.getCharacterDataFromXmlElement(el);
                        break;
                    case "StepClueImageFileName":
                        stepClueImageFileName = DbqString.getCharacterDataFromXmlElement(el);
                        break;
                    case "StepClueImageFileExtension":
                        stepClueImageFileExtension = DbqString.getCharacterDataFromXmlElement(el);
                        break;
                    case "StepClueImageStreamCode":
                        stepClueImageStreamCode = DbqString.getCharacterDataFromXmlElement(el);
                        break;
                    case "StepClueDescription":
                        stepClueDescription = DbqString.getCharacterDataFromXmlElement(el);
                        break;
                    case "StepClueArBackgroundImageFileName":
                        stepClueArBackgroundImageFileName = DbqString.getCharacterDataFromXmlElement(el);
                        break;
                    case "StepClueArBackgroundImageFileExtension":
                        stepClueArBackgroundImageFileExtension = DbqString.getCharacterDataFromXmlElement(el);
                        break;
                    case "StepClueArBackgroundImageStreamCode":
                        stepClueArBackgroundImageStreamCode = DbqString.getCharacterDataFromXmlElement(el);
                        break;
                    case "StepAudioFileName":
                        stepAudioFileName = DbqString.getCharacterDataFromXmlElement(el);
                        break;
                    case "StepAudioFileExtension":
                        stepAudioFileExtension = DbqString.getCharacterDataFromXmlElement(el);
                        break;
                    case "StepAudioStreamCode":
                        stepAudioStreamCode = DbqString.getCharacterDataFromXmlElement(el);
                        break;
                    case "StepVideoFileName":
                        stepVideoFileName = DbqString.getCharacterDataFromXmlElement(el);
                        break;
                    case "StepVideoFileExtension":
                        stepVideoFileExtension = DbqString.getCharacterDataFromXmlElement(el);
                        break;
                    case "StepVideoStreamCode":
                        stepVideoStreamCode = DbqString.getCharacterDataFromXmlElement(el);
                        break;
                    case "StepImageFileName":
                        stepImageFileName = DbqString.getCharacterDataFromXmlElement(el);
                        break;
                    case "StepImageFileExtension":
                        stepImageFileExtension = DbqString.getCharacterDataFromXmlElement(el);
                        break;
                    case "StepImageStreamCode":
                        stepImageStreamCode = DbqString.getCharacterDataFromXmlElement(el);
                        break;
                    case "Hints":
                        // A fresh list is created for each Hints element, so a second Hints
                        // element replaces the first list instead of adding to it.
                        stepHints = new ArrayList<>();
                        NodeList responseOptionsChildNodes = el.getChildNodes();
                        // Loop the hints
                        for(int j = 0; j < responseOptionsChildNodes.getLength(); j++) {
                            // Each child of Hints becomes one hint, built from that child's own
                            // children, so the hint classes get the same shape of property list
                            // this method reads.
                            Node responseOptionKey = responseOptionsChildNodes.item(j);
                            // Read the hint into a new object
                            DbqExperienceSegmentStepHint tmpKey =  new DbqExperienceSegmentStepHint(responseOptionKey.getChildNodes());
                            // Add it to the hints list
                            stepHints.add(tmpKey);
                        }
                        break;
                    case "ImageSlides":
                        // Image slides follow the same replace-then-fill pattern as hints, with
                        // one slide object per child node.
                        stepImageSlides = new ArrayList<>();
                        NodeList imageSlidesChildNodes = el.getChildNodes();
                        // Loop the slides
                        for(int j = 0; j < imageSlidesChildNodes.getLength(); j++) {
                            Node responseOptionKey = imageSlidesChildNodes.item(j);
                            // Read the slide into a new object
                            DbqExperienceSegmentStepImageSlide tmpKey =  new DbqExperienceSegmentStepImageSlide(responseOptionKey.getChildNodes());
                            // Add it to the slides list
                            stepImageSlides.add(tmpKey);
                        }
                        break;
                }
            }
        }
    }

    // Getters
    public String getStepBackgroundColor() {
        // Plain getters return fields as stored, including null for strings never set.
        return stepBackgroundColor;
    }

    public String getStepButtonText() {
        return stepButtonText;
    }

    public String getStepId() {
        return stepId;
    }

    /**
     * Returns an empty string instead of null, so callers can compare or test the code without a
     * null check.
     */
    public String getStepCode() {
        if(stepCode == null){
            return "";
        }
        return stepCode;
    }

    public String getStepCodeTitle() {
        return stepCodeTitle;
    }

    public String getStepCodeFailedDescription() {
        return stepCodeFailedDescription;
    }

    public String getStepCodeSuccessDescription() {
        return stepCodeSuccessDescription;
    }

    public boolean isStepHasButton() {
        return stepHasButton;
    }

    public boolean isStepIsClue() {
        return stepIsClue;
    }

    public String getStepMatterportCode() {
        return stepMatterportCode;
    }

    public boolean isStepMatterportModelIsPublic() {
        return stepMatterportModelIsPublic;
    }

    public String getStepMatterportModelLink() {
        return stepMatterportModelLink;
    }

    public String getStepName() {
        return stepName;
    }

    public String getStepTitle() {
        return stepTitle;
    }

    public String getStepDescription() {
        return stepDescription;
    }

    public float getStepNavigateToLatitude() {
        return stepNavigateToLatitude;
    }

    public float getStepNavigateToLongitude() {
        return stepNavigateToLongitude;
    }

    public String getStepNavigateToName() {
        return stepNavigateToName;
    }

    public int getStepNavigateToRadius() {
        return stepNavigateToRadius;
    }

    public int getStepSequenceNumber() {
        return stepSequenceNumber;
    }

    public boolean isStepSkippable() {
        return stepSkippable;
    }

    public boolean isStepAutoplay() {
        return stepAutoplay;
    }

    public String getStepType() {
        return stepType;
    }

    public String getStepYoutubeLink() {
        return stepYoutubeLink;
    }

    public String getArTriggerId() {
        return arTriggerId;
    }

    public String getArTriggerFallbackId() {
        return arTriggerFallbackId;
    }

    public String getArProjectionId(){
        return arProjectionId;
    }

    /**
     * True only when the sequence text is both non-null and non-empty, so an empty string counts
     * as having no sequence.
     */
    public boolean hasStepArEventCodeSequence() {
        return !XlString.isNullOrEmpty(stepArEventCodeSequence);
    }

    public String getStepArEventCodeSequence() {
        return stepArEventCodeSequence;
    }

    public String getFolderDocumentId() {
        return folderDocumentId;
    }

    public DbqExperienceSegmentStepPauseMode getStepPauseMode() {
        return stepPauseMode;
    }

    public String getStepZapparUrl() {
        return stepZapparUrl;
    }

    /**
     * Returns the stored array itself, so a caller who changes it changes this step's data.
     */
    public byte[] getStepBackgroundImage() {
        return stepBackgroundImage;
    }

    public String getStepBackgroundImageFileName() {
        return stepBackgroundImageFileName;
    }

    public String getStepBackgroundImageFileExtension() {
        return stepBackgroundImageFileExtension;
    }

    public String getStepBackgroundImageStreamCode() {
        return stepBackgroundImageStreamCode;
    }

    public byte[] getStepClueImage() {
        return stepClueImage;
    }

    public String getStepClueImageFileName() {
        return stepClueImageFileName;
    }

    public String getStepClueImageFileExtension() {
        return stepClueImageFileExtension;
    }

    public String getStepClueImageStreamCode() {
        return stepClueImageStreamCode;
    }

    public String getStepClueDescription() {
        return stepClueDescription;
    }

    public byte[] getStepClueArBackgroundImage() {
        return stepClueArBackgroundImage;
    }

    public String getStepClueArBackgroundImageFileName() {
        return stepClueArBackgroundImageFileName;
    }

    public String getStepClueArBackgroundImageFileExtension() {
        return stepClueArBackgroundImageFileExtension;
    }

    public String getStepClueArBackgroundImageStreamCode() {
        return stepClueArBackgroundImageStreamCode;
    }

    public byte[] getStepAudio() {
        return stepAudio;
    }

    public String getStepAudioFileName() {
        return stepAudioFileName;
    }

    public String getStepAudioFileExtension() {
        return stepAudioFileExtension;
    }

    public String getStepAudioStreamCode() {
        return stepAudioStreamCode;
    }

    public byte[] getStepVideo() {
        return stepVideo;
    }

    public String getStepVideoFileName() {
        return stepVideoFileName;
    }

    public String getStepVideoFileExtension() {
        return stepVideoFileExtension;
    }

    public String getStepVideoStreamCode() {
        return stepVideoStreamCode;
    }

    public byte[] getStepImage() {
        return stepImage;
    }

    public String getStepImageFileName() {
        return stepImageFileName;
    }

    public String getStepImageFileExtension() {
        return stepImageFileExtension;
    }

    public String getStepImageStreamCode() {
        return stepImageStreamCode;
    }

    /**
     * When no hints were set, a new empty list is returned on each call, so items added to that
     * list are not kept by the step.
     */
    public ArrayList<DbqExperienceSegmentStepHint> getStepHints() {
        if(stepHints == null){
            return new ArrayList<>();
        }
        return stepHints;
    }

    /**
     * Same null fallback as getStepHints: a new, unattached empty list each time stepImageSlides
     * is null.
     */
    public ArrayList<DbqExperienceSegmentStepImageSlide> getStepImageSlides() {
        if(stepImageSlides == null){
            return new ArrayList<>();
        }
        return stepImageSlides;
    }

    /**
     * A step counts as unlockable only when its type is one of four named types and it is not
     * skippable. For example, "CodeStep" with stepSkippable false returns true, "CodeStep" with
     * stepSkippable true returns false, and any other type returns false whatever the flag.
     */
    public boolean isUnlockableStep() {
        // Calls equals on stepType, so a step whose type was never set throws NullPointerException
        // here.
        if(stepType.equals( "NavigateToStep") ||
                stepType.equals( "CodeStep") ||
                stepType.equals( "ArTriggerStep") ||
                stepType.equals( "ArProjectionStep")){

            // Return the skippable flag
            return !stepSkippable;
        }
        // Step is not unlockable
        return false;
    }

    /**
     * Picks one of three results. A public model with a non-empty link returns that link
     * unchanged. Otherwise, when both the given key and the model code are non-empty, it builds a
     * URL from a build-dependent base. In every other case it returns an empty string.
     */
    public String getMatterportModelUrl(String matterportKey) {
        String matterportModelUrl = "";
        // A public model with an empty or null link does not stop here; it falls through to the
        // key-and-code branch.
        if(stepMatterportModelIsPublic && !XlString.isNullOrEmpty(stepMatterportModelLink)){
            return stepMatterportModelLink;
        }
        // Dynamic Matterport
        if(!XlString.isNullOrEmpty(matterportKey) && !XlString.isNullOrEmpty(stepMatterportCode)){
            // Production
            if (BuildConfig.Production) {
                // BuildConfig.Production decides which base address is used, so the same step data
                // gives a different URL in each build flavour.
                matterportModelUrl = "https://matterport.production.example/matterport?";
            }
            else {
                matterportModelUrl = "https://matterport.development.example/matterport?";
            }
            // Key and model code are added as query values exactly as given, with no encoding. For
            // example, key "k1" and code "m2" give the chosen base followed by
            // "sdkKey=k1&modelId=m2".
            matterportModelUrl += "sdkKey=" + matterportKey;
            matterportModelUrl += "&modelId=" + getStepMatterportCode();
        }
        // The empty string means no URL could be built; callers should test for it rather than for
        // null.
        return matterportModelUrl;
    }

    // Helper Enum
    public enum DbqExperienceSegmentStepPauseMode {
        /**
         * Declaration order must stay in step with the numbers, because parseSegmentStep looks up
         * constants by position rather than by getValue.
         */
        Invalid(0),
        Manual(1),
        Automatic(2);

        /**
         * Holds the same number as the constant's position; nothing here checks that the two stay
         * equal.
         */
        private final int value;

        // Initialization
        DbqExperienceSegmentStepPauseMode(int value) {
            // Called only by the three constant declarations above.
            this.value = value;
        }

        // Getter
        public int getValue() {
            // Gives the number stored with each constant: 0 for Invalid, 1 for Manual, 2 for
            // Automatic.
            return this.value;
        }
    }
}
