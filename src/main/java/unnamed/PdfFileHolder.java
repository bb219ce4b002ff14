package unnamed;

import java.io.File;

/** A PDF file whose page count is read off the main thread. */
public final class PdfFileHolder {
    public final File file;

    public PdfFileHolder(File file) {
        this.file = file;
    }
}
