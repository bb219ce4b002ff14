package unnamed;

/** The type of the value that NonNullHolder keeps; it has no members. */
public interface HeldValue {
}
