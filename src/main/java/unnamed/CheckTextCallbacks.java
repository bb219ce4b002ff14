package unnamed;

/** The callbacks of the check-text result list, handed to its item and field rows. */
public interface CheckTextCallbacks {
}
