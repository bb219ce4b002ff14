package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One feature's preferences of the active account. The kind picks the feature's name from
 * AccountPrefs.legacyPrefsNames, and the file is that name joined with the account id, as
 * AccountPrefs.joinKey builds it.
 */
public final class PreferenceStore {
    public final SharedPreferences preferences;

    public PreferenceStore(Context context, int kind) {
        String name = (String) AccountPrefs.legacyPrefsNames.get(kind);
        String fileName = AccountPrefs.joinKey(name, AccountPrefs.getActiveAccountIdOrAnonymous());
        this.preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }
}
