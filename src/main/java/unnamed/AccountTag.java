package unnamed;

/** The kind of signed-in account that Analytics attaches to an event as "account". */
public final class AccountTag {
    /** The text sent as "account". */
    public final String value;

    public AccountTag(String value) {
        this.value = value;
    }
}
