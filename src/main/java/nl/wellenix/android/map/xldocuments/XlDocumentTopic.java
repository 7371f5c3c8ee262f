/*
 * Describes one document topic: how its background is shown (mode, image id, colors), how its
 * links are shown, its name and type code, and the lists of elements, links and visibility
 * expressions that belong to it. The constructor stores every argument as given and gives each new
 * instance a random UUID string as its id. The getters return the stored values and list
 * references unchanged, and there are no setters, so only the lists' contents can change later.
 */
package nl.wellenix.android.map.xldocuments;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.UUID;

import nl.wellenix.TravelAlert.DocumentTopicBackgroundDisplayMode;

public class XlDocumentTopic implements Serializable {

    /**
     * Kept fixed so that changing this value does not make earlier serialized topics unreadable.
     */
    private static final long serialVersionUID = 1L;
    private DocumentTopicBackgroundDisplayMode _documentTopicBackgroundDisplayMode;
    /**
     * Both colors are nullable Long values, so null stands for no color given.
     */
    private Long _documentTopicBackgroundColor;
    private Long _documentTopicForeGroundColor;
    private String _documentTopicBackGroundImageId;
    private DocumentTopicLinksDisplayMode _documentTopicLinksDisplayMode;
    private String _documentTopicName;
    private String _documentTopicTypeCode;
    private ArrayList<XlDocumentElement> _documentElements;
    private ArrayList<XlDocumentLink> _xlDocumentLinks;
    private ArrayList<XlExpression> _visibilityExpressions;

    /**
     * This id is not passed in; it is created once per construction, so two topics built from the
     * same data still get different ids. It is not transient, so deserialization restores the
     * stored id instead of making a new one.
     */
    private String _id;

    /**
     * The trailing comments give each constant's ordinal, so reordering the constants changes
     * those numbers.
     */
    public enum DocumentTopicLinksDisplayMode {
        Static,  //0
        Dynamic  //1
    }

    /**
     * The image id comes before the two colors here, unlike the field order, and all three lists
     * are kept by reference.
     */
    public XlDocumentTopic(DocumentTopicBackgroundDisplayMode documentTopicBackgroundDisplayMode, String documentTopicBackGroundImageId, Long documentTopicBackgroundColor, Long documentTopicForeGroundColor,
                           DocumentTopicLinksDisplayMode documentTopicLinksDisplayMode, String documentTopicName, String documentTopicTypeCode,
                           ArrayList<XlDocumentElement> documentElements, ArrayList<XlDocumentLink> xlDocumentLinks, ArrayList<XlExpression> visibilityExpressions) {
        _documentTopicBackgroundDisplayMode = documentTopicBackgroundDisplayMode;
        _documentTopicBackGroundImageId = documentTopicBackGroundImageId;
        _documentTopicBackgroundColor = documentTopicBackgroundColor;
        _documentTopicForeGroundColor = documentTopicForeGroundColor;
        _documentTopicLinksDisplayMode = documentTopicLinksDisplayMode;
        _documentTopicName = documentTopicName;
        _documentTopicTypeCode = documentTopicTypeCode;
        _documentElements = documentElements;
        _xlDocumentLinks = xlDocumentLinks;
        _visibilityExpressions = visibilityExpressions;
        _id = UUID.randomUUID().toString();
    }

    public String getdocumentTopicName() {
        return _documentTopicName;
    }

    public String getdocumentTopicTypeCode() {
        return _documentTopicTypeCode;
    }

    public ArrayList<XlDocumentElement> getdocumentElements() {
        return _documentElements;
    }

    public DocumentTopicLinksDisplayMode getDocumentTopicLinksDisplayMode() {
        return _documentTopicLinksDisplayMode;
    }

    public ArrayList<XlDocumentLink> getXlDocumentLinks() {
        return _xlDocumentLinks;
    }

    public DocumentTopicBackgroundDisplayMode getDocumentTopicBackgroundDisplayMode() {
        return _documentTopicBackgroundDisplayMode;
    }

    public String getDocumentTopicBackGroundImageId() {
        return _documentTopicBackGroundImageId;
    }

    public ArrayList<XlExpression> getVisibilityExpressions() {
        return _visibilityExpressions;
    }

    public String getId() { return _id; }

    public Long getDocumentTopicBackgroundColor() { return _documentTopicBackgroundColor; }

    public Long getDocumentTopicForeGroundColor() {
        return _documentTopicForeGroundColor;
    }
}
