package unnamed;

/** Companion of {@link VerdictCounts}, created once by its static initialiser. */
public final class VerdictCountsCompanion {
}
