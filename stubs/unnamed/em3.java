// Stand-in for androidx.compose.ui.node.ComposeUiNode.Companion under its minified name: its four
// node setters, handed on to NodeSetters.
package unnamed;

/** The setters that Compose's Layout runs on its node. */
public final class em3 {
    /** SetModifier. */
    public static final vn0 m = NodeSetters.setModifier::invoke;
    /** SetResolvedCompositionLocals. */
    public static final vn0 n = NodeSetters.setLocals::invoke;
    /** SetMeasurePolicy. */
    public static final vn0 o = NodeSetters.setMeasurePolicy::invoke;
    /** SetCompositeKeyHash. */
    public static final vn0 p = NodeSetters.setCompositeKeyHash::invoke;

    private em3() {
    }
}
