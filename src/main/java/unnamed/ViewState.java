package unnamed;

/** The state of an item that the annotation sync engine keeps in its pending and staged lists. */
public interface ViewState {
}
