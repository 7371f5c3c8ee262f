// Stands in for the maker's server (see StubServer): document objects (FolderDocumentObjectControl) and wizards.
package nl.wellenix.stubserver;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import nl.wellenix.stubserver.StubServer.Call;
import nl.wellenix.stubserver.StubServer.Fault;
import nl.wellenix.stubserver.StubServer.Op;

/**
 * A DocumentObject is a filled-in form of a document (FolderDocumentId): its DocumentPropertyValues, under its
 * FolderDocumentObjectId; "user" is the user who made it. A Rule tells which objects its code answers: "types"
 * the type codes of their documents (comma-separated), "date" and "end" the properties of their period, "from"
 * and "to" those of their hours (default: date and end), "sort" a property or field to sort on (default date;
 * "desc" true: descending), "parent" true: only those whose FolderDocumentObjectParentId is the
 * FolderDocumentObjectId sent, "own" true: only the requesting user's, "amount" the property a period's
 * declaration amount sums. A rule code without a Rule record takes all objects.
 * Sent properties FilterBeginDate/FilterEndDate, DateFrom/DateTo or FilterDate (one day) give the period, in
 * whole days; any other sent property with a value must equal the object's property of that code.
 */
final class DocumentObjectOps {
    /**
     * QueryByRule handlers by rule code, asked before the Rule records: an operation class that answers a rule
     * in its own way puts its handler here from its register method.
     */
    static final Map<String, Op> RULES = new HashMap<>();

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss:SSS");
    private static final Set<String> CONTROL = Set.of("FolderDocumentObjectId", "FolderDocumentObjectParents", "FilterBeginDate",
            "FilterEndDate", "DateFrom", "DateTo", "FilterDate", "CurrentDate");

