package unnamed;

import java.io.File;

/**
 * Gives a value derived from its source's value, chosen by kind: 2 takes the model files
 * directory and gives its "downloads" subdirectory, where files are written while they download.
 */
public final class SupplierAdapter implements ValueSupplier {
    private final ValueSupplier source;
    private final int kind;

    public SupplierAdapter(ValueSupplier source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 2: {
                File directory = new File((File) this.source.get(), "downloads");
                // mkdirs is false when the directory already exists, so only its absence counts.
                if (!directory.mkdirs() && !directory.isDirectory()) {
                    throw new IllegalStateException("cannot create " + directory);
                }
                return directory;
            }
            default:
                throw new IllegalStateException("SupplierAdapter has no kind " + this.kind);
        }
    }
}
