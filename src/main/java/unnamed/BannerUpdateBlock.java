/*
 * Captures onShow, the modifier and the changed flags so the composer can rerun the banner with
 * them. invoke ignores its own changed argument and passes the stored flags, with bit 1 set,
 * through ChangedFlags.update.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restarts ReaderBannersKt.showAnnotationsBanner with the arguments of its last call; kind 23 is the only kind. */
public final class BannerUpdateBlock implements Function2<Object, Object, Object> {
    public final Function0 onShow;
    public final CoroutineOwner modifier;
    private final int changed;
    public final int kind;

    public BannerUpdateBlock(Function0 onShow, CoroutineOwner modifier, int changed, int kind) {
        this.onShow = onShow;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedNow) {
        if (kind != 23) {
            throw new IllegalStateException("No banner restart of kind " + kind);
        }
        // The composer argument is cast to ComposeScope.
        ReaderBannersKt.showAnnotationsBanner(onShow, modifier, (ComposeScope) composer, ChangedFlags.update(changed | 1));
        return ca7.a;
    }
}
