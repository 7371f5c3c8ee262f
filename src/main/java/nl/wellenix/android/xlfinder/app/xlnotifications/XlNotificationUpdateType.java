package nl.wellenix.android.xlfinder.app.xlnotifications;

/**
 * Types of notification updates<br>
 * XlNotificationUpdateType_Added - Notification is added<br>
 * XlNotificationUpdateType_Updated - Notification is updated<br>
 * XlNotificationUpdateType_Removed - Notification is removed<br>
 *
 */
@Deprecated
public enum XlNotificationUpdateType {
    /**
     * The manager maps unknown server update types to Added.
     */
    XlNotificationUpdateType_Added, XlNotificationUpdateType_Updated, XlNotificationUpdateType_Removed
}
