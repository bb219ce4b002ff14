package unnamed;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.io.FileWalkDirection;
import kotlin.io.FilesKt;

/**
 * The PDFs kept on this device, in the places ContextAction 16 looks for a paper by its key: the
 * app's files folder and the import inbox in the cache.
 */
public final class LocalPapers {
    public static final LocalPapers INSTANCE = new LocalPapers();

    private LocalPapers() {
    }

    /** Every PDF found there, as a LocalPaper with its file metadata; empty before the app has started. */
    public static List<LocalPaper> load() {
        ArrayList<LocalPaper> papers = new ArrayList<>();
        Context context = PreferenceHolder.context;
        if (context == null) {
            return papers;
        }
        File[] roots = {context.getFilesDir(), new File(context.getApplicationContext().getCacheDir(), "inbox")};
        for (File root : roots) {
            Iterator<File> files = FilesKt.walk(root, FileWalkDirection.TOP_DOWN).iterator();
            while (files.hasNext()) {
                File file = files.next();
                if (file.isFile() && FilesKt.getExtension(file).equals("pdf")) {
                    papers.add(new LocalPaper(240, file, null, null, null, FileMetadata.read(file), null, null));
                }
            }
        }
        return papers;
    }
}
