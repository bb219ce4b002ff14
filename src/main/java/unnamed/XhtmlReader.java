package unnamed;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/** The parts of a cached document's citation: its citation key and its BibTeX entry. */
public final class XhtmlReader {
    private XhtmlReader() {
    }

    /**
     * The key set for the document, else the one in its metadata, else one made of the first
     * author's family name, the year and the first title word of four or more letters (for
     * example "curie1903radioactive"); the document's id when none of these gives anything.
     */
    static String citationKey(CachedDocument entry, JSONObject json) {
        if (entry.citationKey != null && !entry.citationKey.trim().isEmpty()) {
            return entry.citationKey.trim();
        }
        String stored = json.optString("citation_key").trim();
        if (!stored.isEmpty()) {
            return stored;
        }
        StringBuilder key = new StringBuilder();
        JSONArray authors = json.optJSONArray("authors");
        JSONObject first = authors != null ? authors.optJSONObject(0) : null;
        if (first != null) {
            key.append(keyPart(first.optString("last_name")));
        }
        key.append(json.optString("year").trim());
        for (String word : json.optString("title").split("\\s+")) {
            String part = keyPart(word);
            if (part.length() >= 4) {
                key.append(part);
                break;
            }
        }
        return key.length() > 0 ? key.toString() : entry.id;
    }

    /** text in lower case with accents taken off and everything but ASCII letters dropped. */
    private static String keyPart(String text) {
        String plain = Normalizer.normalize(text, Normalizer.Form.NFD).toLowerCase(Locale.ROOT);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < plain.length(); i++) {
            char c = plain.charAt(i);
            if (c >= 'a' && c <= 'z') {
                out.append(c);
            }
        }
        return out.toString();
    }

    /** A BibTeX entry for the document's Mendeley metadata, its type chosen from the Mendeley type. */
    static String bibtex(String key, JSONObject json) {
        String type = json.optString("type");
        String entryType;
        String sourceField;
        switch (type) {
            case "journal":
            case "magazine_article":
            case "newspaper_article":
                entryType = "article";
                sourceField = "journal";
                break;
            case "book":
                entryType = "book";
                sourceField = null;
                break;
            case "book_section":
            case "encyclopedia_article":
                entryType = "incollection";
                sourceField = "booktitle";
                break;
            case "conference_proceedings":
                entryType = "inproceedings";
                sourceField = "booktitle";
                break;
            case "thesis":
                entryType = "phdthesis";
                sourceField = null;
                break;
            case "report":
                entryType = "techreport";
                sourceField = null;
                break;
            default:
                entryType = "misc";
                sourceField = "howpublished";
                break;
        }
        List<String> names = new ArrayList<>();
        JSONArray authors = json.optJSONArray("authors");
        if (authors != null) {
            for (int i = 0; i < authors.length(); i++) {
                JSONObject author = authors.optJSONObject(i);
                if (author == null) {
                    continue;
                }
                String last = author.optString("last_name").trim();
                String given = author.optString("first_name").trim();
                if (!last.isEmpty()) {
                    names.add(given.isEmpty() ? last : last + ", " + given);
                }
            }
        }
        StringBuilder out = new StringBuilder("@").append(entryType).append('{').append(key);
        field(out, "author", String.join(" and ", names));
        field(out, "title", json.optString("title"));
        if (sourceField != null) {
            field(out, sourceField, json.optString("source"));
        }
        field(out, "publisher", json.optString("publisher"));
        field(out, "year", json.optString("year"));
        field(out, "volume", json.optString("volume"));
        field(out, "number", json.optString("issue"));
        field(out, "pages", json.optString("pages"));
        JSONObject identifiers = json.optJSONObject("identifiers");
        if (identifiers != null) {
            field(out, "doi", identifiers.optString("doi"));
        }
        return out.append("\n}").toString();
    }

    /**
     * Appends ",\n  name = {value}" when value is not blank; braces in value are dropped, and
     * LaTeX's special characters (& % # _ $) escaped, except in the DOI, which is kept verbatim.
     */
    private static void field(StringBuilder out, String name, String value) {
        String text = value.trim().replace("{", "").replace("}", "");
        if (!name.equals("doi")) {
            text = text.replaceAll("([&%#_$])", "\\\\$1");
        }
        if (!text.isEmpty()) {
            out.append(",\n  ").append(name).append(" = {").append(text).append('}');
        }
    }
}
