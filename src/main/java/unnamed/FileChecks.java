package unnamed;

import java.io.File;
import java.util.Locale;

/** Checks that a paper's file is the one the library knows, by its SHA-1 file hash. */
public final class FileChecks {
    public static final FileChecks instance = new FileChecks();

    private FileChecks() {
    }

    /**
     * True when file is a readable file whose SHA-1 equals hash (case ignored). Without a hash
     * there is nothing to compare, and a readable file passes.
     */
    public static boolean matches(File file, String hash) {
        if (file == null || !file.isFile() || !file.canRead()) {
            return false;
        }
        if (hash == null || hash.isEmpty()) {
            return true;
        }
        try {
            String actual = (String) new FileTask(file, null, 11).invokeSuspend(kotlin.Unit.INSTANCE);
            return actual.equals(hash.toLowerCase(Locale.ROOT));
        } catch (Exception e) {
            return false;
        }
    }
}
