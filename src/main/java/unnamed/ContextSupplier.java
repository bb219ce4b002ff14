package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Gives one value of the model files' service graph from the application context, chosen by
 * kind: 2 the directory that holds the downloaded model files, 3 the context itself.
 */
public final class ContextSupplier implements ValueSupplier {
    private final Context context;
    private final int kind;

    public ContextSupplier(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 2: {
                File directory = new File(this.context.getFilesDir(), "models");
                // mkdirs is false when the directory already exists, so only its absence counts.
                if (!directory.mkdirs() && !directory.isDirectory()) {
                    throw new IllegalStateException("cannot create " + directory);
                }
                return directory;
            }
            case 3:
                return this.context;
            default:
                throw new IllegalStateException("ContextSupplier has no kind " + this.kind);
        }
    }
}
