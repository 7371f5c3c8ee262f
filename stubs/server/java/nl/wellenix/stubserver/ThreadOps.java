// Stands in for the maker's server (see StubServer): chat threads and their items.
package nl.wellenix.stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import nl.wellenix.stubserver.StubServer.Call;
import nl.wellenix.stubserver.StubServer.Fault;
import nl.wellenix.stubserver.StubServer.Op;

/**
 * A Thread has its members (UserCodes, space separated); only members see, read and post. A ThreadItem holds
 * ThreadId, ThreadItemNumber (1, 2, ...), author and time and its Elements as posted. A thread user id is the
 * UserCode. ThreadRead records keep up to which number each user loaded a thread.
 */
final class ThreadOps {
    static void register(Map<String, Op> p_Ops) {
        p_Ops.put("ThreadControl/QueryThreads", c -> {
            String l_User = user(c), l_Text = c.s("FilterText") == null ? "" : c.s("FilterText").toLowerCase();
            List<Rec> l_Threads = new ArrayList<>();
            for (Rec t : c.m_Store.all("Thread"))
                if (member(t, l_User) && Objects.equals(t.s("ThreadParentId"), c.s("FilterThreadParentId")) && t.s("ThreadName").toLowerCase().contains(l_Text))
                    l_Threads.add(new Rec().with("ThreadId", t.s("ThreadId")).with("ThreadCode", t.s("ThreadCode")).with("ThreadName", t.s("ThreadName"))
                            .with("ThreadParentId", t.s("ThreadParentId")).with("ThreadHasChildNodes", !c.m_Store.where("Thread", "ThreadParentId", t.s("ThreadId")).isEmpty()));
            return new Rec().with("AvailableRowCount", l_Threads.size()).with("Threads", page(c, l_Threads));
        });
        p_Ops.put("ThreadControl/ObtainThreadByRule", c -> {
            // one thread per rule and document (object); whoever asks for it joins it
            Rec l_Document = c.find("Document", "FolderDocumentId", c.need("FolderDocumentId"), "UnknownFolderDocument");
            String l_Rule = c.need("RuleCode") + "/" + l_Document.s("FolderDocumentId") + "/" + Objects.toString(c.s("FolderDocumentObjectId"), "");
            Rec l_Thread = c.m_Store.find("Thread", "rule", l_Rule);
            if (l_Thread == null) l_Thread = c.m_Store.add("Thread", new Rec().with("ThreadId", c.m_Store.next()).with("ThreadName", l_Document.s("DocumentName"))
                    .with("ThreadCreateTime", now()).with("FolderDocumentId", l_Document.s("FolderDocumentId")).with("rule", l_Rule).with("members", ""));
            if (!member(l_Thread, user(c))) l_Thread.with("members", (l_Thread.s("members") + " " + user(c)).trim());
            return new Rec().with("ThreadId", l_Thread.s("ThreadId"));
        });
        p_Ops.put("ThreadControl/ObtainThreadInfo", c -> {
            Rec l_Thread = thread(c, c.s("ThreadId"));
            List<Rec> l_Items = items(c, l_Thread);
            Rec l_Last = l_Items.isEmpty() ? null : new Rec(l_Items.get(l_Items.size() - 1));
            return state(c, l_Thread).with("ThreadCreateTime", l_Thread.s("ThreadCreateTime")).with("ThreadName", l_Thread.s("ThreadName"))
                    .with("ThreadUserId", user(c)).with("ThreadUserAccessMode", 0).with("ThreadItemNumberReadByUser", read(c, l_Thread).s("number"))
                    .with("LastThreadItem", l_Last == null ? null : l_Last.with("ThreadItemText", text(l_Last)));
        });
        p_Ops.put("ThreadControl/ObtainThreadStates", c -> {
            List<Rec> l_States = new ArrayList<>();
            for (Rec l_Request : c.m_Request.list("ThreadStates")) l_States.add(state(c, thread(c, l_Request.s("ThreadId"))));
            return new Rec().with("ThreadStates", l_States);
        });
        p_Ops.put("ThreadControl/ObtainUserInfo", c -> {
            Rec l_User = c.user(c.need("ThreadUserId"));
            return new Rec().with("UserCode", l_User.s("UserCode")).with("UserDisplayName", l_User.s("UserDisplayName"))
                    .with("UserHasPicture", l_User.s("UserPicture") != null);
        });
        p_Ops.put("ThreadControl/LoadItems", c -> {
            Rec l_Thread = thread(c, c.s("ThreadId"));
            List<Rec> l_Items = items(c, l_Thread), l_Loaded = new ArrayList<>();
            long l_From = c.i("ThreadItemNumberFrom", 1), l_To = Math.min(c.i("ThreadItemNumberTo", l_Items.size()), l_Items.size());
            for (Rec l_Item : l_Items) if (number(l_Item) >= l_From && number(l_Item) <= l_To) l_Loaded.add(l_Item);
            Rec l_Read = read(c, l_Thread);
            l_Read.with("number", Math.max(Long.parseLong(l_Read.s("number")), l_To));
            return new Rec().with("ThreadItemCount", l_Items.size()).with("ThreadItemNumberReadByUser", l_Read.s("number")).with("ThreadItems", l_Loaded);
        });
        p_Ops.put("ThreadControl/Post", c -> {
            Rec l_Thread = thread(c, c.s("ThreadId"));
            int l_Number = items(c, l_Thread).size() + 1;
            c.m_Store.add("ThreadItem", new Rec().with("ThreadId", l_Thread.s("ThreadId")).with("ThreadItemNumber", l_Number).with("ThreadItemCreateTime", now())
                    .with("ThreadItemCreateUserId", user(c)).with("Elements", c.m_Request.list("ThreadElements")));
            read(c, l_Thread).with("number", l_Number);
            return new Rec().with("ThreadItemCount", l_Number);
        });
        // the chat overview: the requester's threads, the latest first, as document objects
        p_Ops.put("FolderDocumentObjectControl/QueryByRule/AppQueryChatOverview", c -> {
            List<Rec> l_Rows = new ArrayList<>();
            for (Rec t : c.m_Store.all("Thread")) {
                if (!member(t, user(c))) continue;
                List<Rec> l_Items = items(c, t);
                Rec l_Values = state(c, t).with("ThreadName", t.s("ThreadName")).with("ThreadItemNumberReadByUser", read(c, t).s("number"))
                        .with("ThreadItemText", l_Items.isEmpty() ? "" : text(l_Items.get(l_Items.size() - 1)));
                List<Rec> l_Properties = new ArrayList<>();
                l_Values.forEach((k, v) -> l_Properties.add(new Rec().with("DocumentPropertyCode", k).with("DocumentPropertyValue", v)));
                l_Rows.add(new Rec().with("FolderDocumentId", t.s("FolderDocumentId")).with("FolderDocumentObjectId", t.s("ThreadId"))
                        .with("FolderDocumentObjectCreateTime", t.s("ThreadCreateTime")).with("DocumentPropertyValues", l_Properties).with("last", l_Values.s("ThreadItemLastCreateTime")));
            }
            l_Rows.sort(Comparator.comparing((Rec r) -> r.s("last")).reversed());
            return new Rec().with("AvailableRowCount", l_Rows.size()).with("FolderDocumentObjects", page(c, l_Rows));
        });
    }

