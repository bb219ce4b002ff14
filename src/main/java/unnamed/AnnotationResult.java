package unnamed;

import java.util.List;
import java.util.Map;

/** The annotation list (AnnotationItem rows, at most 2000) and the documents it names, by id. */
public final class AnnotationResult {
    public final List items;
    public final Map documents;

    public AnnotationResult(List items, Map documents) {
        this.items = items;
        this.documents = documents;
    }
}
