package unnamed;

import java.util.List;

/**
 * LaunchedEffect bodies of the library route that act on a request once, told apart by kind.
 * 2 (open request, model, onHandled, onItem, onClick): when the list holds the requested document it
 * opens it (through onItem, else onClick) and marks the request handled; it reruns as documents come.
 * 3 (route arguments, model, export action, onConsumed, picker visibility): an export request starts
 * the export, a source request shows the picker; either consumes the arguments.
 */
public final class SyncEffect implements BiCallback {
    public final Object request;
    public final LibraryViewModel viewModel;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int kind;

    public SyncEffect(Object request, LibraryViewModel viewModel, Object third, Object fourth, Object fifth,
            Object continuation, int kind) {
        this.request = request;
        this.viewModel = viewModel;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        switch (kind) {
            case 2: {
                PropertyHolder open = (PropertyHolder) request;
                if (open == null) {
                    return ca7.a;
                }
                for (Document document : (List<Document>) viewModel.getDocuments()) {
                    if (document.getId().equals(open.documentId)) {
                        if (fourth != null) {
                            ((ItemCallback) fourth).invoke(document);
                        } else if (fifth != null) {
                            ((ClickCallback) fifth).invoke(document, null);
                        }
                        ((Action) third).invoke();
                        break;
                    }
                }
                return ca7.a;
            }
            case 3: {
                RouteArgs args = (RouteArgs) request;
                if (args == null || !(args.export || args.pickSource)) {
                    return ca7.a;
                }
                if (args.export) {
                    ((Action) third).invoke();
                }
                if (args.pickSource) {
                    ((MutableValue) fifth).setValue(Boolean.TRUE);
                }
                ((Action) fourth).invoke();
                return ca7.a;
            }
            default:
                throw new IllegalStateException("No sync effect of kind " + kind);
        }
    }
}
