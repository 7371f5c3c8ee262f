/*
 * Serializable node in a set of threads: an id, a code, a name, the id of a parent, and a flag
 * saying whether the node has children. The flag is stored as passed and is not computed from any
 * other thread.
 */
package nl.wellenix.android.map.xlthread;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization ID is derived from the class structure and
 * changes whenever that structure changes.
 */
public class XlThread  implements Serializable {
    private String threadId;
    private String threadCode;
    private String threadName;
    private String threadParentId;
    private boolean threadHasChildNodes;

    public XlThread(String threadId, String threadCode, String threadName, String threadParentId, boolean threadHasChildNodes) {
        this.threadId = threadId;
        this.threadCode = threadCode;
        this.threadName = threadName;
        this.threadParentId = threadParentId;
        this.threadHasChildNodes = threadHasChildNodes;
    }

    public String getThreadId() {
        return threadId;
    }

    public String getThreadCode() {
        return threadCode;
    }

    public String getThreadName() {
        return threadName;
    }

    public String getThreadParentId() {
        return threadParentId;
    }

    public boolean isThreadHasChildNodes() {
        return threadHasChildNodes;
    }
}
