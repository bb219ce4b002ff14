package unnamed;

/** The answer of LibraryViewModel.checkAccess: AccessGranted with a token, or DENIED. */
public class AccessResult {
    /** No signed-in account holds a token. */
    public static final AccessResult DENIED = new AccessResult();

    protected AccessResult() {
    }
}
