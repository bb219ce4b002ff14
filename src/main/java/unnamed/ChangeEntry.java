package unnamed;

/**
 * One entry of an annotation file's change log: which annotation changed, when, how and by whom,
 * and whether the change can be undone.
 */
public final class ChangeEntry {
    public final String id;
    /** When the change was made, as stored. */
    public final String at;
    public final String action;
    /** The kind of annotation; null when none was stored. */
    public final String kind;
    /** The page of the annotation; null when none was stored. */
    public final Integer page;
    /** A short description of the change; null when none was stored. */
    public final String summary;
    /** The display name of who made the change. */
    public final String actor;
    /** True when the change keeps its previous state and its action can be undone. */
    public final boolean undoable;

    public ChangeEntry(String id, String at, String action, String kind, Integer page, String summary, String actor,
            boolean undoable) {
        this.id = id;
        this.at = at;
        this.action = action;
        this.kind = kind;
        this.page = page;
        this.summary = summary;
        this.actor = actor;
        this.undoable = undoable;
    }
}
