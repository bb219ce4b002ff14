// Stand-in for kotlin.Triple under a made-up name, as the Java code builds it: three values read as
// the fields first, second and third, compared by value. kotlin.Triple is final and keeps them
// behind getters, so this is a plain value class with the same equality.
package unnamed;

import java.util.Objects;

/** Three values; equal to another triple of equal values. */
public final class LoadedPages {
    public final Object first;
    public final Object second;
    public final Object third;

    public LoadedPages(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadedPages)) {
            return false;
        }
        LoadedPages triple = (LoadedPages) other;
        return Objects.equals(first, triple.first) && Objects.equals(second, triple.second)
                && Objects.equals(third, triple.third);
    }

    @Override
    public int hashCode() {
        return (Objects.hashCode(first) * 31 + Objects.hashCode(second)) * 31 + Objects.hashCode(third);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ", " + third + ")";
    }
}
