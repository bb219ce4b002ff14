/*
 * A value pair of a text block and a repeat count, with equality, hashing and printing based on
 * both fields.
 */
package unnamed;

public final class Repetition {

    public final String block;
    public final int times;

    public Repetition(String block, int times) {
        this.block = block;
        this.times = times;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Repetition) {
                Repetition otherRepetition = (Repetition) other;
                // block must be non-null here and in hashCode.
                if (this.block.equals(otherRepetition.block) && this.times == otherRepetition.times) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.block.hashCode() * 31;
        // Example: a block hash of h and times 3 give 31h + 3.
        return Integer.hashCode(this.times) + hashCode;
    }

    @Override
    public final String toString() {
        return "Repetition(block=" + this.block + ", times=" + this.times + ")";
    }
}
