package unnamed;

/** Where the current entitlements are read from. */
public interface EntitlementSource {
    LockSnapshot snapshot();
}
