package unnamed;

/**
 * What a DispatchingAction works on: the dispatched flag and callback of kind 0, the renderer and
 * scale of kind 1.
 */
public final class DispatchOwner {
    public boolean dispatched;
    public nv1 onDispatch;
    public FrameRenderer renderer;
    public float scaleX;
    public float scaleY;
}
