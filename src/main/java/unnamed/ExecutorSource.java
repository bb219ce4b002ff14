package unnamed;

/**
 * The component type an ExecutorComponent is built from.
 */
public interface ExecutorSource {
}
