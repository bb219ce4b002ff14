/*
 * One shared ContentSource standing for having no papers at all.
 */
package unnamed;

/** No papers. */
public final class NoSource implements ContentSource {
    public static final NoSource INSTANCE = new NoSource();

    private NoSource() {
    }
}
