package unnamed;

/** The answer to the notification permission prompt, sent as "answer". */
public enum PermissionAnswer {
    ALLOWED("allowed"),
    DENIED("denied");

    /** The text sent with the event. */
    public final String value;

    PermissionAnswer(String value) {
        this.value = value;
    }
}
