package unnamed;

import java.util.List;

/**
 * A one-page block that may join neighbouring lines into one group: its id and text, its line
 * boxes (normalized), whether a small region sits just left of its first line, and whether it may
 * be merged at all.
 */
public final class LineCandidate {
    public final String id;
    public final String text;
    public final List<LayoutBox> boxes;
    public final boolean nearFigure;
    public final boolean mergeable;

    public LineCandidate(String id, String text, List<LayoutBox> boxes, boolean nearFigure, boolean mergeable) {
        this.id = id;
        this.text = text;
        this.boxes = boxes;
        this.nearFigure = nearFigure;
        this.mergeable = mergeable;
    }
}
