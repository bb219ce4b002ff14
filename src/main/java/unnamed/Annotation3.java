package unnamed;

import android.graphics.Rect;

/**
 * An annotation as the margin strip view draws it: its id, its bounds in view coordinates, its
 * kind ("highlight", "underline" or "sticky_note"), its ARGB color, whether it is marked (drawn
 * with an outline) and, for underlines, the line thickness in pixels.
 */
public final class Annotation3 {
    public final String id;
    public final Rect bounds;
    public final String kind;
    public final int color;
    public final boolean marked;
    public final float thickness;

    public Annotation3(String id, Rect bounds, String kind, int color, boolean marked, float thickness) {
        this.id = id;
        this.bounds = bounds;
        this.kind = kind;
        this.color = color;
        this.marked = marked;
        this.thickness = thickness;
    }
}
