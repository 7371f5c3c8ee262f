/*
 * Lists the local notification kinds, each holding a fixed integer code returned by
 * getNotificationType. The codes do not follow declaration order, so code and ordinal differ.
 */
package nl.wellenix.android.xlfinder.app.xlnotifications;

@Deprecated
public enum XlNotificationType {
    XlNotificationType_Information(0),
    XlNotificationType_TrafficAccident(101),
    XlNotificationType_TrafficJam(100),
    XlNotificationType_TrafficRoadBlock(102),
    XlNotificationType_Twitter(1);

    private int notificationType;

    XlNotificationType(int type) {
        notificationType = type;
    }

    public int getNotificationType() {
        return notificationType;
    }
}
