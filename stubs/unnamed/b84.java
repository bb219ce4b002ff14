// Stands in for kotlin.Triple under its minified name (a final class, so not extended): i, j and k
// are its first, second and third values.
package unnamed;

/** Three values. */
public final class b84 {
    public final Object i;
    public final Object j;
    public final Object k;

    public b84(Object first, Object second, Object third) {
        this.i = first;
        this.j = second;
        this.k = third;
    }
}
