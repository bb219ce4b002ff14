package unnamed;

/**
 * The base of the value nodes: a TextValue holds a plain text, an IndexedWrapper wraps another
 * node together with an index.
 */
public abstract class ValueNode {
}
