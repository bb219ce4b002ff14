package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class FontWeights {

    /** Font-name fragments that mark a bold face. */
    public static final List BOLD_WEIGHT_NAMES = CollectionUtils.toList(new String[]{"bold", "black", "heavy", "semibd", "demi", "cmbx", "sfbx", "sfbi", "rtxb", "rpxb"});

    /**
     * Median of [values], upper-middle for an even count.
     */
    public static final float median(ArrayList values) {
        // Picks index size/2 of the sorted copy, so [1, 3, 5, 7] gives 5. An empty list has no
        // index 0 and fails.
        return ((Number) ListOps.sorted(values).get(values.size() / 2)).floatValue();
    }
}
