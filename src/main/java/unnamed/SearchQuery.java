package unnamed;

import java.util.List;

/** A citation search's query: its words, and the title and author it is narrowed to (null when not). */
public final class SearchQuery {
    public final List terms;
    public final String title;
    public final String author;

    public SearchQuery(List terms, String title, String author) {
        this.terms = terms;
        this.title = title;
        this.author = author;
    }

    /**
     * query with the values given; mask is the copy's default mask: a set bit keeps query's own
     * value (bit 0 terms, bit 2 title, bit 3 author; the other bits name no value held here).
     */
    public static SearchQuery copy(SearchQuery query, List terms, String title, String author, int mask) {
        return new SearchQuery((mask & 1) != 0 ? query.terms : terms, (mask & 4) != 0 ? query.title : title,
                (mask & 8) != 0 ? query.author : author);
    }
}
