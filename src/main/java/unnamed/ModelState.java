package unnamed;

/** A state of a stored value's stream, as SuspendTask 16 compares them. */
public abstract class ModelState {
}
