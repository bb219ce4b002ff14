package unnamed;

import java.io.File;

/**
 * Applies a function, chosen by kind, to its source's value: 8 takes the model files directory
 * and gives its "installed" subdirectory, which holds the model files that finished downloading.
 */
public final class SupplierFunction implements ValueSupplier {
    private final int kind;
    private final ValueSupplier source;

    public SupplierFunction(int kind, ValueSupplier source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 8: {
                File directory = new File((File) this.source.get(), "installed");
                // mkdirs is false when the directory already exists, so only its absence counts.
                if (!directory.mkdirs() && !directory.isDirectory()) {
                    throw new IllegalStateException("cannot create " + directory);
                }
                return directory;
            }
            default:
                throw new IllegalStateException("SupplierFunction has no kind " + this.kind);
        }
    }
}
