package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * A line's share of a block's text: length chars from offset, the edits made to it, the chars
 * (0-based in the line) inserted as spaces, and the line's old tail where it was cut.
 */
public final class LineSpan {
    public final int offset;
    public final int length;
    public final List edits;
    public final Collection insertedSpaces;
    public final String legacyTail;

    /** A span of offset and length whose other fields are empty; unused holds which were left out. */
    public LineSpan(int offset, int length, int unused, List edits, String legacyTail) {
        this(offset, length, edits == null ? Collections.emptyList() : edits, Collections.emptyList(), legacyTail);
    }

    public LineSpan(int offset, int length, List edits, Collection insertedSpaces, String legacyTail) {
        this.offset = offset;
        this.length = length;
        this.edits = edits;
        this.insertedSpaces = insertedSpaces;
        this.legacyTail = legacyTail;
    }
}
