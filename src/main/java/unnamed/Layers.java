package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Pairs measured children with the offset provider they are placed by. */
public final class Layers {
    private Layers() {
    }

    /**
     * One CacheEntry(child, provider) for each measured child (TextLayoutInfo) in layers, in order;
     * null when there is nothing to place.
     */
    public static ArrayList<CacheEntry> collect(List layers, Callback provider) {
        if (layers == null || layers.isEmpty()) {
            return null;
        }
        ArrayList<CacheEntry> pairs = new ArrayList<>(layers.size());
        for (Object layer : layers) {
            pairs.add(new CacheEntry((TextLayoutInfo) layer, provider));
        }
        return pairs;
    }
}
