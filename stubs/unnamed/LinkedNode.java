// Stand-in for kotlinx.coroutines.internal.ConcurrentLinkedListNode under a made-up name: a node of
// the lock-free linked list that channels keep their segments in. It extends the real node; a node
// counts as removed once it is cleaned up.
package unnamed;

import kotlinx.coroutines.internal.ConcurrentLinkedListNode;

/** A node of a lock-free doubly linked list of segments. */
public abstract class LinkedNode extends ConcurrentLinkedListNode<LinkedNode> implements Cleanable {

    public LinkedNode(LinkedNode prev) {
        super(prev);
    }

    @Override
    public boolean isRemoved() {
        return isCleanedUp();
    }
}
