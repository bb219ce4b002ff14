package unnamed;

/** The header of a native text page's character data, as PdfiumProbe.readTextHeader reads it. */
public final class PageTextData {
}
