package unnamed;

/**
 * Companion of {@link Headers}: Headers' static initialiser reads {@link #marker}, which loads
 * this class before any header set is used.
 */
public final class HeadersCompanion {
    /** Read only to load this class. */
    public static int marker;

    private HeadersCompanion() {
    }
}
