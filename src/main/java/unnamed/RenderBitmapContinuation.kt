package unnamed

import android.graphics.Bitmap

suspend fun renderBitmapCached(bitmapSource: PdfPageCache, pageIndex: Int, requestTime: Float, requestType: Int, shownAt: Int, caption: Boolean, item: AnnotationController): Bitmap? {
        // A render exception becomes null and is not cached. Key example: page 2 with value 1.5
        // gives 0x2000005DC.
        val bmp = runCatching<Bitmap?> { bitmapSource.getTextSegments(RenderParams(pageIndex, requestTime, 0.0f, 0.0f, requestType, shownAt), caption) }.getOrNull()
        // Cache key: page index in the high 32 bits, the value ×1000 in the low 31 bits, the flag in bit 31.
        if (bmp != null) item.bitmapCache2.entries.put(PageBitmapCache.keyOf(pageIndex, requestTime, caption), bmp)
        return bmp
    }
