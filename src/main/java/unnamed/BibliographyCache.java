package unnamed;

import java.io.File;
import java.util.regex.Pattern;

/**
 * Keeps the bibliography worked out for a paper, one JSON file per paper under "bibliographies" in
 * the app's files, named by the paper's document id, else by its file's content hash.
 */
public final class BibliographyCache {
    public static final BibliographyCache INSTANCE = new BibliographyCache();

    /** Characters an id may keep in a file name; every other one becomes a hyphen. */
    private static final Pattern UNSAFE = Pattern.compile("[^A-Za-z0-9_-]");

    private BibliographyCache() {
    }

    /** The file of key's bibliography; null before the app has a context or when key names no id. */
    public static File fileFor(PaperKey key) {
        android.content.Context context = ReadingModeExporter.appContext;
        String id = key.documentId != null && !key.documentId.isEmpty() ? key.documentId : key.fileId;
        if (context == null || id == null || id.isEmpty()) {
            return null;
        }
        return new File(new File(context.getFilesDir(), "bibliographies"), UNSAFE.matcher(id).replaceAll("-") + ".json");
    }
}