    static void register(Map<String, Op> p_Ops) {
        p_Ops.put("FolderDocumentObjectControl/QueryByRule", c -> {
            Op l_Handler = RULES.get(c.need("RuleCode"));
            if (l_Handler != null) return l_Handler.run(c);
            List<Rec> l_Objects = query(c, c.s("RuleCode"));
            int l_Skip = Math.min(c.i("SkipRowCount", 0), l_Objects.size());
            return new Rec().with("AvailableRowCount", l_Objects.size()).with("IsReadOnly", false).with("FolderDocumentObjects",
                    new ArrayList<>(l_Objects.subList(l_Skip, Math.min(l_Objects.size(), l_Skip + c.i("MaxRowCount", Integer.MAX_VALUE - l_Skip)))));
        });
        // the object's own fields answer Get (values, versions) and GetInfo (versions, FolderId)
        p_Ops.put("FolderDocumentObjectControl/Get", DocumentObjectOps::object);
        p_Ops.put("FolderDocumentObjectControl/GetInfo", c -> {
            // a seeded object takes the folder and version its document has
            Rec l_Object = new Rec(object(c)), l_Document = c.m_Store.find("Document", "FolderDocumentId", l_Object.s("FolderDocumentId"));
            if (l_Document != null) for (String f : List.of("FolderId", "DocumentVersionNumber")) l_Object.putIfAbsent(f, l_Document.s(f));
            return l_Object;
        });
        p_Ops.put("FolderDocumentObjectControl/Create", c -> new Rec().with("FolderDocumentObjectId",
                create(c, c.need("FolderDocumentId"), c.m_Request.list("DocumentPropertyValues")).s("FolderDocumentObjectId")));
        p_Ops.put("FolderDocumentObjectControl/Set", c -> {
            Rec l_Object = object(c);
            merge(l_Object, c.m_Request.list("DocumentPropertyValues"));
            l_Object.with("FolderDocumentObjectVersionNumber", Integer.parseInt(String.valueOf(l_Object.getOrDefault("FolderDocumentObjectVersionNumber", 1))) + 1);
            return new Rec().with("FolderDocumentObjectId", l_Object.s("FolderDocumentObjectId"));
        });
        p_Ops.put("FolderDocumentObjectControl/Delete", c -> {
            String l_Id = object(c).s("FolderDocumentObjectId");
            c.m_Store.all("DocumentObject").removeIf(o -> o.is("FolderDocumentObjectId", l_Id) || l_Id.equals(value(o, "FolderDocumentObjectParentId")));
            return new Rec();
        });
        p_Ops.put("FolderDocumentObjectControl/CloneTimelineEvents", c -> {
            String l_From = day(c.need("TimelinePeriodFromDate")), l_Date = rule(c).s("date");
            List<String> l_Ids = c.m_Request.list("TimelineEvents").stream().map(e -> e.s("TimelineEventId")).collect(Collectors.toList());
            List<Rec> l_Events = query(c, c.s("RuleCode"));
            l_Events.removeIf(e -> l_Ids.isEmpty() ? !l_From.equals(day(value(e, l_Date))) : !l_Ids.contains(e.s("FolderDocumentObjectId")));
            for (Rec l_To : c.m_Request.list("TimelinePeriodToDates"))
                for (Rec l_Event : l_Events) {
                    List<Rec> l_Values = new ArrayList<>();
                    for (Rec v : l_Event.list("DocumentPropertyValues")) {
                        String l_Value = v.s("DocumentPropertyValue");
                        l_Values.add(new Rec(v).with("DocumentPropertyValue", l_Value != null && l_Value.startsWith(l_From)
                                ? day(l_To.s("TimelinePeriodToDate")) + l_Value.substring(10) : l_Value));
                    }
                    create(c, l_Event.s("FolderDocumentId"), l_Values);
                }
            return new Rec();
        });
        p_Ops.put("FolderDocumentObjectControl/ObtainTimelineInfo", c -> {
            Rec l_Rule = rule(c);
            return new Rec().with("TimelineEventBeginTimePropertyCode", from(l_Rule)).with("TimelineEventEndTimePropertyCode", to(l_Rule))
                    .with("TimelineDefaultViewPeriod", 3).with("TimelineSupportedViewPeriods", List.of(new Rec().with("TimelineViewPeriod", 1),
                            new Rec().with("TimelineViewPeriod", 3))).with("TimelineShowCloneOption", true)
                    .with("TimelineShowPeriodInfo", to(l_Rule) != null).with("TimelineDayIsCombined", false);
        });
        p_Ops.put("FolderDocumentObjectControl/ObtainTimelinePeriodInfo", c -> {
            Rec l_Rule = rule(c);
            String l_Current = day(c.need("TimelinePeriodCurrentDate")), l_Begin = day(c.need("TimelinePeriodBeginDate")),
                    l_End = day(c.need("TimelinePeriodEndDate"));
            double l_Day = 0, l_Week = 0, l_Amount = 0;
            for (Rec o : query(c, c.s("RuleCode"))) {
                String l_Date = day(value(o, l_Rule.s("date")));
                if (l_Date == null || l_Date.compareTo(l_Begin) < 0 || l_Date.compareTo(l_End) > 0) continue;
                double l_Hours = hours(value(o, from(l_Rule)), value(o, to(l_Rule)));
                l_Week += l_Hours;
                if (l_Date.equals(l_Current)) l_Day += l_Hours;
                if (l_Rule.s("amount") != null && value(o, l_Rule.s("amount")) != null) l_Amount += Double.parseDouble(value(o, l_Rule.s("amount")));
            }
            return new Rec().with("DocumentPropertyValues", List.of(property("TimeBookingTotalHours", l_Day),
                    property("TimeBookingWeekTotalHours", l_Week), property("TimeBookingWeekDeclarationAmount", l_Amount),
                    property("ResourceBookingWeekState", 0)));
        });
        p_Ops.put("FolderDocumentObjectControl/Refresh", c -> {
            // the sent values, those left empty taken from the sent properties, else from the document's defaults
            Rec l_Object = new Rec().with("DocumentPropertyValues", new ArrayList<Rec>());
            defaults(c, c.need("FolderDocumentId"), l_Object);
            for (Rec p : c.m_Request.list("Properties")) set(l_Object, p.s("PropertyCode"), p.s("PropertyValue"));
            for (Rec v : c.m_Request.list("DocumentPropertyValues"))
                if (v.s("DocumentPropertyValue") != null && !v.s("DocumentPropertyValue").isEmpty() || value(l_Object, v.s("DocumentPropertyCode")) == null)
                    merge(l_Object, List.of(v));
            return l_Object;
        });
        p_Ops.put("FolderDocumentObjectControl/QuerySearchValuesByRule", c -> {
            // the distinct numeric values the rule's objects hold for the property
            Set<Long> l_Values = new LinkedHashSet<>();
            for (Rec o : query(c, c.need("RuleCode"))) {
                String l_Value = value(o, c.need("DocumentPropertyCode"));
                if (l_Value != null && l_Value.matches("-?\\d+")) l_Values.add(Long.parseLong(l_Value));
            }
            return new Rec().with("SearchValues", l_Values.stream().map(v -> new Rec().with("SearchValue", v)).collect(Collectors.toList()));
        });
        p_Ops.put("FolderDocumentObjectControl/QuerySearchItemsByRule", c -> {
            String l_Text = c.s("ItemSearchText") == null ? "" : c.s("ItemSearchText").toLowerCase();
            List<Rec> l_Items = searchItems(c);
            l_Items.removeIf(i -> !String.valueOf(i.get("parent")).equals(String.valueOf(c.s("SearchItemParentId")))
                    || !i.s("SearchItemName").toLowerCase().contains(l_Text));
            int l_Skip = Math.min(c.i("SkipRowCount", 0), l_Items.size());
            return new Rec().with("AvailableRowCount", l_Items.size()).with("SearchItems", l_Items.subList(l_Skip,
                    Math.min(l_Items.size(), l_Skip + c.i("MaxRowCount", Integer.MAX_VALUE - l_Skip))));
        });
        p_Ops.put("FolderDocumentObjectControl/QuerySearchWordsByRule", c -> {
            String l_Text = c.s("ItemSearchText") == null ? "" : c.s("ItemSearchText").toLowerCase();
            Set<String> l_Words = new LinkedHashSet<>();
            for (Rec i : searchItems(c))
                for (String w : i.s("SearchItemName").split("\\s+")) if (w.toLowerCase().startsWith(l_Text)) l_Words.add(w);
            return new Rec().with("ItemSearchWords", l_Words.stream().map(w -> new Rec().with("ItemSearchWord", w)).collect(Collectors.toList()));
        });
        p_Ops.put("FolderDocumentObjectControl/ReadSearchItemByRule", c -> {
            for (Rec i : searchItems(c)) if (i.is("SearchItemId", c.s("SearchItemId"))) return new Rec().with("SearchItem", i);
            throw new Fault("UnknownSearchItem", "Search item " + c.s("SearchItemId") + " is unknown");
        });

        Op l_Query = c -> {
            List<Rec> l_Wizards = new ArrayList<>();
            for (Rec w : c.m_Store.all("Wizard")) {
                if (c.s("FolderDocumentClassListId") != null && !w.is("classList", c.s("FolderDocumentClassListId"))
                        || c.s("FolderDocumentClassListAssociationCode") != null && !w.is("association", c.s("FolderDocumentClassListAssociationCode")))
                    continue;
                Rec l_Wizard = new Rec(w);
                // a timer runs from the create time of the user's latest object of its document that lacks the "stop" property
                Rec l_User = w.s("stop") == null ? null : c.deviceUser();
                for (Rec o : c.m_Store.where("DocumentObject", "FolderDocumentId", w.s("FolderDocumentId")))
                    if (l_User != null && o.is("user", l_User.s("UserCode")) && value(o, w.s("stop")) == null)
                        l_Wizard.with("FolderDocumentObjectId", o.s("FolderDocumentObjectId")).with("FolderDocumentObjectCreateTime", o.s("FolderDocumentObjectCreateTime"));
                l_Wizards.add(l_Wizard);
            }
            return new Rec().with("FolderDocumentWizards", l_Wizards);
        };
        p_Ops.put("FolderDocumentControl/QueryFolderDocumentWizards", l_Query);
        p_Ops.put("FolderDocumentControl/QueryInheritedFolderDocumentWizards", l_Query);
    }

