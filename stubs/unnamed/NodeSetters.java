// Stand-in for the setters of androidx.compose.ui.node.ComposeUiNode.Companion (SetMeasurePolicy,
// SetResolvedCompositionLocals, SetCompositeKeyHash, SetModifier) under a made-up name, each under
// the names the Java composables use. Each hands on to the real setter, after unwrapping a value
// that the app holds in a stand-in (a RowPolicy, LocalValues, UiModifier, ...).
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The setters that Compose's Layout runs on its layout node. */
public final class NodeSetters {

    /** Sets the node's measure policy. */
    public static final NodeSetter setMeasurePolicy = of(ComposeUiNode.Companion.getSetMeasurePolicy());

    /** Sets the composition locals the node and its modifiers read. */
    public static final NodeSetter setLocals = of(ComposeUiNode.Companion.getSetResolvedCompositionLocals());

    /** Sets the node's compound key hash, which saved state is keyed by. */
    public static final NodeSetter setCompositeKeyHash = of(ComposeUiNode.Companion.getSetCompositeKeyHash());

    /** Sets the node's materialized modifier. */
    public static final NodeSetter setModifier = of(ComposeUiNode.Companion.getSetModifier());

    /** Same as setMeasurePolicy. */
    public static final NodeSetter SET_MEASURE_POLICY = setMeasurePolicy;

    /** Same as setLocals. */
    public static final NodeSetter SET_LOCAL_MAP = setLocals;

    /** Same as setCompositeKeyHash. */
    public static final NodeSetter SET_COMPOSITE_KEY_HASH = setCompositeKeyHash;

    /** Same as setModifier. */
    public static final NodeSetter SET_MODIFIER = setModifier;

    /** Same as setMeasurePolicy. */
    public static final NodeSetter measurePolicy = setMeasurePolicy;

    /** Same as setLocals. */
    public static final NodeSetter localMap = setLocals;

    /** Same as setCompositeKeyHash. */
    public static final NodeSetter keyHash = setCompositeKeyHash;

    /** Same as setModifier. */
    public static final NodeSetter modifier = setModifier;

    private NodeSetters() {
    }

    /** A setter that runs the real block with the real value. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static NodeSetter of(Function2 block) {
        return (node, value) -> {
            block.invoke(node, NodeUpdater.unwrap(value));
            return Unit.INSTANCE;
        };
    }
}
