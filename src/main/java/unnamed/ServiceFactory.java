package unnamed;

/**
 * Builds a service from the dependencies in a component registry.
 */
public interface ServiceFactory {
    Object createService(hl5 registry);
}
