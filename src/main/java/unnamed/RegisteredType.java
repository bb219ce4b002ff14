package unnamed;

/**
 * The type a ClassRegistration registers a provider for.
 */
public interface RegisteredType {
}
