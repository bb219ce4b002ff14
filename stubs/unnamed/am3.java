// Stands in for Compose runtime's MovableContentStateReference (internal to the library) under its
// minified name: identifies a movable content being moved between compositions.
package unnamed;

/** A reference to movable content in flight. */
public final class am3 {
}
