package unnamed;

/** How PdfBridge.normalize treats the page thumbnails: kept when keepThumbnails, else removed. */
public final class ImageOptions {
    public final boolean keepThumbnails;

    public ImageOptions(boolean keepThumbnails) {
        this.keepThumbnails = keepThumbnails;
    }
}
