/*
 * Pairs a renderer with an update callback and unwraps nested wrappers.
 */
package unnamed;

public final class WrappingSource implements Renderer {

    public final DrawFunction onUpdate;

    public final Renderer source;

    public WrappingSource(Renderer source, DrawFunction onUpdate) {
        this.onUpdate = onUpdate;
        // As a result, source is never itself a WrappingSource.
        this.source = source instanceof WrappingSource ? ((WrappingSource) source).source : source;
    }
}
