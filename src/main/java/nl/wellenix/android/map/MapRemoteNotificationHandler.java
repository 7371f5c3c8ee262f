package nl.wellenix.android.map;

import java.util.Date;

/**
 * Callback handler for receiving remote notifications (push messages).
 *
 */
public interface MapRemoteNotificationHandler {
    /**
     * Callback method thats notifies the client that a push message has been received.
     *
     * @param created
     *            the date the message was created
     * @param code
     *            the code for the message.
     * @param message
     *            the message to display to the user.
     * @param fulltext
     *            Optional full text of the message.
     */
    void onRemoteNotification(final Date created, final String code, final String message, final String fulltext);
}
