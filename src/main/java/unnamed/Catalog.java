package unnamed;

import java.util.List;

/** The documents of one catalog scope, as CatalogFiles loads them. */
public final class Catalog {
    /** The documents in stored order. */
    public final List<CatalogItem> items;

    public Catalog(List<CatalogItem> items) {
        this.items = items;
    }
}
