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
