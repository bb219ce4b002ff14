package unnamed;

import java.util.List;

/** The catalog of the family apps' notices as the reader reads it. */
public final class CatalogRegistry {

    private CatalogRegistry() {
    }

    /** The notices of the catalog, built in and fetched, for this platform. */
    public static List entries() {
        return StoreLauncher.lazyPrefs.getCatalogFlow().getValue();
    }

    /** Whether the catalog holds any notice yet. */
    public static boolean isReady() {
        return !entries().isEmpty();
    }
}
