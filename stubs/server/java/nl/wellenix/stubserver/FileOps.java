// Stands in for the maker's server (see StubServer): shared files (FolderControl) and the plain GETs of media.
package nl.wellenix.stubserver;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import com.sun.net.httpserver.HttpExchange;

import nl.wellenix.stubserver.StubServer.Fault;
import nl.wellenix.stubserver.StubServer.Op;

/**
 * GET /scripts/amwebconnector.dll/~services/Documents[/]?...: a "Media" record is served by the parameter its fields
 * name (DocumentElementId, DocumentElementAudioId, DocumentElementVideoId, DocumentTopicBackgroundImageId, FileId,
 * UserPictureId, NewsFeedItemPictureId, DocumentElementGraphId, FolderDocumentObjectBinaryId, which
 * FolderDocumentObjectId also asks for); with ItemPath, a shared file. GetWebDocument takes FolderDocumentObjectBinaryId;
 * PutWebDocument (POST) stores its body under it. Bytes come from "file" (a path as the seed's own, from the working
 * directory) or "data" (uploaded). Shared items ("Item") lie in the folder "path" ("\" the root, "\a\b" below it) of a
 * file sharing object ("object"). Ids are compared without braces.
 */
final class FileOps {
    private static final Pattern PATH = Pattern.compile("(?i)/scripts/amwebconnector\\.dll/~services/(Documents|GetWebDocument|PutWebDocument)/?");

    static void register(Map<String, Op> p_Ops) {
        p_Ops.put("FolderControl/QueryItems", c -> {
            String l_Path = path(c.s("ItemPath"));
            List<Rec> l_Items = c.m_Store.all("Item").stream()
                    .filter(i -> path(i.s("path")).equalsIgnoreCase(l_Path) && id(i.s("object")).equalsIgnoreCase(id(c.s("FolderDocumentObjectId")))
                            && (c.s("ItemType") == null || i.is("ItemType", c.s("ItemType"))))
                    .sorted(Comparator.comparing((Rec i) -> i.s("ItemType")).thenComparing(i -> i.s("ItemName").toLowerCase()))
                    .collect(Collectors.toList());
            int l_Skip = Math.min(c.i("SkipRowCount", 0), l_Items.size());
            List<Rec> l_Page = l_Items.subList(l_Skip, Math.min(l_Items.size(), l_Skip + c.i("MaxRowCount", Integer.MAX_VALUE - l_Skip)));
            List<Rec> l_Out = new ArrayList<>();
            for (Rec l_Item : l_Page) l_Out.add(new Rec(l_Item).with("ItemSize", l_Item.s("file") == null ? null : bytes(l_Item).length));
            return new Rec().with("AvailableRowCount", l_Items.size()).with("Items", l_Out);
        });
    }

