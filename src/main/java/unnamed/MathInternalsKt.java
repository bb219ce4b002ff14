package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/** Formats a cached document's citation as plain text after a style's pattern. */
public final class MathInternalsKt {
    private MathInternalsKt() {
    }

    /**
     * The citation of entry in pattern (a pattern of Style, resolved for variant). The fields come
     * from the document's metadata; for a book-like variant (1) the source is its publisher, and a
     * missing year reads "n.d.".
     */
    public static String formatForStyle(CachedDocument entry, Variant variant, String pattern) {
        JSONObject json = DocumentJson.toJson(entry);
        if (json == null) {
            json = new JSONObject();
        }
        Map<String, String> fields = new HashMap<>();
        fields.put("authors", authors(json.optJSONArray("authors")));
        String year = json.optString("year").trim();
        fields.put("year", year.isEmpty() ? "n.d." : year);
        fields.put("title", json.optString("title").trim());
        fields.put("source", json.optString(variant.kind == 1 ? "publisher" : "source").trim());
        fields.put("volume", json.optString("volume").trim());
        fields.put("issue", json.optString("issue").trim());
        fields.put("pages", json.optString("pages").trim());
        StringBuilder out = new StringBuilder();
        fill(pattern, 0, pattern.length(), fields, out);
        return out.toString();
    }

    /**
     * Authors as "Last, F. M.", two joined by " & ", more by ", " with ", & " before the last; ""
     * when there are none.
     */
    private static String authors(JSONArray array) {
        List<String> names = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject author = array.optJSONObject(i);
                if (author == null) {
                    continue;
                }
                String last = author.optString("last_name").trim();
                String initials = initials(author.optString("first_name"));
                if (last.isEmpty()) {
                    continue;
                }
                names.add(initials.isEmpty() ? last : last + ", " + initials);
            }
        }
        int count = names.size();
        if (count <= 1) {
            return count == 0 ? "" : names.get(0);
        }
        if (count == 2) {
            return names.get(0) + " & " + names.get(1);
        }
        return String.join(", ", names.subList(0, count - 1)) + ", & " + names.get(count - 1);
    }

    /** "Marie Skłodowska" gives "M. S."; hyphenated names keep the hyphen: "Jean-Paul" gives "J.-P.". */
    private static String initials(String given) {
        StringBuilder out = new StringBuilder();
        for (String word : given.trim().split("\\s+")) {
            if (word.isEmpty()) {
                continue;
            }
            if (out.length() > 0) {
                out.append(' ');
            }
            String[] parts = word.split("-");
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].isEmpty()) {
                    continue;
                }
                if (i > 0) {
                    out.append('-');
                }
                out.appendCodePoint(Character.toUpperCase(parts[i].codePointAt(0))).append('.');
            }
        }
        return out.toString();
    }

    /**
     * Writes pattern[start, end) to out with its fields filled in, and tells whether every field
     * it names (outside left-out brackets) is non-empty.
     */
    private static boolean fill(String pattern, int start, int end, Map<String, String> fields, StringBuilder out) {
        boolean complete = true;
        int i = start;
        while (i < end) {
            char c = pattern.charAt(i);
            if (c == '{') {
                int close = pattern.indexOf('}', i);
                String value = fields.get(pattern.substring(i + 1, close));
                if (value == null || value.isEmpty()) {
                    complete = false;
                } else {
                    out.append(value);
                }
                i = close + 1;
            } else if (c == '[') {
                int close = matchingBracket(pattern, i);
                StringBuilder part = new StringBuilder();
                if (fill(pattern, i + 1, close, fields, part)) {
                    out.append(part);
                }
                i = close + 1;
            } else {
                out.append(c);
                i++;
            }
        }
        return complete;
    }

    /** The index of the ']' that closes the '[' at open. */
    private static int matchingBracket(String pattern, int open) {
        int depth = 0;
        for (int i = open; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            if (c == '[') {
                depth++;
            } else if (c == ']' && --depth == 0) {
                return i;
            }
        }
        throw new IllegalArgumentException("Unclosed '[' in citation pattern: " + pattern);
    }
}
