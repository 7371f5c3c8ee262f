/*
 * Wraps a single primitive long search value, fixed at construction, in a serializable object.
 */
package nl.wellenix.android.map.xldocumentobjects;

import java.io.Serializable;

public class XlSearchValue implements Serializable {

    private long searchValue;

    public XlSearchValue(long searchValue) {
        this.searchValue = searchValue;
    }

    public long getSearchValue() {
        return searchValue;
    }
}
