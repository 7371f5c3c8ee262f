// Stands in for the maker's server (see StubServer): location messages and location maps.
package nl.wellenix.stubserver;

import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;

import nl.wellenix.stubserver.StubServer.Call;
import nl.wellenix.stubserver.StubServer.Fault;
import nl.wellenix.stubserver.StubServer.Op;

/**
 * A LocationMessage belongs to an organisation ("organisation") and lies at its address (OrganisationAddressLatitude,
 * OrganisationAddressLongitude); the reply carries that organisation as the message's Organisation. A LocationMap
 * belongs to an organisation too; each of its segments holds its messages and its image as a file ("image"), sent as hex.
 */
final class LocationOps {
    static void register(Map<String, Op> p_Ops) {
        p_Ops.put("LocationMessageControl/ObtainLocationMessagesForArea", c -> {
            if (!(c.m_Request.get("Area") instanceof Rec)) throw new Fault("MissingField", "Area is required");
            Rec l_Area = (Rec) c.m_Request.get("Area");
            List<Rec> l_Messages = new ArrayList<>();
            for (Rec l_Message : c.m_Store.all("LocationMessage")) {
                Rec l_Organisation = c.m_Store.find("Organisation", "OrganisationCode", l_Message.s("organisation"));
                if (l_Organisation == null || l_Organisation.s("OrganisationAddressLatitude") == null || l_Organisation.s("OrganisationAddressLongitude") == null) continue;
                double l_Latitude = Double.parseDouble(l_Organisation.s("OrganisationAddressLatitude"));
                double l_Longitude = Double.parseDouble(l_Organisation.s("OrganisationAddressLongitude"));
                if (l_Latitude >= Double.parseDouble(l_Area.s("MinimumLatitude")) && l_Latitude <= Double.parseDouble(l_Area.s("MaximumLatitude"))
                        && l_Longitude >= Double.parseDouble(l_Area.s("MinimumLongitude")) && l_Longitude <= Double.parseDouble(l_Area.s("MaximumLongitude")))
                    l_Messages.add(message(c, l_Message));
            }
            return new Rec().with("LocationMessages", l_Messages);
        });
        p_Ops.put("LocationMessageControl/ObtainLocationMessagesForGeofence", c -> {
            // a message without a trigger type answers every trigger of its geofence
            List<Rec> l_Messages = new ArrayList<>();
            for (Rec l_Geofence : c.m_Request.list("Geofences"))
                for (Rec l_Message : c.m_Store.where("LocationMessage", "GeofenceCode", l_Geofence.s("GeofenceCode")))
                    if (l_Message.s("LocationMessageTriggerType") == null || l_Message.is("LocationMessageTriggerType", l_Geofence.s("GeofenceTriggerType")))
                        l_Messages.add(message(c, l_Message));
            return new Rec().with("LocationMessages", l_Messages);
        });
        p_Ops.put("LocationMessageControl/LoadLocationMap", c -> {
            Rec l_Map = c.m_Store.where("LocationMap", "LocationMapCode", c.need("LocationMapCode")).stream()
                    .filter(m -> c.s("OrganisationCode") == null || m.is("organisation", c.s("OrganisationCode"))).findFirst()
                    .orElseThrow(() -> new Fault("UnknownLocationMap", "Location map " + c.s("LocationMapCode") + " is unknown"));
            List<Rec> l_Segments = new ArrayList<>();
            for (Rec l_Segment : l_Map.list("LocationMapSegments"))
                l_Segments.add(new Rec(l_Segment).with("LocationMapSegmentImage",
                        l_Segment.s("image") == null ? null : HexFormat.of().formatHex(FileOps.bytes(new Rec().with("file", l_Segment.s("image"))))));
            return new Rec().with("LocationMap", new Rec(l_Map).with("LocationMapSegments", l_Segments));
        });
    }

    private static Rec message(Call p_Call, Rec p_Message) {
        return new Rec(p_Message).with("Organisation", p_Call.m_Store.find("Organisation", "OrganisationCode", p_Message.s("organisation")));
    }
}
