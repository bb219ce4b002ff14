package unnamed;

/**
 * The component type a ManagerComponent is built from.
 */
public interface ManagerSource {
}
