package unnamed;

/** The options of one sync pass; the runner hands them unchanged to the sync store. */
public final class SyncOptions {
}
