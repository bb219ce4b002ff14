package unnamed;

/**
 * Names of preference files kept per account: a feature's prefix joined with the account part,
 * as AccountPrefs.joinKey builds it.
 */
public final class PrefsNames {
    private PrefsNames() {
    }

    /** The file name for a feature's prefix and an account part. */
    public static String scoped(String prefix, String account) {
        return AccountPrefs.joinKey(prefix, account);
    }

    /** The account part for the active account; "anonymous" when none is active. */
    public static String suffix() {
        return AccountPrefs.getActiveAccountIdOrAnonymous();
    }

    /** The account part used when a caller names no account: the active account's. */
    public static String defaultName() {
        return suffix();
    }
}
