package unnamed;

import java.util.List;

/** The signed-in accounts, as AccountPrefs keeps them. */
public final class Accounts {
    private Accounts() {
    }

    /** The active account's id; null when no account is active. */
    public static String activeId() {
        return AccountPrefs.getActiveAccountId();
    }

    /**
     * The active account; when no stored account is active, the anonymous one, whose id is
     * "anonymous" as in AccountPrefs.getActiveAccountIdOrAnonymous.
     */
    public static NetworkInfo active() {
        NetworkInfo account = signedIn();
        return account != null ? account : new NetworkInfo(0L, 0L, AccountPrefs.getActiveAccountIdOrAnonymous(), "", null);
    }

    /** The active account when one is signed in; null otherwise. */
    public static NetworkInfo signedIn() {
        String id = activeId();
        return id == null ? null : find(id);
    }

    /** Every stored account. */
    @SuppressWarnings("unchecked")
    public static List<NetworkInfo> all() {
        return (List<NetworkInfo>) AccountPrefs.getAccounts();
    }

    /** The stored account with this id; null when there is none. */
    public static NetworkInfo find(String accountId) {
        for (NetworkInfo account : all()) {
            if (account.id.equals(accountId)) {
                return account;
            }
        }
        return null;
    }

    /** The name of a feature's preferences for an account; a null account is "anonymous". */
    public static String scopedName(String name, String accountId) {
        return AccountPrefs.joinKey(name, accountId == null ? "anonymous" : accountId);
    }
}
