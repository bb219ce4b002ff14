// Stand-in for the removed check of kotlinx.coroutines' list nodes (ConcurrentLinkedListNode.isRemoved)
// under a made-up name.
package unnamed;

/** Something that can be cleaned up and then unlinked. */
public interface Cleanable {

    /** Whether this is cleaned up, so the list may unlink it. */
    boolean isCleanedUp();
}
