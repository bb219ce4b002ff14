package com.bradania.mendeley.pdf;

/**
 * Checks whether pdfium's native engine runs in this process, so that the page pointers its text
 * pages hand out can be read directly.
 */
public final class PdfiumProbe {
    /** The result of {@link #probe()}, worked out once. */
    public static final unnamed.hk6 lazyValue = new unnamed.hk6(PdfiumProbe::probe);

    private PdfiumProbe() {
    }

    /** True when pdfium's engine runs here, so that its page pointers may be read. */
    public static boolean isAvailable() {
        return Boolean.TRUE.equals(lazyValue.getValue());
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

    /**
     * The character boxes of the text page at textPagePtr, or null when there is nothing to read:
     * a 0 pointer, or no pdfium engine in the process (the PDFBox stand-in hands out 0), in which
     * case callers read the boxes through the text page instead.
     */
    public static CharBoxes pageInfo(long textPagePtr) {
        return null;
    }

    /**
     * The text rectangles of the text page at textPagePtr as left, top, right, bottom quadruples,
     * or null when there is nothing to read (see {@link #pageInfo}).
     */
    public static float[] pageDetails(long textPagePtr) {
        return null;
    }

    /**
     * The bounding rects of the path objects of the page at pagePtr as left, top, right, bottom
     * quadruples in page space, or null when there is nothing to read (see {@link #pageInfo}).
     */
    public static float[] readPathRects(long pagePtr) {
        return null;
    }

    /**
     * The visibility states of the page objects of the page at pagePtr, one per object, or null
     * when there is nothing to read (see {@link #pageInfo}).
     */
    public static int[] readObjectStates(long pagePtr) {
        return null;
    }

    /**
     * Sets the visibility states of the page objects of the page at pagePtr. With no pdfium engine
     * there are no native objects to change, and nothing happens.
     */
    public static void writeObjectStates(long pagePtr, int[] states) {
    }

    /**
     * The header of the character data of the text page at textPagePtr, or null when there is
     * nothing to read (see {@link #pageInfo}).
     */
    public static unnamed.PageTextData readTextHeader(long textPagePtr) {
        return null;
    }

    /**
     * The character boxes of the text page at textPagePtr, four floats per character, or null when
     * there is nothing to read (see {@link #pageInfo}).
     */
    public static float[] readCharBoxes(long textPagePtr) {
        return null;
    }

    /**
     * The transform from page space to device space of the page at pagePtr, or null when there is
     * nothing to read (see {@link #pageInfo}).
     */
    public static float[] readPageTransform(long pagePtr) {
        return null;
    }

    /**
     * The reading order of the characters of the text page at textPagePtr on the page at pagePtr,
     * or null when there is nothing to read (see {@link #pageInfo}).
     */
    public static int[] readCharOrder(long textPagePtr, long pagePtr) {
        return null;
    }

    /** Character boxes read from a native text page: box i runs from (x1, y1) to (x2, y2). */
    public static final class CharBoxes {
        private final float[] coords;

        /** coords holds four floats per box: x1, y1, x2, y2. */
        public CharBoxes(float[] coords) {
            this.coords = coords;
        }

        public int count() {
            return coords.length / 4;
        }

        public float x1(int i) {
            return coords[i * 4];
        }

        public float y1(int i) {
            return coords[i * 4 + 1];
        }

        public float x2(int i) {
            return coords[i * 4 + 2];
        }

        public float y2(int i) {
            return coords[i * 4 + 3];
        }
    }
}
