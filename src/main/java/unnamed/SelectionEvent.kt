package unnamed

/** What became of a pending selection, handed to its handler with the selected [value]. */
sealed class SelectionEvent(val value: Any)

/** The selection was confirmed. */
class SelectionConfirmed(value: Any) : SelectionEvent(value)

/** The selection was dismissed. */
class SelectionDismissed(value: Any) : SelectionEvent(value)
