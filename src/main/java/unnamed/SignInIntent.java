package unnamed;

/** Why the user signed in with e-mail; key names it in logs. */
public enum SignInIntent {
    TRIAL("trial"),
    RESTORE("restore");

    public final String key;

    SignInIntent(String key) {
        this.key = key;
    }
}