    static String now() {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss:SSS").format(new Date());
    }

    /** The UserCode of the requesting device's user. */
    private static String user(Call p_Call) throws Fault {
        Rec l_User = p_Call.deviceUser();
        if (l_User == null) throw new Fault("NoUser", "Device " + p_Call.s("DeviceCode") + " is not linked to a user");
        return l_User.s("UserCode");
    }

    private static boolean member(Rec p_Thread, String p_User) {
        return (" " + p_Thread.s("members") + " ").contains(" " + p_User + " ");
    }

    /** The thread, if the requester is one of its members. */
    private static Rec thread(Call p_Call, String p_ThreadId) throws Fault {
        Rec l_Thread = p_Call.find("Thread", "ThreadId", p_ThreadId, "UnknownThread");
        if (!member(l_Thread, user(p_Call))) throw new Fault("NoThreadAccess", "User " + user(p_Call) + " is no member of thread " + p_ThreadId);
        return l_Thread;
    }

    private static long number(Rec p_Item) {
        return Long.parseLong(p_Item.s("ThreadItemNumber"));
    }

    private static List<Rec> items(Call p_Call, Rec p_Thread) {
        List<Rec> l_Items = p_Call.m_Store.where("ThreadItem", "ThreadId", p_Thread.s("ThreadId"));
        l_Items.sort(Comparator.comparingLong(ThreadOps::number));
        return l_Items;
    }

    private static Rec state(Call p_Call, Rec p_Thread) {
        List<Rec> l_Items = items(p_Call, p_Thread);
        return new Rec().with("ThreadId", p_Thread.s("ThreadId")).with("ThreadItemCount", l_Items.size())
                .with("ThreadItemLastCreateTime", l_Items.isEmpty() ? p_Thread.s("ThreadCreateTime") : l_Items.get(l_Items.size() - 1).s("ThreadItemCreateTime"));
    }

    /** The requester's read record of the thread ("number": the highest item number loaded). */
    private static Rec read(Call p_Call, Rec p_Thread) throws Fault {
        String l_Key = user(p_Call) + "/" + p_Thread.s("ThreadId");
        Rec l_Read = p_Call.m_Store.find("ThreadRead", "key", l_Key);
        return l_Read != null ? l_Read : p_Call.m_Store.add("ThreadRead", new Rec().with("key", l_Key).with("number", 0));
    }

    /** The item's first Text property, as the app shows it. */
    private static String text(Rec p_Item) {
        for (Rec l_Element : p_Item.list("Elements"))
            for (Rec l_Property : l_Element.list("Properties"))
                if (l_Property.is("DocumentPropertyCode", "Text")) return l_Property.s("DocumentPropertyValue");
        return "";
    }

    private static List<Rec> page(Call p_Call, List<Rec> p_Rows) {
        int l_Skip = Math.min(p_Call.i("SkipRowCount", 0), p_Rows.size());
        return p_Rows.subList(l_Skip, Math.min(p_Rows.size(), l_Skip + p_Call.i("MaxRowCount", Integer.MAX_VALUE - l_Skip)));
    }
}
