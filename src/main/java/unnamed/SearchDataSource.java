package unnamed;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The source of the library search of one account: the PDF documents kept in the account's files
 * folder.
 */
public final class SearchDataSource {
    private final Context context;
    private final String accountId;
    /** The account's search index (page texts and handwriting). */
    public final SearchIndexDatabase database;

    public SearchDataSource(Context context, String accountId) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.accountId = accountId;
        this.database = new SearchIndexDatabase(this.context, accountId);
    }

    /** The source of the active account, or of the signed-out library without one. */
    public SearchDataSource(Context context) {
        this(context, AccountPrefs.getActiveAccountIdOrAnonymous());
    }

    /**
     * The PDF files in the account's files folder, ordered by path; empty when the folder is
     * missing or unreadable.
     */
    public List<File> fetch() {
        File[] files = AccountPrefs.filesDir(this.context, this.accountId).listFiles(
                file -> file.isFile() && file.getName().toLowerCase(java.util.Locale.ROOT).endsWith(".pdf"));
        if (files == null) {
            return new ArrayList<>();
        }
        Arrays.sort(files);
        return new ArrayList<>(Arrays.asList(files));
    }

    /**
     * The pages of the handwriting index whose search text holds query as InkModels.pack writes it,
     * of the PDF at path (of every PDF when path is null), by path and page, at most 200; none for a
     * query that packs to nothing. ReadingAstWork variant 8 runs it.
     */
    @SuppressWarnings("unchecked")
    public List<InkPageHit> search(String query, String path) {
        return (List<InkPageHit>) new ReadingAstWork(query, path, new InkIndex(database), null, 8)
                .invokeSuspend(UnitValue.INSTANCE);
    }
}
