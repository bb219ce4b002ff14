package unnamed;

/**
 * Where a service reports its usage counts; looked up in a component registry.
 */
public interface MetricsSource {
}
