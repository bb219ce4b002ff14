// Stand-in for Kotlin's Triple under its minified name, as the decompiled code sees it: three
// values h, i and j, compared by value.
package unnamed;

import java.util.Objects;

public final class c77 {
    public final Object h;
    public final Object i;
    public final Object j;

    public c77(Object h, Object i, Object j) {
        this.h = h;
        this.i = i;
        this.j = j;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof c77)) {
            return false;
        }
        c77 triple = (c77) other;
        return Objects.equals(h, triple.h) && Objects.equals(i, triple.i) && Objects.equals(j, triple.j);
    }

    @Override
    public int hashCode() {
        return (Objects.hashCode(h) * 31 + Objects.hashCode(i)) * 31 + Objects.hashCode(j);
    }

    @Override
    public String toString() {
        return "(" + h + ", " + i + ", " + j + ")";
    }
}
