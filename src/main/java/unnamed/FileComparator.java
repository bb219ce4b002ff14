package unnamed;

import java.io.File;
import java.util.Comparator;

/** Orders files, picked by kind. Kind 10: the least recently modified first. */
public final class FileComparator implements Comparator<Object> {
    private final int kind;

    public FileComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind != 10) {
            throw new IllegalStateException("no file comparator of kind " + kind);
        }
        return Long.compare(((File) a).lastModified(), ((File) b).lastModified());
    }
}
