package com.bradania.mendeley.pdf;

/**
 * Checks whether pdfium's native engine runs in this process, so that the page pointers its text
 * pages hand out can be read directly.
 */
public final class PdfiumProbe {
    private PdfiumProbe() {
    }

    /**
     * True when pdfium's JNI library loads. Where it does not (no native engine, as when PDF work
     * runs on another engine), the pointers are not pdfium's and must not be read.
     */
    public static Boolean probe() {
        try {
            System.loadLibrary("pdfiumandroid");
            return Boolean.TRUE;
        } catch (UnsatisfiedLinkError | SecurityException e) {
            return Boolean.FALSE;
        }
    }
}
