// Stand-in for androidx.compose.foundation.gestures.ScrollableState under a minified name. It is
// that interface, so a state of this type passes straight to the served scrollable.
package unnamed

import androidx.compose.foundation.gestures.ScrollableState

/** A state that scroll deltas are dispatched to. */
interface iu5 : ScrollableState
