package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Helpers for maps whose values are lists. */
public final class ListMaps {
    private ListMaps() {
    }

    /** Puts a new empty list under key and returns it. */
    public static ArrayList putNewList(Object key, Map map) {
        ArrayList list = new ArrayList();
        map.put(key, list);
        return list;
    }

    /** A stroke's samples: each point with the time and pressure at its index (0 and 0.5 where missing). */
    public static List<StrokePoint> zipWithBreaks(List<PackedOffset> points, List<Float> times, List<Float> pressures) {
        ArrayList<StrokePoint> samples = new ArrayList<>(points.size());
        for (int i = 0; i < points.size(); i++) {
            long p = points.get(i).packedValue;
            samples.add(new StrokePoint(Float.intBitsToFloat((int) (p >> 32)), Float.intBitsToFloat((int) p),
                    i < times.size() ? times.get(i) : 0.0, i < pressures.size() ? pressures.get(i) : 0.5));
        }
        return samples;
    }

    /**
     * A stroke stored as type "row" (points per mille of its block) laid out on a text block at zoom;
     * null for other types, an empty stroke or a block without size.
     */
    public static ItemLayout layoutItem(InkItem item, String type, TextTransform transform, float zoom) {
        if (!"row".equals(type) || item.getPoints().isEmpty() || transform.getWidth() <= 0.0f || transform.getHeight() <= 0.0f) {
            return null;
        }
        ArrayList<PackedOffset> points = new ArrayList<>();
        for (StrokePoint p : item.getPoints()) {
            points.add(new PackedOffset(BlockInkKt.packXY((float) (p.getX() / 1000.0 * transform.getWidth()),
                    (float) (p.getY() / 1000.0 * transform.getHeight()))));
        }
        return new ItemLayout(points, (float) item.getSize() * zoom);
    }
}
