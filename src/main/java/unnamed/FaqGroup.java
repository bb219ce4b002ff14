package unnamed;

import java.util.List;

/** A group of the FAQ: its heading and its entries in list order. */
public final class FaqGroup {
    /** The heading's string resource. */
    public final int titleRes;
    /** The group's FaqEntry items. */
    public final List entries;

    public FaqGroup(int titleRes, List entries) {
        this.titleRes = titleRes;
        this.entries = entries;
    }
}
