// Stands in for a helper that R8 outlined from the icon builders' code under a made-up name: the
// run of path calls that ends a figure.
package unnamed;

/** Outlined path steps of the icon builders. */
public final class Storage {

    private Storage() {
    }

    /** Lines by (dx, dy), then to (x, y), and closes the figure. */
    public static void lineAndClose(mg0 path, float dx, float dy, float x, float y) {
        path.k(dx, dy);
        path.j(x, y);
        path.c();
    }
}
