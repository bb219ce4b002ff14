// Stands in for androidx.compose.runtime.ProduceStateScope under its minified name: the receiver of
// a produceState body, whose value the body sets.
package unnamed

import androidx.compose.runtime.ProduceStateScope

/** The scope of a produceState body. */
typealias yq4 = ProduceStateScope<Any?>
