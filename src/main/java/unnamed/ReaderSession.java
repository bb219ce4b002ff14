package unnamed;

/** An open reader as the reading-mode jobs see it: its settings and its text provider's key. */
public final class ReaderSession {
    public final SessionSettings settings;
    public final String providerKey;

    public ReaderSession(SessionSettings settings, String providerKey) {
        this.settings = settings;
        this.providerKey = providerKey;
    }
}
