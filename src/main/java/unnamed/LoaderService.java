package unnamed;

/**
 * The component type DeferredServiceHolder gets through a Provider, so the service is only made
 * when it is first needed.
 */
public interface LoaderService {
}
