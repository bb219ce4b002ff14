package unnamed;

import java.io.File;
import java.io.FileFilter;

/**
 * Picks files of a folder listing by kind: kind 2 takes the ink sidecar files, regular files whose
 * name ends with "-ink.json".
 */
public final class InkFileFilter implements FileFilter {
    /** Which files pass; 2 for ink sidecar files. */
    public final int kind;

    public InkFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File file) {
        if (this.kind != 2) {
            throw new IllegalArgumentException("no file filter of kind " + this.kind);
        }
        return file.isFile() && file.getName().endsWith("-ink.json");
    }
}
