package unnamed;

/** What is pushed to the entitlement server: Play ownership, its token and product, and a claim. */
public final class SyncRequest {
    public boolean ownsPro;
    public String token;
    public String product;
    public ClaimContext claim;
}
