package nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes;

import java.io.Serializable;

import nl.wellenix.android.xlfinder.app.dbqcontrols.DbqString;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * This class is used to store the hint values
 * that are part of an experience segment step.
 *
 * @see DbqExperienceSegmentStep
 */
public class DbqExperienceSegmentStepHint implements Serializable
{

    /**
     * All fields are set once in a constructor and never changed afterward, since the class only
     * exposes getters.
     */
    private String hintName;
    private String hintId;
    private int hintSequenceNumber;
    private String hintText;
    private int hintTimePenalty;
    private boolean hintUseDocument;
    /**
     * The byte array is stored and returned as the same reference, so a caller that changes it
     * changes this hint.
     */
    private byte[] hintImage;
    private String hintImageFileName;
    private String hintImageFileExtension;
    private String hintImageStreamCode;
    private String folderDocumentId;

    /**
     * Creates a new {@link DbqExperienceSegmentStepHint} instance.
     *
     * @param hintName The hint name.
     * @param hintId The hint id.
     * @param hintSequenceNumber The hint sequence number.
     * @param hintText The hint text.
     * @param hintTimePenalty The hint time penalty.
     * @param hintUseDocument Flag that indicates if we need to use the document or a hint text.
     * @param hintImage The hint image (byte array).
     * @param hintImageFileName Hint image file name.
     * @param hintImageFileExtension Hint image file extension.
     * @param hintImageStreamCode Hint image stream code.
     * @param folderDocumentId Hint folder document id.
     */
    public DbqExperienceSegmentStepHint(String hintName, String hintId, int hintSequenceNumber,
                                        String hintText, int hintTimePenalty, boolean hintUseDocument,
                                        byte[] hintImage, String hintImageFileName,
                                        String hintImageFileExtension, String hintImageStreamCode,
                                        String folderDocumentId)
    {
        // Store function arguments.
        this.hintName = hintName;
        this.hintId = hintId;
        this.hintSequenceNumber = hintSequenceNumber;
        this.hintText = hintText;
        this.hintTimePenalty = hintTimePenalty;
        this.hintUseDocument = hintUseDocument;
        this.hintImage = hintImage;
        this.hintImageFileName = hintImageFileName;
        this.hintImageFileExtension = hintImageFileExtension;
        this.hintImageStreamCode = hintImageStreamCode;
        this.folderDocumentId = folderDocumentId;
    }

    /**
     * Creates a new {@link DbqExperienceSegmentStepHint} instance.
     *
     * @param xmlString Xml string.
     */
    public DbqExperienceSegmentStepHint(String xmlString)
    {
        // Parse InnerXmlObject (Xml string).
        Document xmlDocument = null;
        // A parse failure is only printed, so this instance keeps every field at its default
        // (null, 0 or false) instead of failing.
        try
        {
            xmlDocument = DbqString.loadXmlFromString(xmlString);
        }
        catch (Exception exception)
        {
            // Show exception message in console.
            exception.printStackTrace();
        }

        // Check if the Xml document has been parsed successfully.
        if (xmlDocument != null)
        {
            // Retrieve experience segment step hint node list.
            NodeList xmlHintNodeList = xmlDocument.getChildNodes().item(0).getChildNodes().item(0).getChildNodes();

            // Parse experience segment step hint.
            parseSegmentStepHint(xmlHintNodeList);
        }
    }

    /**
     * Creates a new {@link DbqExperienceSegmentStepHint} instance.
     *
     * @param xmlNodeList Xml node list.
     */
    public DbqExperienceSegmentStepHint(NodeList xmlNodeList)
    {
        // Retrieve experience segment step hint node list.
        NodeList xmlHintNodeList = xmlNodeList;

        // Parse experience segment step hint.
        parseSegmentStepHint(xmlHintNodeList);
    }

    /**
     * Gets the hint name.
     *
     * @return A string which represents the hint name.
     */
    public String getHintName()
    {
        return hintName;
    }

    /**
     * Gets the hint id.
     *
     * @return A string which represents the hint id.
     */
    public String getHintId()
    {
        return hintId;
    }

    /**
     * Gets the hint sequence number.
     *
     * @return An int which represents the hint sequence number.
     */
    public int getHintSequenceNumber()
    {
        return hintSequenceNumber;
    }

    /**
     * Gets the hint text.
     *
     * @return A string which represents the hint text.
     */
    public String getHintText()
    {
        return hintText;
    }

