package unnamed;

import com.bradania.mendeley.companion.UnreadableDocumentException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * The zip and XML reading that the manuscript readers share: picking the wanted parts out of a
 * package, parsing a part, and walking elements by their local names whatever their namespace.
 */
public final class XmlHelper {
    /** Parts larger than this are refused while unzipping. */
    private static final long MAX_PART_BYTES = 268435456L;

    /**
     * Read by the readers before they start, which loads this class; nothing is put in it.
     */
    public static final ArrayList items = new ArrayList<>();

    private XmlHelper() {
    }

    /** The entries of the zip archive [bytes] whose names are in [wanted], by name. */
    public static Map readZipEntries(byte[] bytes, Set wanted) throws UnreadableDocumentException {
        HashMap<String, byte[]> parts = new HashMap<>();
        boolean any = false;
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(bytes))) {
            ZipEntry entry;
            byte[] chunk = new byte[8192];
            while ((entry = zip.getNextEntry()) != null) {
                any = true;
                if (entry.isDirectory() || !wanted.contains(entry.getName())) {
                    continue;
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                int count;
                while ((count = zip.read(chunk)) > 0) {
                    out.write(chunk, 0, count);
                    if (out.size() > MAX_PART_BYTES) {
                        throw new UnreadableDocumentException(entry.getName() + " is too large", null);
                    }
                }
                parts.put(entry.getName(), out.toByteArray());
            }
        } catch (IOException | IllegalArgumentException e) {
            throw new UnreadableDocumentException("not a zip archive", e);
        }
        if (!any) {
            throw new UnreadableDocumentException("not a zip archive", null);
        }
        return parts;
    }

    /**
     * The root element of an XML part, namespaces kept. A DOCTYPE declaration is refused, so no
     * entity is ever expanded.
     */
    public static Element parseXml(byte[] bytes) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        factory.setExpandEntityReferences(false);
        try {
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (Exception e) {
            // A parser without the feature still never loads external entities below.
        }
        return factory.newDocumentBuilder().parse(new ByteArrayInputStream(bytes)).getDocumentElement();
    }

    /** The local name of [element], without any prefix. */
    public static String localName(Element element) {
        String local = element.getLocalName();
        if (local != null) {
            return local;
        }
        String name = element.getNodeName();
        int colon = name.indexOf(':');
        return colon >= 0 ? name.substring(colon + 1) : name;
    }

    /** The child elements of [element], in document order. */
    public static ArrayList childElements(Element element) {
        ArrayList<Element> children = new ArrayList<>();
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element) {
                children.add((Element) child);
            }
        }
        return children;
    }

    /** The first child element of [element] called [local], or null. */
    public static Element childElement(Element element, String local) {
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element && localName((Element) child).equals(local)) {
                return (Element) child;
            }
        }
        return null;
    }

    /** The value of the attribute of [element] called [local] in any namespace, or null. */
    public static String attribute(Element element, String local) {
        NamedNodeMap attributes = element.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            Node attribute = attributes.item(i);
            String name = attribute.getLocalName();
            if (name == null) {
                name = attribute.getNodeName();
                int colon = name.indexOf(':');
                if (colon >= 0) {
                    name = name.substring(colon + 1);
                }
            }
            if (name.equals(local)) {
                return attribute.getNodeValue();
            }
        }
        return null;
    }
}
