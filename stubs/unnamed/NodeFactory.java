// Stand-in for ComposeUiNode.Constructor (androidx.compose.ui.node.ComposeUiNode.Companion
// .getConstructor()) under a made-up name: the factory that Compose's Layout hands to
// Composer.createNode to make a layout node. It is a real Function0 that hands on to the real
// constructor.
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

/** Makes the node of a layout. */
public interface NodeFactory extends Function0<Object> {

    /** Makes a new layout node. */
    NodeFactory layoutNode = () -> ComposeUiNode.Companion.getConstructor().invoke();

    /** Same as layoutNode. */
    NodeFactory CONSTRUCTOR = layoutNode;
}
