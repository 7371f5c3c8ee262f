/*
 * Serializable location-triggered message that carries document, folder, map, message and geofence
 * codes. The constructor stamps each instance with its own creation time, and compareTo orders
 * messages by that time, newest first. The sending organisation is not passed to the constructor
 * and has to be attached afterwards through setOrganisation.
 */
package nl.wellenix.android.map.xlorganisation;

import java.io.Serializable;
import java.util.Date;

public class XlLocationMessage implements Serializable, Comparable<XlLocationMessage>
{
    private static final long serialVersionUID = 1L;
    private String _messageId;
    private String _documentCode;
    private long _documentVersionNumber;
    private String _folderDocumentId;
    private String _locationMapCode;
    private String _locationMessageCode;
    private String _LocationMessageDescription;
    private String _locationMessageName;
    /**
     * Set in the constructor to the moment the object is built, not to any time passed in by the
     * caller, so two objects built from the same data get different stamps.
     */
    private Date _locationMessageTimeStamp;
    private String _folderId;
    private String _geoFenceCode;
    /**
     * This is a boxed Long, so the delay may be null when none was supplied.
     */
    private Long _locationMessageDelay;
    /**
     * Stays null until setOrganisation is called, because the constructor never sets it.
     */
    private XlMessageOrganisation _organisation;

    public XlLocationMessage(String messageId, String documentCode, long documentVersionNumber, String folderDocumentId, String locationMapCode, String locationMessageCode, String locationMessageDescription, String locationMessageName, String folderId, String geoFenceCode, Long locationMessageDelay)
    {
        _messageId= messageId;
        _documentCode = documentCode;
        _documentVersionNumber = documentVersionNumber;
        _folderDocumentId = folderDocumentId;
        _locationMapCode= locationMapCode;
        _locationMessageCode = locationMessageCode;
        _LocationMessageDescription = locationMessageDescription;
        _locationMessageName = locationMessageName;
        // Because the stamp is always set here, compareTo can dereference it without a null check.
        _locationMessageTimeStamp = new Date();
        _folderId = folderId;
        _geoFenceCode = geoFenceCode;
        _locationMessageDelay = locationMessageDelay;
    }

    public String getGeoFenceCode() {
        return _geoFenceCode;
    }

    public String getFolderId() {
        return _folderId;
    }

    public Date getLocationMessageTimeStamp() {
        return _locationMessageTimeStamp;
    }

    public String getMessageId() {
        return _messageId;
    }

    public String getLocationMessageName() {
        return _locationMessageName;
    }

    public String getDocumentCode() { return _documentCode; }

    public String getLocationMapCode() {
        return _locationMapCode;
    }

    public String getLocationMessageCode() {
        return _locationMessageCode;
    }

    public String getLocationMessageDescription() {
        return _LocationMessageDescription;
    }

    public XlMessageOrganisation getOrganisation() {
        return _organisation;
    }

    public void setOrganisation(XlMessageOrganisation organisation) {
        _organisation = organisation;
    }

    public Long getLocationMessageDelay() {
        return _locationMessageDelay;
    }

    public long getDocumentVersionNumber() {
        return _documentVersionNumber;
    }

    public String getFolderDocumentId() {
        return _folderDocumentId;
    }

    /**
     * Compares the other message's stamp against this one, which reverses natural order. If A is
     * stamped at 10:00 and B at 10:05, A.compareTo(B) is B.compareTo(A) on the dates, which is
     * positive, so a sort puts B before A. Two messages stamped in the same millisecond compare as
     * 0.
     */
    @Override
    public int compareTo(final XlLocationMessage message) {
        return message.getLocationMessageTimeStamp().compareTo(_locationMessageTimeStamp);
    }
}
