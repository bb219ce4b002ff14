/*
 * Captures the arguments of one PageLayer.drawInto call so they can be replayed as a two-argument
 * callback. invoke casts its first argument to cx1 and passes it along with c1a.b(196609) after
 * the captured values. It returns ca7.a. The mask constructor argument is not kept.
 */
package unnamed;

public final class PageDrawer implements dw1 {
    public final float $originX;
    public final float $originY;
    public final PageLayer $this_drawInto;
    public final long $tint;
    public final StyleResolver $transform;
    public final CoroutineOwner $worldToScreen;

    public PageDrawer(PageLayer pageLayer, CoroutineOwner coroutineOwner, float f, float f2, StyleResolver styleResolver, long j, int mask) {
        this.$this_drawInto = pageLayer;
        this.$worldToScreen = coroutineOwner;
        this.$originX = f;
        this.$originY = f2;
        this.$transform = styleResolver;
        this.$tint = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        cx1 composer = (cx1) obj;
        ((Integer) obj2).getClass();
        int changed = c1a.b(196609);
        PageLayer pageLayer = this.$this_drawInto;
        CoroutineOwner worldToScreen = this.$worldToScreen;
        float f = this.$originX;
        pageLayer.drawInto(worldToScreen, f, this.$originY, this.$transform, this.$tint, composer, changed);
        return ca7.a;
    }
}
