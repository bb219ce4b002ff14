package unnamed;

import android.graphics.RectF;

/**
 * One section of a paper's structure: its id, its 0-based position, its title, its page and its
 * box on that page (null when it has none).
 */
public final class PageSectionItem {
    public final String id;
    public final int index;
    public final String title;
    /** The 0-based page the section is on. */
    public final int pageIndex;
    /** The section's box in page points, or null. */
    public final RectF bbox;

    public PageSectionItem(String id, int index, String title, int pageIndex, RectF bbox) {
        this.id = id;
        this.index = index;
        this.title = title;
        this.pageIndex = pageIndex;
        this.bbox = bbox;
    }
}
