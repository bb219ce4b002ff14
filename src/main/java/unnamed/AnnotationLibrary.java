package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A library whose annotations are listed: its entries (entryLoader gives the LibraryFileEntry
 * list), its documents by id (documentResolver gives one, documents holds them all) and the
 * origin shown for its remote annotations.
 */
public final class AnnotationLibrary {
    public final Function0 entryLoader;
    public final Function1 documentResolver;
    public final Map documents;
    public final String origin;

    public AnnotationLibrary(Function0 entryLoader, Function1 documentResolver, Map documents, String origin) {
        this.entryLoader = entryLoader;
        this.documentResolver = documentResolver;
        this.documents = documents;
        this.origin = origin;
    }
}
