package unnamed;

import java.util.Comparator;

/** Orders the papers of a sync, picked by kind. Kind 0 puts the paper with the given id first. */
public final class EntryComparator implements Comparator<Object> {
    private final int kind;
    private final String firstId;

    public EntryComparator(int kind, String firstId) {
        this.kind = kind;
        this.firstId = firstId;
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind != 0) {
            throw new IllegalStateException("no entry comparator of kind " + kind);
        }
        int rankA = ((PaperEntry) a).id.equals(firstId) ? 0 : 1;
        int rankB = ((PaperEntry) b).id.equals(firstId) ? 0 : 1;
        return Integer.compare(rankA, rankB);
    }
}
