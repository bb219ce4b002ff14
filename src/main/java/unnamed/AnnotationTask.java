/*
 * A deferred callback that passes a page to a ThemeColumnController. Kind 0 sends the page's
 * selection, and kind 1 sends the page's selected id as a PDF annotation theme. The two
 * constructors take the same arguments in swapped order, and that order alone sets the kind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnnotationTask implements Function0 {

    public final AnnotationController page;
    public final int kind;
    public final ThemeColumnController handler;

    public AnnotationTask(ThemeColumnController handler, AnnotationController page) {
        this.kind = 0;
        this.handler = handler;
        this.page = page;
    }

    public AnnotationTask(AnnotationController page, ThemeColumnController handler) {
        this.kind = 1;
        this.page = page;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ThemeColumnController handler = this.handler;
        AnnotationController page = this.page;
        switch (kind) {
            case 0:
                handler.sendSelection(page);
                return unit;
            default:
                String selectedId = page.getSelectedId();
                // With no selected id nothing is sent, but Unit is still returned.
                if (selectedId != null) {
                    handler.sendAnnotation(page, selectedId, ThemeType.PDF, ThemeSource.PDF_ANNOTATION);
                }
                return unit;
        }
    }
}
