/*
 * Holds a document definition: its codes, type settings, version, folder links and an ordered list
 * of topics that hold elements and their properties. Every instance gets a fresh random id at
 * construction, independent of its arguments. The lookup methods all walk topics, then elements of
 * the OutputProperty type, then their properties. getConfigDocumentPropertyValue and
 * getConfigRefreshRuleCode look only in topics whose type code is "config" in any letter case.
 * getOutputPropertiesAsDictionary looks across all topics. The topics list must be non-null before
 * any lookup is called, or iterating it throws.
 */
package nl.wellenix.android.map.xldocuments;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import nl.wellenix.TravelAlert.DocumentLanguage;
import nl.wellenix.TravelAlert.DocumentTypeCompletionMode;
import nl.wellenix.TravelAlert.DocumentTypeDirection;
import nl.wellenix.TravelAlert.DocumentTypeTopicHeaderViewMode;
import nl.wellenix.TravelAlert.DocumentTypeViewMode;
import nl.wellenix.XlSupport.Generic.XlString;

public class XlDocument implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Random per instance rather than derived from the document code, so two objects built from
     * the same data get different ids. It is kept through Java serialization because the field is
     * not transient.
     */
    private String _id;

    private DocumentTypeDirection _documentTypeDirection;
    private String              _documentCode;
    private String              _documentName;
    private String              _documentTypeCode;
    /**
     * Stored as long, though the only setter takes an int.
     */
    private long                _documentVersionNumber;
    private DocumentTypeTopicHeaderViewMode _documentTypeTopicHeaderViewMode;
    private ArrayList<XlDocumentTopic> _documentTopics;
    private Date _documentVersionPublishTime;
    private DocumentTypeViewMode _documentTypeViewMode;
    private boolean _surveySubmitted = false;
    private DocumentLanguage _documentLanguage;
    /**
     * Kept as a long, so a colour value can be stored without sign loss.
     */
    private long _documentTypeLabelBackgroundColor;
    private String _documentTypeLabelCode;
    private String _documentTypeMapMarkerCode;
    private String _folderDocumentId;
    private String _folderDocumentObjectId;
    private DocumentTypeCompletionMode _documentTypeCompletionMode;
    private String _folderId;
    private boolean _isDocumentRead = false;

    public XlDocument(   String documentCode,
                         DocumentLanguage documentLanguage,
                         String documentName,
                         String documentTypeCode,
                         DocumentTypeCompletionMode documentTypeCompletionMode,
                         DocumentTypeDirection documentTypeDirection,
                         long documentTypeLabelBackgroundColor,
                         String documentTypeLabelCode,
                         String documentTypeMapMarkerCode,
                         DocumentTypeTopicHeaderViewMode documentTypeTopicHeaderViewMode,
                         DocumentTypeViewMode documentTypeViewMode,
                         long documentVersionNumber,
                         ArrayList<XlDocumentTopic> documentTopics,
                         Date documentVersionPublishTime,
                         String folderDocumentId,
                         String folderId,
                         String folderDocumentObjectId){

        _documentCode        = documentCode;
        _documentLanguage    = documentLanguage;
        _documentName        = documentName;
        _documentTypeCode    = documentTypeCode;
        _documentTypeCompletionMode = documentTypeCompletionMode;
        _documentTypeDirection = documentTypeDirection;
        _documentTypeLabelBackgroundColor = documentTypeLabelBackgroundColor;
        _documentTypeLabelCode = documentTypeLabelCode;
        _documentTypeMapMarkerCode = documentTypeMapMarkerCode;
        _documentTypeTopicHeaderViewMode = documentTypeTopicHeaderViewMode;
        _documentTypeViewMode = documentTypeViewMode;
        _documentVersionNumber = documentVersionNumber;
        // Stored without copying: later changes to the caller's list, or to the list passed to
        // setdocumentTopics, are seen by the lookup methods.
        _documentTopics = documentTopics;
        _documentVersionPublishTime = documentVersionPublishTime;
        _folderId = folderId;
        _folderDocumentId = folderDocumentId;
        _folderDocumentObjectId = folderDocumentObjectId;
        // Assigned last and only here; no setter changes it afterwards.
        _id = UUID.randomUUID().toString();
    }

    /**
     * Get document type direction
     */
    public DocumentTypeDirection getDocumentTypeDirection() {
        return _documentTypeDirection;
    }

    public String getDocumentCode() {
        return _documentCode;
    }

    public String getDocumentName() {
        return _documentName;
    }

    public String getDocumentTypeCode() {
        return _documentTypeCode;
    }

    /**
     * Returns the same field as getDocumentVersionNumber below.
     */
    public long getdocumentVersionNumber() {
        return _documentVersionNumber;
    }

    public void setDocumentVersionNumber(int versionNumber){
        // The int argument widens to long, so version numbers beyond the int range cannot be set
        // through this method.
        _documentVersionNumber = versionNumber;
    }

    public DocumentTypeTopicHeaderViewMode getDocumentTypeTopicHeaderViewMode() { return _documentTypeTopicHeaderViewMode; }

    public void setdocumentTopics(ArrayList<XlDocumentTopic> _documentTopics) {
        this._documentTopics = _documentTopics;
    }

    public ArrayList<XlDocumentTopic> getDocumentTopics() {
        return _documentTopics;
    }

    public Date getDocumentVersionPublishTime() { return _documentVersionPublishTime; }

    public DocumentTypeViewMode getDocumentTypeViewMode() {
        return _documentTypeViewMode;
    }

    public boolean isSurveySubmitted() {
        return _surveySubmitted;
    }

    public void setSurveySubmitted(boolean surveySubmitted) {
        this._surveySubmitted = surveySubmitted;
    }

    public DocumentLanguage getDocumentLanguage() {
        return _documentLanguage;
    }

    public long getDocumentTypeLabelBackgroundColor() {
        return _documentTypeLabelBackgroundColor;
    }

    public String getDocumentTypeLabelCode() {
        return _documentTypeLabelCode;
    }

    public long getDocumentVersionNumber() {
        return _documentVersionNumber;
    }

    public String getDocumentTypeMapMarkerCode() {
        return _documentTypeMapMarkerCode;
    }

    public String getFolderDocumentId() {
        return _folderDocumentId;
    }

    public String getFolderDocumentObjectId() {
        return _folderDocumentObjectId;
    }

    public DocumentTypeCompletionMode getDocumentTypeCompletionMode() {
        return _documentTypeCompletionMode;
    }

    public String getFolderId() {
        return _folderId;
    }

    public void setFolderId(String folderId) {
        _folderId = folderId;
    }

    public String getId() {
        return _id;
    }

    public boolean getIsDocumentRead() {
        return _isDocumentRead;
    }

    public void setIsDocumentRead(boolean isRead) {
        _isDocumentRead = isRead;
    }

    /****************************************
     * Support document properties
     ****************************************/
    public String getConfigDocumentPropertyValue(String propertyCode) {
        /*
            Go through the config of the document and return the
            value of the document for the document property given
             */
        for (XlDocumentTopic _documentTopic : _documentTopics) {
            // toLowerCase makes "Config", "CONFIG" and "config" all match. A topic with a null
            // type code would throw here.
            if (_documentTopic.getdocumentTopicTypeCode().toLowerCase().equals("config")) {
                for (XlDocumentElement documentElement : _documentTopic.getdocumentElements()) {
                    if (documentElement.getdocumentElementType() == XlDocumentElementType.XlDocumentElementType_OutputProperty) {
                        for (XlDocumentProperty documentProperty : documentElement.getdocumentProperties()) {
                            // Returns on the first match across config topics, so a duplicate code
                            // in a later element or topic is ignored. A missing property yields
                            // "", the same as a property whose value is empty.
                            if (documentProperty.getdocumentPropertyCode().equals(propertyCode)) {
                                return documentProperty.getdocumentPropertyValue();
                            }
                        }
                    }
                }
            }
        }

        return "";
    }

    /**
     * Returns refresh rule if exists
     *
     * @param actionType to check is it create or modify
     * @return the create or modify refresh rule code, or the general one when that is empty
     */
    public String getConfigRefreshRuleCode(String actionType) {
        String modifyRefreshRuleCode = "";
        String createRefreshRuleCode = "";
        String refreshRuleCode = "";

        // All config properties are scanned without stopping early, so when a code occurs more
        // than once the last occurrence overwrites the earlier ones.
        for (XlDocumentTopic _documentTopic : _documentTopics) {
            if (_documentTopic.getdocumentTopicTypeCode().toLowerCase().equals("config")) {
                for (XlDocumentElement documentElement : _documentTopic.getdocumentElements()) {
                    if (documentElement.getdocumentElementType() == XlDocumentElementType.XlDocumentElementType_OutputProperty) {
                        for (XlDocumentProperty documentProperty : documentElement.getdocumentProperties()) {
                            switch (documentProperty.getdocumentPropertyCode()) {
                                case "RefreshRuleCode":
                                    refreshRuleCode = documentProperty.getdocumentPropertyValue();
                                    break;
                                case "ModifyRefreshRuleCode":
                                    modifyRefreshRuleCode = documentProperty.getdocumentPropertyValue();
                                    break;
                                case "CreateRefreshRuleCode":
                                    createRefreshRuleCode = documentProperty.getdocumentPropertyValue();
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
            }
        }

        // Any null or empty actionType picks the create code, and any non-empty actionType,
        // whatever its text, picks the modify code. Example: actionType null,
        // CreateRefreshRuleCode "" and RefreshRuleCode "R1" gives "R1". With actionType "x" and
        // ModifyRefreshRuleCode "M2" it gives "M2".
        if (XlString.isNullOrEmpty(actionType)) {
            return !XlString.isNullOrEmpty(createRefreshRuleCode) ? createRefreshRuleCode : refreshRuleCode;
        } else {
            return !XlString.isNullOrEmpty(modifyRefreshRuleCode) ? modifyRefreshRuleCode : refreshRuleCode;
        }
    }

    /**
     * Get output properties from all topics
     *
     * @return Output properties dictionary
     */
    public HashMap<String, String> getOutputPropertiesAsDictionary() {
        // Includes output properties from every topic, config ones too. When the same code appears
        // more than once, the later one wins: a code in the first topic and again in the third
        // gives the third topic's value.
        HashMap<String, String> map = new HashMap<>();

        for (XlDocumentTopic topic : _documentTopics) {
            for (XlDocumentElement element : topic.getdocumentElements()) {
                if (element.getdocumentElementType() == XlDocumentElementType.XlDocumentElementType_OutputProperty) {
                    for (XlDocumentProperty documentProperty : element.getdocumentProperties()) {
                        // A property whose value is null is stored with a null value, so
                        // containsKey is true even though get returns null.
                        map.put(documentProperty.getdocumentPropertyCode(), documentProperty.getdocumentPropertyValue());
                    }
                }
            }
        }

        return map;
    }
}
