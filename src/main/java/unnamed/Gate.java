package unnamed;

/** The feature gate that led to the paywall, sent as "gate". */
public enum Gate {
    SEND_NOTES("send_notes"),
    SETTINGS("settings"),
    THEMES_COLUMN("themes_column"),
    TRIAL_EXPIRED("trial_expired"),
    WATCH_FOLDER("watch_folder");

    /** The text sent with the event. */
    public final String value;

    Gate(String value) {
        this.value = value;
    }
}
