package unnamed;

/**
 * Reaches the unlocked page behind pdfium's suspending wrappers (PdfPageKt, PdfTextPageKt), whose
 * getter is internal to pdfiumandroid, by reflection.
 */
public final class PdfiumUnwrap {
    private PdfiumUnwrap() {
    }

    /** What the wrapper's internal page getter returns, or null when it can't be reached. */
    public static Object unwrap(Object wrapper) {
        try {
            return wrapper.getClass().getMethod("getPage$pdfiumandroid").invoke(wrapper);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
