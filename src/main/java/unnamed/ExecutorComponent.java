package unnamed;

/**
 * The component built from the process's ExecutorSource.
 */
public final class ExecutorComponent {
    private final ExecutorSource source;

    public ExecutorComponent(ExecutorSource source) {
        this.source = source;
    }
}
