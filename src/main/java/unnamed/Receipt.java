package unnamed;

/**
 * Where a sign-in request stands: IdleReceipt while one is under way, SentReceipt once it went
 * through; the state holds null before any request.
 */
public interface Receipt {
}
