// Stand-in for kotlin.Pair under its minified name: b() is first, c() second.
package unnamed;

/** Two values. */
public final class bj0 {
    private final Object first;
    private final Object second;

    public bj0(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public Object b() {
        return first;
    }

    public Object c() {
        return second;
    }
}
