package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Exports the stored paper cards of a batch of papers. */
public final class BatchCardsExporter extends BatchExporter {
    public static final Lazy instance = LazyKt.lazy(BatchCardsExporter::new);

    private BatchCardsExporter() {
        super(BatchKind.CARDS);
    }
}
