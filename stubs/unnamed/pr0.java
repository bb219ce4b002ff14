// Stands in for a bring-into-view request of Compose foundation (ContentInViewNode.Request,
// internal to the library) under its minified name: the current bounds of what to show, and the
// continuation of the caller waiting for it to be shown.
package unnamed;

import kotlin.coroutines.Continuation;

/** One waiting bring-into-view request. */
public final class pr0 {
    /** The bounds to show, in the container's coordinates; null when there is nothing to show. */
    public final nv1 a;
    /** Resumed once the bounds are in view. */
    public final Continuation b;

    public pr0(nv1 currentBounds, Continuation continuation) {
        this.a = currentBounds;
        this.b = continuation;
    }
}
