// Stands in for the maker's server (see StubServer): its data, in memory for as long as the server runs.
package nl.wellenix.stubserver;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Tables of records by name (User, Device, Organisation, Folder, Document, ...). Loaded from the seed file:
 * each child of the root element is a record of the table named by its tag, its attributes are the fields and
 * its child elements the items of the list field named by their tag.
 */
public class Store {
    private final Map<String, List<Rec>> m_Tables = new HashMap<>();
    private long m_Sequence = 1000;

    public static Store load(String p_Seed) throws Exception {
        Path l_Path = Path.of(p_Seed);
        try (InputStream l_In = Files.exists(l_Path) ? Files.newInputStream(l_Path)
                : Store.class.getResourceAsStream("/" + l_Path.getFileName())) {
            if (l_In == null) throw new IllegalArgumentException("No seed file " + p_Seed);
            Store l_Store = new Store();
            Element l_Root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(l_In).getDocumentElement();
            for (Element l_Child : children(l_Root)) l_Store.add(l_Child.getTagName(), read(l_Child));
            return l_Store;
        }
    }

    private static Rec read(Element p_Element) {
        Rec l_Rec = new Rec();
        NamedNodeMap l_Attributes = p_Element.getAttributes();
        for (int i = 0; i < l_Attributes.getLength(); i++)
            l_Rec.put(l_Attributes.item(i).getNodeName(), l_Attributes.item(i).getNodeValue());
        for (Element l_Child : children(p_Element)) {
            if (!l_Rec.containsKey(l_Child.getTagName())) l_Rec.put(l_Child.getTagName(), new ArrayList<Rec>());
            l_Rec.list(l_Child.getTagName()).add(read(l_Child));
        }
        return l_Rec;
    }

    static List<Element> children(Element p_Element) {
        List<Element> l_List = new ArrayList<>();
        for (Node n = p_Element.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element) l_List.add((Element) n);
        return l_List;
    }

    public List<Rec> all(String p_Table) {
        return m_Tables.computeIfAbsent(p_Table, k -> new ArrayList<>());
    }

    /** The records whose field equals the value (ignoring case); under the store's lock, which each operation holds while it runs. */
    public synchronized List<Rec> where(String p_Table, String p_Field, String p_Value) {
        return all(p_Table).stream().filter(r -> r.is(p_Field, p_Value)).collect(Collectors.toList());
    }

    public Rec find(String p_Table, String p_Field, String p_Value) {
        List<Rec> l_Found = where(p_Table, p_Field, p_Value);
        return l_Found.isEmpty() ? null : l_Found.get(0);
    }

    public Rec add(String p_Table, Rec p_Rec) {
        all(p_Table).add(p_Rec);
        return p_Rec;
    }

    /** A new code, unique while the server runs. */
    public String next() {
        return String.valueOf(20000000 + ++m_Sequence);
    }
}
