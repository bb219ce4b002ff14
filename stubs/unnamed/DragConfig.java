// Stand-in for the drag settings that Compose foundation's drag code reads (its touch-slop and
// velocity defaults) under a made-up name.
package unnamed;

/** Settings of a drag gesture: the pointer movement that starts it. */
public final class DragConfig {
    /** Movement in dp before a drag starts. */
    public final float touchSlop;

    public DragConfig(float touchSlop) {
        this.touchSlop = touchSlop;
    }
}
