/*
 * Immutable value row holding an id, a display name and a nesting depth. Equality, hashing and the
 * text form are all built from those three fields.
 */
package unnamed;

// Class: CollectionRow
public final class CollectionRow {
    public final String id;
    public final String name;
    public final int depth;

    public CollectionRow(String id, int depth, String name) {
        this.id = id;
        this.name = name;
        this.depth = depth;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof CollectionRow) {
            CollectionRow row = (CollectionRow) other;
            // Two rows are equal only when id, name and depth all match; a null id or name in this
            // row throws here.
            return this.id.equals(row.id) && this.name.equals(row.name) && this.depth == row.depth;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Follows the 31-multiplier chain: the id hash times 31 is combined with the name, and the
        // depth's hash is added last.
        int hash = this.id.hashCode() * 31;
        int combined = FormatUtils.hashWith(this.name, hash, 31);
        return Integer.hashCode(this.depth) + combined;
    }

    @Override
    public final String toString() {
        return FormatUtils.wrap(c24.t("CollectionRow(id=", this.id, ", name=", this.name, ", depth="), this.depth, ")");
    }
}
