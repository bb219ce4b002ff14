package unnamed;

/** A preference key of one account's setting. Kind 3 is the account's WebDAV server. */
public final class AccountKey {
    public final String accountId;
    public final int kind;

    public AccountKey(String accountId, int kind) {
        this.accountId = accountId;
        this.kind = kind;
    }

    /** The key's name in the account's preferences. */
    public String name() {
        switch (kind) {
            case 3:
                return "webdav_server:" + accountId;
            default:
                throw new IllegalStateException("No account key of kind " + kind);
        }
    }
}
