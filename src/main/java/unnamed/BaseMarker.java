package unnamed;

/** Base of marker objects that carry no state; {@link EmptyMarker} is one. */
public abstract class BaseMarker {
}
