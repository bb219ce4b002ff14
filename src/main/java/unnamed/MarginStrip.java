package unnamed;

import java.util.List;

import kotlin.collections.EmptyList;

/** The strip of margin items beside the reader's page; the margin strip view holds one. */
public final class MarginStrip {
    /** The margin items the strip shows. */
    public List margin = EmptyList.INSTANCE;
    /** Whether a click on an item's view counts; it answers a non-null Boolean. Every item counts by default. */
    public DrawFunction canClick = item -> Boolean.TRUE;
    /** Runs with the item whose view was clicked, when the click counts; null for none. */
    public DrawFunction onItemClick;

    /** Makes items the strip's items; a page colour change applies the same items again. */
    public void applyMargin(List items) {
        this.margin = items;
    }
}
