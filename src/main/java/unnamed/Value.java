package unnamed;

/** A value in a list that may also hold the Marker, which callers filter out. */
public interface Value {
}
