package unnamed;

/** The state once the stored value has been read; the stream keeps it as it is. */
public final class EmptyModel extends ModelState {
}
