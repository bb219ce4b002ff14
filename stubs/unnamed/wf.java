// Stands in for Compose foundation's NearestRangeKeyIndexMap (internal to the library) under its
// minified name: the keys of the items in a range and their indices, for keeping items by key.
package unnamed;

/** The key-to-index map of the items in a range. */
public final class wf {
    public final hg2 range;
    public final it2 content;

    public wf(hg2 range, it2 content) {
        this.range = range;
        this.content = content;
    }
}
