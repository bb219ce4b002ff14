package unnamed;

/**
 * The request to open a document that waits for the reader. Screens that open a paper put it here;
 * the reader takes it, which clears it and runs its onTaken.
 */
public final class DocumentRequests {
    /** The waiting PendingDocumentRequest, or null. */
    public static final StateValue currentState = StateFactory.newState(null);

    private DocumentRequests() {
    }

    /** Puts a request for link in place of any waiting one. */
    @SuppressWarnings("unchecked")
    public static void request(DeepLink link, Object extra, Category origin, nv1 onTaken) {
        currentState.setValue(new PendingDocumentRequest(link, extra, origin, onTaken));
    }

    /** The waiting request, now cleared, with its onTaken run; null when none waits. */
    @SuppressWarnings("unchecked")
    public static PendingDocumentRequest take() {
        PendingDocumentRequest request = (PendingDocumentRequest) currentState.getValue();
        if (request != null) {
            currentState.setValue(null);
            if (request.onTaken != null) {
                request.onTaken.invoke();
            }
        }
        return request;
    }
}
