package unnamed;

/** A stream source bound to the dispatcher it runs on. Kind 3 is the one Streams.create makes. */
public final class StreamHandle {
    public final Dispatcher dispatcher;
    public final StreamSource source;
    public final int kind;

    public StreamHandle(Dispatcher dispatcher, StreamSource source, int kind) {
        this.dispatcher = dispatcher;
        this.source = source;
        this.kind = kind;
    }
}
