package com.bradania.mendeley.export;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The annotations an export takes from an open reader instead of from the annotation file: while a
 * document is open, its reader registers the live list under the document id and key, so an export
 * does not read a file the reader has not written yet.
 */
public final class ExportLookup {
    public static final ExportLookup INSTANCE = new ExportLookup();
    public static final Registry cache = new Registry();

    private ExportLookup() {
    }

    /** Live annotation lists by document id and key. */
    public static final class Registry {
        private final ConcurrentHashMap<String, List<?>> lists = new ConcurrentHashMap<>();

        private static String keyOf(String documentId, String key) {
            return documentId + "\n" + key;
        }

        /** The list registered for documentId and key, or null when none is. */
        public List<?> find(String documentId, String key) {
            return this.lists.get(keyOf(documentId, key));
        }

        /** Registers annotations as the live list of documentId and key. */
        public void put(String documentId, String key, List<?> annotations) {
            this.lists.put(keyOf(documentId, key), annotations);
        }

        /** Drops the list of documentId and key, when the reader closes it. */
        public void remove(String documentId, String key) {
            this.lists.remove(keyOf(documentId, key));
        }
    }
}
