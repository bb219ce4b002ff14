/*
 * Immutable caption holding non-null text; equality and hashing use only that text, so captions
 * with equal strings are equal.
 */
package unnamed;

public final class Caption implements CaptionSpec {
    public final String text;

    public Caption(String str) {
        // Throws NullPointerException for null text, which lets hashCode call text.hashCode
        // without a check.
        str.getClass();
        this.text = str;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Caption)) {
            return false;
        } else {
            Caption currentCaption = (Caption) other;
            return EqualityUtils.areEqual(this.text, currentCaption.text);
        }
    }

    @Override
    public final int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public final String toString() {
        return FormatUtils.concat("Caption(text=", this.text, ")");
    }
}
