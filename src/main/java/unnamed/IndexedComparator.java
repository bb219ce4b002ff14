package unnamed;

import java.util.Comparator;

/**
 * Orders list entries by one of their fields; kind picks which. Kind 6 orders accounts
 * (NetworkInfo) by when they were added, oldest first, which is the order AccountPrefs lists them in.
 */
public final class IndexedComparator implements Comparator<Object> {
    public final int kind;

    public IndexedComparator(int kind) {
        if (kind != 6) {
            throw new IllegalArgumentException("IndexedComparator has no kind " + kind);
        }
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (this.kind) {
            case 6:
                return Long.compare(((NetworkInfo) a).addedAt, ((NetworkInfo) b).addedAt);
            default:
                throw new IllegalStateException("IndexedComparator has no kind " + this.kind);
        }
    }
}
