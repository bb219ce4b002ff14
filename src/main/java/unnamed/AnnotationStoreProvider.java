package unnamed;

import android.content.Context;

import java.io.File;
import java.util.HashMap;

/**
 * Gives the annotation store of the signed-in account, kept in the account's "annotations"
 * directory. One store is made per account and reused, so its cache lasts.
 */
public final class AnnotationStoreProvider {
    private static final HashMap<String, AnnotationStore> stores = new HashMap<>();

    private AnnotationStoreProvider() {
    }

    /** The store of the active account; null while no account is active or before start-up. */
    public static AnnotationStore current() {
        String accountId = AccountPrefs.getActiveAccountId();
        Context context = ReadingModeExporter.appContext;
        if (accountId == null || context == null) {
            return null;
        }
        synchronized (stores) {
            AnnotationStore store = stores.get(accountId);
            if (store == null) {
                store = new AnnotationStore(new File(AccountPrefs.accountDir(context, accountId), "annotations"));
                stores.put(accountId, store);
            }
            return store;
        }
    }
}
