package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Restarts ReaderBannersKt.translationToggle with the arguments of its last call. Kind 0 is the
 * restart registered while there is no translation, kind 1 the one after the chip; both make the
 * same call.
 */
public final class ToggleUpdateBlock implements Function2<Object, Object, Object> {
    public final AnnotationController controller;
    public final TranslationMode mode;
    private final int changed;
    public final int kind;

    public ToggleUpdateBlock(AnnotationController controller, TranslationMode mode, int changed, int kind) {
        this.controller = controller;
        this.mode = mode;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedNow) {
        if (kind != 0 && kind != 1) {
            throw new IllegalStateException("No translation chip restart of kind " + kind);
        }
        ReaderBannersKt.translationToggle(controller, mode, (ComposeScope) composer, ChangedFlags.update(changed | 1));
        return ca7.a;
    }
}
