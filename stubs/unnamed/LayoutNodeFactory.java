// Stand-in for ComposeUiNode.Constructor under a made-up name, as the reader's banners hand it to
// Composer.createNode: the factory of layout nodes (NodeFactory.CONSTRUCTOR).
package unnamed;

/** The factory of layout nodes. */
public final class LayoutNodeFactory {

    /** Makes a layout node. */
    public static final NodeFactory CONSTRUCTOR = NodeFactory.CONSTRUCTOR;

    private LayoutNodeFactory() {
    }
}
