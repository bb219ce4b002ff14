// Stand-in for the node setters of androidx.compose.ui.node.ComposeUiNode.Companion under a made-up
// name, as the settings screen's layouts run them: SMALL_THREE sets the measure policy, SMALL_TWO
// the composition locals, SMALL_FOUR the compound key hash and SMALL_ONE the modifier.
package unnamed;

/** The setters that Compose's Layout runs on its layout node. */
public final class DocumentHelper {

    /** Sets the node's materialized modifier. */
    public static final NodeSetter SMALL_ONE = NodeSetters.setModifier;

    /** Sets the composition locals the node and its modifiers read. */
    public static final NodeSetter SMALL_TWO = NodeSetters.setLocals;

    /** Sets the node's measure policy. */
    public static final NodeSetter SMALL_THREE = NodeSetters.setMeasurePolicy;

    /** Sets the node's compound key hash, which saved state is keyed by. */
    public static final NodeSetter SMALL_FOUR = NodeSetters.setCompositeKeyHash;

    private DocumentHelper() {
    }

    /** Same as SMALL_TWO, under the name the reader's banners use. */
    public static final NodeSetter TYPE_ONE = NodeSetters.setLocals;
}
