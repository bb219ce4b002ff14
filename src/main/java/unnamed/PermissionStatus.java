package unnamed;

/** Where the app stands with a runtime permission. */
public enum PermissionStatus {
    /** Granted, or not a runtime permission on this Android version. */
    GRANTED,
    /** Not granted and never asked for, so the system prompt may still show. */
    NOT_ASKED,
    /** Not granted although the user was asked once. */
    DENIED
}
