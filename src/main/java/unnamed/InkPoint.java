package unnamed;

/** One sample of a pen or marker stroke: its position in the view, its pressure and its event time. */
public final class InkPoint {
    public final float x;
    public final float y;
    public final float pressure;
    /** Uptime of the sample in milliseconds, as MotionEvent reports it. */
    public final long time;

    public InkPoint(float x, float y, float pressure, long time) {
        this.x = x;
        this.y = y;
        this.pressure = pressure;
        this.time = time;
    }

    /** x and y as two float bit patterns in one long, x in the high half, as InkRecognizer reads them. */
    public long getPacked() {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }
}
