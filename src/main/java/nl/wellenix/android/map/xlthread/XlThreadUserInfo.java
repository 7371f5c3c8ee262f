/*
 * Serializable record of one user's membership in a thread. It holds the thread-user id, the user
 * code, the display name, whether a picture exists, and a receive date, all fixed in the
 * constructor.
 */
package nl.wellenix.android.map.xlthread;

import java.io.Serializable;
import java.util.Date;

public class XlThreadUserInfo implements  Serializable{
    private static final long serialVersionUID = 1L;
    private String _threadUserId;
    private String _userCode;
    private String _userDisplayName;
    private boolean _userHasPicture;
    /**
     * Stored as the given Date reference with no copy, so later changes the caller makes to that
     * Date show through getReceiveDate.
     */
    private Date _receiveDate;

    public XlThreadUserInfo(String threadUserId, String userCode, String userDisplayName, boolean userHasPicture, Date receiveDate)
    {
        _threadUserId = threadUserId;
        _userCode = userCode;
        _userDisplayName = userDisplayName;
        _userHasPicture = userHasPicture;
        _receiveDate = receiveDate;
    }

    public String getThreadUserId() {
        return _threadUserId;
    }

    public String getUserCode() {
        return _userCode;
    }

    public String getUserDisplayName() {
        return _userDisplayName;
    }

    public boolean isUserHasPicture() { return _userHasPicture; }

    public Date getReceiveDate() { return _receiveDate; }
}
