// Stand-in for the node setters of androidx.compose.ui.node.ComposeUiNode.Companion
// (Function2<ComposeUiNode, T, Unit>) under their minified type name; a NodeSetter.
package unnamed;

/** Sets one property of a layout node. */
public interface vn0 extends NodeSetter {
}
