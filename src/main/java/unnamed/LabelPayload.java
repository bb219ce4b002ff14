/*
 * Shows a fixed text through ReaderScreenPartsKt.MessageText when the composer says the group must
 * run, and skips the group otherwise; invoke never reads kind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Composable lambda showing text, kind 19: the text of a message dialog. */
public final class LabelPayload implements Function2<Object, Object, Object> {
    private final String text;
    public final int kind;

    public LabelPayload(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerScope, Object changed) {
        UiComposer composer = (UiComposer) composerScope;
        // The low bit goes to shouldRun, and any low pair other than 2 asks for a run.
        int flags = (Integer) changed;
        if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {
            ReaderScreenPartsKt.MessageText(text, composer.getComposer(), 0);
        } else {
            composer.skipRest();
        }
        return Unit.INSTANCE;
    }
}
