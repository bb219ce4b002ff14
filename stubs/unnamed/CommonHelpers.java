// Stands in, under a made-up name, for small pieces that R8 split out of inlined library code.
package unnamed;

/** Pieces of inlined library code that callers share. */
public final class CommonHelpers {
    private CommonHelpers() {
    }

    /**
     * The end of DrawScope.withTransform: restores the canvas saved before the transform and gives
     * the context back its size previousSize (packed as DbHandle.size gives it).
     */
    public static void restoreCanvas(DbHandle drawContext, long previousSize) {
        drawContext.canvas().restore();
        drawContext.setSize(previousSize);
    }
}
