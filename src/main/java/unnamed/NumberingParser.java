package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;

/** Reads word/numbering.xml into a NumberingTable. */
public final class NumberingParser {
    private NumberingParser() {
    }

    /** The numbering of [root] (a w:numbering element); an empty table for null. */
    public static NumberingTable parse(Element root) {
        HashMap<String, Map<Integer, NumberingTable.Level>> abstractLevels = new HashMap<>();
        HashMap<String, String> numbers = new HashMap<>();
        HashMap<String, Map<Integer, Integer>> restarts = new HashMap<>();
        if (root != null) {
            for (Object child : XmlHelper.childElements(root)) {
                Element element = (Element) child;
                String name = XmlHelper.localName(element);
                if (name.equals("abstractNum")) {
                    String id = XmlHelper.attribute(element, "abstractNumId");
                    if (id != null) {
                        abstractLevels.put(id, levels(element));
                    }
                } else if (name.equals("num")) {
                    String id = XmlHelper.attribute(element, "numId");
                    String abstractId = StyleParser.value(XmlHelper.childElement(element, "abstractNumId"));
                    if (id != null && abstractId != null) {
                        numbers.put(id, abstractId);
                        restarts.put(id, startOverrides(element));
                    }
                }
            }
        }
        return new NumberingTable(abstractLevels, numbers, restarts);
    }

    /** The start values that a num's lvlOverride/startOverride elements give, by level. */
    private static Map<Integer, Integer> startOverrides(Element num) {
        HashMap<Integer, Integer> starts = new HashMap<>();
        for (Object child : XmlHelper.childElements(num)) {
            Element override = (Element) child;
            Integer index = number(XmlHelper.attribute(override, "ilvl"));
            Integer start = number(StyleParser.value(XmlHelper.childElement(override, "startOverride")));
            if (XmlHelper.localName(override).equals("lvlOverride") && index != null && start != null) {
                starts.put(index, start);
            }
        }
        return starts;
    }

    private static Map<Integer, NumberingTable.Level> levels(Element abstractNum) {
        HashMap<Integer, NumberingTable.Level> levels = new HashMap<>();
        for (Object child : XmlHelper.childElements(abstractNum)) {
            Element level = (Element) child;
            if (!XmlHelper.localName(level).equals("lvl")) {
                continue;
            }
            Integer index = number(XmlHelper.attribute(level, "ilvl"));
            if (index == null) {
                continue;
            }
            String format = StyleParser.value(XmlHelper.childElement(level, "numFmt"));
            String text = StyleParser.value(XmlHelper.childElement(level, "lvlText"));
            Integer start = number(StyleParser.value(XmlHelper.childElement(level, "start")));
            levels.put(index, new NumberingTable.Level(format == null ? "decimal" : format, text == null ? "" : text,
                    start == null ? 1 : start));
        }
        return levels;
    }

    static Integer number(String text) {
        if (text == null) {
            return null;
        }
        try {
            return Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
