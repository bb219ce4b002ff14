package unnamed

import android.graphics.Rect

/** This rect kept within a [width] × [height] bitmap, as a new rect that Bitmap.createBitmap can crop with. */
fun Rect.scaleBounds(width: Int, height: Int): Rect =
    Rect(left.coerceIn(0, width), top.coerceIn(0, height), right.coerceIn(0, width), bottom.coerceIn(0, height))
