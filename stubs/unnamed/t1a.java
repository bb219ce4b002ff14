// Stand-in for androidx.compose.runtime.ComposablesKt under its minified name: d is
// currentCompositeKeyHash. It is also one of ML Kit's telemetry event classes that
// CitationCatalog registers.
package unnamed;

/** Composer queries. */
public final class t1a {
    /** The compound key hash where the composer stands. */
    public static long d(cx1 composer) {
        return composer.getCompoundKeyHash();
    }
}
