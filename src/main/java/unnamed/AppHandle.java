package unnamed;

/**
 * The application as a dependency that services look up in a component registry.
 */
public interface AppHandle {
}
