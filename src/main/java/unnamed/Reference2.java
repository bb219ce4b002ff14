package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One reference as CitationFormatter reads it, in the fields of CSL: its type and title, the
 * container (journal, book or site) it appeared in, its names, dates and numbers. A field that is
 * unknown is null; the name lists are empty.
 */
public final class Reference2 {
    public final ReferenceType type;
    public final String title;
    public String containerTitle;
    public String collectionTitle;
    public String eventTitle;
    public String publisher;
    /** The authors, as PersonName. */
    public List authors = new ArrayList();
    /** The editors, as PersonName. */
    public List editors = new ArrayList();
    public CitationDate issued;
    public CitationDate accessed;
    public String number;
    public String edition;
    public String volume;
    public String issue;
    public String page;
    public String genre;
    /** The language code of the title, such as "en-GB"; null when unknown. */
    public String language;
    public String url;
    public String doi;

    public Reference2(ReferenceType type, String title) {
        this.type = type;
        this.title = title;
    }

    /** The DOI as a link, or null without a DOI. */
    public String doiUrl() {
        return doi != null ? "https://doi.org/" + doi : null;
    }
}
