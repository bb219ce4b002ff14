package unnamed;

/** The reader's share that waits for the share sheet: a SharePayload, null for none. */
public final class ShareState {
    public final MutableState2 pending = StateFactory.create(null);
}
