/*
 * Serializable page of thread items. It carries the total item count, the numbers of the first and
 * last items included, and the items themselves. Everything is set once in the constructor and
 * only read afterwards.
 */
package nl.wellenix.android.map.xlthread;

import java.io.Serializable;
import java.util.ArrayList;

public class XlLoadItem implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The count and both bounds are boxed Longs, so each may be null. Nothing checks that from <=
     * to or that the list size matches the range.
     */
    private Long _threadItemCount;
    private ArrayList<XlThreadItem> _threadItems;
    private Long _threadItemNumberFrom;
    private Long _threadItemNumberTo;

    /**
     * The arguments go count, from, to, then the list, which is not the field declaration order.
     */
    public XlLoadItem(Long threadItemCount, Long threadItemNumberFrom, Long threadItemNumberTo, ArrayList<XlThreadItem> threadItems)
    {
        _threadItemCount = threadItemCount;
        _threadItemNumberFrom = threadItemNumberFrom;
        _threadItemNumberTo = threadItemNumberTo;
        _threadItems = threadItems;
    }

    public Long getThreadItemCount() {
        return _threadItemCount;
    }

    public Long getThreadItemNumberFrom() {
        return _threadItemNumberFrom;
    }

    public Long getThreadItemNumberTo() {
        return _threadItemNumberTo;
    }

    public ArrayList<XlThreadItem> getThreadItems() {
        return _threadItems;
    }
}
