// Stand-in for a Compose UI focus node whose focus target is looked up on demand (the bound
// reference of the app's copy of the focus bookkeeping, kind 12 of ActionDispatcher2).
package unnamed;

/** Holds a modifier node; its focus target is found from it when asked. */
public class NodeSource {
    /** The node whose enclosing focus target is asked for. */
    public final ChainNode source;

    public NodeSource(ChainNode source) {
        this.source = source;
    }
}
