package unnamed;

/** An action chosen for an EntryTarget. */
public interface EntryAction {
}
