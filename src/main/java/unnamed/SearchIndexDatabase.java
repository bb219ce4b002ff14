package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The search index of one account's library: the full-text table of page texts (page_text) and
 * the recognised text of handwritten pages (ink_pages).
 */
public final class SearchIndexDatabase extends SQLiteOpenHelper {
    private static final int VERSION = 1;

    public SearchIndexDatabase(Context context, String accountId) {
        super(context, AccountPrefs.libraryIndexFileName(accountId), null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column of an FTS table holds text, so page is read back as a string.
        db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS page_text USING fts4(path, page, body)");
        // One row per handwritten page of a document; INSERT OR REPLACE keys on the primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS ink_pages(path TEXT NOT NULL, variant TEXT NOT NULL, "
                + "pageKey INTEGER NOT NULL, pdfPage INTEGER, stamp TEXT, signature TEXT, text TEXT, "
                + "searchText TEXT, rows TEXT, PRIMARY KEY(path, variant, pageKey))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The index is rebuilt from the documents, so an older one is dropped.
        db.execSQL("DROP TABLE IF EXISTS page_text");
        db.execSQL("DROP TABLE IF EXISTS ink_pages");
        onCreate(db);
    }
}
