package unnamed;

/**
 * The process's graph of the services behind the downloaded model files, built once from three
 * suppliers (see PageTurnDetector.serviceGraph): the application-context service, and two views of
 * one cached service. Nothing is built until initialize, which the application start calls.
 */
public final class ServiceGraph {
    /** The shared graph; null until PageTurnDetector.serviceGraph first builds it. */
    public static volatile ServiceGraph instance;

    private final ValueSupplier contextService;
    private final ValueSupplier adaptedService;
    private final ValueSupplier functionService;
    private boolean initialized;

    public ServiceGraph(ValueSupplier contextService, ValueSupplier adaptedService, ValueSupplier functionService) {
        this.contextService = contextService;
        this.adaptedService = adaptedService;
        this.functionService = functionService;
    }

    /**
     * Builds every service of the graph now, in the order they depend on each other, instead of
     * on the first request. Later calls do nothing.
     */
    public synchronized void initialize() {
        if (this.initialized) {
            return;
        }
        this.contextService.get();
        this.adaptedService.get();
        this.functionService.get();
        this.initialized = true;
    }
}
