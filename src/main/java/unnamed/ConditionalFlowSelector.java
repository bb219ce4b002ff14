package unnamed;

public final class ConditionalFlowSelector implements o18 {
    public final jh5 source;
    public final wr8 request;
    public final vq8 options;
    public final bx8 callback;
    public final long timestamp;

    public ConditionalFlowSelector(jh5 source, wr8 request, vq8 options, bx8 callback, long timestamp) {
        this.source = source;
        this.request = request;
        this.options = options;
        this.callback = callback;
        this.timestamp = timestamp;
    }

    // Runs the follow-up only when the incoming flag is false.
    @Override // unnamed.o18
    public final q28 a(Object obj) {
        if (!((Boolean) obj).booleanValue()) {
            return this.source.r(this.request, this.options, this.callback, this.timestamp);
        } else {
            return j28.i;
        }
    }
}
