package unnamed;

/** What a layout places: the provider of the children's offset (a Callback), or null for none. */
public final class DrawingRequest {
    /** Gives the children's offset as a PackedOffset; null places them at 0. */
    public final Object provider;

    public DrawingRequest(Object provider) {
        this.provider = provider;
    }
}
