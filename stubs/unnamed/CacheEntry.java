// Stand-in for Kotlin's Pair as the decompiled code sees it: two values, compared by value.
package unnamed;

import java.util.Objects;

/**
 * Unlike kotlin.Pair, this stub exposes public fields without getFirst/getSecond and is not
 * Serializable.
 */
public final class CacheEntry<A, B> {
    public final A first;
    public final B second;

    public CacheEntry(A first, B second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CacheEntry)) {
            return false;
        }
        CacheEntry entry = (CacheEntry) other;
        return Objects.equals(first, entry.first) && Objects.equals(second, entry.second);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(first) * 31 + Objects.hashCode(second);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
