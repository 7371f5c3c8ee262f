// Stands in for the maker's server (see StubServer): the user's property sheet and the user's document objects.
package nl.wellenix.stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import nl.wellenix.stubserver.StubServer.Call;
import nl.wellenix.stubserver.StubServer.Fault;
import nl.wellenix.stubserver.StubServer.Op;

/**
 * Document objects (table DocumentObject, shared with DocumentObjectOps: FolderDocumentObjectId, FolderDocumentId,
 * FolderDocumentObjectVersionNumber, DocumentPropertyValues) belong to the user who made them ("user").
 * The property sheet is the user's object of the document coded UserPropertySheet (type UserPropertySheet); its
 * values that name a field of the user (e.g. UserDisplayName) are that field.
 */
final class PropertySheetOps {
    static void register(Map<String, Op> p_Ops) {
        p_Ops.put("FolderDocumentObjectControl/GetUserPropertySheet", PropertySheetOps::sheet);
        p_Ops.put("FolderDocumentObjectControl/SetUserPropertySheet", c -> {
            Rec l_Sheet = sheet(c), l_User = c.deviceUser();
            for (Rec l_Value : c.m_Request.list("DocumentPropertyValues"))
                if (l_User.containsKey(l_Value.s("DocumentPropertyCode")) && !l_Value.is("DocumentPropertyCode", "UserCode"))
                    l_User.with(l_Value.s("DocumentPropertyCode"), l_Value.s("DocumentPropertyValue"));
            l_Sheet.with("DocumentPropertyValues", c.m_Request.list("DocumentPropertyValues"))
                    .with("FolderDocumentObjectVersionNumber", Long.parseLong(l_Sheet.s("FolderDocumentObjectVersionNumber")) + 1);
            return new Rec();
        });
        p_Ops.put("FolderDocumentObjectControl/ObtainUserDocumentObjects", c -> {
            String l_User = user(c).s("UserCode");
            List<Rec> l_Found = new ArrayList<>();
            for (Rec l_Request : c.m_Request.list("UserDocumentObjects")) {
                List<Rec> l_Objects = c.m_Store.where("DocumentObject", "FolderDocumentId", l_Request.s("FolderDocumentId"));
                l_Objects.removeIf(o -> !o.is("user", l_User));
                if (l_Objects.isEmpty()) l_Found.add(new Rec().with("FolderDocumentId", l_Request.s("FolderDocumentId")));
                for (Rec o : l_Objects) l_Found.add(new Rec().with("FolderDocumentId", o.s("FolderDocumentId")).with("FolderDocumentObjectId", o.s("FolderDocumentObjectId"))
                        .with("FolderDocumentObjectVersionNumber", o.s("FolderDocumentObjectVersionNumber")));
            }
            return new Rec().with("UserDocumentObjects", l_Found);
        });
    }

    private static Rec user(Call p_Call) throws Fault {
        Rec l_User = p_Call.deviceUser();
        if (l_User == null) throw new Fault("NoUser", "Device " + p_Call.s("DeviceCode") + " is not linked to a user");
        return l_User;
    }

    /** The requester's property sheet, made on first use from the sheet document's properties: the user's field, else the default. */
    private static Rec sheet(Call p_Call) throws Fault {
        Rec l_User = user(p_Call);
        Rec l_Document = p_Call.m_Store.where("Document", "DocumentCode", "UserPropertySheet").stream().filter(d -> d.is("DocumentTypeCode", "UserPropertySheet"))
                .findFirst().orElseThrow(() -> new Fault("NoUserPropertySheet", "There is no user property sheet document"));
        for (Rec o : p_Call.m_Store.where("DocumentObject", "FolderDocumentId", l_Document.s("FolderDocumentId")))
            if (o.is("user", l_User.s("UserCode"))) return o;
        List<Rec> l_Values = new ArrayList<>();
        for (Rec l_Topic : l_Document.list("Topics"))
            for (Rec l_Element : l_Topic.list("Elements"))
                for (Rec l_Property : l_Element.is("DocumentElementType", "20") ? List.<Rec>of() : l_Element.list("Properties")) {
                    String l_Code = l_Property.s("DocumentPropertyCode");
                    l_Values.add(new Rec().with("DocumentPropertyCode", l_Code)
                            .with("DocumentPropertyValue", l_User.s(l_Code) != null ? l_User.s(l_Code) : l_Property.s("DocumentPropertyDefaultValue")));
                }
        return p_Call.m_Store.add("DocumentObject", new Rec().with("FolderDocumentObjectId", p_Call.m_Store.next())
                .with("FolderDocumentId", l_Document.s("FolderDocumentId")).with("FolderDocumentObjectVersionNumber", 1)
                .with("DocumentPropertyValues", l_Values).with("user", l_User.s("UserCode")));
    }
}
