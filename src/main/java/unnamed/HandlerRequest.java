package unnamed;

/** A request that a SlotHandler handles. */
public interface HandlerRequest {
}
