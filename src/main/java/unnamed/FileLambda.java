package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import kotlin.jvm.functions.Function1;

/**
 * A function over the files of one folder; kind picks which. Kind 3 maps a name stem to the
 * content digest of "stem.pdf" in the folder, or null when there is no such file.
 */
public final class FileLambda implements Function1<Object, Object> {
    private final File dir;
    private final int kind;

    public FileLambda(File dir, int kind) {
        this.dir = dir;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (this.kind) {
            case 3: {
                File file = new File(this.dir, value + ".pdf");
                if (!file.isFile()) {
                    return null;
                }
                try {
                    return FileHashes.hashOf(file);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
            default:
                throw new IllegalStateException("no file function of kind " + this.kind);
        }
    }
}
