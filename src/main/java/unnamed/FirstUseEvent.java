/*
 * Lists the milestones of a user's first actions, such as opening a paper, inking, syncing or
 * exporting, each with its event name string.
 */
package unnamed;

public enum FirstUseEvent {
    FIRST_PAPER_OPENED("first_paper_opened"),
    FIRST_ANNOTATION("first_annotation"),
    FIRST_INK("first_ink"),
    FIRST_SYNC("first_sync"),
    FIRST_EXPORT("first_export"),
    FIRST_SEARCH("first_search"),
    FIRST_THEME_SEND("first_theme_send"),
    FIRST_SPLIT("first_split"),
    SECOND_PAPER("second_paper");

    /**
     * Lower-case snake-case text, e.g. "first_ink" for FIRST_INK.
     */
    public final String eventName;

    private FirstUseEvent(String str) {
        this.eventName = str;
    }
}
