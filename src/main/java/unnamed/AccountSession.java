package unnamed;

/** The signed-in account session, read from the active account record. */
public final class AccountSession {
    private AccountSession() {
    }

    /** The session's account, or null when no account is signed in. */
    public static NetworkInfo current() {
        String id = Accounts.activeId();
        return id == null ? null : Accounts.find(id);
    }

    /** The id of the session's account, or null. */
    public static String currentId() {
        NetworkInfo account = current();
        return account == null ? null : account.id;
    }
}
