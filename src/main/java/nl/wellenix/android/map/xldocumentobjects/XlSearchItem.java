/*
 * Pairs a search item id with a name; both are set once by the constructor and can only be read
 * afterwards.
 */
package nl.wellenix.android.map.xldocumentobjects;

import java.io.Serializable;

public class XlSearchItem implements Serializable {

    private String searchItemId;
    private String searchItemName;

    public XlSearchItem(String searchItemId, String searchItemName) {
        this.searchItemId = searchItemId;
        this.searchItemName = searchItemName;
    }

    public String getSearchItemId() {
        return searchItemId;
    }

    public String getSearchItemName() {
        return searchItemName;
    }

}
