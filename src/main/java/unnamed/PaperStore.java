package unnamed;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Lists the papers synced for the signed-in account, from its sync catalog. */
public final class PaperStore {
    private PaperStore() {
    }

    /**
     * One record per file in the account's "sync_catalog" that has an annotation file, in the
     * catalog's order; the PDF path is where the session caches that file, whether or not it is
     * there now. A paper never opened has no annotation file and so nothing to export.
     */
    public static List<PaperRecord> list(Context context, AccountStore session) {
        Map<String, ?> all = context.getSharedPreferences(
                PrefsNames.scoped("sync_catalog", session.getAccountLabel()), 0).getAll();
        List<PaperRecord> papers = new ArrayList<>();
        for (Map.Entry<String, ?> stored : all.entrySet()) {
            if (!(stored.getValue() instanceof String)) {
                continue;
            }
            CatalogEntry entry = CatalogStore.decode(stored.getKey(), (String) stored.getValue());
            if (entry == null) {
                continue;
            }
            File pdf = session.getDocumentFile(entry.id);
            File sidecar = AnnotationFiles.sidecarFor(pdf);
            if (!sidecar.isFile()) {
                continue;
            }
            papers.add(new PaperRecord(pdf, sidecar, entry.id, entry.documentKey,
                    entry.title.isEmpty() ? null : entry.title, entry.revision.isEmpty() ? null : entry.revision));
        }
        return papers;
    }
}
