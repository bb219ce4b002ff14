// Stand-in for kotlin.comparisons.ComparisonsKt under its minified name: f is minOf(a, b). It is
// also one of ML Kit's telemetry event classes that CitationCatalog registers.
package unnamed;

/** Comparisons. */
public final class o1a {
    /** The smaller of a and b; a when equal. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Comparable f(Comparable a, Comparable b) {
        return a.compareTo(b) <= 0 ? a : b;
    }
}
