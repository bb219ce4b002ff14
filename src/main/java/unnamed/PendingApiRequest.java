package unnamed;

/**
 * A request to the reference server that is not sent yet: the account's client and the request's
 * two string arguments, as ProductLabelFunction's request kinds build it.
 */
public final class PendingApiRequest {
    public final AccountStore api;
    public final String first;
    public final String second;

    public PendingApiRequest(AccountStore api, String first, String second) {
        this.api = api;
        this.first = first;
        this.second = second;
    }
}
