// Stands in for the maker's server (see StubServer): the events waiting for a device (told by a push message).
package nl.wellenix.stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import nl.wellenix.stubserver.StubServer.Fault;
import nl.wellenix.stubserver.StubServer.Op;

/** EventBatch records: EventBatchId, EventBatchTimestamp and Events, for one device ("device"). */
public final class EventOps {
    static void register(Map<String, Op> p_Ops) {
        p_Ops.put("ApplicationControl/ObtainEventData", c -> {
            List<Rec> l_Batches = c.m_Store.where("EventBatch", "device", c.device().s("DeviceCode")), l_Out = new ArrayList<>();
            if ("true".equalsIgnoreCase(c.s("ClearEventBatches"))) c.m_Store.all("EventBatch").removeAll(l_Batches);
            for (Rec l_Batch : l_Batches) l_Out.add(new Rec(l_Batch).with("EventBatchCollectTimestamp", ThreadOps.now()));
            return new Rec().with("EventBatches", l_Out);
        });
        p_Ops.put("ApplicationControl/ClearEventBatch", c -> {
            Rec l_Batch = c.find("EventBatch", "EventBatchId", c.need("EventBatchId"), "UnknownEventBatch");
            if (!l_Batch.is("device", c.device().s("DeviceCode")))
                throw new Fault("UnknownEventBatch", "EventBatch " + c.s("EventBatchId") + " is not for device " + c.s("DeviceCode"));
            c.m_Store.all("EventBatch").remove(l_Batch);
            return new Rec();
        });
    }

    /** Puts one event in a new batch for the device; the device fetches it with ObtainEventData. */
    public static Rec enqueue(Store p_Store, String p_DeviceCode, String p_EventCode, String p_EventData) {
        String l_Now = ThreadOps.now();
        return p_Store.add("EventBatch", new Rec().with("EventBatchId", p_Store.next()).with("EventBatchTimestamp", l_Now).with("device", p_DeviceCode)
                .with("Events", List.of(new Rec().with("EventCode", p_EventCode).with("EventData", p_EventData).with("EventTimestamp", l_Now))));
    }
}
