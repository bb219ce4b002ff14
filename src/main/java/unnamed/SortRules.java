package unnamed;

import java.util.Comparator;

/** A Comparator whose ordering is selected by its kind. */
public final class SortRules implements Comparator {
    /** Selects the ordering: 20 orders placed spans by start, 29 orders catalog scopes. */
    public final int kind;

    public SortRules(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 20:
                return Integer.compare(((PositionedSpan) a).start, ((PositionedSpan) b).start);
            case 29:
                return compareScopes((String) a, (String) b);
            default:
                throw new IllegalStateException("no ordering of kind " + kind);
        }
    }

    /**
     * The personal scope "" comes first, then group scopes by name ignoring case, then exactly, so
     * the order does not depend on the order the files were listed in.
     */
    private static int compareScopes(String a, String b) {
        boolean personalA = a.isEmpty();
        boolean personalB = b.isEmpty();
        if (personalA != personalB) {
            return personalA ? -1 : 1;
        }
        int byName = String.CASE_INSENSITIVE_ORDER.compare(a, b);
        return byName != 0 ? byName : a.compareTo(b);
    }
}
