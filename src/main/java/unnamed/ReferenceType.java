package unnamed;

/**
 * The kinds of reference that CitationFormatter lays out. Declaration order fixes the ordinals
 * that its switch reads: 0, 2 and 3 take the periodical layout, 1 the book layout, 4 a thesis,
 * 5 a report, 6 a web page and 7 a preprint (CSL's "article").
 */
public enum ReferenceType {
    ARTICLE_JOURNAL,
    BOOK,
    CHAPTER,
    PAPER_CONFERENCE,
    THESIS,
    REPORT,
    WEBPAGE,
    ARTICLE
}
