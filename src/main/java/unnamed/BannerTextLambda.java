package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The content of a reader banner's surface; kind 1, the only kind, is the label of the annotations
 * banner, which runs onShow when it is clicked.
 */
public final class BannerTextLambda implements Function2<Object, Object, Object> {
    /** Texts' default bits of every slot but the text and the modifier. */
    private static final int TEXT_DEFAULTS = 0x3FFFC;

    public final Function0 onShow;
    public final String label;
    public final int kind;

    public BannerTextLambda(Function0 onShow, String label, int kind) {
        this.onShow = onShow;
        this.label = label;
        this.kind = kind;
    }

    /** Runs the body with the composer wrapper and the changed flags. */
    @Override
    public Object invoke(Object composer, Object changed) {
        if (kind != 1) {
            throw new IllegalStateException("No banner content of kind " + kind);
        }
        cx1 scope = (cx1) composer;
        int flags = ((Integer) changed).intValue();
        if (scope.R(flags & 1, (flags & 3) != 2)) {
            CoroutineOwner modifier = Paddings.paddingSymmetric(
                    ModifierUtils.withClickHandler(EmptyModifier.INSTANCE, onShow), 16.0F, 12.0F, 0);
            Texts.text(label, modifier, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, scope, 0, 0,
                    TEXT_DEFAULTS);
        } else {
            scope.U();
        }
        return ca7.a;
    }
}
