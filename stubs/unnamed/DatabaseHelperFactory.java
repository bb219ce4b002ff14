// Stands in, under a made-up name, for androidx.sqlite's SupportSQLiteOpenHelper.Factory as the
// code calls it: with the open settings in an OpenHelperConfig.
package unnamed;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** Makes the open helper of a database from how it is to be opened. */
public interface DatabaseHelperFactory {
    SupportSQLiteOpenHelper create(OpenHelperConfig config);
}
