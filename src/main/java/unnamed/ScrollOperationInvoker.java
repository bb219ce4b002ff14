package unnamed;

public final class ScrollOperationInvoker implements dw1 {
    public final int mode;
    public final xk3 scope;
    public final float offset;
    public final long timeMillis;
    public final int startIndex;
    public final int endIndex;

    public ScrollOperationInvoker(xk3 scope, float offset, long timeMillis, int startIndex, int endIndex, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.offset = offset;
        this.timeMillis = timeMillis;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                cx1 composeScope = (cx1) obj;
                int b = c1a.b(this.startIndex | 1);
                VerticalDividers.draw(
                        this.scope, this.offset, this.timeMillis, composeScope, b, this.endIndex
                );
                return ca7.a;
            default:
                cx1 composeScope2 = (cx1) obj;
                int b2 = c1a.b(this.startIndex | 1);
                w51.a(
                        this.scope, this.offset, this.timeMillis, composeScope2, b2, this.endIndex
                );
                return ca7.a;
        }
    }
}
