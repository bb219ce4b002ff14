package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The name and e-mail of a signed-in account, and names scoped to an account. */
public final class UserScope {
    /** The name shown for the account. */
    public final String name;
    /** The account's e-mail, or null when unknown. */
    public final String email;

    public UserScope(String name, String email) {
        this.name = name;
        this.email = email;
    }

    /** The name of base's SharedPreferences for the account userId, such as "sync_catalog.<id>". */
    public static String prefsName(String base, String userId) {
        return AccountPrefs.joinKey(base, userId);
    }

    /** Name and e-mail of every account that AccountPrefs holds. */
    public static List<UserScope> identities() {
        List<?> accounts = AccountPrefs.getAccounts();
        List<UserScope> identities = new ArrayList<>(accounts.size());
        for (Object account : accounts) {
            NetworkInfo info = (NetworkInfo) account;
            identities.add(new UserScope(info.displayName, info.email));
        }
        return identities;
    }
}
