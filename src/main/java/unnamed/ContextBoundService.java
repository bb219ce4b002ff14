package unnamed;

import android.content.Context;

/**
 * A service bound to the application's context, holding the dependencies the service factory
 * looked up for it.
 */
public final class ContextBoundService {
    public final AppHandle app;
    public final Context context;
    public final WorkScheduler scheduler;
    public final StorageProvider storage;
    public final ComponentConfig config;
    public final MetricsSource metrics;

    public ContextBoundService(AppHandle app, Context context, WorkScheduler scheduler, StorageProvider storage,
            ComponentConfig config, MetricsSource metrics) {
        this.app = app;
        this.context = context;
        this.scheduler = scheduler;
        this.storage = storage;
        this.config = config;
        this.metrics = metrics;
    }
}
