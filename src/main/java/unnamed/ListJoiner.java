package unnamed;

import java.util.List;

/** Joins the chosen values of a list into the one text a selection is saved as. */
public final class ListJoiner {
    private ListJoiner() {
    }

    /** The values' texts separated by commas, in list order; empty for an empty list. */
    public static String join(List values) {
        StringBuilder joined = new StringBuilder();
        for (Object value : values) {
            if (joined.length() > 0) {
                joined.append(',');
            }
            joined.append(value);
        }
        return joined.toString();
    }
}
