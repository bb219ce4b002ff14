package unnamed;

import java.util.List;

/**
 * One entry of a reference list, with the fields picked out of its text.
 */
public final class Config {
    /**
     * Each marker matches a 1–3 digit entry number anywhere in the text, preceded by the start or
     * whitespace and followed by whitespace. "[12] " matches, but "[1234] " and "x[2] " do not.
     */
    public static final zg5 BRACKET_MARKER = new zg5("(?:^|\\s)\\[\\d{1,3}]\\s");
    public static final zg5 PAREN_MARKER = new zg5("(?:^|\\s)\\(\\d{1,3}\\)\\s");
    /**
     * The dot form needs whitespace after the period. A decimal such as 2.5, or a four-digit year
     * before a period, is therefore not taken as a marker.
     */
    public static final zg5 DOT_MARKER = new zg5("(?:^|\\s)\\d{1,3}\\.\\s");

    /** Leading entry number in `[N]`, `(N)`, `N.` or `N)` form. */
    public static final List NUMBER_PATTERNS = CollectionUtils.toList(new zg5[]{
            new zg5("^\\[(\\d{1,3})]"),
            new zg5("^\\((\\d{1,3})\\)"),
            new zg5("^(\\d{1,3})[.)]\\s"),
    });

    /** Any leading [N] / (N) / digit+sep marker, whichever form a given entry
     *  used. */
    public static final zg5 LEADING_MARKER =
            new zg5("^(\\[\\d{1,3}]|\\(\\d{1,3}\\)|\\d{1,3}[.)])\\s*");

    /** A DOI token: `10.<registrant>/<suffix>`. Registrant is 4–9 digits;
     *  the suffix stops at whitespace, commas, semicolons, quotes and angle
     *  brackets. */
    public static final zg5 DOI_PATTERN = new zg5("10\\.\\d{4,9}/[^\\s,;\"<>]*");

    /** Whole-string check: the whole string is a single token. */
    public static final zg5 WHOLE_TOKEN = new zg5("^[^\\s,;\"<>]+$");

    /** arXiv id in the modern `0704.1234` form (4-digit year + month, then
     *  a sequence number). */
    public static final zg5 ARXIV_NEW = new zg5("(?i)arxiv[:\\s]\\s*(\\d{4}\\.\\d{4,5})(?:v\\d+)?");

    /** arXiv id in the old `math-ph/0105208` form (subject-class
     *  path + slash + 7-digit sequence). */
    public static final zg5 ARXIV_OLD = new zg5("(?i)arxiv[:\\s]\\s*([a-z-]+(?:\\.[A-Za-z]{2})?/\\d{7})(?:v\\d+)?");

    /** Four-digit year with no digit neighbour. */
    public static final zg5 YEAR = new zg5("(?<![0-9])(?:19|20)\\d{2}(?![0-9])");

    // Author-prefix shapes. Each matches the *start* of the entry and
    // captures the leading surname, which must start with an uppercase letter.

    /** Surname + comma + initials: `Surname, I. M.`. */
    public static final zg5 SURNAME_COMMA = new zg5("^(\\p{Lu}[\\p{L}'\u2019-]+)\\s*,\\s*(?:\\p{Lu}\\.\\s*){1,4}");

    /** Initials-first: `I. M. Surname`. */
    public static final zg5 SURNAME_INITIALS_FIRST = new zg5("^(?:\\p{Lu}\\.\\s*){1,4}(\\p{Lu}[\\p{L}'\u2019-]+)");

    /** A title-shaped quoted span. */
    public static final zg5 QUOTED_TITLE = new zg5("[\"\u201c]([\\s\\S]{6,300}?)[\"\u201d]");

    /** A title after the parenthesized year marker, ending at a sentence
     *  boundary. */
    public static final zg5 TITLE_AFTER_YEAR = new zg5("\\((?:19|20)\\d{2}[a-z]?\\)\\.?\\s+([\\s\\S]{6,300}?)[.?!]\\s");

    /** A sentence boundary: terminal punctuation followed by whitespace or
     *  the end of the text. */
    public static final zg5 SENTENCE_END_EOL = new zg5("[.?!](\\s|$)");

    /** A sentence boundary mid-line: terminal punctuation followed by any
     *  whitespace. */
    public static final zg5 SENTENCE_END = new zg5("[.?!]\\s");

    /** Text ending in a single letter or `et al`, so that a period after it
     *  is an abbreviation rather than a sentence end. */
    public static final zg5 ABBREV_END = new zg5("(?i)(^|[\\s,;])(\\p{Lu}|et\\s+al)$");

    /**
     * Matches any run of whitespace, including line breaks.
     */
    public static final zg5 WHITESPACE = new zg5("\\s+");

    /**
     * blockId and rawText must be non-null; equals and hashCode call them directly. Every other
     * field may be null.
     */
    public final String blockId;
    /** The printed `[N]`. */
    public final java.lang.Integer number;
    /** Leading surname of the author prefix (null when no shape matched). */
    public final String firstAuthorSurname;
    /** Four-digit year (null when none found). */
    public final java.lang.Integer year;
    /** Title (quoted span, or the clause after the year marker). */
    public final String title;
    /** DOI token. */
    public final String doi;
    /** arXiv id, either form. */
    public final String arxiv;
    /** Text of the entry. */
    public final String rawText;

    public Config(String blockId, Integer number, String firstAuthorSurname, Integer year, String title, String doi, String arxiv, String rawText) {
        this.blockId = blockId;
        this.number = number;
        this.firstAuthorSurname = firstAuthorSurname;
        this.year = year;
        this.title = title;
        this.doi = doi;
        this.arxiv = arxiv;
        this.rawText = rawText;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Config other) {
                // Two entries are equal only when all eight fields match, with nulls matching
                // nulls.
                if (blockId.equals(other.blockId) && EqualityUtils.areEqual(number, other.number) && EqualityUtils.areEqual(firstAuthorSurname, other.firstAuthorSurname) && EqualityUtils.areEqual(year, other.year) && EqualityUtils.areEqual(title, other.title) && EqualityUtils.areEqual(doi, other.doi) && EqualityUtils.areEqual(arxiv, other.arxiv) && rawText.equals(other.rawText)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier hash over the same fields as equals, with a null field counting
        // as 0.
        int result = blockId.hashCode() * 31;
        Integer num = number;
        int i = (result + (num == null ? 0 : num.hashCode())) * 31;
        String str2 = firstAuthorSurname;
        int i3 = (i + (str2 == null ? 0 : str2.hashCode())) * 31;
        Integer num3 = year;
        int i5 = (i3 + (num3 == null ? 0 : num3.hashCode())) * 31;
        String str3 = title;
        int i7 = (i5 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str5 = doi;
        int i9 = (i7 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = arxiv;
        int i11 = (i9 + (str6 != null ? str6.hashCode() : 0)) * 31;
        return rawText.hashCode() + i11;
    }

    @Override
    public final String toString() {
        // The label printed is "ReferenceEntry", not the class name.
        StringBuilder sb = new StringBuilder("ReferenceEntry(blockId=");
        sb.append(blockId);
        sb.append(", number=");
        sb.append(number);
        sb.append(", firstAuthorSurname=");
        sb.append(firstAuthorSurname);
        sb.append(", year=");
        sb.append(year);
        sb.append(", title=");
        FormatUtils.appendAll(sb, title, ", doi=", doi, ", arxiv=");
        return FormatUtils.finish(sb, arxiv, ", rawText=", rawText, ")");
    }
}
