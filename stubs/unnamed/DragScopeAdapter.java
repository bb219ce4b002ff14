// Stand-in for the drag scope of a Compose foundation draggable under a made-up name: kind 0 drags
// an AnchoredState, every other kind a DeltaReceiver, both held in target.
package unnamed;

/** The receiver of a draggable's deltas, picked by kind. */
public final class DragScopeAdapter {
    public final int kind;
    public final Object target;

    public DragScopeAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
