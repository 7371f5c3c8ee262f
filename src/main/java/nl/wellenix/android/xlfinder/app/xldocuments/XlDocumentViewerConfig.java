package nl.wellenix.android.xlfinder.app.xldocuments;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.android.map.xldocumentobjects.XlDocumentPropertyValue;

/**
 * Viewer settings for one document load, kept as a Serializable value object. Fields default to
 * null, false or 0, except isScrollable, which starts true. Several getters substitute a default
 * for null, so callers should read through them instead of the fields.
 */
public class XlDocumentViewerConfig implements Serializable {
    // The code of the document.
    private String documentCode;
    // Focus on a particular FolderDocumentObject.
    private String folderDocumentObjectId;
    // A parent FolderDocumentObject identifier.
    private String folderDocumentObjectParentId;
    // The SurveyId parameter is used to load the document version of a particular survey item.
    private String surveyId;
    // The SurveyItemId parameter is used to load the document version of a particular survey item element.
    private String surveyItemId;
    // The FolderId parameter is used to load the document version of a particular folder (used in conjunction with surveyItemId)
    private String folderId;
    // The Padding parameter is used to place padding around the edges of the document.
    private int padding;
    // The IsReadOnly parameter is used to specify if the document is read-only.
    private boolean isReadOnly;
    // The IsScrollable parameter specifies if the document is scrollable.
    private boolean isScrollable = true;
    // The RefreshRuleDocumentPropertyValues parameter is used to pass document property values that will be used to refresh a FolderDocumentObject.
    private ArrayList<XlDocumentPropertyValue> refreshRuleDocumentPropertyValues;
    // Insertion properties for inserting the document into another parent folder.
    private ArrayList<XlDocumentUIManager.insertProperty> insertProperties;
    //Direct loading in the UI by the ID.
    private boolean loadById = false;
    // Disallow the FolderDocumentObjectGet API call to be made.
    private boolean disallowFolderDocumentObjectGet = false;
    // Specify the FolderDocumentObjectGet rule code that will be used instead of the default one.
    private String folderDocumentObjectGetRuleCode;

    /**
     * Null is allowed here. getCustomFonts returns an empty list in that case, so callers can
     * iterate without a null check.
     */
    private ArrayList<XlDocumentFont> customFonts;

    // Controls the run type of the Experience Engine.
    private XlDocumentUIManager.DbqExperienceEngineRunType experienceEngineRunType;

    //#region LOAD CONFIG

    //#region VIEWER CONFIG

    //When this is in off screen mode. We need to disable some functions such as the loadingbar
    private boolean forOffScreen;

    //#region Background image
    // Specifies if ignore of an available custom background image should be forced.
    private boolean shouldIgnoreCustomBackgroundImage = false;

    // Holds provided custom background image.
    private byte[] customBackgroundImage;

    /**
     * Both null and a zero-length array count as "no image", so clearing with either value gives
     * the same result.
     */
    public boolean hasCustomBackgroundImage() {
        return this.customBackgroundImage != null && this.customBackgroundImage.length > 0;
    }
    //#endregion

    //#region Background color
    // Holds applied background color.
    private int customBackgroundColor = 0;
    //#endregion

    public String getDocumentCode() {
        return documentCode;
    }

    public void setDocumentCode(String documentCode) {
        this.documentCode = documentCode;
    }

