/*
 * Serializable single entry in a thread. It holds the creation time, the creator's user id, the
 * item number and a list of document elements. getThreadItemText extracts the first text value
 * from those elements. User code, display name and the picture flag are filled in afterwards
 * through setters, and an XlThreadUserInfo can also be attached through the second constructor.
 */
package nl.wellenix.android.map.xlthread;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import nl.wellenix.TravelAlert.DocumentPropertyType;
import nl.wellenix.android.map.xldocuments.XlDocumentElement;
import nl.wellenix.android.map.xldocuments.XlDocumentProperty;

public class XlThreadItem implements  Serializable {
    private static final long serialVersionUID = 1L;
    private Date _threadItemCreateTime;
    private Long _threadItemNumber;
    private ArrayList<XlDocumentElement> _documentElements;
    private String _threadItemCreateUserId;
    private XlThreadUserInfo _threadUserInfo;
    private String _userCode;
    private String _userDisplayName;
    /**
     * Defaults to false until setUserHasPicture is called. It is independent of the flag inside
     * _threadUserInfo.
     */
    private boolean _userHasPicture = false;

    /**
     * Leaves _threadUserInfo null, and the user code and display name stay null until their
     * setters run.
     */
    public XlThreadItem(Date threadItemCreateTime, String threadItemCreateUserId, Long threadItemNumber, ArrayList<XlDocumentElement> documentElements)
    {
        _threadItemCreateTime = threadItemCreateTime;
        _threadItemCreateUserId = threadItemCreateUserId;
        _threadItemNumber = threadItemNumber;
        _documentElements = documentElements;
    }

    public XlThreadItem(Date threadItemCreateTime, String threadItemCreateUserId, Long threadItemNumber, ArrayList<XlDocumentElement> documentElements, XlThreadUserInfo threadUserInfo)
    {
        _threadItemCreateTime = threadItemCreateTime;
        _threadItemCreateUserId = threadItemCreateUserId;
        _threadItemNumber = threadItemNumber;
        _documentElements = documentElements;
        _threadUserInfo = threadUserInfo;
    }

    public Date getThreadItemCreateTime() {
        return _threadItemCreateTime;
    }

    public String getThreadItemCreateUserId() {
        // A missing creator id comes back as an empty string, so callers can compare the result
        // without a null check.
        return _threadItemCreateUserId == null ? "" : _threadItemCreateUserId;
    }

    public Long getThreadItemNumber() {
        return _threadItemNumber;
    }

    /**
     * Walks the elements in list order, and each element's properties in order, and returns the
     * first TEXT value trimmed. For elements [E1 with a non-TEXT property, E2 with TEXT "  hi "]
     * it returns "hi". If there are no elements, or no TEXT property, it returns "". The matching
     * value must be non-null because trim is called on it.
     */
    public String getThreadItemText()
    {
        // Goes through getDocumentElements rather than the field, so a null list yields an empty
        // loop instead of an exception.
        for (XlDocumentElement element : getDocumentElements())
        {
            for(XlDocumentProperty property : element.getdocumentProperties())
            {
                if (property.getDocumentPropertyType().equals(DocumentPropertyType.TEXT)) {
                    return property.getdocumentPropertyValue().trim();
                }
            }
        }

        return "";
    }

    public String getUserCode() {
        return _userCode;
    }

    public String getUserDisplayName() {
        return _userDisplayName;
    }

    public void setUserDisplayName(String userDisplayName) { _userDisplayName = userDisplayName;}

    public boolean isUserHasPicture() { return _userHasPicture; }

    public void setUserHasPicture(boolean userHasPicture) {_userHasPicture = userHasPicture; }

    public void setUserCode(String userCode) {
        _userCode = userCode;
    }

    public ArrayList<XlDocumentElement> getDocumentElements() {
        // When the field is null, each call returns a fresh empty list, so anything added to that
        // result is not kept on the item.
        return _documentElements == null ? new ArrayList<XlDocumentElement>() : _documentElements;
    }

    public XlThreadUserInfo getThreadUserInfo() {
        return _threadUserInfo;
    }
}
