// Stand-in for Compose's DefaultScrollableState under a minified name: the state that
// ScrollableState(consumeScrollDelta) makes, handing each delta to onDelta, which answers the
// part it consumed.
package unnamed

import androidx.compose.foundation.gestures.ScrollableState

/** A scrollable state over one delta consumer. */
class uz0(onDelta: pv1) : iu5, ScrollableState by ScrollableState({ onDelta.invoke(it) as Float })
