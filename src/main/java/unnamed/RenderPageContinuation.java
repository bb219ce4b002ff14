/*
 * A continuation for PdfPageCache.renderIntoBitmap. invokeSuspend stores the resumed result, sets
 * the sign bit of label and calls renderIntoBitmap again with null arguments and this object.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Size;

import io.legere.pdfiumandroid.suspend.PdfPageKt;

public final class RenderPageContinuation extends ContinuationBase {

    public LruBitmapCache cacheKey;
    public final PdfPageCache renderer;
    public Size size;
    public RenderParams session;
    public PdfPageKt pdfPage;
    public boolean alreadyRendered;
    public Object result;
    public long startTime;
    public Bitmap bitmap;
    public int label;

    public RenderPageContinuation(PdfPageCache pdfPageCache, ContinuationBase continuationBase) {
        super(continuationBase);
        this.renderer = pdfPageCache;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return renderer.renderIntoBitmap(null, null, null, false, this);
    }
}
