package unnamed;

/**
 * Makes a new, empty container (a map, list or queue) for a caller to fill.
 */
public interface ContainerFactory {
    Object newContainer();
}
