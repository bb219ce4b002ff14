package unnamed;

/** Collects values for a summary that is read later. */
public interface Accumulator {
}
