package unnamed;

import java.util.Collections;

/**
 * Whether the reader's panel may come back for a document on the free plan: only for a document
 * that the free plan's allowance (FreeOpenQuota) covers. state holds the id refused last.
 */
public final class PaneSettings {
    /** The document id refused last, or null while none was. */
    public static final MutableState2 state = StateFactory.newState(null);

    private PaneSettings() {
    }

    /** Whether store's document is within the free allowance; a refused one is kept in state. */
    public static boolean isValid(ArchiveStore store) {
        String documentId = store.getDocumentId();
        if (FreeOpenQuota.isAvailable(Collections.singletonList(documentId))) {
            return true;
        }
        state.setValue(documentId);
        return false;
    }
}
