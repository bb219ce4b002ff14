package unnamed;

/** Says whether a provider is in use and releases the pages it hands back. */
public interface ProviderLifecycle {

    /** Whether the provider is in use. */
    boolean isEnabled();

    /** Releases a page that is no longer needed. */
    void recycle(PageHandle page) throws Exception;
}
