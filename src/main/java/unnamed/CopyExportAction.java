package unnamed;

import android.content.Context;

/** Runs the given action, then exports in BibTeX form (mode 0) or as a key (any other mode). */
public final class CopyExportAction implements NoArgFunction {
    public final int mode;
    public final AnnotationController presenter;
    public final ExportSink callback;
    public final NoArgFunction block;

    public CopyExportAction(NoArgFunction action, AnnotationController pres, ExportSink cb, int mode) {
        this.mode = mode;
        this.block = action;
        this.presenter = pres;
        this.callback = cb;
    }

    @Override
    public final Object invoke() {
        if (mode != 0) {
            block.invoke();
            AnnotationController p = presenter;
            Context ctx = p.context;
            if (ctx != null) {
                CoroutineBuilders.launch(p.scope, null, null, new CopyCitationTask(ctx, ExportFormat.KEY, callback, p, null), 3);
            }
            return UnitResult.INSTANCE;
        } else {
            block.invoke();
            AnnotationController p = presenter;
            Context ctx = p.context;
            if (ctx != null) {
                CoroutineBuilders.launch(p.scope, null, null, new CopyCitationTask(ctx, ExportFormat.BIBTEX, callback, p, null), 3);
            }
            return UnitResult.INSTANCE;
        }
    }
}
