package unnamed;

/** The context a SlotHandler handles a request in. */
public interface HandlerContext {
}
