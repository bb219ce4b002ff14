package unnamed;

/** An event that carries nothing. */
public final class EmptyEvent {
}
