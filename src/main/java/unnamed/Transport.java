package unnamed;

/** The theme request that a ConnectionConfig hands over to the pane of its paper. */
public final class Transport {
    public final ThemeRequest request;

    public Transport(ThemeRequest request) {
        this.request = request;
    }
}
