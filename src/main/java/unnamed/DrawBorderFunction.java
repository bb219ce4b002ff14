package unnamed;

public final class DrawBorderFunction implements DrawFunction {
    public final int type;
    public final float radius;
    public final long color;

    public DrawBorderFunction(float f, int i, long color) {
        this.type = i;
        this.radius = f;
        this.color = color;
    }

    // Offsets and sizes are packed as two float bit patterns: first value in the high 32 bits, second in the low
    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        ca7 unit = ca7.a;
        float f = this.radius;
        switch (i) {
            case 0: {
                CanvasScope drawScope = (CanvasScope) obj;
                float strokeWidth = drawScope.dpToPx(f);
                long start = (long) Float.floatToRawIntBits(drawScope.dpToPx(f) / 2.0f) << 32
                        | Float.floatToRawIntBits(0.0f) & 0xffffffffL;
                float x = drawScope.dpToPx(f) / 2.0f;
                float height = Float.intBitsToFloat((int) (drawScope.areaSize() & 0xffffffffL));
                long end = (long) Float.floatToRawIntBits(x) << 32
                        | 0xffffffffL & Float.floatToRawIntBits(height);
                CanvasScope.drawLine(drawScope, this.color, start, end, strokeWidth, 0, 496);
                return unit;
            }
            default: {
                CanvasScope drawScope2 = (CanvasScope) obj;
                float strokeWidth = drawScope2.dpToPx(f);
                float y = drawScope2.dpToPx(f) / 2.0f;
                long zeroBits = Float.floatToRawIntBits(0.0f);
                long start = Float.floatToRawIntBits(y) & 0xffffffffL | zeroBits << 32;
                float width = Float.intBitsToFloat((int) (drawScope2.areaSize() >> 32));
                float y2 = drawScope2.dpToPx(f) / 2.0f;
                long end = (long) Float.floatToRawIntBits(width) << 32
                        | 0xffffffffL & Float.floatToRawIntBits(y2);
                CanvasScope.drawLine(drawScope2, this.color, start, end, strokeWidth, 0, 496);
                return unit;
            }
        }
    }
}
