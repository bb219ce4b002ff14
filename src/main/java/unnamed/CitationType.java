package unnamed;

/** The kind of a cited work, named as the metadata's "type" after mapping. */
public enum CitationType {
    JOURNAL, BOOK, BOOK_SECTION, THESIS, REPORT, WORKING_PAPER, CONFERENCE_PROCEEDINGS, WEB_PAGE,
    MAGAZINE_ARTICLE, NEWSPAPER_ARTICLE, ENCYCLOPEDIA_ARTICLE, GENERIC
}