    /** The objects the rule answers (see above), sorted; a code without a Rule record filters on the sent properties only. */
    static List<Rec> query(Call p_Call, String p_RuleCode) throws Fault {
        Rec l_Rule = p_Call.m_Store.find("Rule", "code", p_RuleCode);
        if (l_Rule == null) l_Rule = new Rec();
        Map<String, String> l_Sent = new HashMap<>();
        for (Rec p : p_Call.m_Request.list("Properties"))
            if (p.s("PropertyValue") != null && !p.s("PropertyValue").isEmpty()) l_Sent.put(p.s("PropertyCode"), p.s("PropertyValue"));
        String l_From = day(first(l_Sent, "FilterBeginDate", "DateFrom", "FilterDate")), l_To = day(first(l_Sent, "FilterEndDate", "DateTo", "FilterDate"));
        List<String> l_Types = l_Rule.s("types") == null ? null : Arrays.asList(l_Rule.s("types").toLowerCase().split(","));
        Rec l_User = l_Rule.is("own", "true") ? p_Call.deviceUser() : null;
        String l_Text = p_Call.s("ItemSearchText") == null ? null : p_Call.s("ItemSearchText").toLowerCase();
        List<Rec> l_Objects = new ArrayList<>();
        next:
        for (Rec o : p_Call.m_Store.all("DocumentObject")) {
            Rec l_Document = p_Call.m_Store.find("Document", "FolderDocumentId", o.s("FolderDocumentId"));
            if (l_Types != null && (l_Document == null || !l_Types.contains(l_Document.s("DocumentTypeCode").toLowerCase()))
                    || l_User != null && !o.is("user", l_User.s("UserCode"))
                    || l_Rule.is("parent", "true") && !String.valueOf(l_Sent.get("FolderDocumentObjectId")).equals(value(o, "FolderDocumentObjectParentId")))
                continue;
            if (l_Rule.s("date") != null && (l_From != null || l_To != null)) {
                String l_Begin = day(value(o, l_Rule.s("date"))), l_End = l_Rule.s("end") == null ? l_Begin : day(value(o, l_Rule.s("end")));
                if (l_Begin == null || l_To != null && l_Begin.compareTo(l_To) > 0 || l_From != null && (l_End == null ? l_Begin : l_End).compareTo(l_From) < 0)
                    continue;
            }
            for (Map.Entry<String, String> p : l_Sent.entrySet())
                if (!CONTROL.contains(p.getKey()) && !p.getValue().equalsIgnoreCase(value(o, p.getKey()))) continue next;
            if (l_Text != null && o.list("DocumentPropertyValues").stream().noneMatch(v -> String.valueOf(v.s("DocumentPropertyValue")).toLowerCase().contains(l_Text)))
                continue;
            l_Objects.add(o);
        }
        String l_Sort = l_Rule.s("sort") != null ? l_Rule.s("sort") : l_Rule.s("date");
        if (l_Sort != null) {
            Comparator<Rec> l_Order = Comparator.comparing(o -> String.valueOf(value(o, l_Sort) != null ? value(o, l_Sort) : o.s(l_Sort)));
            l_Objects.sort(l_Rule.is("desc", "true") ? l_Order.reversed() : l_Order);
        }
        return l_Objects;
    }

