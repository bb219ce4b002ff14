package unnamed;

import android.net.Uri;

/** One page of a document, by its zero-based index. */
public final class DocumentPage {
    public final Document document;
    public final int pageIndex;

    public DocumentPage(Document document, int pageIndex) {
        this.document = document;
        this.pageIndex = pageIndex;
    }

    /** A document by where it is read from. */
    public static final class Document {
        public final Uri location;

        public Document(Uri location) {
            this.location = location;
        }
    }
}
