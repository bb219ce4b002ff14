package unnamed;

/** How strongly an update was prompted, sent as "level". */
public enum UpdateLevel {
    RECOMMENDED("recommended");

    /** The text sent with the event. */
    public final String value;

    UpdateLevel(String value) {
        this.value = value;
    }
}
