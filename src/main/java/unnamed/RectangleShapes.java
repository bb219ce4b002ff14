package unnamed;

public final class RectangleShapes implements StyleResolver {
    public static final RectangleShapes TOP_EDGE = new RectangleShapes(0);
    public static final RectangleShapes LEFT_EDGE = new RectangleShapes(1);
    public final int kind;

    public RectangleShapes(int i) {
        this.kind = i;
    }

    @Override
    public final PainterHolder createOutline(long j, Consumer2 layoutDirection, DensityScale density) {
        switch (this.kind) {
            case 0:
                float f = 30;
                float px = density.toPx(f);
                return new RectOutline(new CharPosition(0.0f, -px, Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 4294967295L)) + px));
            case 1:
                float f2 = 30;
                float px2 = density.toPx(f2);
                return new RectOutline(new CharPosition(-px2, 0.0f, Float.intBitsToFloat((int) (j >> 32)) + px2, Float.intBitsToFloat((int) (j & 4294967295L))));
            default:
                return new RectOutline(RectFactory.fromOffsetAndSize(0L, j));
        }
    }

    public String toString() {
        switch (this.kind) {
            case 2:
                return "RectangleShape";
            default:
                return super.toString();
        }
    }
}
