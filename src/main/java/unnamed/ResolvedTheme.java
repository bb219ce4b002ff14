package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;

/** A fixed copy of a structure's in-memory entries, as StructureEntries.resolve takes it. */
public final class ResolvedTheme {
    /** The document, structure and variant the entries were made for. */
    public final KeyRequest request;
    /** Each entry's text by segment id, in the order they were made. */
    public final LinkedHashMap variants;
    /** Ids of the entries the system made rather than the structure. */
    public final HashSet names;
    /** By segment id: entries shown in the reader's language as they are. */
    public final HashMap localizable;

    public ResolvedTheme(KeyRequest request, LinkedHashMap variants, HashSet names, HashMap localizable) {
        this.request = request;
        this.variants = variants;
        this.names = names;
        this.localizable = localizable;
    }
}
