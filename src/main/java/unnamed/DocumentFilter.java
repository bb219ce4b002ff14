package unnamed;

import java.util.Set;

/** The documents whose annotations are listed: by file key or by document id. */
public final class DocumentFilter {
    public final Set fileKeys;
    public final Set documentIds;

    public DocumentFilter(Set fileKeys, Set documentIds) {
        this.fileKeys = fileKeys;
        this.documentIds = documentIds;
    }
}
