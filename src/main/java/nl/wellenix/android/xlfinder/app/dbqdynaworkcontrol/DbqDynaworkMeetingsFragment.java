package nl.wellenix.android.xlfinder.app.dbqdynaworkcontrol;

import nl.wellenix.android.xlfinder.app.fragments.DocumentListFragment;

/**
 * Meetings list: a DocumentListFragment fed by the "QueryByRule" calendar rule in its arguments.
 */
public class DbqDynaworkMeetingsFragment extends DocumentListFragment {
}
