package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

/**
 * The page transforms a handle has not applied yet (PageAnnotations, in order; null when none),
 * and the merger that, given the transformed bytes and the pairs of changed annotation ids, gives
 * the merged bytes.
 */
public final class ChunkState {
    public ArrayList pending;
    public Function2 merger;

    /** Adds a transform to run at the next write. */
    public void add(PageAnnotations transform) {
        if (this.pending == null) {
            this.pending = new ArrayList();
        }
        this.pending.add(transform);
    }
}
