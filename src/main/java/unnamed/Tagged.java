package unnamed;

/** A value that stands as a tag among other values; Marker is one. */
public interface Tagged extends Value {
}
