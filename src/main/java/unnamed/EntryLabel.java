/*
 * Immutable value pairing a kind with a number, with equality, hashing and text all built from
 * both fields.
 */
package unnamed;

public final class EntryLabel {

    public final int kind;
    public final int number;

    public EntryLabel(int kind, int number) {

        this.kind = kind;
        this.number = number;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof EntryLabel)) return false;

        EntryLabel that = (EntryLabel) other;

        if (this.kind != that.kind) return false;

        if (this.number != that.number) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is 31 * kind + number; kind 2 and number 5 give 67, while kind 0 and number 67
        // collide with it.
        int result = 31 * Integer.hashCode(this.kind);
        result = result + Integer.hashCode(this.number);
        return result;
    }

    @Override
    public final String toString() {
        String text = "EntryLabel(kind=" + this.kind + ", number=" + this.number + ")";
        return text;
    }
}
