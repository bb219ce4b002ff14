// Stands in for kotlin.collections.ArrayDeque under its minified name: the owner's queue of
// callbacks to run outside a frame. It is the JDK's deque.
package unnamed;

/** A double-ended queue. */
public final class ps extends java.util.ArrayDeque<Object> {
}
