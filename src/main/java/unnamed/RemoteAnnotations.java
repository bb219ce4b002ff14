package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/** The server's annotations (Annotation2) as the annotation list takes them. */
public final class RemoteAnnotations {
    /** By document, then page, then from the top of the page down. */
    public static final Comparator ORDER = Comparator.comparing((Annotation2 a) -> a.documentId)
            .thenComparingInt(a -> a.pageNumber).thenComparing(a -> -a.positionY);

    private RemoteAnnotations() {
    }

    /** The annotations of annotations whose document is in documents and passes filter (all when null). */
    public static List filter(List annotations, Map documents, DocumentFilter filter) {
        List kept = new ArrayList();
        for (Object item : annotations) {
            String documentId = ((Annotation2) item).documentId;
            if (documents.containsKey(documentId) && (filter == null || filter.documentIds.contains(documentId))) {
                kept.add(item);
            }
        }
        return kept;
    }
}
