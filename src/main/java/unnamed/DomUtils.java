package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.text.Regex;
import kotlin.text.RegexOption;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/** DOM helpers of the WebDAV XML parser, and the settings that keep the parser from loading anything. */
public final class DomUtils {
    /** Bodies with a document type or entity declaration, which are never given to the parser. */
    public static final Regex REJECT = new Regex("<!(DOCTYPE|ENTITY)", RegexOption.IGNORE_CASE);

    /** Parser features as (name, value) pairs: no DTDs, no external entities. */
    public static final List<CacheEntry> FEATURES = Arrays.asList(
            new CacheEntry("http://apache.org/xml/features/disallow-doctype-decl", Boolean.TRUE),
            new CacheEntry("http://xml.org/sax/features/external-general-entities", Boolean.FALSE),
            new CacheEntry("http://xml.org/sax/features/external-parameter-entities", Boolean.FALSE),
            new CacheEntry("http://apache.org/xml/features/nonvalidating/load-external-dtd", Boolean.FALSE));

    private DomUtils() {
    }

    /** The child elements of parent, in document order. */
    public static List<Element> childElements(Element parent) {
        ArrayList<Element> children = new ArrayList<>();
        NodeList nodes = parent.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            if (node instanceof Element) {
                children.add((Element) node);
            }
        }
        return children;
    }

    /** The text content of element; "" when it has none. */
    public static String textOf(Element element) {
        String text = element.getTextContent();
        return text != null ? text : "";
    }
}
