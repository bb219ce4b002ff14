package unnamed;

/** The uses the Tracker counts, each sent under its name. */
public enum TrackEvent {
    /** A hardware keyboard is used where the reader's keyboard shortcuts work. */
    SHORTCUTS("shortcuts");

    /** The name the use is sent under. */
    public final String value;

    TrackEvent(String value) {
        this.value = value;
    }
}
