// Stand-in for the node factory type (Function0 of ComposeUiNode.Constructor) under its minified
// name; a NodeFactory.
package unnamed;

/** Makes a layout node. */
public interface qj2 extends NodeFactory {
}
