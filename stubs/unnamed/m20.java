// Stands in for Compose foundation's BringIntoViewRequestPriorityQueue (internal to the library)
// under its minified name: the waiting bring-into-view requests, the outermost first.
package unnamed;

/** The waiting bring-into-view requests. */
public final class m20 {
    /** The requests, each a pr0; the innermost is at the end. */
    public final ro3 a = new ro3();
}
