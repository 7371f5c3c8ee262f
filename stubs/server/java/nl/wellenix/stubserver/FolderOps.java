// Stands in for the maker's server (see StubServer): folder and document operations.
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
 * Folders form a tree per organisation ("parent", "organisation"); a folder takes the fields of its
 * FolderType. A Document lies in one folder (FolderId) under its FolderDocumentId and holds its Topics.
 * Loading a folder document marks it read for the device's user ("Read" records).
 */
final class FolderOps {
    private static final String[] SORT_FIELDS = { "DocumentVersionPublishTime", "DocumentCode", "DocumentName", "readCount" };

    static void register(Map<String, Op> p_Ops) {
        p_Ops.put("FolderDocumentControl/GetRoot", c -> new Rec().with("FolderId", root(c).s("FolderId")));
        p_Ops.put("FolderDocumentControl/QueryFolders", c -> {
            List<Rec> l_Folders = new ArrayList<>();
            for (Rec l_Folder : filterFolders(c)) l_Folders.add(folder(c, l_Folder, c.i("FilterFolderRecursionDepth", 1)));
            return new Rec().with("Folders", l_Folders);
        });
        p_Ops.put("FolderDocumentControl/QueryDocuments", c -> {
            List<Rec> l_Documents = new ArrayList<>();
            for (Rec l_Folder : filterFolders(c)) collect(c.m_Store, l_Folder, c.i("FilterFolderRecursionDepth", 0), l_Documents);
            List<String> l_Types = c.m_Request.list("FilterDocumentTypes").stream().map(t -> t.s("DocumentTypeCode")).collect(Collectors.toList());
            if (c.s("FilterDocumentTypeCode") != null) l_Types.add(c.s("FilterDocumentTypeCode"));
            List<String> l_Languages = c.m_Request.list("FilterDocumentLanguages").stream().map(t -> t.s("DocumentLanguage")).collect(Collectors.toList());
            String l_Value = c.s("FilterValue") == null ? "" : c.s("FilterValue").toLowerCase();
            l_Documents.removeIf(d -> !l_Types.isEmpty() && !l_Types.contains(d.s("DocumentTypeCode"))
                    || !l_Languages.isEmpty() && d.s("DocumentLanguage") != null && !l_Languages.contains(d.s("DocumentLanguage"))
                    || !String.valueOf(d.s("DocumentName")).toLowerCase().contains(l_Value));
            String l_Sort = SORT_FIELDS[c.i("FolderDocumentSortOrder", 0)];
            Comparator<Rec> l_Order = Comparator.comparing(d -> l_Sort.equals("readCount")
                    ? String.format("%09d", c.m_Store.where("Read", "FolderDocumentId", d.s("FolderDocumentId")).size()) : String.valueOf(d.s(l_Sort)));
            l_Documents.sort(c.i("FolderDocumentSortDirection", 0) == 1 ? l_Order.reversed() : l_Order);
            int l_Skip = Math.min(c.i("SkipRowCount", 0), l_Documents.size());
            List<Rec> l_Page = l_Documents.subList(l_Skip, Math.min(l_Documents.size(), l_Skip + c.i("MaxRowCount", Integer.MAX_VALUE - l_Skip)));
            return new Rec().with("AvailableRowCount", l_Documents.size()).with("FolderDocuments", listed(c, l_Page));
        });
        p_Ops.put("FolderDocumentControl/QueryInheritedDocuments", c -> {
            List<Rec> l_Documents = new ArrayList<>(inherited(c, c.find("Folder", "FolderId", c.need("FolderId"), "UnknownFolder")).values());
            l_Documents.removeIf(d -> c.s("FilterDocumentCode") != null && !d.is("DocumentCode", c.s("FilterDocumentCode"))
                    || c.s("FilterDocumentTypeCode") != null && !d.is("DocumentTypeCode", c.s("FilterDocumentTypeCode")));
            return new Rec().with("FolderDocuments", listed(c, l_Documents));
        });
        p_Ops.put("DocumentControl/LoadDocuments", c -> {
            Rec l_User = c.deviceUser();
            List<Rec> l_Documents = new ArrayList<>();
            for (Rec l_Request : c.m_Request.list("FolderDocumentRequests")) {
                Rec l_Document = c.m_Store.find("Document", "FolderDocumentId", l_Request.s("FolderDocumentId"));
                if (l_Document == null) continue;
                l_Documents.add(l_Document);
                if (l_User != null && c.m_Store.where("Read", "key", l_User.s("UserCode") + "/" + l_Document.s("FolderDocumentId")).isEmpty())
                    c.m_Store.add("Read", new Rec().with("key", l_User.s("UserCode") + "/" + l_Document.s("FolderDocumentId"))
                            .with("FolderDocumentId", l_Document.s("FolderDocumentId")));
            }
            Map<String, Rec> l_ByCode = inherited(c, c.s("FolderId") == null ? root(c) : c.find("Folder", "FolderId", c.s("FolderId"), "UnknownFolder"));
            for (Rec l_Request : c.m_Request.list("DocumentRequests")) {
                Rec l_Document = l_ByCode.get(String.valueOf(l_Request.s("DocumentCode")).toLowerCase());
                // without a folder, a code the requester's organisation lacks is looked up in the whole application
                if (l_Document == null && c.s("FolderId") == null) l_Document = c.m_Store.find("Document", "DocumentCode", l_Request.s("DocumentCode"));
                if (l_Document != null) l_Documents.add(l_Document);
            }
            return new Rec().with("Documents", l_Documents);
        });
    }

