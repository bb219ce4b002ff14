/*
 * Draws a fill of the stored text layout on the canvas drawer passed in, shifted by the negated
 * offset, and returns Unit. Mode 0 passes the negated offset as the last coordinate argument, and
 * any other mode passes it as the third.
 */
package unnamed;

import kotlin.Unit;

public final class OffsetInvoker implements DrawFunction {
    public final int mode;
    public final TextLayoutInfo target;
    public final int offset;

    /**
     * Arguments arrive as offset, mode, target, unlike the field order.
     */
    public OffsetInvoker(int offset, int mode, TextLayoutInfo target) {
        this.mode = mode;
        this.target = target;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object p1) {
        int mode = this.mode;
        Unit result = Unit.INSTANCE;
        int offset = this.offset;
        TextLayoutInfo target = this.target;
        CanvasDrawer drawer = (CanvasDrawer) p1;
        switch (mode) {
            case 0:
                CanvasDrawer.drawFill(drawer, target, 0, -offset);
                return result;
            default:
                CanvasDrawer.drawFill(drawer, target, -offset, 0);
                return result;
        }
    }
}
