// Stands in, under a made-up name, for the settings that androidx.sqlite's
// FrameworkSQLiteOpenHelper opens its database with.
package unnamed;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** How a database is opened: where, with which callback and which options. */
public final class OpenHelperConfig {
    public final Context context;
    /** The database name; null for one in memory. */
    public final String name;
    public final SupportSQLiteOpenHelper.Callback callback;
    /** Whether a named database lies in the no-backup directory. */
    public final boolean useNoBackupDirectory;
    /** Whether a corrupt database may be deleted and made anew. */
    public final boolean allowDataLossOnRecovery;
    public boolean writeAheadLoggingEnabled;

    public OpenHelperConfig(Context context, String name, SupportSQLiteOpenHelper.Callback callback,
            boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }
}
