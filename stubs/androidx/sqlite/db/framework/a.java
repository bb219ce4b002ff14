// Stands in for androidx.sqlite's FrameworkSQLiteOpenHelper.OpenHelper (not public) under its
// minified name: the framework SQLiteOpenHelper that hands each open, create, upgrade and
// downgrade on to a SupportSQLiteOpenHelper.Callback with the served FrameworkSQLiteDatabase
// wrapper of the database.
package androidx.sqlite.db.framework;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import unnamed.RefHolder;

/** The framework open helper behind a SupportSQLiteOpenHelper. */
public final class a extends SQLiteOpenHelper {
    private final SupportSQLiteOpenHelper.Callback callback;
    /** Whether a corrupt database may be deleted and made anew (the framework does so). */
    public final boolean allowDataLossOnRecovery;

    public a(Context context, String name, RefHolder dbRef, SupportSQLiteOpenHelper.Callback callback,
            boolean allowDataLossOnRecovery) {
        super(context, name, null, callback.version,
                db -> callback.onCorruption(new FrameworkSQLiteDatabase(db)));
        this.callback = callback;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        callback.onConfigure(new FrameworkSQLiteDatabase(db));
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(new FrameworkSQLiteDatabase(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(new FrameworkSQLiteDatabase(db), oldVersion, newVersion);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onDowngrade(new FrameworkSQLiteDatabase(db), oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        callback.onOpen(new FrameworkSQLiteDatabase(db));
    }
}
