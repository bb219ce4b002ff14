package unnamed;

import android.content.Context;

/** Matches PDFs against the signed-in account's catalog of fetched files ("sync_catalog"). */
public final class CatalogReader {
    public final Context context;
    public final AccountStore repository;

    public CatalogReader(Context context, AccountStore repository) {
        this.context = context;
        this.repository = repository;
    }
}
