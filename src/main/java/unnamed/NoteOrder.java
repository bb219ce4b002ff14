package unnamed;

import java.util.Comparator;

/** Orders the paragraph runs of a Word binary document by where their bytes start. */
public final class NoteOrder implements Comparator<Object> {
    /** Which order the caller asked for; 3 is by start offset, the only one made here. */
    private final int kind;

    public NoteOrder(int kind) {
        if (kind != 3) {
            throw new IllegalArgumentException("no order of kind " + kind);
        }
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return Integer.compare(((ParagraphRun) first).fcStart, ((ParagraphRun) second).fcStart);
    }
}
