package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * The turned pages of one document, by page number. Only pages with a non-zero turn have an
 * entry; a document with none shares EMPTY.
 */
public final class PageTurns {
    /** The page turns of a document in which no page is turned. */
    public static final PageTurns EMPTY = new PageTurns(Collections.emptyMap());

    public final Map<Integer, PageTurn> turns;

    public PageTurns(Map<Integer, PageTurn> turns) {
        this.turns = turns;
    }
}
