package unnamed;

import android.graphics.Bitmap;

/** An image taken from a page, shown over the reader: its bitmap and the link it carries, or null. */
public final class PdfPageImage {
    public final Bitmap bitmap;
    public final String link;

    public PdfPageImage(Bitmap bitmap, String link) {
        this.bitmap = bitmap;
        this.link = link;
    }
}
