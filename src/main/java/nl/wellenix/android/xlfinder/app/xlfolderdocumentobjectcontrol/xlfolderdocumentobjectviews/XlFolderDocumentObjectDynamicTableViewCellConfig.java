/*
 * Groups the settings for one dynamic table cell: a margin that starts at 16 by 16, and the item
 * configs that describe what the cell contains.
 */
package nl.wellenix.android.xlfinder.app.xlfolderdocumentobjectcontrol.xlfolderdocumentobjectviews;

import android.util.Size;

import java.util.ArrayList;

public class XlFolderDocumentObjectDynamicTableViewCellConfig
{
    public Size margin;

    public ArrayList<XlFolderDocumentObjectDynamicTableViewCellConfigItem> configItems;

    public XlFolderDocumentObjectDynamicTableViewCellConfig(ArrayList<XlFolderDocumentObjectDynamicTableViewCellConfigItem> configItems)
    {
        super();

        setDefaultConfiguration();

        // A null list becomes a new empty list, so configItems is never null right after
        // construction.
        this.configItems = configItems == null ? new ArrayList<XlFolderDocumentObjectDynamicTableViewCellConfigItem>() : configItems;
    }
    public XlFolderDocumentObjectDynamicTableViewCellConfig()
    {
        this(null);
    }

    private void setDefaultConfiguration()
    {
        this.margin = new Size(16, 16);
    }
}
