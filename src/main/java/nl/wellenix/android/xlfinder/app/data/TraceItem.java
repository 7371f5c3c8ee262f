/*
 * Value holder whose six public fields are set by the constructor without checks, so any of them
 * may be null. timeStamp is stored as ready-made text and color as a boxed Integer that may be
 * absent.
 */
package nl.wellenix.android.xlfinder.app.data;

import nl.wellenix.android.map.enums.MapTraceType;

/**
 * One line of the app's trace log: the library's message, when it came in, and the drawable that
 * marks its type.
 */
public class TraceItem {

    public String messageCode;
    public String message;
    public String details;
    public String timeStamp;
    public Integer color;
    public MapTraceType traceType;

    public TraceItem(String messageCode, String message, String details, String timeStamp, Integer color, MapTraceType traceType) {
        this.messageCode = messageCode;
        this.message = message;
        this.details = details;
        this.timeStamp = timeStamp;
        this.color = color;
        this.traceType = traceType;
    }
}
