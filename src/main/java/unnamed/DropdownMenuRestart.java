/*
 * Keeps the arguments of one ContentScreen.render call and replays them. invoke takes a composer
 * and a boxed Integer, then calls render with that composer and the stored values.
 */
package unnamed;

public final class DropdownMenuRestart implements dw1 {
    public final boolean enabled;
    public final Action0 action;
    public final xk3 animation;
    public final long delay;
    public final ContentLayout layout;
    public final ContentShape shape;
    public final StyleResolver style;
    public final ViewModelHost host;
    public final int changed;
    public final int extraFlags;
    public final long endOffset;
    public final float weight;

    public DropdownMenuRestart(boolean bl, Action0 action0, xk3 animationSpec, long l, ContentLayout contentLayout, ContentShape contentShape, StyleResolver styleResolver, long l2, float f2, ViewModelHost viewModelHost, int n, int n2) {
        this.enabled = bl;
        this.action = action0;
        this.animation = animationSpec;
        this.delay = l;
        this.layout = contentLayout;
        this.shape = contentShape;
        this.style = styleResolver;
        this.endOffset = l2;
        this.weight = f2;
        this.host = viewModelHost;
        this.changed = n;
        this.extraFlags = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        cx1 cx = (cx1) object;
        ((Integer) object2).getClass();
        // The low bit is set on the stored changed flags before ChangedFlags.update maps them;
        // extraFlags is passed on as it is.
        int n = ChangedFlags.update(changed | 1);
        ContentScreen.render(this.enabled, this.action, this.animation, this.delay, this.layout, this.shape, this.style, this.endOffset, this.weight, this.host, cx, n, this.extraFlags);
        return ca7.a;
    }
}
