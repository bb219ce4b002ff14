package unnamed;

/** Companion of {@link Decisions}, created once by its static initialiser. */
public final class DecisionsCompanion {
}
