package unnamed;

import java.io.File;

/**
 * Small functions of the diagnostics export, picked by kind: 12 and 13 keep only plain files in a
 * directory walk, and 14 to 16 turn a settings constant into its stored name.
 */
public final class IndexedLambda implements pv1 {
    private final int kind;

    public IndexedLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 12:
            case 13:
                return ((File) value).isFile();
            case 14:
            case 15:
            case 16:
                return ((Enum<?>) value).name();
            default:
                throw new IllegalStateException("no diagnostics function of kind " + kind);
        }
    }
}
