package unnamed;

import android.graphics.Rect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Content of the citations banner, kind 22: the tint over the citation, whose box (rect, in
 * pixels of density) the banner is sized to.
 */
public final class CitationContent implements Function2<Object, Object, Object> {
    private final ScreenDensity density;
    private final Rect rect;
    public final int kind;

    public CitationContent(ScreenDensity density, Rect rect, int kind) {
        this.density = density;
        this.rect = rect;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerScope, Object changed) {
        UiComposer composer = (UiComposer) composerScope;
        int flags = (Integer) changed;
        if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {
            ReaderScreenPartsKt.CitationTint(composer.getComposer(), 0);
        } else {
            composer.skipRest();
        }
        return Unit.INSTANCE;
    }
}
