// Stand-in for androidx.compose.ui.layout.MeasurePolicy under the minified name that the reading
// screen gives a row's policy (oo5.a); it is the real policy.
package unnamed

import androidx.compose.ui.layout.MeasurePolicy

/** A row's measure policy. */
class po5(policy: MeasurePolicy) : MeasurePolicy by policy
