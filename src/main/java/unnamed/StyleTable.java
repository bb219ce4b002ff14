package unnamed;

import java.util.ArrayList;

/**
 * Pairs a style list with an optional StyleBody and builds a cache over the table itself.
 * Equality, hashing and the string form use only the list and the body, never the cache.
 */
public final class StyleTable {

    public final ArrayList styles;

    public final StyleBody body;

    public final hk6 styleCache;

    public StyleTable(ArrayList styles, StyleBody body) {
        this.styles = styles;
        this.body = body;
        // Assigned last, so the StyleIndexer, which receives this, is created after styles and
        // body are set.
        this.styleCache = new hk6(new StyleIndexer(12, this));
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StyleTable)) {
            return false;
        }
        StyleTable styleTable = (StyleTable) obj;
        return this.styles.equals(styleTable.styles) && rh2.b(this.body, styleTable.body);
    }

    public final int hashCode() {
        int hash = this.styles.hashCode() * 31;
        StyleBody styleBody = this.body;
        // A null body counts as 0 in the hash.
        return hash + (styleBody == null ? 0 : styleBody.hashCode());
    }

    public final String toString() {
        return "StyleTable(styles=" + this.styles + ", body=" + this.body + ")";
    }
}
