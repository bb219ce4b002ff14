package unnamed;

import java.io.File;

/**
 * Tells whether a page layout file can be read before DocumentLayout loads it.
 */
public final class LayoutFileCheck {
    private LayoutFileCheck() {
    }

    /** True for a readable, non-empty regular file. */
    public static boolean isUsable(File file) {
        return file.isFile() && file.canRead() && file.length() > 0;
    }
}
