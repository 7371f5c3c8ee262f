// Stands in for the maker's server (see StubServer): document queries, posts and read marks.
package nl.wellenix.stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import nl.wellenix.stubserver.StubServer.Call;
import nl.wellenix.stubserver.StubServer.Fault;
import nl.wellenix.stubserver.StubServer.Op;

/**
 * Documents as FolderOps keeps them; a posted document becomes a DocumentObject of it holding the posted values
 * (DocumentObjectOps). A read is a "Read" record keyed user/item id, as FolderOps marks them. A
 * DocumentTagCategory (with its DocumentTags) belongs to the documents of type "type".
 */
final class DocumentOps {
    static void register(Map<String, Op> p_Ops) {
        p_Ops.put("DocumentControl/QueryDocuments", c -> {
            List<Rec> l_Documents = c.s("FolderId") == null ? documents(c)
                    : new ArrayList<>(FolderOps.inherited(c, c.find("Folder", "FolderId", c.s("FolderId"), "UnknownFolder")).values());
            List<String> l_Types = c.m_Request.list("FilterDocumentTypes").stream().map(t -> t.s("DocumentTypeCode")).collect(Collectors.toList());
            l_Documents.removeIf(d -> !l_Types.isEmpty() && !l_Types.contains(d.s("DocumentTypeCode")));
            // DocumentSortMode 0 code, 1 publish time; DocumentSortDirection 1 descending
            String l_Sort = c.i("DocumentSortMode", 0) == 1 ? "DocumentVersionPublishTime" : "DocumentCode";
            Comparator<Rec> l_Order = Comparator.comparing(d -> String.valueOf(d.s(l_Sort)));
            l_Documents.sort(c.i("DocumentSortDirection", 0) == 1 ? l_Order.reversed() : l_Order);
            return new Rec().with("Documents", l_Documents.stream().map(d -> new Rec(d).with("Topics", null)).collect(Collectors.toList()));
        });
        p_Ops.put("DocumentControl/QueryDocumentTypes", c -> {
            Map<String, Rec> l_Types = new LinkedHashMap<>();
            for (Rec d : documents(c))
                l_Types.putIfAbsent(d.s("DocumentTypeCode"), new Rec().with("DocumentTypeCode", d.s("DocumentTypeCode"))
                        .with("DocumentTypeName", d.s("DocumentTypeName") == null ? d.s("DocumentTypeCode") : d.s("DocumentTypeName")));
            return new Rec().with("DocumentTypes", new ArrayList<>(l_Types.values()));
        });
        p_Ops.put("DocumentControl/Post", c -> {
            String l_Id = c.s("FolderDocumentId") != null ? c.s("FolderDocumentId")
                    : c.find("Document", "DocumentCode", c.need("DocumentCode"), "UnknownDocument").s("FolderDocumentId");
            return new Rec().with("FolderDocumentObjectId",
                    DocumentObjectOps.create(c, l_Id, c.m_Request.list("DocumentPropertyValues")).s("FolderDocumentObjectId"));
        });

        p_Ops.put("FolderDocumentControl/CheckFolderDocuments", c -> new Rec().with("FolderDocumentChecks", c.m_Request.list("FolderDocumentChecks")
                .stream().map(f -> new Rec().with("FolderDocumentId", f.s("FolderDocumentId"))
                        .with("Found", c.m_Store.find("Document", "FolderDocumentId", f.s("FolderDocumentId")) != null)).collect(Collectors.toList())));
        p_Ops.put("FolderDocumentControl/QueryDocumentVersions", c -> {
            List<Rec> l_Versions = new ArrayList<>();
            for (Rec f : c.m_Request.list("FolderDocumentVersions")) {
                Rec d = c.m_Store.find("Document", "FolderDocumentId", f.s("FolderDocumentId"));
                if (d != null) l_Versions.add(new Rec().with("FolderDocumentId", d.s("FolderDocumentId"))
                        .with("DocumentVersionNumber", d.s("DocumentVersionNumber")).with("DocumentVersionPublishTime", d.s("DocumentVersionPublishTime")));
            }
            return new Rec().with("FolderDocumentVersions", l_Versions);
        });
        p_Ops.put("FolderDocumentControl/RegisterItemReads", c -> {
            for (Rec r : c.m_Request.list("FolderItemReads")) read(c, r.s("FolderItemId"));
            return new Rec();
        });
        p_Ops.put("FolderDocumentControl/RegisterAllItemsAsRead", c -> {
            List<Rec> l_Documents = new ArrayList<>();
            FolderOps.collect(c.m_Store, c.find("Folder", "FolderId", c.need("FolderId"), "UnknownFolder"), Integer.MAX_VALUE, l_Documents);
            for (Rec d : l_Documents) read(c, d.s("FolderDocumentId"));
            return new Rec();
        });
        p_Ops.put("FolderDocumentControl/QueryDocumentTagCategories", c -> {
            boolean l_FilterOnly = "true".equalsIgnoreCase(c.s("IncludeFilterOnlyTags"));
            List<Rec> l_Categories = new ArrayList<>();
            for (Rec l_Category : c.m_Store.all("DocumentTagCategory"))
                if ((c.s("FilterDocumentTypeCode") == null || l_Category.is("type", c.s("FilterDocumentTypeCode")))
                        && (l_FilterOnly || !l_Category.is("DocumentTagCategoryIsFilterOnly", "true")))
                    l_Categories.add(new Rec(l_Category).with("DocumentTags", l_Category.list("DocumentTags").stream()
                            .filter(t -> l_FilterOnly || !t.is("DocumentTagIsFilterOnly", "true")).collect(Collectors.toList())));
            return new Rec().with("DocumentTagCategories", l_Categories);
        });
    }

    /** All documents of the requester's organisation. */
    private static List<Rec> documents(Call p_Call) throws Fault {
        List<Rec> l_Documents = new ArrayList<>();
        FolderOps.collect(p_Call.m_Store, FolderOps.root(p_Call), Integer.MAX_VALUE, l_Documents);
        return l_Documents;
    }

    /** Marks the item read for the device's user (a kiosk device has none). */
    private static void read(Call p_Call, String p_ItemId) throws Fault {
        Rec l_User = p_Call.deviceUser();
        String l_Key = l_User == null ? null : l_User.s("UserCode") + "/" + p_ItemId;
        if (l_Key != null && p_Call.m_Store.where("Read", "key", l_Key).isEmpty())
            p_Call.m_Store.add("Read", new Rec().with("key", l_Key).with("FolderDocumentId", p_ItemId));
    }
}
