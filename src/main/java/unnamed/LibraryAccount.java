package unnamed;

/** The library's account as the source picker sees it: sync runs only for a signed-in account. */
public final class LibraryAccount {
    private final AccountStore api;

    public LibraryAccount(AccountStore api) {
        this.api = api;
    }

    public boolean isSyncEnabled() {
        return api.isSignedIn();
    }
}
