package unnamed;

public final class OffsetPlacementFunction implements pv1 {
    public final am7 node;
    public final int containerWidth;
    public final dm4 placeable;
    public final int containerHeight;
    public final de3 measureScope;

    public OffsetPlacementFunction(am7 node, int containerWidth, dm4 placeable, int containerHeight, de3 measureScope) {
        this.node = node;
        this.containerWidth = containerWidth;
        this.placeable = placeable;
        this.containerHeight = containerHeight;
        this.measureScope = measureScope;
    }

    @Override // unnamed.pv1
    public final Object invoke(Object obj) {
        cm4 placementScope = (cm4) obj;
        dw1 alignment = this.node.w;
        dm4 placeable = this.placeable;
        // Remaining width goes into the high 32 bits, remaining height into the low 32 bits.
        long freeSpace = (long) (this.containerWidth - placeable.h) << 32 | (this.containerHeight - placeable.i) & 0xffffffffL;
        long position = ((eg2) alignment.invoke(new mg2(freeSpace), this.measureScope.getLayoutDirection())).a;
        cm4.j(placementScope, placeable, position);
        return ca7.a;
    }
}
