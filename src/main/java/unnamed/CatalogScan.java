package unnamed;

import java.util.List;

/** The rows of one scan of PDFs against the catalog, in display order. */
public final class CatalogScan {
    public final List<CatalogRow> rows;

    public CatalogScan(List<CatalogRow> rows) {
        this.rows = rows;
    }
}
