package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Exports the figures of a batch of papers. */
public final class FiguresExporter extends BatchExporter {
    public static final Lazy instance = LazyKt.lazy(FiguresExporter::new);

    private FiguresExporter() {
        super(BatchKind.FIGURES);
    }
}