    /**
     * A new object of the document with the given values over the document's defaults; one whose
     * FolderDocumentObjectId is sent and known (a send repeated from the outbox) takes the values instead.
     */
    static Rec create(Call p_Call, String p_FolderDocumentId, List<Rec> p_Values) throws Fault {
        Rec l_Object = p_Call.s("FolderDocumentObjectId") == null ? null : p_Call.m_Store.find("DocumentObject", "FolderDocumentObjectId", p_Call.s("FolderDocumentObjectId"));
        if (l_Object == null) {
            Rec l_Document = defaults(p_Call, p_FolderDocumentId, l_Object = new Rec().with("DocumentPropertyValues", new ArrayList<Rec>()));
            Rec l_User = p_Call.deviceUser();
            p_Call.m_Store.add("DocumentObject", l_Object.with("FolderDocumentObjectId", p_Call.s("FolderDocumentObjectId") == null ? p_Call.m_Store.next() : p_Call.s("FolderDocumentObjectId"))
                    .with("FolderDocumentId", p_FolderDocumentId).with("FolderId", p_Call.s("FolderId") == null ? l_Document.s("FolderId") : p_Call.s("FolderId"))
                    .with("FolderDocumentObjectCreateTime", LocalDateTime.now().format(TIME)).with("FolderDocumentObjectVersionNumber", 1)
                    .with("DocumentVersionNumber", p_Call.s("DocumentVersionNumber") == null ? l_Document.s("DocumentVersionNumber") : p_Call.s("DocumentVersionNumber"))
                    .with("user", l_User == null ? null : l_User.s("UserCode")));
        }
        merge(l_Object, p_Values);
        return l_Object;
    }

