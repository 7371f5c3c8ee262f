/*
 * Extends the HQWare chat overview with a chat type enum and an unread-count overload that takes a
 * chat type.
 */
package nl.wellenix.android.xlfinder.app.dbqdynaworkcontrol;

import android.content.Context;

import androidx.annotation.NonNull;

import nl.wellenix.android.xlfinder.app.fragments.DbqHQWareChatOverviewFragment;

/**
 * Chat overview of the Dynawork consultant menu; the list, paging and unread count are those of
 * DbqHQWareChatOverviewFragment, which uses the Dynawork chat overview layout and menu.
 */
public class DbqDynaworkChatOverviewFragment extends DbqHQWareChatOverviewFragment {

    /**
     * Passed as the int "DbqDynaworkChatType" argument; each value equals its ordinal.
     */
    public enum DbqDynaworkChatType {
        CONSULTANT_RESPONSES(0),
        ALL_CONSULTANT_RESPONSES(1);

        private final int value;

        DbqDynaworkChatType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Delegates to the inherited two-argument getUnreadItemCount, passing the context and listener
     * on as they are.
     */
    public static void getUnreadItemCount(@NonNull Context context, DbqDynaworkChatType chatType, DbqHQWareChatOverviewUnreadItemCountListener listener) {
        getUnreadItemCount(context, listener);
    }
}
