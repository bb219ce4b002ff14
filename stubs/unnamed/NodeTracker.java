// Stand-in for Compose UI's focus invalidation manager (androidx.compose.ui.focus
// .FocusInvalidationManager, internal to Compose, whose served version keeps other sets) under a
// made-up name: the state that the app's copy of invalidateNodes (kind 11 of ActionDispatcher2)
// works on.
package unnamed;

import androidx.collection.MutableScatterSet;

/** The focus nodes waiting to be brought up to date, and the owner they belong to. */
public class NodeTracker {
    /** Focus targets (LayeredContent) scheduled for an update. */
    public final MutableScatterSet<Object> activeSet = new MutableScatterSet<>(0);
    /** Focus event nodes (StateNode) scheduled to be told their state. */
    public final MutableScatterSet<Object> attachedSet = new MutableScatterSet<>(0);
    /** The focus owner of the scheduled nodes. */
    public final or1 owner;
    /** True while an update is scheduled and has not run yet. */
    public boolean dirty;

    public NodeTracker(or1 owner) {
        this.owner = owner;
    }
}
