/*
 * Sectioned RecyclerView adapter for the sharing sections, adding nothing to its library base
 * class.
 */
package nl.wellenix.android.xlfinder.app.xlsharingcontrol;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

public class XlSharingViewAdapter extends SectionedRecyclerViewAdapter {
    public XlSharingViewAdapter() {
        super();
    }
}
