/*
 * Turns bibliographic data into ReferenceMetadata or ReferenceEntry values, from arXiv records,
 * Mendeley JSON, Crossref JSON or raw reference-list text. Every source passes titles and names
 * through normalizeSpaces, and a missing or blank title makes the builders return null. Author
 * names either come pre-split from JSON fields or go through parseName, which splits a single
 * string. optObjectList and optStringField give the JSON readers tolerant access that skips
 * wrongly typed values. handleCoroutineException stands apart: it routes a coroutine failure to
 * the context's handler or to the uncaught path.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlinx.coroutines.DispatchException;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class ReferenceParser {

    // Splits a free-form author name into given and family parts.
    public static PersonName parseName(String raw) {
        // Null input throws NullPointerException here, before any work is done.
        raw.getClass();
        String s = normalizeSpaces(raw);
        if (s != null) {
            String family = SurnameExtractor.extract(s);
            // If no family name is extracted, or it equals the whole string, the whole string
            // becomes the family name and the given name is empty.
            if (family != null && !family.equals(s)) {
                // A comma means family-first order. The text after the comma becomes the given
                // name, while the family name stays as extracted.
                int idx = CharSets.indexOf(s, ',', 0, 6);
                if (idx >= 0) {
                    String given;
                    String substring = s.substring(idx + 1);
                    if ((given = normalizeSpaces(substring)) == null) {
                        given = "";
                    }
                    return new PersonName(given, family);
                }
                // Without a comma, the given name is the text before the family name's last
                // occurrence; for example, family "Curie" in "Marie Curie" leaves "Marie".
                idx = CharSets.lastIndexOf(6, s, family);
                if (idx >= 0) {
                    String substring = s.substring(0, idx);
                    String given;
                    if ((given = normalizeSpaces(substring)) == null) {
                        given = "";
                    }
                    return new PersonName(given, family);
                }
                // The family name was extracted but found by neither route, so the whole string is
                // kept as the family name.
                return new PersonName("", s);
            }
            return new PersonName("", s);
        }
        return null;
    }

    // Collapses runs of whitespace into single spaces; returns null for null or blank input.
    public static String normalizeSpaces(String str) {
        if (str != null) {
            Iterable split = ReferenceMetadata.WHITESPACE.split(str);
            ArrayList arrayList = new ArrayList();
            Iterator iterator = split.iterator();
            while (iterator.hasNext()) {
                Object obj = (String) iterator.next();
                // Leading or trailing whitespace produces empty pieces, and these are dropped
                // here.
                if (((String) obj).length() > 0) {
                    arrayList.add(obj);
                }
            }
            String joinToString = CollectionJoiner.joinToString(arrayList, " ", null, null, null, 62);
            // For example, "  a   b " becomes "a b", while all-whitespace input joins to an empty
            // string and returns null.
            if (joinToString.length() != 0) {
                return joinToString;
            }
        }
        return null;
    }

    /**
     * Builds a working-paper record from an arXiv entry. cleanId must be non-null, because it is
     * both the arXiv id and the suffix of the DOI: "2101.00001" gives "10.48550/arXiv.2101.00001".
     * Authors whose names parse to null are dropped.
     */
    public static ReferenceMetadata fromArxiv(ArxivRecord entry, String cleanId) {
        cleanId.getClass();
        String title = normalizeSpaces(entry.title);
        if (title == null) {
            return null;
        }
        Iterable iterable = entry.authors;
        ArrayList names = new ArrayList();
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            String s = (String) iterator.next();
            PersonName parsed = parseName(s);
            if (parsed != null) {
                names.add(parsed);
            }
        }
        Integer year = entry.year;
        String doi = "10.48550/arXiv.".concat(cleanId);
        return new ReferenceMetadata(title, names, year, "arXiv", doi, cleanId, "working_paper", ReferenceSource.ARXIV);
    }

    /**
     * Builds a Mendeley record and returns null when the title is missing, not a string, or blank.
     */
    public static ReferenceMetadata fromMendeley(JSONObject obj, ReferenceContext ctx) {
        String identifier = ctx.identifier;
        String title = normalizeSpaces(optStringField("title", obj));
        String type = null;
        if (title == null) {
            return null;
        }
        JSONObject identifiers = obj.optJSONObject("identifiers");
        Iterable authors = optObjectList(obj.optJSONArray("authors"));
        ArrayList rawNames = new ArrayList(CollectionUtils.sizeOrDefault(authors, 10));
        Iterator iterator = authors.iterator();
        while (iterator.hasNext()) {
            JSONObject author = (JSONObject) iterator.next();
            // A missing or non-string first or last name becomes an empty string, so every author
            // object yields a PersonName at this stage.
            String first = optStringField("first_name", author);
            if (first == null) {
                first = "";
            }
            String last = optStringField("last_name", author);
            if (last == null) {
                last = "";
            }
            rawNames.add(new PersonName(first, last));
        }
        // The second pass normalizes each part and turns blank parts into empty strings.
        ArrayList cleanedNames = new ArrayList(CollectionUtils.sizeOrDefault(rawNames, 10));
        int size = rawNames.size();
        for (int i = 0; i < size; i++) {
            PersonName name = (PersonName) rawNames.get(i);
            String given = normalizeSpaces(name.givenName);
            if (given == null) {
                given = "";
            }
            String family = normalizeSpaces(name.familyName);
            if (family == null) {
                family = "";
            }
            cleanedNames.add(new PersonName(given, family));
        }
        // The third pass drops authors whose given and family parts both ended up empty.
        ArrayList names = new ArrayList();
        int cleanedSize = cleanedNames.size();
        for (int i = 0; i < cleanedSize; i++) {
            PersonName name = (PersonName) cleanedNames.get(i);
            if (name.familyName.length() > 0 || name.givenName.length() > 0) {
                names.add(name);
            }
        }
        Object yearValue = obj.opt("year");
        // Year accepts a JSON number, truncated to int (2019.0 gives 2019), or a string that is
        // trimmed and handed to IntParser.toIntOrNull. Any other type gives null.
        Integer year = yearValue instanceof Number ? Integer.valueOf(((Number) yearValue).intValue())
                : yearValue instanceof String ? IntParser.toIntOrNull(CharSets.trim((String) yearValue).toString()) : null;
        String source = normalizeSpaces(optStringField("source", obj));
        String doi = normalizeSpaces(identifiers != null ? optStringField("doi", identifiers) : null);
        // The DOI falls back to the context identifier when identifiers has no usable doi.
        if (doi == null) {
            doi = identifier;
        }
        String arxiv = CatalogMatcher.normalizeArxivId(identifiers != null ? optStringField("arxiv", identifiers) : null);
        // Uses the normalized arXiv id from identifiers when there is one, and otherwise extracts
        // one from the context identifier.
        String arxivId = arxiv == null ? SharedHelpers.extractArxivId(identifier) : arxiv;
        String rawType = normalizeSpaces(optStringField("type", obj));
        // The type is lower-cased with the root locale and kept only if KNOWN_TYPES contains it.
        // Unknown or missing types become "journal".
        if (rawType != null) {
            Locale locale = Locale.ROOT;
            String lower = TextCase.lowerCase(locale, rawType, locale);
            if (ReferenceMetadata.KNOWN_TYPES.contains(lower)) {
                type = lower;
            }
            if (type == null) {
                type = "journal";
            }
        } else {
            type = "journal";
        }
        return new ReferenceMetadata(title, names, year, source, doi, arxivId, type, ReferenceSource.MENDELEY);
    }

    /**
     * Builds a Crossref record from the first element of the title array and returns null when it
     * is missing or blank. ctx must be non-null.
     */
    public static ReferenceMetadata fromCrossref(JSONObject obj, ReferenceContext ctx) {
        ctx.getClass();
        String str = ctx.identifier;
        JSONArray optJSONArray = obj.optJSONArray("title");
        String str2 = null;
        String title = normalizeSpaces(optJSONArray == null ? null : optJSONArray.optString(0));
        if (title == null) {
            return null;
        }
        Iterable optObjects = optObjectList(obj.optJSONArray("author"));
        ArrayList arrayList = new ArrayList();
        Iterator it = optObjects.iterator();
        while (it.hasNext()) {
            JSONObject jSONObject = (JSONObject) it.next();
            String family = normalizeSpaces(optStringField("family", jSONObject));
            PersonName personName;
            // An author with a family field uses it plus the optional given name. Otherwise a name
            // field goes through parseName, and an author with neither is dropped.
            if (family != null) {
                String given = normalizeSpaces(optStringField("given", jSONObject));
                if (given == null) {
                    given = "";
                }
                personName = new PersonName(given, family);
            } else {
                String fullName = optStringField("name", jSONObject);
                if (fullName != null) {
                    personName = parseName(fullName);
                } else {
                    personName = null;
                }
            }
            if (personName != null) {
                arrayList.add(personName);
            }
        }
        JSONObject optJSONObject = obj.optJSONObject("issued");
        Integer year = null;
        // Year is the first element of the first issued date-parts array; for example, [[2020, 5,
        // 1]] gives 2020. An empty or null first element leaves year null, and a non-numeric one
        // becomes 0 through optInt.
        JSONArray optJSONArray2 = optJSONObject == null ? null : optJSONObject.optJSONArray("date-parts");
        JSONArray optJSONArray3 = optJSONArray2 == null ? null : optJSONArray2.optJSONArray(0);
        if (optJSONArray3 != null) {
            if (optJSONArray3.length() <= 0 || optJSONArray3.isNull(0)) {
                year = null;
            } else {
                year = Integer.valueOf(optJSONArray3.optInt(0));
            }
        }
        JSONArray optJSONArray4 = obj.optJSONArray("container-title");
        String container = normalizeSpaces(optJSONArray4 == null ? null : optJSONArray4.optString(0));
        // Falls back to short-container-title when container-title is missing or blank.
        if (container == null) {
            JSONArray optJSONArray5 = obj.optJSONArray("short-container-title");
            if (optJSONArray5 != null) {
                str2 = optJSONArray5.optString(0);
            }
            container = normalizeSpaces(str2);
        }
        String doi = normalizeSpaces(optStringField("DOI", obj));
        // The DOI falls back to the context identifier when the record has none.
        if (doi == null) {
            doi = str;
        }
        // The arXiv id comes only from the context identifier, never from the Crossref record.
        String extractArxivId = SharedHelpers.extractArxivId(str);
        String rawType = normalizeSpaces(optStringField("type", obj));
        // Starts as "report" so that the report cases only need to break.
        String entryType = "report";
        if (rawType == null) {
            // A missing type is treated as journal-article and so maps to "journal".
            rawType = "journal-article";
        } else {
            Locale locale = Locale.ROOT;
            rawType = TextCase.lowerCase(locale, rawType, locale);
        }
        // Maps Crossref work types onto catalog entry types.
        switch (rawType) {
            case "book":
            case "book-set":
            case "book-series":
            case "edited-book":
            case "monograph":
            case "reference-book":
                entryType = "book";
                break;
            case "book-chapter":
            case "book-section":
            case "book-part":
            case "reference-entry":
                entryType = "book_section";
                break;
            case "dissertation":
                entryType = "thesis";
                break;
            case "journal-article":
                entryType = "journal";
                break;
            case "posted-content":
                entryType = "working_paper";
                break;
            case "proceedings":
            case "proceedings-article":
                entryType = "conference_proceedings";
                break;
            case "report":
            case "report-component":
            case "report-series":
                break;
            default:
                // Any Crossref type not listed above becomes "generic".
                entryType = "generic";
                break;
        }
        return new ReferenceMetadata(title, arrayList, year, container, doi, extractArxivId, entryType, ReferenceSource.CROSSREF);
    }

    /**
     * Unwraps a DispatchException to its cause, then passes the throwable to the context's
     * exception handler if one is present. Otherwise it goes to UncaughtExceptions.handle.
     */
    public static final void handleCoroutineException(CoroutineContextHolder context, Throwable th) {
        if (th instanceof DispatchException) {
            th = ((DispatchException) th).getCause();
        }
        try {
            kotlinx.coroutines.CoroutineExceptionHandler exceptionHandler2 = context.get(ContextKeys.EXCEPTION_HANDLER);
            if (exceptionHandler2 != null) {
                exceptionHandler2.handleException(context, th);
                return;
            }
        } catch (Throwable th2) {
            // If the lookup or the handler throws a different throwable, that one is wrapped in a
            // RuntimeException with the original added as suppressed, and the wrapper goes to the
            // uncaught path. If the same throwable is rethrown, it goes on unchanged.
            if (th != th2) {
                RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", th2);
                Suppressions.add(runtimeException, th);
                th = runtimeException;
            }
            UncaughtExceptions.handle(context, th);
            return;
        }
        UncaughtExceptions.handle(context, th);
    }

    // Collects the non-null JSON objects of an array; a missing array yields an empty list.
    public static List optObjectList(JSONArray arr) {
        ArrayList arrayList;
        if (arr == null) {
            arrayList = null;
        } else {
            IntRangeValue span = Ranges.until(0, arr.length());
            arrayList = new ArrayList();
            Iterator it = span.iterator();
            while (true) {
                IntRangeIterator spanIterator = (IntRangeIterator) it;
                if (spanIterator.hasNext()) {
                    int nextInt = spanIterator.nextInt();
                    JSONObject optJSONObject = arr.optJSONObject(nextInt);
                    // Elements that are not objects, including JSON nulls, are skipped; for
                    // example, [{}, 3, null] gives a list of one object.
                    if (optJSONObject != null) {
                        arrayList.add(optJSONObject);
                    }
                } else {
                    break;
                }
            }
        }
        if (arrayList == null) {
            return EmptyValues.LIST;
        }
        return arrayList;
    }

    /**
     * Returns the value only when it is a Java String. Numbers, booleans, nested values and
     * missing keys all give null, whereas JSONObject.optString would convert them.
     */
    public static String optStringField(String name, JSONObject obj) {
        Object opt = obj.opt(name);
        if (opt instanceof String) {
            return (String) opt;
        }
        return null;
    }

    /**
     * The reference entry of one item of a paper's reference list, text as the paper prints it
     * ("[3] A. Author. Title of paper. Journal, 2020. doi:10.1/x"), known as id: its leading number,
     * its DOI and arXiv id (lower case), and its title (the quoted text, else its longest sentence);
     * null when text is blank.
     */
    public static ReferenceEntry parse(String id, String text) {
        // A null text throws NullPointerException here. A blank text returns null before any
        // pattern runs.
        String trimmed = text.trim();
        if (trimmed.isEmpty()) {
            return null;
        }
        // The leading number has one to four digits, optionally opened by "[" and closed by "]" or
        // ".". For example, "[3] " gives 3 and "12. " gives 12, and the body then starts after any
        // following whitespace.
        java.util.regex.Matcher number = java.util.regex.Pattern.compile("^\\[?(\\d{1,4})[\\].]\\s*").matcher(trimmed);
        Integer value = number.find() ? Integer.valueOf(number.group(1)) : null;
        String body = value != null ? trimmed.substring(number.end()) : trimmed;
        // A DOI needs four to nine digits after "10.". It stops at whitespace, a comma or a
        // semicolon and cannot end on a period, so "10.1234/abc." yields "10.1234/abc".
        java.util.regex.Matcher doi = java.util.regex.Pattern.compile("10\\.\\d{4,9}/[^\\s,;]+[^\\s,;.]").matcher(body);
        // Needs the arxiv prefix (any case, with an optional colon and spaces) followed by an id
        // of the form 4 digits, a period and 4 or 5 digits; for example, "arXiv: 2101.00001" gives
        // "2101.00001".
        java.util.regex.Matcher arxiv = java.util.regex.Pattern.compile("(?i)arxiv:?\\s*(\\d{4}\\.\\d{4,5})").matcher(body);
        // A quoted title is at least four characters between straight or curly double quotes. One
        // trailing comma or period is then removed, so a quoted "Deep nets," becomes "Deep nets".
        java.util.regex.Matcher quoted = java.util.regex.Pattern.compile("[\u201c\"]([^\u201d\"]{4,})[\u201d\"]").matcher(body);
        String title;
        if (quoted.find()) {
            title = quoted.group(1).replaceAll("[,.]$", "");
        } else {
            title = null;
            // Without quotes, the body is split at each period followed by whitespace, and the
            // longest trimmed piece wins, with ties keeping the earlier piece. For example, "A.
            // Author. Title of paper. Journal, 2020" yields "Title of paper".
            for (String sentence : body.split("\\.\\s+")) {
                if (title == null || sentence.trim().length() > title.length()) {
                    title = sentence.trim();
                }
            }
        }
        // The DOI and arXiv id are searched only in the body after the number prefix and are
        // lower-cased with the root locale. The full trimmed text is stored alongside them.
        return new ReferenceEntry(id, value, trimmed, title, doi.find() ? doi.group().toLowerCase(Locale.ROOT) : null,
                arxiv.find() ? arxiv.group(1).toLowerCase(Locale.ROOT) : null);
    }
}