    /**
     * Gets the hint time penalty.
     *
     * @return An int which represents the hint time penalty.
     */
    public int getHintTimePenalty()
    {
        return hintTimePenalty;
    }

    /**
     * Gets a value indicating if we must use the document or a hint text.
     *
     * @return A bool which indicates if we must use the document or a hint text.
     */
    public boolean isHintUseDocument()
    {
        return hintUseDocument;
    }

    /**
     * Gets the hint image data.
     *
     * @return A byte array which represents the hint image data.
     */
    public byte[] getHintImage()
    {
        return hintImage;
    }

    /**
     * Gets the Hint image file name.
     *
     * @return A String which represents the Hint image file name.
     */
    public String getHintImageFileName()
    {
        return hintImageFileName;
    }

    /**
     * Gets the Hint image file extension.
     *
     * @return A String which represents the Hint image file extension.
     */
    public String getHintImageFileExtension()
    {
        return hintImageFileExtension;
    }

    /**
     * Gets the Hint image stream code.
     *
     * @return A String which represents the Hint image stream code.
     */
    public String getHintImageStreamCode()
    {
        return hintImageStreamCode;
    }

    /**
     * Gets the hint folder document id.
     *
     * @return A String which represents the hint folder document id.
     */
    public String getFolderDocumentId()
    {
        return folderDocumentId;
    }

    /*
     * PRIVATE HELPER METHODS.
     */

    /**
     * Parses the experience segment step hint.
     *
     * @param xmlNodeList Xml node list.
     */
    private void parseSegmentStepHint(NodeList xmlNodeList)
    {
        // Retrieve experience segment step hint node list.
        NodeList xmlHintNodeList = xmlNodeList;

        // Parse experience segment step hint.
        for (int hintNodeIndex = 0; hintNodeIndex < xmlHintNodeList.getLength(); hintNodeIndex++)
        {
            // Retrieve hint node.
            Element xmlHintNode = (Element) xmlHintNodeList.item(hintNodeIndex);

            // Retrieve node name.
            String nodeName = xmlHintNode.getAttribute("Name");

            // Check for null value.
            String nullValue = xmlHintNode.getAttribute("Null");
            // A field flagged Null="True" is skipped, leaving its default value rather than being
            // set to null or an empty string.
            if (!nullValue.equals("True"))
            {
                // Either get the node value or additional nodes.
                switch (nodeName)
                {
                    // Names not listed here are ignored; if a name repeats, the last occurrence
                    // wins.
                    case "HintName":
                    {
                        hintName = DbqString.getCharacterDataFromXmlElement(xmlHintNode);
                        break;
                    }
                    case "HintId":
                    {
                        hintId = DbqString.getCharacterDataFromXmlElement(xmlHintNode);
                        break;
                    }
                    case "HintSequenceNumber":
                    {
                        // A non-numeric or empty value throws NumberFormatException here, and the
                        // exception is not caught inside this method.
                        hintSequenceNumber = Integer.parseInt(DbqString.getCharacterDataFromXmlElement(xmlHintNode));
                        break;
                    }
                    case "HintText":
                    {
                        hintText = DbqString.getCharacterDataFromXmlElement(xmlHintNode);
                        break;
                    }
                    case "HintTimePenalty":
                    {
                        hintTimePenalty = Integer.parseInt(DbqString.getCharacterDataFromXmlElement(xmlHintNode));
                        break;
                    }
                    case "HintUseDocument":
                    {
                        // Only the exact lowercase "true" counts; "True" or "1" yield false.
                        hintUseDocument = (DbqString.getCharacterDataFromXmlElement(xmlHintNode).equals("true"));
                        break;
                    }
                    case "HintImageFileName":
                    {
                        hintImageFileName = DbqString.getCharacterDataFromXmlElement(xmlHintNode);
                        break;
                    }
                    case "HintImageFileExtension":
                    {
                        hintImageFileExtension = DbqString.getCharacterDataFromXmlElement(xmlHintNode);
                        break;
                    }
                    // The image bytes never come from XML: no case fills hintImage, so it stays
                    // null when built this way.
                    case "HintImageStreamCode":
                    {
                        hintImageStreamCode = DbqString.getCharacterDataFromXmlElement(xmlHintNode);
                        break;
                    }
                    case "FolderDocumentId":
                    {
                        folderDocumentId = DbqString.getCharacterDataFromXmlElement(xmlHintNode);
                        break;
                    }
                }
            }
        }
    }
}
