package unnamed;

/**
 * Binds the companion PC's host client into the app; kind selects the binding, and 0 is the only
 * one made (at application start, for translation offload).
 */
public final class HostClientBinding {
    public final HostClient client;
    public final int kind;

    public HostClientBinding(HostClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }
}
