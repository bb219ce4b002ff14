package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

/** The documents opened last, newest first, as snapshot state. */
public final class RecentDocuments {
    /** How many documents the list keeps. */
    private static final int LIMIT = 20;

    public static final RecentDocuments instance = new RecentDocuments();

    private final SnapshotStateList<DocumentRef> documents = new SnapshotStateList<>();

    private RecentDocuments() {
    }

    /** Puts document first; an earlier entry with the same key goes, and the oldest beyond the limit. */
    public static void add(DocumentRef document) {
        SnapshotStateList<DocumentRef> documents = instance.documents;
        String key = document.key();
        for (int i = documents.size() - 1; i >= 0; i--) {
            if (documents.get(i).key().equals(key)) {
                documents.remove(i);
            }
        }
        documents.add(0, document);
        while (documents.size() > LIMIT) {
            documents.remove(documents.size() - 1);
        }
    }
}
