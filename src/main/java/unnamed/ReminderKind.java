package unnamed;

/** The kind of reminder notification that was opened, sent as "kind". */
public enum ReminderKind {
    ;

    /** The text sent with the event. */
    public final String value;

    ReminderKind(String value) {
        this.value = value;
    }
}
