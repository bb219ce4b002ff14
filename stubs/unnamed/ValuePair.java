// Stand-in for kotlin.Pair under a made-up name, as the Java code builds and reads pairs: two
// values read as the fields first and second. kotlin.Pair is final and keeps them behind getters,
// so this is a plain value class with the same equality; toPair gives the real one.
package unnamed;

import kotlin.Pair;

import java.util.Objects;

/** Two values; equal to another pair of equal values. */
public final class ValuePair {
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /** The same two values as a kotlin.Pair. */
    public Pair<Object, Object> toPair() {
        return new Pair<>(first, second);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ValuePair)) {
            return false;
        }
        ValuePair pair = (ValuePair) other;
        return Objects.equals(first, pair.first) && Objects.equals(second, pair.second);
    }

    @Override
    public int hashCode() {
        return (first == null ? 0 : first.hashCode()) * 31 + (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