    /** Sets the default values of the document's properties on the object; returns the document. */
    private static Rec defaults(Call p_Call, String p_FolderDocumentId, Rec p_Object) throws Fault {
        Rec l_Document = p_Call.find("Document", "FolderDocumentId", p_FolderDocumentId, "UnknownFolderDocument");
        for (Rec t : l_Document.list("Topics"))
            for (Rec e : t.list("Elements"))
                for (Rec p : e.list("Properties"))
                    if (p.s("DocumentPropertyDefaultValue") != null) set(p_Object, p.s("DocumentPropertyCode"), p.s("DocumentPropertyDefaultValue"));
        return l_Document;
    }

    private static Rec object(Call p_Call) throws Fault {
        return p_Call.find("DocumentObject", "FolderDocumentObjectId", p_Call.need("FolderDocumentObjectId"), "UnknownFolderDocumentObject");
    }

    private static Rec rule(Call p_Call) throws Fault {
        return p_Call.find("Rule", "code", p_Call.need("RuleCode"), "UnknownRule");
    }

    private static List<Rec> searchItems(Call p_Call) throws Fault {
        return p_Call.m_Store.where("SearchItem", "rule", p_Call.need("RuleCode")).stream()
                .map(i -> new Rec(i).with("HasChildNodes", !p_Call.m_Store.where("SearchItem", "parent", i.s("SearchItemId")).isEmpty())
                        .with("IsSelectable", i.s("IsSelectable") == null ? "true" : i.s("IsSelectable"))).collect(Collectors.toList());
    }

    /** The value of the object's property with this code, or null. */
    static String value(Rec p_Object, String p_Code) {
        for (Rec v : p_Object.list("DocumentPropertyValues")) if (v.is("DocumentPropertyCode", p_Code)) return v.s("DocumentPropertyValue");
        return null;
    }

    private static void set(Rec p_Object, String p_Code, String p_Value) {
        merge(p_Object, List.of(property(p_Code, p_Value)));
    }

    /** Puts the values on the object, each replacing the object's value of its code. */
    static void merge(Rec p_Object, List<Rec> p_Values) {
        List<Rec> l_Values = p_Object.list("DocumentPropertyValues");
        for (Rec v : p_Values) {
            l_Values.removeIf(o -> o.is("DocumentPropertyCode", v.s("DocumentPropertyCode")));
            l_Values.add(new Rec(v));
        }
    }

    private static Rec property(String p_Code, Object p_Value) {
        return new Rec().with("DocumentPropertyCode", p_Code).with("DocumentPropertyValue", p_Value);
    }

    private static String first(Map<String, String> p_Values, String... p_Codes) {
        for (String l_Code : p_Codes) if (p_Values.containsKey(l_Code)) return p_Values.get(l_Code);
        return null;
    }

    private static String from(Rec p_Rule) {
        return p_Rule.s("from") != null ? p_Rule.s("from") : p_Rule.s("date");
    }

    private static String to(Rec p_Rule) {
        return p_Rule.s("to") != null ? p_Rule.s("to") : p_Rule.s("end");
    }

    /** The day ("yyyy/MM/dd") of a server date or time. */
    private static String day(String p_Value) {
        return p_Value == null || p_Value.length() < 10 ? null : p_Value.substring(0, 10);
    }

    /** Hours between two server times ("yyyy/MM/dd HH:mm..."), 0 when either has no time. */
    private static double hours(String p_From, String p_To) {
        if (p_From == null || p_To == null || p_From.length() < 16 || p_To.length() < 16) return 0;
        DateTimeFormatter l_Format = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm");
        return Duration.between(LocalDateTime.parse(p_From.substring(0, 16), l_Format), LocalDateTime.parse(p_To.substring(0, 16), l_Format)).toMinutes() / 60.0;
    }
}
