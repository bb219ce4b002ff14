package unnamed;

import java.util.List;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

/** A text selection's state, with the scope its background work runs in. */
public final class SelectionState2 {
    public final CoroutineScope scope;
    /** The reading-mode blocks the selection can span, in reading order; null before they load. */
    public volatile List anchorList;
    /** The blocks' quote anchors by block id; null before they load. */
    public volatile Map anchorMap;
    /** Hashes, end pages and texts of anchorMap's anchors; null while there are none. */
    public volatile AnchorTextIndex store;
    /** The id of the block the selection stands in; null while nothing is selected. */
    public volatile String selectedKey;
    /** Where the selection starts and ends in the block's text. */
    public volatile int selectionStart;
    public volatile int selectionEnd;

    /** The document's annotations shown in reading mode (null before they load). */
    public final MutableState2 marks = StateFactory.newState(null);
    /** The document's annotations, which the highlights come from; null without a document. */
    public volatile AnnotationRepository annotations;
    /** The highlights of the reading-mode blocks, by block id (null before they load). */
    public final MutableState2 highlights = StateFactory.newState(null);

    /** What the keyboard commands ask whether anything is selected: this state. */
    public final SelectionState2 target = this;

    public SelectionState2(CoroutineScope scope) {
        this.scope = scope;
    }

    /** Selects start until end of the text of the block with id key. */
    public void select(String key, int start, int end) {
        this.selectedKey = key;
        this.selectionStart = start;
        this.selectionEnd = end;
    }

    /** Drops the selection. */
    public void clearSelection() {
        this.selectedKey = null;
        this.selectionStart = 0;
        this.selectionEnd = 0;
    }

    /** Whether a passage is selected. */
    public boolean hasSelection() {
        return this.selectedKey != null;
    }

    /** Dismisses the selection: it is dropped. */
    public void dismissSelection() {
        clearSelection();
    }
}
