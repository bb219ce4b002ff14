package unnamed;

import java.util.List;

/** Reads the text blocks of a patch set's pages, each a RectItem that shows its source text. */
public interface PatchCatalog {
    /** The blocks as the pages hold them now; read again on every call. */
    List load();
}
