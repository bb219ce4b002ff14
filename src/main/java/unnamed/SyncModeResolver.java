package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/** Works out the sync mode of a local paper. */
public final class SyncModeResolver {
    private SyncModeResolver() {
    }

    /**
     * ACCOUNT when an account is signed in and the paper's file lies in that account's files
     * folder; OFF otherwise.
     */
    public static SyncMode resolve(Context context, LocalPaper paper) {
        String accountId = AccountPrefs.getActiveAccountId();
        if (accountId == null || AccountPrefs.loadTokens(accountId) == null || paper == null || paper.file == null) {
            return SyncMode.OFF;
        }
        try {
            String folder = AccountPrefs.filesDir(context, accountId).getCanonicalPath() + File.separator;
            return paper.file.getCanonicalPath().startsWith(folder) ? SyncMode.ACCOUNT : SyncMode.OFF;
        } catch (IOException e) {
            return SyncMode.OFF;
        }
    }
}
