package unnamed;

/** What a recorded settings event is about; its tag names it in the log. */
public enum EventCategory {
    /** The choice of provider. */
    PROVIDER("Provider");

    /** The log tag of events of this category. */
    public final String tag;

    EventCategory(String tag) {
        this.tag = tag;
    }
}
