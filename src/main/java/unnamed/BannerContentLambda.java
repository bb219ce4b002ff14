package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Restarts ReaderBannersKt.bannerContent with the arguments of its last call. Kind 0 is the restart
 * registered where nothing is hidden, kind 1 the one at the end; both make the same call.
 */
public final class BannerContentLambda implements Function2<Object, Object, Object> {
    public final BannerRowScope scope;
    public final PageHost host;
    public final BannerActions actions;
    public final float maxWidth;
    public final boolean compact;
    private final int changed;
    public final int kind;

    public BannerContentLambda(BannerRowScope scope, PageHost host, BannerActions actions, float maxWidth,
            boolean compact, int changed, int kind) {
        this.scope = scope;
        this.host = host;
        this.actions = actions;
        this.maxWidth = maxWidth;
        this.compact = compact;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedNow) {
        if (kind != 0 && kind != 1) {
            throw new IllegalStateException("No banner content restart of kind " + kind);
        }
        ReaderBannersKt.bannerContent(scope, host, actions, maxWidth, compact, (ComposeScope) composer,
                ChangedFlags.update(changed | 1));
        return ca7.a;
    }
}