    public String getFolderId() {
        return folderId;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public int getPadding() {
        return padding;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public ArrayList<XlDocumentUIManager.insertProperty> getInsertProperties() {
        return insertProperties;
    }

    public void setInsertProperties(ArrayList<XlDocumentUIManager.insertProperty> insertProperties) {
        this.insertProperties = insertProperties;
    }

    public boolean isLoadById() {
        return loadById;
    }

    public void setLoadById(boolean loadById) {
        this.loadById = loadById;
    }

    public String getFolderDocumentObjectId() {
        return folderDocumentObjectId;
    }

    public void setFolderDocumentObjectId(String folderDocumentObjectId) {
        this.folderDocumentObjectId = folderDocumentObjectId;
    }

    public String getFolderDocumentObjectParentId() {
        return folderDocumentObjectParentId;
    }

    public void setFolderDocumentObjectParentId(String folderDocumentObjectParentId) {
        this.folderDocumentObjectParentId = folderDocumentObjectParentId;
    }

    public String getSurveyId() {
        return surveyId;
    }

    public void setSurveyId(String surveyId) {
        this.surveyId = surveyId;
    }

    public String getSurveyItemId() {
        return surveyItemId;
    }

    public void setSurveyItemId(String surveyItemId) {
        this.surveyItemId = surveyItemId;
    }

    public boolean isForOffScreen() {
        return forOffScreen;
    }

    public void setForOffScreen(boolean forOffScreen) {
        this.forOffScreen = forOffScreen;
    }

    public boolean isDisallowFolderDocumentObjectGet() {
        return disallowFolderDocumentObjectGet;
    }

    public void setDisallowFolderDocumentObjectGet(boolean disallowFolderDocumentObjectGet) {
        this.disallowFolderDocumentObjectGet = disallowFolderDocumentObjectGet;
    }

    public String getFolderDocumentObjectGetRuleCode() {
        return folderDocumentObjectGetRuleCode;
    }

    public void setFolderDocumentObjectGetRuleCode(String folderDocumentObjectGetRuleCode) {
        this.folderDocumentObjectGetRuleCode = folderDocumentObjectGetRuleCode;
    }

    public boolean isReadOnly() {
        return isReadOnly;
    }

    public void setIsReadOnly(boolean readOnly) {
        isReadOnly = readOnly;
    }

    public boolean isScrollable() {
        return isScrollable;
    }

    public void setIsScrollable(boolean scrollable) {
        isScrollable = scrollable;
    }

    public ArrayList<XlDocumentPropertyValue> getRefreshRuleDocumentPropertyValues() {
        return refreshRuleDocumentPropertyValues;
    }

    public void setRefreshRuleDocumentPropertyValues(ArrayList<XlDocumentPropertyValue> refreshRuleDocumentPropertyValues) {
        this.refreshRuleDocumentPropertyValues = refreshRuleDocumentPropertyValues;
    }

    public XlDocumentUIManager.DbqExperienceEngineRunType getExperienceEngineRunType() {
        // A null run type, never set or set back to null, is reported as ProductionRun. The setter
        // accepts null, so the field alone does not show the effective value.
        return this.experienceEngineRunType == null ?
                XlDocumentUIManager.DbqExperienceEngineRunType.ProductionRun :
                this.experienceEngineRunType;
    }

    public void setExperienceEngineRunType(XlDocumentUIManager.DbqExperienceEngineRunType experienceEngineRunType) {
        this.experienceEngineRunType = experienceEngineRunType;
    }

    public boolean shouldIgnoreCustomBackgroundImage() {
        return shouldIgnoreCustomBackgroundImage;
    }

    public void setShouldIgnoreCustomBackgroundImage(boolean shouldIgnoreCustomBackgroundImage) {
        this.shouldIgnoreCustomBackgroundImage = shouldIgnoreCustomBackgroundImage;
    }

    public byte[] getCustomBackgroundImage() {
        return customBackgroundImage;
    }

    public void setCustomBackgroundImage(byte[] customBackgroundImage) {
        this.customBackgroundImage = customBackgroundImage;
    }

    public boolean hasCustomBackgroundColor() {
        // Zero is the "not set" marker. A colour whose int value is 0 cannot be applied, because
        // it is indistinguishable from no colour.
        return this.customBackgroundColor != 0;
    }

    public int getCustomBackgroundColor() {
        return customBackgroundColor;
    }

    public void setCustomBackgroundColor(int customBackgroundColor) {
        this.customBackgroundColor = customBackgroundColor;
    }

    public ArrayList<XlDocumentFont> getCustomFonts() {
        // Null gives a new empty list on each call, so adding to that result does not store fonts
        // in this config. Call setCustomFonts instead.
        return customFonts == null ? new ArrayList<>() : customFonts;
    }

    public void setCustomFonts(ArrayList<XlDocumentFont> customFonts) {
        this.customFonts = customFonts;
    }

    //#endregion
}
