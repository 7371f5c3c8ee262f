/*
 * Serializable narrowcast message: id, creation time, name, text and level, set by the protected
 * constructor and changeable through public setters. Its natural order puts the newest message
 * first, which the manager uses whenever it calls Collections.sort before returning a list.
 */
package nl.wellenix.android.map;

import java.io.Serializable;
import java.util.Calendar;

import nl.wellenix.android.map.enums.MapMessageLevel;

public class MapNarrowcast implements Serializable, Comparable<MapNarrowcast> {

    private String messageId;
    private Calendar messageCreateTime;
    private String messageName;
    private String messageText;
    private MapMessageLevel messageLevel;

    protected MapNarrowcast(String i_MessageId, Calendar i_MessageCreateTime, String i_MessageName, String i_MessageText, MapMessageLevel i_MessageLevel) {
        messageId = i_MessageId;
        messageCreateTime = i_MessageCreateTime;
        messageName = i_MessageName;
        messageText = i_MessageText;
        messageLevel = i_MessageLevel;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public Calendar getMessageCreateTime() {
        return messageCreateTime;
    }

    public void setMessageCreateTime(Calendar messageCreateTime) {
        this.messageCreateTime = messageCreateTime;
    }

    public String getMessageName() {
        return messageName;
    }

    public void setMessageName(String messageName) {
        this.messageName = messageName;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public MapMessageLevel getMessageLevel() {
        return messageLevel;
    }

    public void setMessageLevel(MapMessageLevel messageLevel) {
        this.messageLevel = messageLevel;
    }

    /**
     * Orders by creation time, descending: with this message at 1000 ms and the other at 500 ms it
     * returns -1, so this one sorts first; equal times give 0. Both create times must be non-null,
     * or getTimeInMillis throws NullPointerException.
     */
    @Override
    public int compareTo(MapNarrowcast i_Other) {
        if (this.messageCreateTime.getTimeInMillis() > i_Other.getMessageCreateTime().getTimeInMillis())
            return -1;
        else if (this.messageCreateTime.getTimeInMillis() < i_Other.getMessageCreateTime().getTimeInMillis())
            return 1;

        return 0;
    }
}
