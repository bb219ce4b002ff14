package unnamed;

/** The receiver of the function that opens a PDF file as a document source. */
public final class DocumentSourceFactory {
}
