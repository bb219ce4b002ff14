/*
 * Only stores the seven components its constructor takes, in public final fields.
 */
package unnamed;

import com.google.firebase.inject.Provider;

/** An ML Kit service made of the kit's other components. */
public final class CompositeService {
    public final Provider provider;
    public final ServiceConfig config;
    public final RemoteLoader loader;
    public final ServiceOptions options;
    public final ComponentHandle handle;
    public final ContextService contextService;
    public final ComponentAdapter adapter;

    public CompositeService(Provider provider, ServiceConfig config, RemoteLoader loader, ServiceOptions options,
            ComponentHandle handle, ContextService contextService, ComponentAdapter adapter) {
        this.provider = provider;
        this.config = config;
        this.loader = loader;
        this.options = options;
        this.handle = handle;
        this.contextService = contextService;
        this.adapter = adapter;
    }
}