    /** Answers a media or shared file GET or a video upload; false when the path is none of those. */
    static boolean serve(Store p_Store, HttpExchange p_Exchange) {
        Matcher l_Path = PATH.matcher(p_Exchange.getRequestURI().getPath());
        if (!l_Path.matches()) return false;
        int l_Status = 200;
        byte[] l_Bytes = new byte[0];
        String l_Type = "application/octet-stream";
        try {
            Map<String, String> l_Query = new LinkedHashMap<>();
            String l_Raw = p_Exchange.getRequestURI().getRawQuery();
            for (String l_Pair : l_Raw == null ? new String[0] : l_Raw.split("&"))
                if (l_Pair.indexOf('=') > 0) l_Query.putIfAbsent(decode(l_Pair.substring(0, l_Pair.indexOf('='))), decode(l_Pair.substring(l_Pair.indexOf('=') + 1)));
            synchronized (p_Store) {
                if (l_Path.group(1).equalsIgnoreCase("PutWebDocument")) {
                    String l_Id = id(l_Query.get("FolderDocumentObjectBinaryId"));
                    if (l_Id.isEmpty()) throw new Fault("MissingField", "FolderDocumentObjectBinaryId is required");
                    Rec l_Media = p_Store.find("Media", "FolderDocumentObjectBinaryId", l_Id);
                    if (l_Media == null) l_Media = p_Store.add("Media", new Rec().with("FolderDocumentObjectBinaryId", l_Id));
                    l_Media.with("object", id(l_Query.get("FolderDocumentObjectId"))).with("code", l_Query.get("FolderDocumentObjectBinaryCode"))
                            .with("file", null).with("data", p_Exchange.getRequestBody().readAllBytes());
                } else {
                    Rec l_Found = find(p_Store, l_Query);
                    if (l_Found == null) throw new Fault("UnknownFile", "No file for " + l_Query);
                    l_Bytes = bytes(l_Found);
                    String l_Guess = l_Found.s("file") == null ? null : URLConnection.guessContentTypeFromName(l_Found.s("file"));
                    if (l_Guess != null) l_Type = l_Guess;
                }
            }
        } catch (Exception e) {
            l_Status = e instanceof Fault && ((Fault) e).m_Code.equals("MissingField") ? 400 : 404;
            l_Bytes = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
            l_Type = "text/plain; charset=utf-8";
            System.err.println(p_Exchange.getRequestURI() + ": " + e.getMessage());
        }
        try (OutputStream l_Out = p_Exchange.getResponseBody()) {
            p_Exchange.getResponseHeaders().set("Content-Type", l_Type);
            p_Exchange.sendResponseHeaders(l_Status, l_Bytes.length == 0 ? -1 : l_Bytes.length);
            l_Out.write(l_Bytes);
        } catch (IOException e) {
            System.err.println("Reply failed: " + e);
        }
        return true;
    }

    /** The shared file an ItemPath (with ItemId) names, else the media record of the first parameter that names one. */
    private static Rec find(Store p_Store, Map<String, String> p_Query) {
        if (p_Query.containsKey("ItemPath")) {
            if (p_Query.get("ItemId") != null) return p_Store.find("Item", "ItemId", id(p_Query.get("ItemId")));
            String l_Path = path(p_Query.get("ItemPath")), l_Folder = path(l_Path.substring(0, l_Path.lastIndexOf('\\')));
            String l_Name = l_Path.substring(l_Path.lastIndexOf('\\') + 1);
            return p_Store.all("Item").stream().filter(i -> path(i.s("path")).equalsIgnoreCase(l_Folder) && i.is("ItemName", l_Name)
                    && id(i.s("object")).equalsIgnoreCase(id(p_Query.get("FolderDocumentObjectId")))).findFirst().orElse(null);
        }
        for (Map.Entry<String, String> l_Parameter : p_Query.entrySet()) {
            String l_Field = l_Parameter.getKey().equals("FolderDocumentObjectId") ? "FolderDocumentObjectBinaryId" : l_Parameter.getKey();
            Rec l_Media = p_Store.find("Media", l_Field, id(l_Parameter.getValue()));
            if (l_Media != null) return l_Media;
        }
        return null;
    }

    /** The bytes of a media record or shared file: uploaded ("data") or from its file. */
    static byte[] bytes(Rec p_Rec) throws Fault {
        if (p_Rec.get("data") instanceof byte[]) return (byte[]) p_Rec.get("data");
        try {
            return Files.readAllBytes(Path.of(String.valueOf(p_Rec.s("file"))));
        } catch (IOException e) {
            throw new Fault("UnknownFile", "Cannot read file " + p_Rec.s("file"));
        }
    }

    /** A folder path as "\" or "\a\b", whatever doubled or trailing backslashes it comes with. */
    private static String path(String p_Path) {
        return "\\" + Arrays.stream((p_Path == null ? "" : p_Path).split("\\\\+")).filter(s -> !s.isEmpty()).collect(Collectors.joining("\\"));
    }

    private static String id(String p_Id) {
        return p_Id == null ? "" : p_Id.replace("{", "").replace("}", "");
    }

    private static String decode(String p_Text) {
        return URLDecoder.decode(p_Text, StandardCharsets.UTF_8);
    }
}
