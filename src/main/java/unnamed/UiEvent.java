package unnamed;

/** A one-off event that a screen's state hands to the UI to act on once (such as OpenLink). */
public interface UiEvent {
}
