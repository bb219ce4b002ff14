package unnamed;

/** Access to the library source, granted with the signed-in account's tokens. */
public final class AccessGranted extends AccessResult {
    public final Object token;

    public AccessGranted(Object token) {
        this.token = token;
    }
}
