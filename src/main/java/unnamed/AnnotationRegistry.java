package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The annotation stores of the documents open in the reader's panes; PageHost adds and drops them. */
public final class AnnotationRegistry {
    public static final AnnotationRegistry INSTANCE = new AnnotationRegistry();

    private static final List<ArchiveStore> stores = new CopyOnWriteArrayList<>();

    private AnnotationRegistry() {
    }

    /** The stores open now, in the order they were opened. */
    public static List<ArchiveStore> annotationStores() {
        return new ArrayList<>(stores);
    }

    /** Adds the store of a document that a pane opened. */
    public static void register(ArchiveStore store) {
        stores.add(store);
    }

    /** Drops the store of a pane that closed. */
    public static void unregister(ArchiveStore store) {
        stores.remove(store);
    }
}
