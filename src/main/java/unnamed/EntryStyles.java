package unnamed;

import org.json.JSONObject;

/**
 * Picks the variant a document's citation is formatted in from the document's type: 0 an article
 * in a journal or other periodical, 1 a whole book or report, 2 a part of a book or proceedings,
 * 3 anything else.
 */
public final class EntryStyles {
    private static final Variant ARTICLE = new Variant(0);
    private static final Variant BOOK = new Variant(1);
    private static final Variant SECTION = new Variant(2);
    private static final Variant OTHER = new Variant(3);

    private EntryStyles() {
    }

    /** The variant for the document's Mendeley type; a document without metadata is OTHER. */
    public static Variant variantFor(CachedDocument document) {
        JSONObject json = DocumentJson.toJson(document);
        String type = json != null ? json.optString("type") : "";
        switch (type) {
            case "journal":
            case "magazine_article":
            case "newspaper_article":
                return ARTICLE;
            case "book":
            case "thesis":
            case "report":
                return BOOK;
            case "book_section":
            case "conference_proceedings":
            case "encyclopedia_article":
                return SECTION;
            default:
                return OTHER;
        }
    }
}
