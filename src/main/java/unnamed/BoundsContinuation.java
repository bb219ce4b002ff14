package unnamed;

import android.graphics.Rect;

/**
 * Keeps two Rects and the page state as fields between calls. getPageMatrix is re-entered with a
 * null first argument.
 */
public final class BoundsContinuation extends ts0 {
    public Rect bounds;
    public Rect cropBounds;
    public RenderParams pageState;
    public final PdfPageCache owner;
    public Object result;
    public int labelBits;

    public BoundsContinuation(PdfPageCache pdfPageCache, ts0 continuation) {
        super(continuation);
        this.owner = pdfPageCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the result and sets the top bit of labelBits before re-entering getPageMatrix.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.getPageMatrix(null, this);
    }
}
