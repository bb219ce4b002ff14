package unnamed;

/** A hold on a shared resource that ends with release. */
public interface Subscription {
    /** Ends the hold; the resource is freed when no other hold remains. */
    void release();
}
