package unnamed;

/** What looking for a paper came to: ScanSuccess, ScanWarning, ScanMessage or ScanEmpty. */
public abstract class ScanResult {
}
