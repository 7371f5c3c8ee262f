/*
 * Holds one news feed item together with the feed it belongs to and the document it sits in. Every
 * value is set once by the constructor and only read back through getters, and the class has no
 * setters. Two methods derive values: isReadMoreAvailable decides from the item type and picture
 * flag whether there is more to show than the summary, and getPictureUrl builds the picture
 * address from caller-supplied server, application and device values plus the item id. The class
 * is Serializable, so the fragment can receive a whole item through a Bundle and read it back with
 * getSerializable.
 */
package nl.wellenix.android.xlfinder.app.dbqcontrols.dbqnewsfeed;

import java.io.Serializable;
import java.util.Date;

import nl.wellenix.TravelAlert.NewsFeedItemLevel;
import nl.wellenix.TravelAlert.NewsFeedItemType;

/**
 * DbqNewsFeedItem class.
 *
 * Dbq news feed item
 */
public class DbqNewsFeedItem implements Serializable {

    //----------------------------------------------private properties-----------------------------------------------

    /** The document code */
    private String documentCode;

    /** The document id */
    private String documentId;

    /** The document name */
    private String documentName;

    /** The document id of the folder that contains this document */
    private String folderDocumentId;

    /** The news feed id */
    private String newsFeedId;

    /** The news feed code */
    private String newsFeedCode;

    /** The news feed name */
    private String newsFeedName;

    /** The news feed color */
    private int newsFeedColor;

    /** The news feed has a picture */
    private boolean newsFeedHasPicture;

    /** The news feed item id */
    private String newsFeedItemId;

    /** The news feed item create time */
    private Date newsFeedItemCreateTime;

    /** The news feed item has a picture */
    private boolean newsFeedItemHasPicture;

    /** The news feed item level */
    private NewsFeedItemLevel newsFeedItemLevel;

    /** The news feed item name */
    private String newsFeedItemName;

    /** The news feed item plain text */
    private String newsFeedItemText;

    /** The news feed item type */
    private NewsFeedItemType newsFeedItemType;

    /** The news feed item publish time */
    private Date newsFeedItemPublishTime;

    /** The news feed item summary text */
    private String newsFeedItemSummaryText;

    //---------------------------------------------public constructors-----------------------------------------------

    /**
     * Constructor
     */
    public DbqNewsFeedItem(String documentCode, String documentId, String documentName, String folderDocumentId, String newsFeedId, String newsFeedCode, String newsFeedName, int newsFeedColor, boolean newsFeedHasPicture, String newsFeedItemId, Date newsFeedItemCreateTime, boolean newsFeedItemHasPicture, NewsFeedItemLevel newsFeedItemLevel, String newsFeedItemName, String newsFeedItemText, NewsFeedItemType newsFeedItemType, Date newsFeedItemPublishTime, String newsFeedItemSummaryText) {
        // Arguments are stored unchanged with no checks, so any null passed in is exactly what the
        // matching getter returns later.
        this.documentCode = documentCode;
        this.documentId = documentId;
        this.documentName = documentName;

        this.folderDocumentId = folderDocumentId;

        this.newsFeedId = newsFeedId;
        this.newsFeedCode = newsFeedCode;
        this.newsFeedName = newsFeedName;
        // The overview adapter reads a value of 0 as "no feed color", and INFORMATION items then
        // fall back to a resource color.
        this.newsFeedColor = newsFeedColor;
        this.newsFeedHasPicture = newsFeedHasPicture;

        this.newsFeedItemId = newsFeedItemId;
        this.newsFeedItemCreateTime = newsFeedItemCreateTime;
        // This flag alone decides whether getPictureUrl returns an address, and it also feeds into
        // isReadMoreAvailable for SHORT items.
        this.newsFeedItemHasPicture = newsFeedItemHasPicture;
        this.newsFeedItemLevel = newsFeedItemLevel;
        this.newsFeedItemName = newsFeedItemName;
        this.newsFeedItemText = newsFeedItemText;
        this.newsFeedItemType = newsFeedItemType;
        this.newsFeedItemPublishTime = newsFeedItemPublishTime;
        this.newsFeedItemSummaryText = newsFeedItemSummaryText;
    }

    //--------------------------------------------------public methods-----------------------------------------------

    /**
     * Indicates if reading more about this news feed item is not only reading the summary
     * @return True if more is available
     */
    public boolean isReadMoreAvailable() {
        // SHORT items count as having more only when they carry a picture, while PLAIN and
        // DOCUMENT items always do. For example, SHORT without a picture gives false and PLAIN
        // without one gives true. Any other type, including null, gives false, because == on enums
        // tolerates null.
        return (newsFeedItemType == NewsFeedItemType.SHORT && newsFeedItemHasPicture) || newsFeedItemType == NewsFeedItemType.PLAIN || newsFeedItemType == NewsFeedItemType.DOCUMENT;
    }

    /**
     * Gets the picture url
     * @param serverUrl The server url
     * @param applicationCode The application code
     * @param deviceIdentifier The device identifier
     * @return Url of the news feed item picture document
     */
    public String getPictureUrl(String serverUrl, String applicationCode, String deviceIdentifier) {
        // An item without a picture yields an empty string rather than null, and the fragment
        // treats that as "hide the image view".
        if (newsFeedItemHasPicture) {
            String url = String.format("http://%s/scripts/amwebconnector.dll/~services/Documents?ApplicationCode=%s&DeviceCode=%s&NewsFeedItemPictureId=", serverUrl, applicationCode, deviceIdentifier);
            // The item id is appended after formatting and becomes the value of the final query
            // parameter.
            url += newsFeedItemId;
            return url;
        } else {
            return "";
        }
    }

    public String getDocumentCode() {
        return documentCode;
    }

    public String getDocumentId() {
        return documentId;
    }

    public String getDocumentName() {
        return documentName;
    }

    public String getFolderDocumentId() {
        return folderDocumentId;
    }

    public String getNewsFeedId() {
        return newsFeedId;
    }

    public String getNewsFeedCode() {
        return newsFeedCode;
    }

    public String getNewsFeedName() {
        return newsFeedName;
    }

    public int getNewsFeedColor() {
        return newsFeedColor;
    }

    public boolean isNewsFeedHasPicture() {
        return newsFeedHasPicture;
    }

    public String getNewsFeedItemId() {
        return newsFeedItemId;
    }

    /**
     * The overview adapter formats this creation time as the date shown on each row.
     */
    public Date getNewsFeedItemCreateTime() {
        return newsFeedItemCreateTime;
    }

    public boolean isNewsFeedItemHasPicture() {
        return newsFeedItemHasPicture;
    }

    public NewsFeedItemLevel getNewsFeedItemLevel() {
        return newsFeedItemLevel;
    }

    public String getNewsFeedItemName() {
        return newsFeedItemName;
    }

    /**
     * The full text is shown only for PLAIN items, where the fragment renders it as markdown.
     */
    public String getNewsFeedItemText() {
        return newsFeedItemText;
    }

    public NewsFeedItemType getNewsFeedItemType() {
        return newsFeedItemType;
    }

    public Date getNewsFeedItemPublishTime() {
        return newsFeedItemPublishTime;
    }

    /**
     * The summary fills the description on each overview row and is also the body the fragment
     * shows for any item type other than PLAIN.
     */
    public String getNewsFeedItemSummaryText() {
        return newsFeedItemSummaryText;
    }

}
