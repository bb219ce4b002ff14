package unnamed;

/**
 * Told when a request to install optional modules could not be made.
 */
public interface InstallFailureListener {
    void onInstallFailure(Exception e);
}
