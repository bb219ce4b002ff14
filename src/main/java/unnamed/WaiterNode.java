/*
 * A singly linked node recording a waiting thread. The no-argument constructor captures the
 * calling thread, and SENTINEL is a shared node with no thread. Both fields are volatile.
 */
package unnamed;

public final class WaiterNode {
    public static final WaiterNode SENTINEL;
    public volatile Thread thread;
    public volatile WaiterNode next;

    static {
        SENTINEL = new WaiterNode(0);
    }

    public WaiterNode() {
        this.thread = Thread.currentThread();
    }

    // Builds a node that records no thread.
    public WaiterNode(int i) {
    }
}
