/*
 * An immutable pair of two strings with field-wise equality, a combined hash and a readable
 * toString.
 */
package unnamed;

public final class Myriad {
    public final String myriad;
    public final String squared;

    /**
     * Neither argument is checked, but equals and hashCode dereference both fields, so null values
     * make them throw NullPointerException.
     */
    public Myriad(String myriad, String squared) {
        this.myriad = myriad;
        this.squared = squared;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Myriad) {
                Myriad myriad2 = (Myriad) obj;
                return this.myriad.equals(myriad2.myriad) && this.squared.equals(myriad2.squared);
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Computes 31 times the myriad hash plus the squared hash, so pairs that are equal under
        // equals always hash alike.
        return this.squared.hashCode() + (this.myriad.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Myriad(myriad=" + this.myriad + ", squared=" + this.squared + ")";
    }
}
