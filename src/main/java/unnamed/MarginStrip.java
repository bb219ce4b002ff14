package unnamed;

import java.util.List;

import kotlin.collections.EmptyList;

/** The strip of margin items beside the reader's page; the margin strip view holds one. */
public final class MarginStrip {
    /** The margin items the strip shows. */
    public List margin = EmptyList.INSTANCE;

    /** Makes items the strip's items; a page colour change applies the same items again. */
    public void applyMargin(List items) {
        this.margin = items;
    }
}
