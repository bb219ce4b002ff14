// Stand-in for kotlinx.coroutines.flow.FlowCollector under its minified name: where
// BlockOwner.execute emits how many blocks it has done. It is a FlowCollector, so a flow's
// collector passes as one.
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

/** A collector of the values a suspend function emits. */
public interface uk6 extends FlowCollector<Object> {
}
