// Stands in for Compose's layout node as its z-order comparator reads it: wraps a real LayoutNode.
package unnamed;

import androidx.compose.ui.node.LayoutNode;

/** A layout node with its z-index (delegate.pass.zIndex) and its place order (order()). */
public final class LayoutElement {
    public final LayoutNode node;
    public final Delegate delegate;

    public LayoutElement(LayoutNode node) {
        this.node = node;
        this.delegate = new Delegate(new Pass(node.getMeasurePassDelegate$ui_release().getZIndex$ui_release()));
    }

    /** Passes a failure of the node's layer update on; it never returns. */
    public void reportFailure(Throwable failure) {
        throw failure instanceof RuntimeException ? (RuntimeException) failure : new IllegalStateException(failure);
    }

    /** The order in which the node was placed among its siblings. */
    public int order() {
        return node.getPlaceOrder$ui_release();
    }

    /** The node's layout delegate. */
    public static final class Delegate {
        public final Pass pass;

        Delegate(Pass pass) {
            this.pass = pass;
        }
    }

    /** The node's measure pass, with the z-index it was placed at. */
    public static final class Pass {
        public final float zIndex;

        Pass(float zIndex) {
            this.zIndex = zIndex;
        }
    }
}