    /** The root folder of the requester's organisation. */
    static Rec root(Call p_Call) throws Fault {
        String l_Organisation = p_Call.organisation().s("OrganisationCode");
        return p_Call.m_Store.all("Folder").stream().filter(f -> f.is("organisation", l_Organisation) && f.s("parent") == null)
                .findFirst().orElseThrow(() -> new Fault("UnknownFolder", "Organisation " + l_Organisation + " has no root folder"));
    }

    private static List<Rec> filterFolders(Call p_Call) throws Fault {
        List<Rec> l_Folders = new ArrayList<>();
        for (Rec l_Filter : p_Call.m_Request.list("FilterFolders"))
            l_Folders.add(p_Call.find("Folder", "FolderId", l_Filter.s("FolderId"), "UnknownFolder"));
        if (l_Folders.isEmpty()) l_Folders.add(root(p_Call));
        return l_Folders;
    }

    /** The folder with its type's fields, its counts and its sub-folders down to the given depth. */
    private static Rec folder(Call p_Call, Rec p_Folder, int p_Depth) throws Fault {
        Store l_Store = p_Call.m_Store;
        Rec l_Type = l_Store.find("FolderType", "FolderTypeCode", p_Folder.s("FolderTypeCode"));
        Rec l_Out = l_Type == null ? new Rec() : new Rec(l_Type);
        l_Out.putAll(p_Folder);
        List<Rec> l_Children = l_Store.where("Folder", "parent", p_Folder.s("FolderId"));
        List<Rec> l_Own = l_Store.where("Document", "FolderId", p_Folder.s("FolderId")), l_All = new ArrayList<>();
        collect(l_Store, p_Folder, Integer.MAX_VALUE, l_All);
        l_Out.with("FolderHasSubFolders", !l_Children.isEmpty()).with("FolderDocumentCount", l_Own.size())
                .with("FolderDocumentAggregatedCount", l_All.size())
                .with("FolderDocumentReadCount", l_Own.stream().filter(d -> isRead(p_Call, d)).count())
                .with("FolderDocumentAggregatedReadCount", l_All.stream().filter(d -> isRead(p_Call, d)).count());
        List<Rec> l_Sub = new ArrayList<>();
        if (p_Depth > 0) for (Rec l_Child : l_Children) l_Sub.add(folder(p_Call, l_Child, p_Depth - 1));
        return l_Out.with("Folders", l_Sub);
    }

    static void collect(Store p_Store, Rec p_Folder, int p_Depth, List<Rec> p_Documents) {
        p_Documents.addAll(p_Store.where("Document", "FolderId", p_Folder.s("FolderId")));
        if (p_Depth > 0) for (Rec l_Child : p_Store.where("Folder", "parent", p_Folder.s("FolderId"))) collect(p_Store, l_Child, p_Depth - 1, p_Documents);
    }

    /** The documents that hold for a folder by DocumentCode: its own first, then those of its parents. */
    static Map<String, Rec> inherited(Call p_Call, Rec p_Folder) {
        Map<String, Rec> l_ByCode = new LinkedHashMap<>();
        for (Rec f = p_Folder; f != null; f = p_Call.m_Store.find("Folder", "FolderId", f.s("parent")))
            for (Rec l_Document : p_Call.m_Store.where("Document", "FolderId", f.s("FolderId")))
                l_ByCode.putIfAbsent(l_Document.s("DocumentCode").toLowerCase(), l_Document);
        return l_ByCode;
    }

    private static boolean isRead(Call p_Call, Rec p_Document) {
        try {
            Rec l_User = p_Call.deviceUser();
            return l_User != null && !p_Call.m_Store.where("Read", "key", l_User.s("UserCode") + "/" + p_Document.s("FolderDocumentId")).isEmpty();
        } catch (Fault e) {
            return false;
        }
    }

    /** Document list entries: the document without its content, with the requester's read flag. */
    private static List<Rec> listed(Call p_Call, List<Rec> p_Documents) {
        return p_Documents.stream().map(d -> new Rec(d).with("Topics", null).with("FolderDocumentIsRead", isRead(p_Call, d))).collect(Collectors.toList());
    }
}
