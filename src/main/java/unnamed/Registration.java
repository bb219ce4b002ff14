package unnamed;

/** One waiting registration of a DataRegistry: its encoded payload and the collector of answers. */
public final class Registration {
    public final DataRegistry registry;
    public final byte[] payload;
    public final CallbackLambda collector;

    public Registration(DataRegistry registry, byte[] payload, CallbackLambda collector) {
        this.registry = registry;
        this.payload = payload;
        this.collector = collector;
    }
}
