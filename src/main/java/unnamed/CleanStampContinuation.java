package unnamed;

public final class CleanStampContinuation extends ContinuationBase {
    /**
     * The fields below keep cleanMarginStamp's locals across a suspension.
     */
    public final NoteMarginStampCleaner cleaner;
    public String titleText;
    public NoteStore noteStore;
    public String documentId;
    public String noteId;
    public String stampText;
    public String folderId;
    public DocumentInfo documentInfo;
    public boolean force;
    public CitationCatalog citationCatalog;
    public AccountInfo accountInfo;
    public Object result;
    public int resultFlags;

    public CleanStampContinuation(NoteMarginStampCleaner noteMarginStampCleaner, ContinuationBase continuation) {
        super(continuation);
        this.cleaner = noteMarginStampCleaner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE is the sign bit. It marks a resume, so cleanMarginStamp reads its saved
        // fields from this continuation instead of its arguments.
        this.resultFlags |= Integer.MIN_VALUE;
        return cleaner.cleanMarginStamp(
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                this
        );
    }
}
