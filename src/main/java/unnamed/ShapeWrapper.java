/*
 * Wraps shape data for painting: a path bound to the data is made only for a non-empty shape,
 * otherwise sink stays null. Bounds come from the data's edges, and equality and hash depend on
 * the data alone, not on the path.
 */
package unnamed;

public final class ShapeWrapper extends PainterHolder {
    public final ShapeData source;
    public final PathHolder sink;

    public ShapeWrapper(ShapeData source) {
        this.source = source;
        PathHolder path = null;
        // Users of sink must handle null for empty shapes.
        if (!ShapeUtils.isEmptyShape(source)) {
            path = PathFactory.create();
            PathHolder.bind(path, source);
        }
        sink = path;
    }

    @Override
    public final CharPosition bounds() {
        return new CharPosition(source.left, source.top, source.right, source.bottom);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ShapeWrapper) || !source.equals(((ShapeWrapper)other).source)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return source.hashCode();
    }
}
