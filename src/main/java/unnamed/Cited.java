/*
 * Immutable value wrapper around one citation style. Equality compares the style by reference;
 * hashing and text form come from that same field.
 */
package unnamed;

public final class Cited implements Citation {
    public final CitationStyle style;

    public Cited(CitationStyle style) {
        // Calling getClass makes a null style fail here with NullPointerException, so hashCode
        // never sees null.
        style.getClass();
        this.style = style;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof Cited)) {
            return false;
        } else {
            Cited cited = (Cited) object;
            return this.style == cited.style;
        }
    }

    public final int hashCode() {
        return this.style.hashCode();
    }

    public final String toString() {
        return "Cited(style=" + this.style + ")";
    }
}
