package unnamed;

/**
 * Result type of a step that ends with an int message code (see {@link Failed}); separate from
 * the {@link Outcome} class that carries a flag and an error.
 */
public interface MessageOutcome {
}
