package unnamed;

/**
 * The data an outcome or a reset holder carries. It has no members of its own; users cast to the
 * type they expect.
 */
public interface Payload {
}
