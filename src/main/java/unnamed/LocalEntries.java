package unnamed;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Lists the annotation files kept in an account's files folder. */
public final class LocalEntries {
    private static final String SUFFIX = ".scholar-annotations";

    private LocalEntries() {
    }

    /**
     * The annotation files in store's account folder, by name. A file that can't be read gets an
     * entry with its error; a missing folder gives none.
     */
    public static List<LocalEntry> listEntries(Context context, AccountStore store) {
        File dir = AccountPrefs.filesDir(context, store.getAccountLabel());
        File[] files = dir.listFiles();
        ArrayList<LocalEntry> entries = new ArrayList<>();
        if (files == null) {
            return entries;
        }
        Arrays.sort(files);
        for (File file : files) {
            if (!file.getName().endsWith(SUFFIX)) {
                continue;
            }
            String error = null;
            if (!file.isFile()) {
                error = "not a file";
            } else if (!file.canRead()) {
                error = "unreadable";
            }
            entries.add(new LocalEntry(file, error));
        }
        return entries;
    }
}
