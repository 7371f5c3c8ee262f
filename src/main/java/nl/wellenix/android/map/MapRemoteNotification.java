/*
 * Callback receiving one remote notification's date, text, name and gfxXlet string.
 */
package nl.wellenix.android.map;

import java.util.Date;

public interface MapRemoteNotification {
    void onRemoteNotification(Date date, String text, String name, String gfxXlet);
}
