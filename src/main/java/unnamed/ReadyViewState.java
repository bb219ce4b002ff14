package unnamed;

/** The state of an item that is ready; such items are taken out of the engine's lists. */
public final class ReadyViewState implements ViewState {
}
