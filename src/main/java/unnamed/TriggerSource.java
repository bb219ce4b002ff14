package unnamed;

/** What made the app open an item's web page, sent as "trigger". */
public enum TriggerSource {
    TAP("tap");

    /** The text sent with the event. */
    public final String label;

    TriggerSource(String label) {
        this.label = label;
    }
}
