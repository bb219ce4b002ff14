package unnamed;

import com.google.firebase.inject.Provider;

/**
 * Holds the Provider of a LoaderService, so the service is made when it is first asked for
 * rather than when this component is built.
 */
public final class DeferredServiceHolder {
    private final Provider<LoaderService> provider;

    public DeferredServiceHolder(Provider<LoaderService> provider) {
        this.provider = provider;
    }
}
