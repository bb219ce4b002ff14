package unnamed;

/** Installs the handlers that a source provides into a host. */
public interface HandlerInstaller {
    void register(HandlerHost host, HandlerSource source);
}
