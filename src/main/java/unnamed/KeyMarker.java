package unnamed;

/** Marker type of value keys such as OwnKey; it has no members. */
public interface KeyMarker {
}
