package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A shift-selection in the library list: from the anchor document to another one in list order. */
public final class LibrarySelectionRange {
    public final Document anchor;
    /** The list the range is taken from, in display order. */
    public final List<Document> documents;

    public LibrarySelectionRange(Document anchor, List<Document> documents) {
        this.anchor = anchor;
        this.documents = documents;
    }

    /** The documents from the anchor to end, both included; only end when the anchor is gone. */
    public List<Document> to(Document end) {
        int from = documents.indexOf(anchor);
        int to = documents.indexOf(end);
        ArrayList<Document> range = new ArrayList<>();
        if (from < 0 || to < 0) {
            range.add(end);
            return range;
        }
        for (int i = Math.min(from, to); i <= Math.max(from, to); i++) {
            range.add(documents.get(i));
        }
        return range;
    }
}
