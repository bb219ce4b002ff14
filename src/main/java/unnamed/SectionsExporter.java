package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Exports the sections of a batch of papers as one table. */
public final class SectionsExporter extends BatchExporter {
    public static final Lazy instance = LazyKt.lazy(SectionsExporter::new);

    private SectionsExporter() {
        super(BatchKind.SECTIONS);
    }
}
