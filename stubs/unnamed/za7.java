// Stands in for the animation state of Compose foundation's bring-into-view scrolling
// (UpdatableAnimationState, internal to the library) under its minified name: e is the scroll
// distance the running animation still has to go.
package unnamed;

/** The target of the bring-into-view scroll animation. */
public final class za7 {
    public float e;
}
