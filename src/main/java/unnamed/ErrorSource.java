package unnamed;

/**
 * Where the paper open in progress was started from. A failed open reports it with the failure
 * and clears it; every path that ends an open clears it too.
 */
public final class ErrorSource {
    public static volatile EntryPoint current;

    private ErrorSource() {
    }
}
