package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What the page layout says about a document's blocks, for splitting them into segments.
 */
public final class SegmentContext {
    /** Block id to the text offsets at which its lines start, for blocks that may be split. */
    public final Map<String, List<Integer>> anchorsById;
    /** Block id to the positions of its lines that have a small region just to their left. */
    public final Map<String, Set<Integer>> skipById;
    /** Ids of one-line blocks that continue into each other, each group in reading order. */
    public final List<List<String>> blockGroups;
    /** Ids of paragraphs that start a new part of a run of continued paragraphs. */
    public final Set<String> breakIds;

    public SegmentContext(Map<String, List<Integer>> anchorsById, Map<String, Set<Integer>> skipById,
            List<List<String>> blockGroups, Set<String> breakIds) {
        this.anchorsById = anchorsById;
        this.skipById = skipById;
        this.blockGroups = blockGroups;
        this.breakIds = breakIds;
    }
}
