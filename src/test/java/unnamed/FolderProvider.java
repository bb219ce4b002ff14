/*
 * Gives the tests' documents providers fixed answers for the ContentProvider calls they don't
 * serve, so a subclass has only query left to write.
 */
package unnamed;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.net.Uri;

/** Base of the tests' documents providers: what DocumentsContract never asks of them. */
public abstract class FolderProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        // True reports the provider as loaded; there is nothing to set up.
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
