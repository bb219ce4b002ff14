package unnamed;

/** How PdfBridge.normalize treats the document outline: kept when keepOutline, else removed. */
public final class OutlineOptions {
    public final boolean keepOutline;

    public OutlineOptions(boolean keepOutline) {
        this.keepOutline = keepOutline;
    }
}
