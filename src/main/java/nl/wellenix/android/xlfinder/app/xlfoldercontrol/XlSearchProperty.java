/*
 * Serializable pair of a search property code and its value, both fixed at construction and
 * exposed through getters.
 */
package nl.wellenix.android.xlfinder.app.xlfoldercontrol;

import java.io.Serializable;

public class XlSearchProperty implements Serializable
{
    /**
     * An explicit version keeps serialized instances readable as long as the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    private String _searchPropertyCode;
    private String _searchPropertyValue;

    public XlSearchProperty(String searchPropertyCode, String searchPropertyValue)
    {
        this._searchPropertyCode = searchPropertyCode;
        this._searchPropertyValue = searchPropertyValue;
    }

    public String getSearchPropertyCode()
    {
        return this._searchPropertyCode;
    }

    public String getSearchPropertyValue()
    {
        return this._searchPropertyValue;
    }
}
