// Stands in for kotlin.io.FileTreeWalk under a made-up name; it hands on to the real walk
// (File.walk(direction)).
package unnamed;

import java.io.File;
import java.util.Iterator;

import kotlin.io.FilesKt;
import kotlin.sequences.Sequence;

/** The files and directories under a root, the root included, in the given order. */
public final class FileWalk implements Sequence<File> {
    private final Sequence<File> walk;

    public FileWalk(File root, WalkDirection direction) {
        this.walk = FilesKt.walk(root, direction.real);
    }

    @Override
    public Iterator<File> iterator() {
        return walk.iterator();
    }
}
