/*
 * Serializable snapshot of a thread's progress: its id, how many items it holds, and when its
 * latest item was created, all fixed at construction.
 */
package nl.wellenix.android.map.xlthread;

import java.io.Serializable;
import java.util.Date;

public class XlThreadState  implements Serializable {
    private static final long serialVersionUID = 1L;
    private String _threadId;
    /**
     * The count and the time may both be null, because they are object types stored as passed.
     */
    private Long _threadItemCount;
    private Date _threadItemLastCreateTime;

    public XlThreadState(String threadId, Long threadItemCount, Date threadItemLastCreateTime)
    {
        _threadId = threadId;
        _threadItemCount = threadItemCount;
        _threadItemLastCreateTime = threadItemLastCreateTime;
    }

    public String getThreadId() {
        return _threadId;
    }

    public Long getThreadItemCount() {
        return _threadItemCount;
    }

    public Date getThreadItemLastCreateTime() {
        return _threadItemLastCreateTime;
    }
}
