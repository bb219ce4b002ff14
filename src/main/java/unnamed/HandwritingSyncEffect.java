package unnamed;

/** The effect of the sync overlay: the overlay closes once no handwriting syncs or waits. */
public final class HandwritingSyncEffect implements dw1 {
    private final ReaderViewModel reader;

    public HandwritingSyncEffect(ReaderViewModel reader, Object continuation, int kind) {
        this.reader = reader;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (!reader.isSyncingHandwriting() && !reader.hasPendingHandwriting()) {
            reader.syncOverlayState.setValue(Boolean.FALSE);
        }
        return ca7.a;
    }
}
