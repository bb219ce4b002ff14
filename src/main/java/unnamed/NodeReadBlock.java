package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Reads the pinnable container of a focusable element into a holder: kind 4 for a
 * PinningFocusNode, kind 6 for a FocusableNode.
 */
public final class NodeReadBlock implements Function0<Object> {
    private final ByteHolder holder;
    private final Object node;
    private final int kind;

    public NodeReadBlock(ByteHolder holder, Object node, int kind) {
        this.holder = holder;
        this.node = node;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 4:
                holder.value = ((PinningFocusNode) node).pinnableContainer;
                return Unit.INSTANCE;
            case 6:
                holder.value = ((FocusableNode) node).pinnableContainer;
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("no node read of kind " + kind);
        }
    }
}
