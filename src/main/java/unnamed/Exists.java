/*
 * Immutable holder for one catalog row. Two instances are equal when their rows compare equal
 * through EqualityUtils, and the hash is the row's own hash.
 */
package unnamed;

public final class Exists implements LookupState {
    public final CatalogItem row;

    public Exists(CatalogItem row) {
        // getClass rejects a null row with NullPointerException here, so hashCode and toString
        // never see null.
        row.getClass();
        this.row = row;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof Exists)) {
            return false;
        } else {
            Exists exists = (Exists) object;
            return EqualityUtils.areEqual(this.row, exists.row);
        }
    }

    public final int hashCode() {
        return this.row.hashCode();
    }

    public final String toString() {
        return "Exists(row=" + this.row + ")";
    }
}
