package nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes;

import java.io.Serializable;

import nl.wellenix.android.xlfinder.app.dbqcontrols.DbqString;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * This class is used to store the image slide values
 * that are part of an experience segment step.
 *
 * @see DbqExperienceSegmentStep
 */
public class DbqExperienceSegmentStepImageSlide implements Serializable
{

    private int imageSliderSequenceNumber;
    private byte[] imageSliderImage;
    private String imageSliderImageFileName;
    private String imageSliderImageFileExtension;
    private String imageSliderImageStreamCode;

    /**
     * Creates a new {@link DbqExperienceSegmentStepImageSlide} instance.
     *
     * @param imageSliderSequenceNumber The image slider sequence number.
     * @param imageSliderImage The image slider image (byte array).
     * @param imageSliderImageFileName Image slider image file name.
     * @param imageSliderImageFileExtension Image slider image file extension.
     * @param imageSliderImageStreamCode Image slider image stream code.
     */
    public DbqExperienceSegmentStepImageSlide(int imageSliderSequenceNumber,
                                              byte[] imageSliderImage, String imageSliderImageFileName,
                                              String imageSliderImageFileExtension, String imageSliderImageStreamCode)
    {
        // Store function arguments.
        this.imageSliderSequenceNumber = imageSliderSequenceNumber;
        this.imageSliderImage = imageSliderImage;
        this.imageSliderImageFileName = imageSliderImageFileName;
        this.imageSliderImageFileExtension = imageSliderImageFileExtension;
        this.imageSliderImageStreamCode = imageSliderImageStreamCode;
    }

    /**
     * Creates a new {@link DbqExperienceSegmentStepImageSlide} instance.
     *
     * @param xmlString Xml string.
     */
    public DbqExperienceSegmentStepImageSlide(String xmlString)
    {
        // Parse InnerXmlObject (Xml string).
        Document xmlDocument = null;
        // On a parse failure the stack trace is printed and all fields keep their defaults (0 or
        // null).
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
            // Retrieve experience segment step image slide node list.
            NodeList xmlHintNodeList = xmlDocument.getChildNodes().item(0).getChildNodes().item(0).getChildNodes();

            // Parse experience segment step image slide.
            parseSegmentStepImageSlide(xmlHintNodeList);
        }
    }

    /**
     * Creates a new {@link DbqExperienceSegmentStepImageSlide} instance.
     *
     * @param xmlNodeList Xml node list.
     */
    public DbqExperienceSegmentStepImageSlide(NodeList xmlNodeList)
    {
        // Retrieve experience segment step image slide node list.
        NodeList xmlHintNodeList = xmlNodeList;

        // Parse experience segment step image slide.
        parseSegmentStepImageSlide(xmlHintNodeList);
    }

    /**
     * Gets the image slide sequence number.
     *
     * @return An int which represents the  image slide sequence number.
     */
    public int getImageSliderSequenceNumber()
    {
        return imageSliderSequenceNumber;
    }

    /**
     * Gets the image slide image data.
     *
     * @return A byte array which represents the image slide image data.
     */
    public byte[] getImageSliderImage()
    {
        return imageSliderImage;
    }

    /**
     * Gets the image slide image file name.
     *
     * @return A String which represents the image slide image file name.
     */
    public String getImageSliderImageFileName()
    {
        return imageSliderImageFileName;
    }

    /**
     * Gets the image slide image file extension.
     *
     * @return A String which represents the image slide image file extension.
     */
    public String getImageSliderImageFileExtension()
    {
        return imageSliderImageFileExtension;
    }

    /**
     * Gets the image slide image stream code.
     *
     * @return A String which represents the image slide image stream code.
     */
    public String getImageSliderImageStreamCode()
    {
        return imageSliderImageStreamCode;
    }

    /*
     * PRIVATE HELPER METHODS.
     */

    /**
     * Parses the experience segment step image slide.
     *
     * @param xmlNodeList Xml node list.
     */
    private void parseSegmentStepImageSlide(NodeList xmlNodeList)
    {
        // Retrieve experience segment step image slide node list.
        NodeList xmlImageSlideNodeList = xmlNodeList;

        // Parse experience segment step image slide.
        for (int imageSlideNodeIndex = 0; imageSlideNodeIndex < xmlImageSlideNodeList.getLength(); imageSlideNodeIndex++)
        {
            // Retrieve image slide node.
            Element xmlImageSlideNode = (Element) xmlImageSlideNodeList.item(imageSlideNodeIndex);

            // Retrieve node name.
            String nodeName = xmlImageSlideNode.getAttribute("Name");

            // Check for null value.
            String nullValue = xmlImageSlideNode.getAttribute("Null");
            // Fields marked Null="True" keep their defaults; unknown names are ignored and a
            // repeated name overwrites earlier ones.
            if (!nullValue.equals("True"))
            {
                // Either get the node value or additional nodes.
                switch (nodeName)
                {
                    case "ImageSliderSequenceNumber":
                    {
                        // Non-numeric content throws NumberFormatException, which this method lets
                        // propagate.
                        imageSliderSequenceNumber = Integer.parseInt(DbqString.getCharacterDataFromXmlElement(xmlImageSlideNode));
                        break;
                    }
                    case "ImageSliderImageFileName":
                    {
                        imageSliderImageFileName = DbqString.getCharacterDataFromXmlElement(xmlImageSlideNode);
                        break;
                    }
                    case "ImageSliderImageFileExtension":
                    {
                        imageSliderImageFileExtension = DbqString.getCharacterDataFromXmlElement(xmlImageSlideNode);
                        break;
                    }
                    case "ImageSliderImageStreamCode":
                    {
                        imageSliderImageStreamCode = DbqString.getCharacterDataFromXmlElement(xmlImageSlideNode);
                        // No case fills imageSliderImage, so slides parsed from XML have a null
                        // image.
                        break;
                    }
                }
            }
        }
    }
}
