package unnamed;

/** A question of the FAQ: its id, icon, title and answer, and the action it offers, if any. */
public final class FaqEntry {
    public final String id;
    public final BoxHost icon;
    /** The question's string resource. */
    public final int titleRes;
    /** The answer's string resource. */
    public final int bodyRes;
    /** The entry's action, or null. */
    public final FaqAction action;

    public FaqEntry(String id, BoxHost icon, int titleRes, int bodyRes, FaqAction action) {
        this.id = id;
        this.icon = icon;
        this.titleRes = titleRes;
        this.bodyRes = bodyRes;
        this.action = action;
    }
}
