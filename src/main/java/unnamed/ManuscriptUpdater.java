package unnamed;

import android.net.Uri;

import kotlin.Unit;

/**
 * Blocks of the manuscript pane. Made with the caller's changed flags, it is the restart block of
 * ContentRenderers.showManuscript. Made with a kind: 0 opens a manuscript dropped on the reader
 * (its Uri, with the reader's context), 1 is the composable action of the manuscript's message.
 */
public final class ManuscriptUpdater implements EffectBlock {
    private final ManuscriptState manuscriptState;
    private final int changed;
    public final int kind;

    public ManuscriptUpdater(ManuscriptState manuscriptState, int changed) {
        this.manuscriptState = manuscriptState;
        this.changed = changed;
        this.kind = -1;
    }

    public ManuscriptUpdater(ManuscriptState manuscriptState, int kind, byte tag) {
        this.manuscriptState = manuscriptState;
        this.changed = 0;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        switch (kind) {
            case -1:
                ContentRenderers.showManuscript(manuscriptState, (UiComposer) first, ChangedFlags.update(changed | 1));
                break;
            case 0:
                DocumentImportPartsKt.dropManuscript(manuscriptState, (Uri) first);
                break;
            case 1: {
                UiComposer composer = (UiComposer) first;
                int flags = (Integer) second;
                if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {
                    ReaderScreenPartsKt.ManuscriptMessageButton(manuscriptState, composer.getComposer(), 0);
                } else {
                    composer.skipRest();
                }
                break;
            }
            default:
                throw new IllegalStateException("No manuscript block of kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
