package unnamed;

import java.util.ArrayList;
import java.util.Map;

/**
 * A lookup in a map. Kind 17 gives the document with an id from the picker's documents by id; kind 1
 * gives the line boxes (TextSpanBox) of a block's quote anchor from the anchors by block id.
 */
public final class MapLookup implements ValueHandler {
    public final int kind;
    public final Map map;

    public MapLookup(int kind, Map map) {
        this.kind = kind;
        this.map = map;
    }

    @Override
    public Object invoke(Object key) {
        switch (kind) {
            case 1: {
                QuoteAnchor anchor = (QuoteAnchor) map.get(key);
                if (anchor == null) {
                    return null;
                }
                // Segment bounds hold the line's top as their bottom.
                ArrayList<TextSpanBox> boxes = new ArrayList<>();
                for (Object each : anchor.segments) {
                    PageSegment line = (PageSegment) each;
                    boxes.add(new TextSpanBox(line.pageIndex, line.bounds.left, line.bounds.bottom, line.bounds.right,
                            line.bounds.top, line.offset, line.count));
                }
                return boxes;
            }
            case 17:
            default:
                return map.get(key);
        }
    }
}
