package unnamed;

/** An import waiting for the user to confirm it. */
public final class PendingImport {
}
