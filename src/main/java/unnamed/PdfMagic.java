package unnamed;

/** The "%PDF-" signature that starts every PDF file, to tell PDF data from other formats. */
public final class PdfMagic {
    public static final byte[] HEADER = {'%', 'P', 'D', 'F', '-'};

    private PdfMagic() {
    }

    /** True when header begins with "%PDF-"; shorter data never matches. */
    public static boolean matches(byte[] header) {
        if (header.length < HEADER.length) {
            return false;
        }
        for (int i = 0; i < HEADER.length; i++) {
            if (header[i] != HEADER[i]) {
                return false;
            }
        }
        return true;
    }
}
