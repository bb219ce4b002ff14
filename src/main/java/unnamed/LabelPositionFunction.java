package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * The character of a block's laid-out text at an x (root coordinates) on one of its lines, or null
 * while the block is not laid out or placed.
 */
public final class LabelPositionFunction implements Function2<Object, Object, Object> {
    public final TextShape shape;
    public final ContentBlock block;
    public final no2 root;
    public final int kind;

    public LabelPositionFunction(TextShape shape, ContentBlock block, no2 root, int kind) {
        this.shape = shape;
        this.block = block;
        this.root = root;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object line, Object x) {
        LaidOutText layout = shape.layoutFor(block.id);
        CharPosition bounds = shape.boundsFor(block.id, root);
        if (layout == null || bounds == null) {
            return null;
        }
        int index = ((Number) line).intValue();
        float y = (layout.paragraphs.lineTop(index) + layout.paragraphs.lineBottom(index)) / 2.0F;
        float at = ((Number) x).floatValue() - bounds.left;
        return layout.paragraphs.offsetAt((long) Float.floatToRawIntBits(at) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL);
    }
}
