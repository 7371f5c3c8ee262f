// Stands in for the maker's server (see StubServer): one record of the store, of a request or of a reply.
package nl.wellenix.stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Field name to value: a String (or any value written with toString), a nested Rec, or a List of Recs.
 * Fields starting with a lower-case letter are the server's own and are never written to a reply.
 */
public class Rec extends LinkedHashMap<String, Object> {
    public Rec() { }

    public Rec(Map<String, Object> p_Other) { super(p_Other); }

    public String s(String p_Name) {
        Object l_Value = get(p_Name);
        return l_Value == null || l_Value instanceof Map || l_Value instanceof List ? null : l_Value.toString();
    }

    @SuppressWarnings("unchecked")
    public List<Rec> list(String p_Name) {
        Object l_Value = get(p_Name);
        return l_Value instanceof List ? (List<Rec>) l_Value : new ArrayList<>();
    }

    /** The first item of a list field (the seed file writes a nested class as a one-item list). */
    public Rec one(String p_Name) {
        List<Rec> l_List = list(p_Name);
        return l_List.isEmpty() ? null : l_List.get(0);
    }

    /** Sets the field, or removes it when the value is null. */
    public Rec with(String p_Name, Object p_Value) {
        if (p_Value == null) remove(p_Name);
        else put(p_Name, p_Value);
        return this;
    }

    public boolean is(String p_Name, String p_Value) {
        return p_Value != null && p_Value.equalsIgnoreCase(s(p_Name));
    }
}
