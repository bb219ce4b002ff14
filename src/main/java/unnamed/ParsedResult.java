package unnamed;

/** What PdfBridge.parse made of a stream: the result, or the error that stopped it. */
public final class ParsedResult {
    public final Object result;
    public final Throwable error;

    public ParsedResult(Object result, Throwable error) {
        this.result = result;
        this.error = error;
    }
}
