package unnamed;

import java.io.Closeable;
import java.util.Collections;
import java.util.List;

/** Opens the outline of a PDF for reading. */
public final class OutlineReader {
    /** The reader the app uses. */
    public static final OutlineReader shared = new OutlineReader();

    private OutlineReader() {
    }

    /** A handle on pdf's outline, to read once and then close. */
    public Handle open(PdfHandle pdf) {
        return new Handle(pdf);
    }

    /** An open outline. Reads after close give an empty list. */
    public static final class Handle implements Closeable {
        private PdfHandle pdf;

        Handle(PdfHandle pdf) {
            this.pdf = pdf;
        }

        /** The outline entries. */
        public synchronized List<?> read() {
            return this.pdf == null ? Collections.emptyList() : this.pdf.outline();
        }

        @Override
        public synchronized void close() {
            this.pdf = null;
        }
    }
}
