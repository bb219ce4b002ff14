package unnamed;

import android.graphics.Rect;
import android.text.Layout;

import java.util.List;

/**
 * One translation patch laid over a page: the translated text drawn in bounds (view pixels) with
 * rotation quarter turns. unit is pixels per text unit and textSize the text size in units.
 * styles, links and marks are the ranges of text drawn muted, as links and in bold; colors is
 * null when the patch keeps the theme's colors.
 */
public final class RectItem {
    public final PatchId id;
    public final String text;
    public final Rect bounds;
    public final int rotation;
    public final float unit;
    public final float textSize;
    public final PatchColors colors;
    public final List<IndexRange> styles;
    public final List<IndexRange> links;
    public final List<IndexRange> marks;
    public final Layout.Alignment alignment;

    public RectItem(PatchId id, String text, Rect bounds, int rotation, float unit, float textSize, PatchColors colors,
            List<IndexRange> styles, List<IndexRange> links, List<IndexRange> marks, Layout.Alignment alignment) {
        this.id = id;
        this.text = text;
        this.bounds = bounds;
        this.rotation = rotation;
        this.unit = unit;
        this.textSize = textSize;
        this.colors = colors;
        this.styles = styles;
        this.links = links;
        this.marks = marks;
        this.alignment = alignment;
    }
}
