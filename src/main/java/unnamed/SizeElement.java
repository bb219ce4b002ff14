package unnamed;

final class SizeElement extends bl3 {
    public final float width;
    public final float height;
    public final float minWidth;
    public final float minHeight;
    public final boolean enforceIncoming;
    public SizeElement(float width, float height, float minWidth, float minHeight, boolean enforceIncoming) {
        this.width = width;
        this.height = height;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.enforceIncoming = enforceIncoming;
    }
    public SizeElement(float width, float height, float minWidth, float minHeight, boolean enforceIncoming, int mask) {
        this((mask & 1) != 0 ? Float.NaN : width, (mask & 2) != 0 ? Float.NaN : height, (mask & 4) != 0 ? Float.NaN : minWidth, (mask & 8) != 0 ? Float.NaN : minHeight, enforceIncoming);
    }
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SizeElement) && d81.c(this.width, ((SizeElement) obj).width) && d81.c(this.height, ((SizeElement) obj).height) && d81.c(this.minWidth, ((SizeElement) obj).minWidth) && d81.c(this.minHeight, ((SizeElement) obj).minHeight) && this.enforceIncoming == ((SizeElement) obj).enforceIncoming;
    }
    @Override
    public final wk3 f() {
        p76 node = new p76();
        node.v = this.width;
        node.w = this.height;
        node.x = this.minWidth;
        node.y = this.minHeight;
        node.z = this.enforceIncoming;
        return node;
    }
    @Override
    public final void g(wk3 wk3) {
        p76 node = (p76) wk3;
        node.v = this.width;
        node.w = this.height;
        node.x = this.minWidth;
        node.y = this.minHeight;
        node.z = this.enforceIncoming;
    }
    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enforceIncoming) + StringsKt.j(this.minHeight, StringsKt.j(this.minWidth, StringsKt.j(this.height, Float.hashCode(this.width) * 31, 31), 31), 31);
    }
}
