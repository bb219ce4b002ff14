package unnamed;

/**
 * The component built from the process's ManagerSource.
 */
public final class ManagerComponent {
    private final ManagerSource source;

    public ManagerComponent(ManagerSource source) {
        this.source = source;
    }
}
