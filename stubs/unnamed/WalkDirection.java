// Stands in for kotlin.io.FileWalkDirection under a made-up name.
package unnamed;

import kotlin.io.FileWalkDirection;

/** The order in which a file tree walk visits a directory and its contents. */
public enum WalkDirection {
    /** A directory before its contents. */
    TOP_DOWN(FileWalkDirection.TOP_DOWN),
    /** A directory after its contents. */
    BOTTOM_UP(FileWalkDirection.BOTTOM_UP);

    public final FileWalkDirection real;

    WalkDirection(FileWalkDirection real) {
        this.real = real;
    }
}
