/*
 * Wraps one event kind chosen at construction; the only kind defined signals an empty outbox.
 */
package nl.wellenix.android.map.xldocuments;

public class MessageEvent {
    public enum EventType {
        OutboxIsEmpty
    }

    private EventType eventType;

    public MessageEvent(EventType eventType){
        this.eventType = eventType;
    }
    public EventType getEventType(){
        return this.eventType;
    }
}
