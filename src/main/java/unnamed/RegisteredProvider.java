package unnamed;

/**
 * The component type a ClassRegistration gets through a Provider for its registered type.
 */
public interface RegisteredProvider {
}
