package unnamed;

/** Whether a local paper takes part in the signed-in account's sync. */
public enum SyncMode {
    /** Not synced: no account, or the file lies outside the account's library. */
    OFF,
    /** Synced with the signed-in account's library. */
    ACCOUNT
}
