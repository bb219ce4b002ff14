package unnamed;

/** The state after the stream has ended; nothing follows it. */
public final class ErrorModel extends ModelState {
}
