/*
 * Serializable summary of one thread as seen by one user. It records when the thread was created,
 * its item count and the creation time of its latest item, together with that user's id and access
 * mode. Every value is fixed in the constructor.
 */
package nl.wellenix.android.map.xlthread;

import java.io.Serializable;
import java.util.Date;

import nl.wellenix.TravelAlert.ThreadUserAccessMode;

public class XlThreadInfo implements  Serializable {
    private static final long serialVersionUID = 1L;
    private Date _threadCreateTime;
    private String _threadId;
    /**
     * A boxed Long, so the count may be null.
     */
    private Long _threadItemCount;
    private String _threadName;
    private Date _threadItemLastCreateTime;
    private String _threadUserId;
    private ThreadUserAccessMode _threadUserAccessMode;

    /**
     * The latest-item time is passed before the thread name, which differs from the field
     * declaration order. Both neighbours are different types, though, so a swap here does not
     * compile.
     */
    public XlThreadInfo(Date threadCreateTime, String threadId, Long threadItemCount, Date threadItemLastCreateTime, String threadName, String threadUserId, ThreadUserAccessMode threadUserAccessMode)
    {
        _threadCreateTime = threadCreateTime;
        _threadId = threadId;
        _threadItemCount = threadItemCount;
        _threadItemLastCreateTime = threadItemLastCreateTime;
        _threadName = threadName;
        _threadUserId = threadUserId;
        _threadUserAccessMode = threadUserAccessMode;
    }

    public Date getThreadCreateTime() {
        return _threadCreateTime;
    }

    public String getThreadId() {
        return _threadId;
    }

    public Long getThreadItemCount() {
        return _threadItemCount;
    }

    public String getThreadName() {
        return _threadName;
    }

    public Date getThreadItemLastCreateTime() {
        return _threadItemLastCreateTime;
    }

    public String getThreadUserId() {
        return _threadUserId;
    }

    public ThreadUserAccessMode getThreadUserAccessMode() {
        return _threadUserAccessMode;
    }
}
