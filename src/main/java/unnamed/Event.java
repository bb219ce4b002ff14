package unnamed;

/** A request to move a Target: the scale and the scroll offset to end at. */
public final class Event {
    public final float scale;
    public final float offset;

    public Event(float scale, float offset) {
        this.scale = scale;
        this.offset = offset;
    }
}
