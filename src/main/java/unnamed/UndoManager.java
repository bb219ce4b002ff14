package unnamed;

import java.util.List;

/** Reads the reading-mode blocks aloud (the ReadAloudPlayer), as the keyboard commands drive it. */
public interface UndoManager {
    /** Whether it is reading aloud. */
    boolean isEditing();

    /** Stops reading aloud. */
    void finishEdit();

    /**
     * Reads aloud from the block (NodeCopy of items) that from names (its id first), else from the
     * block with id anchorId, else from the start.
     */
    static void recordEdit(UndoManager manager, List items, String anchorId, CacheEntry from) {
        ReadAloudPlayer player = (ReadAloudPlayer) manager;
        String id = from != null ? (String) from.first : anchorId;
        int block = -1;
        int anchor = 0;
        for (int i = 0; i < items.size(); i++) {
            if (((NodeCopy) items.get(i)).id.equals(id)) {
                block = i;
            }
            if (((NodeCopy) items.get(i)).id.equals(anchorId)) {
                anchor = i;
            }
        }
        if (block < 0) {
            block = anchor;
        }
        for (int i = 0; i < player.entries.size(); i++) {
            if (((ReadAloudSentence) player.entries.get(i)).paragraph >= block) {
                player.select(i);
                return;
            }
        }
    }
}
