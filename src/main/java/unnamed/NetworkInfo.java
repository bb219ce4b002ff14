package unnamed;

import java.util.Objects;

/**
 * One signed-in account as AccountPrefs keeps it in its "accounts" list: the account id, the
 * name and e-mail shown for it, and when it was added and last signed in to (epoch milliseconds).
 * Records are compared by value, so reloading an unchanged list is no change to the accounts state.
 */
public final class NetworkInfo {
    /** When the account was first added. */
    public final long addedAt;
    /** When the account was last signed in to. */
    public final long lastUsedAt;
    /** The account id, which also names the account's folders and per-account preferences. */
    public final String id;
    /** The name shown for the account. */
    public final String displayName;
    /** The account's e-mail, or null when unknown. */
    public final String email;

    public NetworkInfo(long addedAt, long lastUsedAt, String id, String displayName, String email) {
        this.addedAt = addedAt;
        this.lastUsedAt = lastUsedAt;
        this.id = id;
        this.displayName = displayName;
        this.email = email;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NetworkInfo)) {
            return false;
        }
        NetworkInfo that = (NetworkInfo) other;
        return this.addedAt == that.addedAt && this.lastUsedAt == that.lastUsedAt && this.id.equals(that.id)
                && this.displayName.equals(that.displayName) && Objects.equals(this.email, that.email);
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(this.addedAt);
        result = result * 31 + Long.hashCode(this.lastUsedAt);
        result = result * 31 + this.id.hashCode();
        result = result * 31 + this.displayName.hashCode();
        return result * 31 + (this.email == null ? 0 : this.email.hashCode());
    }
}
