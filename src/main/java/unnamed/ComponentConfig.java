package unnamed;

/**
 * The settings a service is built with; looked up in a component registry.
 */
public interface ComponentConfig {
}
