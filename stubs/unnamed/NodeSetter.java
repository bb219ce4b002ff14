// Stand-in for the node property setters of androidx.compose.ui.node.ComposeUiNode.Companion
// (Function2<ComposeUiNode, V, Unit>) under a made-up name: a block that Composer.apply runs on the
// current node with a new value. It is a real Function2, so it passes straight to the composer.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Sets one property of a node: invoke(node, value). */
public interface NodeSetter extends Function2<Object, Object, Unit> {
}
